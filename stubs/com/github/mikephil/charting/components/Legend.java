package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's chart legend (see HorizontalBarChart). */
public class Legend extends ComponentBase {
}
