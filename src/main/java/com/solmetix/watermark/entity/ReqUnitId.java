package com.solmetix.watermark.entity;

/**
 * The query of a unit's pens: the unit's id.
 */
public class ReqUnitId {

    private String unitId;

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }
}
