/*
 * Pairs the integer codes 0 and 1 with false and true. The static helpers test a nullable Integer
 * code against those two codes.
 */
package com.hd.hda300.sdk.enumerate;

/**
 * @desc 枚举-true或false
 */
public enum BoolEnum implements BaseEnum {
    FALSE(0x00, false),
    TRUE(0x01, true)
    ;

    /** 类型 */
    private final int type;

    /** 值 */
    private final boolean value;

    BoolEnum(int type, boolean value) {
        this.type = type;
        this.value = value;
    }

    /**
     * Null counts as false, and a code such as 2 gives false from both isTrue and isFalse.
     */
    public static boolean isTrue(Integer type) {
        if (type == null) return false;
        return (TRUE.type == type);
    }

    public static boolean isFalse(Integer type) {
        if (type == null) return true;
        return (FALSE.type == type);
    }

    public static int falseValue() {
        return FALSE.type;
    }

    public static int trueValue() {
        return TRUE.type;
    }

    public int getType() {
        return type;
    }

    public boolean getValue() {
        return value;
    }
}
