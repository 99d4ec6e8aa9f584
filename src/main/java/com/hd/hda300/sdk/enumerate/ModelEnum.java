/*
 * Holds one module, B under code 0, plus UNKNOWN. valueOf(int) looks codes up in a map filled at
 * class load.
 */
package com.hd.hda300.sdk.enumerate;

import java.util.HashMap;
import java.util.Map;

/**
 * @desc 模块枚举-
 */
public enum ModelEnum implements BaseEnum {
    B(0x00, "B"),
    UNKNOWN(-1000000, ""),
    ;

    private static final Map<Integer, ModelEnum> map = new HashMap<>();
    static {
        ModelEnum[] brs = ModelEnum.values();
        for (ModelEnum prs : brs) {
            map.put(prs.type, prs);
        }
    }

    /**
     * Every code except -1000000 ends at B: code 0 through the lookup, and any unlisted code
     * through the fallback.
     */
    public static ModelEnum valueOf(int type) {
        ModelEnum be = map.get(type);
        return be == null ? B : be;
    }

    /** 类型 */
    private final int type;

    /** 描述 */
    private final String desc;

    ModelEnum(int type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public int getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }
}
