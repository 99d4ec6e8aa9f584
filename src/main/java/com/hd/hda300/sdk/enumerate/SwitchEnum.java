/*
 * Two-state on/off flag with codes 0 and 1, resolved from a code through a map built once from
 * values().
 */
package com.hd.hda300.sdk.enumerate;

import java.util.HashMap;
import java.util.Map;

public enum SwitchEnum implements BaseEnum {
    /**
     * 关闭
     */
    OFF(0, "关闭"),
    /**
     * 开启
     */
    ON(1, "开启");

    private static final Map<Integer, SwitchEnum> map = new HashMap<>();

    static {
        for (SwitchEnum switchEnum : SwitchEnum.values()) {
            map.put(switchEnum.getType(), switchEnum);
        }
    }

    private final int type;
    private final String desc;

    private SwitchEnum(int type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public static SwitchEnum valueOf(int type) {
        SwitchEnum switchEnum = map.get(type);
        // Any code other than 0 or 1, such as 2 or -1, resolves to OFF.
        return switchEnum == null ? OFF : switchEnum;
    }

    public static boolean isON(int type) {
        // True only for code 1, since every other code ends up as OFF.
        return ON.equals(valueOf(type));
    }

    public String getDesc() {
        return desc;
    }

    public int getType() {
        return type;
    }
}
