/*
 * Stand-in for the app monitor SDK (com.alibaba.mtl.appmonitor), which no registry serves: the
 * values of one commit to a monitoring point, by name.
 */
package com.alibaba.mtl.appmonitor.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class MeasureValueSet {
    public final Map<String, Double> values = new LinkedHashMap<>();

    public static MeasureValueSet create() {
        return new MeasureValueSet();
    }

    public MeasureValueSet setValue(String name, double value) {
        values.put(name, value);
        return this;
    }
}
