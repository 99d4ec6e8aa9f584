/*
 * Lists smoothing levels IM0 to IM3 under codes 0 to 3, each labelled with its own name and
 * holding a TCP command byte of 0x00. valueOf(int) reads a code-keyed map built at class load.
 */
package com.hd.hda300.sdk.enumerate;

import java.util.HashMap;
import java.util.Map;

/**
 * @desc 图像平滑
 */
public enum ImageSmoothEnum implements BaseEnum {
    IM0(0x00, "IM0", (byte) 0x00),
    IM1(0x01, "IM1", (byte) 0x00),
    IM2(0x02, "IM2", (byte) 0x00),
    IM3(0x03, "IM3", (byte) 0x00),
    UNKNOWN(-1000000, "未知", (byte) 0x00),
    ;

    private static final Map<Integer, ImageSmoothEnum> map = new HashMap<>();
    static {
        ImageSmoothEnum[] brs = ImageSmoothEnum.values();
        for (ImageSmoothEnum prs : brs) {
            map.put(prs.type, prs);
        }
    }

    /**
     * Codes outside 0 to 3 give UNKNOWN. For example, valueOf(2) gives IM2 and valueOf(-1) gives
     * UNKNOWN.
     */
    public static ImageSmoothEnum valueOf(int type) {
        ImageSmoothEnum be = map.get(type);
        return be == null ? UNKNOWN : be;
    }

    /** 类型 */
    private final int type;

    /** 描述 */
    private final String desc;

    /** TCP命令 */
    private final byte tcpCommand;

    ImageSmoothEnum(int type, String desc, byte tcpCommand) {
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
