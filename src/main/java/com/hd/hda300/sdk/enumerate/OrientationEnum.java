/*
 * Lists the two directions, FORWARD under code 0 and REVERSE under code 1, each with a label and a
 * string resource for display text. valueOf(int) finds a constant through a map built from
 * values() at class load.
 */
package com.hd.hda300.sdk.enumerate;

import androidx.annotation.StringRes;

import java.util.HashMap;
import java.util.Map;

import unnamed.StringIds;

/**
 * @desc 方向
 */
public enum OrientationEnum implements BaseEnum {
    FORWARD(0x00, "正向", StringIds.hd_a300_sdk_forward_direction),
    REVERSE(0x01, "反向", StringIds.hd_a300_sdk_reverse_direction),
    ;

    private static final Map<Integer, OrientationEnum> map = new HashMap<>();
    static {
        OrientationEnum[] brs = OrientationEnum.values();
        for (OrientationEnum prs : brs) {
            map.put(prs.type, prs);
        }
    }

    /**
     * With no UNKNOWN constant, unlisted codes fall back to FORWARD, so valueOf(2) gives FORWARD.
     */
    public static OrientationEnum valueOf(int type) {
        OrientationEnum be = map.get(type);
        return be == null ? FORWARD : be;
    }

    /** 类型 */
    private final int type;

    /** 描述 */
    private final String desc;

    /** 描述ID */
    @StringRes
    private final int descStrId;

    OrientationEnum(int type, String desc, @StringRes int descStrId) {
        this.type = type;
        this.desc = desc;
        this.descStrId = descStrId;
    }

    public int getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }

    public int getDescStrId() {
        return descStrId;
    }
}
