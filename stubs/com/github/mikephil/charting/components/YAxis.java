package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's y axis (see HorizontalBarChart). */
public class YAxis extends AxisBase {
}
