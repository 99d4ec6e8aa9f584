/*
 * Stand-in for the app monitor SDK (com.alibaba.mtl.appmonitor), which no registry serves: the
 * names that a monitoring point is registered with.
 */
package com.alibaba.mtl.appmonitor.model;

import java.util.LinkedHashSet;
import java.util.Set;

public class DimensionSet {
    public final Set<String> names = new LinkedHashSet<>();

    public static DimensionSet create() {
        return new DimensionSet();
    }

    public DimensionSet addDimension(String name) {
        names.add(name);
        return this;
    }
}
