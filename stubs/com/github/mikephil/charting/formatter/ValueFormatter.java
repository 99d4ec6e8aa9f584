package com.github.mikephil.charting.formatter;

/** Stand-in for MPAndroidChart's value formatter (see charts.HorizontalBarChart): a value's label. */
public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
