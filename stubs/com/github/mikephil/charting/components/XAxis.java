package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's x axis (see HorizontalBarChart). */
public class XAxis extends AxisBase {
    public enum XAxisPosition { TOP, BOTTOM }

    private XAxisPosition position = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }
}
