package com.github.mikephil.charting.data;

/** Stand-in for MPAndroidChart's bar entry (see charts.HorizontalBarChart): one bar's x and value. */
public class BarEntry {
    private final float x;
    private final float y;
    private final Object data;

    public BarEntry(float x, float y, Object data) {
        this.x = x;
        this.y = y;
        this.data = data;
    }
}
