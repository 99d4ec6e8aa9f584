package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's chart component (see HorizontalBarChart): kept settings only. */
public abstract class ComponentBase {
    protected boolean enabled = true;
    protected int textColor;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTextColor(int color) {
        textColor = color;
    }
}
