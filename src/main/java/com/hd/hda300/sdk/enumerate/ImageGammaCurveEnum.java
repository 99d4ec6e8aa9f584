/*
 * Lists gamma curves GM0 to GM3 under codes 0 to 3, each with a TCP command byte. Odd codes carry
 * 0x10, while even codes and UNKNOWN carry 0x00, so GM0 and GM2 share a byte, as do GM1 and GM3.
 */
package com.hd.hda300.sdk.enumerate;

import java.util.HashMap;
import java.util.Map;

/**
 * @desc 图像伽马曲线
 */
public enum ImageGammaCurveEnum implements BaseEnum {
    GM0(0x00, "GM0", (byte) 0x00),
    GM1(0x01, "GM1", (byte) 0x10),
    GM2(0x02, "GM2", (byte) 0x00),
    GM3(0x03, "GM3", (byte) 0x10),
    UNKNOWN(-1000000, "未知", (byte) 0x00),
    ;

    private static final Map<Integer, ImageGammaCurveEnum> map = new HashMap<>();
    static {
        ImageGammaCurveEnum[] brs = ImageGammaCurveEnum.values();
        for (ImageGammaCurveEnum prs : brs) {
            map.put(prs.type, prs);
        }
    }

    /**
     * The lookup goes through a map filled once at class load. For example, valueOf(1) gives GM1
     * with byte 0x10, and valueOf(4) gives UNKNOWN.
     */
    public static ImageGammaCurveEnum valueOf(int type) {
        ImageGammaCurveEnum be = map.get(type);
        return be == null ? UNKNOWN : be;
    }

    /** 类型 */
    private final int type;

    /** 描述 */
    private final String desc;

    /** TCP命令 */
    private final byte tcpCommand;

    ImageGammaCurveEnum(int type, String desc, byte tcpCommand) {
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
