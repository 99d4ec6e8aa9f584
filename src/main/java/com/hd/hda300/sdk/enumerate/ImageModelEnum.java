/*
 * Lists the image modes B under code 0 and M under code 3, each with a label and a TCP command
 * byte of 0x00. Codes 1 and 2 belong to no constant.
 */
package com.hd.hda300.sdk.enumerate;

import java.util.HashMap;
import java.util.Map;

/**
 * @desc 图像模式枚举-
 */
public enum ImageModelEnum implements BaseEnum {
    B(0x00, "B模式", (byte) 0x00),
    M(0x03, "M模式", (byte) 0x00),
    UNKNOWN(-1000000, "", (byte) 0x00),
    ;

    private static final Map<Integer, ImageModelEnum> map = new HashMap<>();
    static {
        ImageModelEnum[] brs = ImageModelEnum.values();
        for (ImageModelEnum prs : brs) {
            map.put(prs.type, prs);
        }
    }

    /**
     * Unlisted codes fall back to B rather than UNKNOWN, so valueOf(1) gives B. UNKNOWN comes back
     * only for -1000000.
     */
    public static ImageModelEnum valueOf(int type) {
        ImageModelEnum be = map.get(type);
        return be == null ? B : be;
    }

    /** 类型 */
    private final int type;

    /** 描述 */
    private final String desc;

    /** TCP命令 */
    private final byte tcpCommand;

    ImageModelEnum(int type, String desc, byte tcpCommand) {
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
