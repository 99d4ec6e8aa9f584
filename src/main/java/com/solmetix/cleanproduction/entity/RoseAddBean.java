/*
 * Holds area, field and region ids and names, center and far Dim/Lon string pairs, start and end
 * time strings and two flag strings, plus a list of ValueBean points, each with four strings.
 * Getters return "" for null on most fields but hand back diffusionDistance, endTime, fieldId,
 * pressure, startTime and the value list as stored. Neither class implements Serializable or
 * Parcelable.
 */
package com.solmetix.cleanproduction.entity;

import java.util.List;

public class RoseAddBean {

    private String areaId;
    private String areaName;
    /**
     * centerDim, centerLon, farDim and farLon are kept as text; their getters return "" when
     * unset, so a caller that parses them with Double.parseDouble gets a NumberFormatException on
     * an unset value rather than a NullPointerException.
     */
    private String centerDim;
    private String centerLon;
    private String diffusionDistance;
    private String endTime;
    private String farDim;
    private String farLon;
    private String fieldId;
    private String fieldName;
    /**
     * isComplain and isTrouble are Strings here and read back as "" when unset, so a check like
     * equals("1") simply fails for a missing value.
     */
    private String isComplain;
    private String isTrouble;
    private String pressure;
    private String regionId;
    private String regionName;
    private String roseUrl;
    private String startTime;
    private List<ValueBean> value;

    public String getAreaId() {
        return areaId == null ? "" : areaId;
    }

    public String getAreaName() {
        return areaName == null ? "" : areaName;
    }

    public String getCenterDim() {
        return centerDim == null ? "" : centerDim;
    }

    public String getCenterLon() {
        return centerLon == null ? "" : centerLon;
    }

    /**
     * Returned as stored and may be null, unlike most getters in this class.
     */
    public String getDiffusionDistance() {
        return diffusionDistance;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getFarDim() {
        return farDim == null ? "" : farDim;
    }

    public String getFarLon() {
        return farLon == null ? "" : farLon;
    }

    /**
     * fieldId is returned raw while getFieldName maps null to "".
     */
    public String getFieldId() {
        return fieldId;
    }

    public String getFieldName() {
        return fieldName == null ? "" : fieldName;
    }

    public String getIsComplain() {
        return isComplain == null ? "" : isComplain;
    }

    public String getIsTrouble() {
        return isTrouble == null ? "" : isTrouble;
    }

    public String getPressure() {
        return pressure;
    }

    public String getRegionId() {
        return regionId == null ? "" : regionId;
    }

    public String getRegionName() {
        return regionName == null ? "" : regionName;
    }

    public String getRoseUrl() {
        return roseUrl == null ? "" : roseUrl;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * Null until setValue is called; callers must check before iterating, and the returned list is
     * the bean's own, so changes to it show up here.
     */
    public List<ValueBean> getValue() {
        return value;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setCenterDim(String centerDim) {
        this.centerDim = centerDim;
    }

    public void setCenterLon(String centerLon) {
        this.centerLon = centerLon;
    }

    public void setDiffusionDistance(String diffusionDistance) {
        this.diffusionDistance = diffusionDistance;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFarDim(String farDim) {
        this.farDim = farDim;
    }

    public void setFarLon(String farLon) {
        this.farLon = farLon;
    }

    public void setFieldId(String fieldId) {
        this.fieldId = fieldId;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setIsComplain(String isComplain) {
        this.isComplain = isComplain;
    }

    public void setIsTrouble(String isTrouble) {
        this.isTrouble = isTrouble;
    }

    public void setPressure(String pressure) {
        this.pressure = pressure;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setRoseUrl(String roseUrl) {
        this.roseUrl = roseUrl;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * Stores the given list reference, not a copy; null is accepted.
     */
    public void setValue(List<ValueBean> value) {
        this.value = value;
    }


    /**
     * Static nested, so points can be built on their own; only getOdorSource has a null fallback.
     */
    public static class ValueBean {

        private String dimensionality;
        private String longitude;
        private String odorLevel;
        private String odorSource;

        /**
         * dimensionality, longitude and odorLevel are returned as stored and may be null.
         */
        public String getDimensionality() {
            return dimensionality;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getOdorLevel() {
            return odorLevel;
        }

        public String getOdorSource() {
            return odorSource == null ? "" : odorSource;
        }

        public void setDimensionality(String dimensionality) {
            this.dimensionality = dimensionality;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setOdorLevel(String odorLevel) {
            this.odorLevel = odorLevel;
        }

        public void setOdorSource(String odorSource) {
            this.odorSource = odorSource;
        }
    }
}
