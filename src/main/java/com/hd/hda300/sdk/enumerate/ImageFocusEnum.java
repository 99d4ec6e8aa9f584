/*
 * Lists the focus choices, each with a code, a label, a string resource and a focus count. Codes
 * run 0 to 3 while counts run 1 to 4. valueOf(int) looks a code up in a map built when the class
 * loads.
 */
package com.hd.hda300.sdk.enumerate;

import androidx.annotation.StringRes;

import java.util.HashMap;
import java.util.Map;

import unnamed.StringIds;

/**
 * @desc 图像聚焦
 */
public enum ImageFocusEnum implements BaseEnum {
    FOCUS_ONE(0x00, "1个", StringIds.hd_a300_sdk_focus_one,  1),
    FOCUS_TWO(0x01, "2个", StringIds.hd_a300_sdk_focus_two,  2),
    FOCUS_THREE(0x02, "3个", StringIds.hd_a300_sdk_focus_three,  3),
    FOCUS_FOUR(0x03, "4个", StringIds.hd_a300_sdk_focus_four,  4),
    /**
     * UNKNOWN has an empty label, string resource 0 and count 0. valueOf returns it only for its
     * own code, -1000000.
     */
    UNKNOWN(-1000000, "", 0,  0),
    ;

    private static final Map<Integer, ImageFocusEnum> map = new HashMap<>();
    static {
        ImageFocusEnum[] brs = ImageFocusEnum.values();
        for (ImageFocusEnum prs : brs) {
            map.put(prs.type, prs);
        }
    }

    public static ImageFocusEnum valueOf(int type) {
        ImageFocusEnum be = map.get(type);
        // Unlisted codes fall back to FOCUS_ONE rather than UNKNOWN, so valueOf(7) yields a focus
        // count of 1.
        return be == null ? FOCUS_ONE : be;
    }


    /** 类型 */
    private final int type;

    /** 描述 */
    private final String desc;

    /** 描述ID */
    @StringRes
    private final int descStrId;

    /** 聚焦数量 */
    private final int focusCount;

    ImageFocusEnum(int type, String desc, @StringRes int descStrId, int focusCount) {
        this.type = type;
        this.desc = desc;
        this.descStrId = descStrId;
        this.focusCount = focusCount;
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

    public int getFocusCount() {
        return focusCount;
    }
}
