/*
 * Lists pig breeds, each with an integer code, a fixed Chinese label and an Android string
 * resource, and converts codes or labels back to constants. A static map from code to constant is
 * filled in the static block, which runs after all constants exist. Both lookups fall back to
 * LARGE_YORKSHIRE instead of returning null.
 */
package com.hd.hda300.sdk.enumerate;

import androidx.annotation.StringRes;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.blankj.utilcode.util.StringUtils;
import unnamed.StringIds;

public enum SpeciesBreedEnum implements BaseEnum {
    /**
     * 大约克夏
     */
    LARGE_YORKSHIRE(0, "大约克夏猪", StringIds.hd_a300_sdk_pig_breed_large_yorkshire),
    /**
     * 长白猪
     */
    LANDRACE(1, "长白猪", StringIds.hd_a300_sdk_pig_breed_landrace),
    /**
     * 汉普夏猪
     */
    HAMPSHIRE(2, "汉普夏猪", StringIds.hd_a300_sdk_pig_breed_hampshire),
    /**
     * 杜洛克猪
     */
    DUROC(3, "杜洛克猪", StringIds.hd_a300_sdk_pig_breed_duroc),
    /**
     * 其他类型
     */
    OTHER(4, "其他类型", StringIds.hd_a300_sdk_pig_breed_other),
    /**
     * 未知
     */
    UNKNOWN(-1_000_000, "未知", StringIds.hd_a300_sdk_unknown);

    private static final Map<Integer, SpeciesBreedEnum> map = new HashMap<>();

    static {
        for (SpeciesBreedEnum speciesBreedEnum : values()) {
            map.put(speciesBreedEnum.type, speciesBreedEnum);
        }
    }

    private final int type;
    private final String desc;
    @StringRes
    private final int descStrId;

    SpeciesBreedEnum(int type, String desc, @StringRes int descStrId) {
        this.type = type;
        this.desc = desc;
        this.descStrId = descStrId;
    }

    public static SpeciesBreedEnum valueOfDesc(String desc) {
        for (SpeciesBreedEnum oe : values()) {
            if (oe.getDesc().equals(desc)) {
                return oe;
            }
        }
        // Matching is exact on the fixed Chinese label, not the localized text, so a null or
        // unmatched label such as "Duroc" yields LARGE_YORKSHIRE.
        return LARGE_YORKSHIRE;
    }

    public static SpeciesBreedEnum valueOf(int type) {
        SpeciesBreedEnum sbEnum = map.get(type);
        // valueOf(3) gives DUROC, valueOf(-1_000_000) gives UNKNOWN, and an unmapped code such as
        // 9 gives LARGE_YORKSHIRE.
        return sbEnum == null ? LARGE_YORKSHIRE : sbEnum;
    }

    /**
     * 获取所有待枚举
     */
    public static List<SpeciesBreedEnum> getAll() {
        // UNKNOWN is left out, so the list holds the five selectable breeds; a list from
        // Arrays.asList is fixed-size, so add or remove throws.
        return Arrays.asList(
                LARGE_YORKSHIRE,
                LANDRACE,
                HAMPSHIRE,
                DUROC,
                OTHER
        );
    }

    public String getDesc() {
        return desc;
    }

    public String getDescStr() {
        // Resolves the resource on each call, so the text follows the app's current resources,
        // unlike the fixed label from getDesc.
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
