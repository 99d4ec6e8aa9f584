/*
 * Encodes animal gender as codes 1 and 2 plus UNKNOWN, each with a Chinese label and a string
 * resource, and maps codes back through a static map filled once after the constants are built.
 */
package com.hd.hda300.sdk.enumerate;

import androidx.annotation.StringRes;

import java.util.HashMap;
import java.util.Map;

import com.blankj.utilcode.util.StringUtils;
import unnamed.StringIds;

public enum SpeciesGenderEnum implements BaseEnum {
    /**
     * 雄性
     */
    MALE(1, "雄性", StringIds.hd_a300_sdk_sg_male),
    /**
     * 雌性
     */
    FEMALE(2, "雌性", StringIds.hd_a300_sdk_sg_female),
    /**
     * 未知
     */
    UNKNOWN(-1_000_000, "未知", StringIds.hd_a300_sdk_unknown);

    private static final Map<Integer, SpeciesGenderEnum> map = new HashMap<>();

    static {
        for (SpeciesGenderEnum sgEnum : values()) {
            map.put(sgEnum.type, sgEnum);
        }
    }

    private final int type;
    private final String desc;
    @StringRes
    private final int descStrId;

    SpeciesGenderEnum(int type, String desc, @StringRes int descStrId) {
        this.type = type;
        this.desc = desc;
        this.descStrId = descStrId;
    }

    public static SpeciesGenderEnum valueOf(int type) {
        SpeciesGenderEnum sgEnum = map.get(type);
        // Unmapped codes fall back to FEMALE, not UNKNOWN; e.g. valueOf(0) gives FEMALE, and only
        // -1_000_000 yields UNKNOWN.
        return sgEnum == null ? FEMALE : sgEnum;
    }

    public String getDesc() {
        return desc;
    }

    public String getDescStr() {
        // Fetches the resource text at call time instead of returning the fixed label.
        return StringUtils.getString(descStrId);
    }

    @StringRes
    public int getDescStrId() {
        return descStrId;
    }

    public int getType() {
        return type;
    }
}
