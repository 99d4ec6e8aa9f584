/*
 * Two image states, FREEZE under code 0 and DEFROST under code 1. valueOf(int) resolves a code
 * through a map built at class load.
 */
package com.hd.hda300.sdk.enumerate;

import java.util.HashMap;
import java.util.Map;

/**
 * @desc 图像状态枚举-解冻或冻结
 */
public enum ImageStateEnum implements BaseEnum {
    FREEZE(0x00, "冻结"),
    DEFROST(0x01, "解冻"),
    ;

    private static final Map<Integer, ImageStateEnum> map = new HashMap<>();
    static {
        ImageStateEnum[] brs = ImageStateEnum.values();
        for (ImageStateEnum prs : brs) {
            map.put(prs.type, prs);
        }
    }

    /**
     * There is no UNKNOWN constant, so any other code, such as 5, falls back to FREEZE.
     */
    public static ImageStateEnum valueOf(int type) {
        ImageStateEnum be = map.get(type);
        return be == null ? FREEZE : be;
    }

    /** 类型 */
    private final int type;

    /** 描述 */
    private final String desc;

    ImageStateEnum(int type, String desc) {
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
