/*
 * Holds a boolean building flag and three strings, parentId, level and deviceType, set and read
 * through plain accessors.
 */
package com.solmetix.cleanproduction.entity;

public class ReqAreaLevel {

    private boolean isBuilding;
    private String parentId;//父级ID
    private String level;//级别
    private String deviceType;//设备类型


    /**
     * Returns "" when deviceType is null; getLevel and getParentId have no such fallback and can
     * return null.
     */
    public String getDeviceType() {
        return deviceType == null ? "" : deviceType;
    }

    public String getLevel() {
        return level;
    }

    public String getParentId() {
        return parentId;
    }

    public boolean isBuilding() {
        return isBuilding;
    }

    public void setBuilding(boolean building) {
        isBuilding = building;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

}
