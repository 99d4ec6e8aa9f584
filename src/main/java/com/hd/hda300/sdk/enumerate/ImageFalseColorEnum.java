/*
 * Lists the pseudo-color palettes by integer code, each with a built-in label, a string resource
 * for display text and a drawable resource. valueOf(int) resolves a code through a map filled once
 * from values() when the class loads. It falls back to UNKNOWN for any code not listed.
 */
package com.hd.hda300.sdk.enumerate;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import java.util.HashMap;
import java.util.Map;

import unnamed.DrawableIds;
import unnamed.StringIds;

/**
 * @desc 图像伪彩色
 */
public enum ImageFalseColorEnum implements BaseEnum {
    COLOR_0(0x00, "灰度", StringIds.hd_a300_sdk_pseudo_color_0, DrawableIds.hd_a300_sdk_pseudocolor_gray),
    COLOR_1(0x01, "四季", StringIds.hd_a300_sdk_pseudo_color_1, DrawableIds.hd_a300_sdk_pseudocolor_jet),
    COLOR_2(0x02, "多彩", StringIds.hd_a300_sdk_pseudo_color_2, DrawableIds.hd_a300_sdk_pseudocolor_hsv),
    COLOR_3(0x03, "火热", StringIds.hd_a300_sdk_pseudo_color_3, DrawableIds.hd_a300_sdk_pseudocolor_hot),
    COLOR_4(0x04, "凉爽", StringIds.hd_a300_sdk_pseudo_color_4, DrawableIds.hd_a300_sdk_pseudocolor_cool),
    COLOR_5(0x05, "初春", StringIds.hd_a300_sdk_pseudo_color_5, DrawableIds.hd_a300_sdk_pseudocolor_spring),
    COLOR_6(0x06, "仲夏", StringIds.hd_a300_sdk_pseudo_color_6, DrawableIds.hd_a300_sdk_pseudocolor_summer),
    COLOR_7(0x07, "深秋", StringIds.hd_a300_sdk_pseudo_color_7, DrawableIds.hd_a300_sdk_pseudocolor_autumn),
    COLOR_8(0x08, "寒冬", StringIds.hd_a300_sdk_pseudo_color_8, DrawableIds.hd_a300_sdk_pseudocolor_winter),
    /**
     * UNKNOWN's code -1000000 lies far outside 0 to 8, so it cannot clash with a real code. It
     * shares COLOR_0's gray drawable.
     */
    UNKNOWN(-1000000, "未知", StringIds.hd_a300_sdk_unknown,  DrawableIds.hd_a300_sdk_pseudocolor_gray),
    ;

    /**
     * Keyed by type. Because put overwrites, two constants sharing a code would leave only the
     * later one reachable.
     */
    private static final Map<Integer, ImageFalseColorEnum> map = new HashMap<>();
    static {
        ImageFalseColorEnum[] brs = ImageFalseColorEnum.values();
        for (ImageFalseColorEnum prs : brs) {
            map.put(prs.type, prs);
        }
    }

    /**
     * This int overload sits beside the enum's built-in valueOf(String). For example, valueOf(3)
     * gives COLOR_3, while valueOf(9) gives UNKNOWN.
     */
    public static ImageFalseColorEnum valueOf(int type) {
        ImageFalseColorEnum be = map.get(type);
        return be == null ? UNKNOWN : be;
    }

    /** 类型 */
    private final int type;

    /** 描述 */
    private final String desc;

    /** 描述ID */
    @StringRes
    private final int descStrId;

    /** 图片资源ID */
    @DrawableRes
    private final int srcId;

    ImageFalseColorEnum(int type, String desc, @StringRes int descStrId, @DrawableRes int srcId) {
        this.type = type;
        this.desc = desc;
        this.descStrId = descStrId;
        this.srcId = srcId;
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

    public int getSrcId() {
        return srcId;
    }
}
