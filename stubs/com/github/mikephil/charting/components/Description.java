package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's chart description (see HorizontalBarChart). */
public class Description extends ComponentBase {
}
