package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for MPAndroidChart's bar data set (see charts.HorizontalBarChart): its bars and colour. */
public class BarDataSet {
    private final String label;
    private List<BarEntry> values;
    private int color;

    public BarDataSet(List<BarEntry> values, String label) {
        this.values = values == null ? new ArrayList<>() : values;
        this.label = label;
    }

    public void setValues(List<BarEntry> values) {
        this.values = values;
    }

    public int getEntryCount() {
        return values.size();
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setDrawIcons(boolean enabled) {
    }

    public void setDrawValues(boolean enabled) {
    }
}
