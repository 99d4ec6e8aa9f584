/*
 * Lists four display speeds under codes 0 to 3, each with a seconds label and an interval byte.
 * The bytes 0x04, 0x08, 0x0C and 0x10 rise in steps of 4, just as the labels rise in steps of 2.72
 * seconds.
 */
package com.hd.hda300.sdk.enumerate;

import java.util.HashMap;
import java.util.Map;

/**
 * @desc 显示速度
 */
public enum ImageSpeedEnum implements BaseEnum {
    TWO(0x00, "2.72秒", (byte) 0x04),
    FOUR(0x01, "5.44秒", (byte) 0x08),
    SIX(0x02, "8.16秒", (byte) 0x0C),
    EIGHT(0x03, "10.88秒", (byte) 0x10),
    UNKNOWN(-1000000, "未知", (byte) 0x00),
    ;

    private static final Map<Integer, ImageSpeedEnum> map = new HashMap<>();
    static {
        ImageSpeedEnum[] brs = ImageSpeedEnum.values();
        for (ImageSpeedEnum prs : brs) {
            map.put(prs.type, prs);
        }
    }

    /**
     * Codes outside 0 to 3 give UNKNOWN, whose interval byte is 0x00. For example, valueOf(1)
     * gives FOUR with interval 0x08.
     */
    public static ImageSpeedEnum valueOf(int type) {
        ImageSpeedEnum be = map.get(type);
        return be == null ? UNKNOWN : be;
    }

    /** 类型 */
    private final int type;

    /** 描述 */
    private final String desc;

    /** 时间间隔 */
    private final byte interval;

    ImageSpeedEnum(int type, String desc, byte interval) {
        this.type = type;
        this.desc = desc;
        this.interval = interval;
    }

    public int getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }

    public byte getInterval() {
        return interval;
    }
}
