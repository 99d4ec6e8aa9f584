package com.solmetix.common.widget.editparams;

/**
 * The limit that a ParamsLimitEditText checks its number against: between min and max, at least
 * min ("bigger"), at most max ("smaller"), or matching a pattern ("regular"), with the tip shown
 * when the text fails it.
 */
public enum ParamsLimit {
    WaterCamera_BreatheRate(0f, 200f, "between", null, "呼吸频率请输入0-200之间的数值");

    public final float min;
    public final float max;
    public final String limitType;
    public final String regular;
    public final String tip;

    ParamsLimit(float min, float max, String limitType, String regular, String tip) {
        this.min = min;
        this.max = max;
        this.limitType = limitType;
        this.regular = regular;
        this.tip = tip;
    }

    public float getMin() {
        return min;
    }

    public float getMax() {
        return max;
    }

    public String getLimitType() {
        return limitType;
    }

    public String getRegular() {
        return regular;
    }

    public String getTip() {
        return tip;
    }
}
