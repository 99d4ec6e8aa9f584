/*
 * Combines one batch info string with a list of unit strings. The list is stored and returned by
 * reference, so changes a caller makes to it show up here.
 */
package com.solmetix.entity;

import java.util.List;

public class UnitInfoBean {

    private String batchInfo;
    private List<String> units;

    public String getBatchInfo() {
        return batchInfo;
    }

    public List<String> getUnits() {
        return units;
    }

    public void setBatchInfo(String batchInfo) {
        this.batchInfo = batchInfo;
    }

    public void setUnits(List<String> units) {
        this.units = units;
    }
}
