package com.solmetix.watermark.entity;

/**
 * A unit of a field's segment (bar_patrol statistics): its id and name.
 */
public class Unit {

    private String unitId;
    private String unitName;

    public String getUnitId() {
        return unitId;
    }

    public String getUnitName() {
        return unitName;
    }
}
