/*
 * Lists three frequency settings, 2.5, 3.5 and 5.0 MHz under codes 0 to 2, each with a label and a
 * TCP command byte that is 0x00 for every constant. valueOf(int) resolves a code through a map
 * built from values() at class load.
 */
package com.hd.hda300.sdk.enumerate;

import java.util.HashMap;
import java.util.Map;

/**
 * @desc 图像频率
 */
public enum ImageFrequencyEnum implements BaseEnum {
    TWO_POINT_FIVE(0x00, "2.5MHZ", (byte) 0x00), /* 2.5MHz */
    THREE_POINT_FIVE(0x01, "3.5MHZ", (byte) 0x00), /* 3.5MHz */
    FIVE(0x02, "5.0MHZ", (byte) 0x00), /* 5.0MHz */
    UNKNOWN(-1000000, "未知", (byte)0x00),
    ;

    private static final Map<Integer, ImageFrequencyEnum> map = new HashMap<>();
    static {
        ImageFrequencyEnum[] brs = ImageFrequencyEnum.values();
        for (ImageFrequencyEnum prs : brs) {
            map.put(prs.type, prs);
        }
    }

    /**
     * Codes outside 0 to 2, such as 3, give UNKNOWN rather than null, so callers get a constant
     * for any code.
     */
    public static ImageFrequencyEnum valueOf(int type) {
        ImageFrequencyEnum be = map.get(type);
        return be == null ? UNKNOWN : be;
    }

    /** 类型 */
    private final int type;

    /** 描述 */
    private final String desc;

    /** TCP命令 */
    private final byte tcpCommand;

    ImageFrequencyEnum(int type, String desc, byte tcpCommand) {
        this.type = type;
        this.desc = desc;
        this.tcpCommand = tcpCommand;
    }

    public int getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }

    public byte getTcpCommand() {
        return tcpCommand;
    }
}
