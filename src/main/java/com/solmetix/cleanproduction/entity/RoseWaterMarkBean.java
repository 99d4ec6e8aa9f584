/*
 * Holds a flat set of text fields for one record: times, weather readings, diffusion distance,
 * stock counts and ids. Each getter turns a null field into the two-character placeholder "--",
 * where RoseOdorListBean uses an empty string. The class implements no interface, so unlike
 * RoseOdorListBean.RowsBean it is not Serializable.
 */
package com.solmetix.cleanproduction.entity;

public class RoseWaterMarkBean {

    /**
     * The fields are public, so code that reads them directly gets null for unset values; only the
     * getters apply the "--" substitution.
     */
    public String id;
    public String diffusionDistance;
    public String startTime;
    public String highTemp;
    public String lowerTemp;
    public String weather;
    public String windLevel;
    public String windDirection;
    public String humidity;
    public String endTime;
    public String pressure;
    public String boarStock;
    public String childStock;
    public String pregnancyStock;
    public String reserveStock;
    public String totalStock;
    public String fieldId;
    public String reportId;

    public String getBoarStock() {
        // Every getter here returns "--" only for null. A value set to "" comes back as "" rather
        // than "--", so blank and missing values look different to a caller.
        return boarStock == null ? "--":boarStock;
    }

    public String getChildStock() {
        return childStock == null ? "--":childStock;
    }

    public String getDiffusionDistance() {
        return diffusionDistance == null ? "--":diffusionDistance;
    }

    public String getEndTime() {
        return endTime == null ? "--":endTime;
    }

    public String getFieldId() {
        return fieldId == null ? "--":fieldId;
    }

    public String getHighTemp() {
        return highTemp == null ? "--":highTemp;
    }

    public String getHumidity() {
        return humidity == null ? "--":humidity;
    }

    public String getId() {
        return id == null ? "--":id;
    }

    public String getLowerTemp() {
        return lowerTemp == null ? "--":lowerTemp;
    }

    public String getPregnancyStock() {
        return pregnancyStock == null ? "--":pregnancyStock;
    }

    public String getPressure() {
        return pressure == null ? "--":pressure;
    }

    public String getReportId() {
        return reportId == null ? "--":reportId;
    }

    public String getReserveStock() {
        return reserveStock == null ? "--":reserveStock;
    }

    public String getStartTime() {
        return startTime == null ? "--":startTime;
    }

    public String getTotalStock() {
        return totalStock == null ? "--":totalStock;
    }

    public String getWeather() {
        return weather == null ? "--":weather;
    }

    public String getWindDirection() {
        return windDirection == null ? "--":windDirection;
    }

    public String getWindLevel() {
        return windLevel == null ? "--":windLevel;
    }

    /**
     * Setters store the argument unchanged. Passing null here makes the matching getter return
     * "--" again.
     */
    public void setBoarStock(String boarStock) {
        this.boarStock = boarStock;
    }

    public void setChildStock(String childStock) {
        this.childStock = childStock;
    }

    public void setDiffusionDistance(String diffusionDistance) {
        this.diffusionDistance = diffusionDistance;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFieldId(String fieldId) {
        this.fieldId = fieldId;
    }

    public void setHighTemp(String highTemp) {
        this.highTemp = highTemp;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLowerTemp(String lowerTemp) {
        this.lowerTemp = lowerTemp;
    }

    public void setPregnancyStock(String pregnancyStock) {
        this.pregnancyStock = pregnancyStock;
    }

    public void setPressure(String pressure) {
        this.pressure = pressure;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public void setReserveStock(String reserveStock) {
        this.reserveStock = reserveStock;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTotalStock(String totalStock) {
        this.totalStock = totalStock;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public void setWindDirection(String windDirection) {
        this.windDirection = windDirection;
    }

    public void setWindLevel(String windLevel) {
        this.windLevel = windLevel;
    }
}
