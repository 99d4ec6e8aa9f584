/*
 * Lists eight frame settings, labelled 1/8 to 8/8 under codes 0 to 7, each with a TCP command
 * byte. valueOf(int) maps a code through a table filled at class load and falls back to UNKNOWN.
 * Every constant, UNKNOWN included, holds command byte 0x00, so getTcpCommand does not tell them
 * apart.
 */
package com.hd.hda300.sdk.enumerate;

import java.util.HashMap;
import java.util.Map;

/**
 * @desc 图像帧相
 */
public enum ImageFrameEnum implements BaseEnum {
    EIGHT_ONE(0x00, "1/8", (byte) 0x00),
    EIGHT_TWO(0x01, "2/8", (byte) 0x00),
    EIGHT_THREE(0x02, "3/8", (byte) 0x00),
    EIGHT_FOUR(0x03, "4/8", (byte) 0x00),
    EIGHT_FIVE(0x04, "5/8", (byte) 0x00),
    EIGHT_SIX(0x05, "6/8", (byte) 0x00),
    EIGHT_SEVEN(0x06, "7/8", (byte) 0x00),
    EIGHT_EIGHT(0x07, "8/8", (byte) 0x00),
    UNKNOWN(-1000000, "未知", (byte) 0x00),
    ;

    private static final Map<Integer, ImageFrameEnum> map = new HashMap<>();
    static {
        ImageFrameEnum[] brs = ImageFrameEnum.values();
        for (ImageFrameEnum prs : brs) {
            map.put(prs.type, prs);
        }
    }

    /**
     * For example, code 4 gives EIGHT_FIVE (label 5/8) and code 8 gives UNKNOWN.
     */
    public static ImageFrameEnum valueOf(int type) {
        ImageFrameEnum be = map.get(type);
        return be == null ? UNKNOWN : be;
    }

    /** 类型 */
    private final int type;

    /** 描述 */
    private final String desc;

    /** TCP命令 */
    private final byte tcpCommand;

    ImageFrameEnum(int type, String desc, byte tcpCommand) {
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
