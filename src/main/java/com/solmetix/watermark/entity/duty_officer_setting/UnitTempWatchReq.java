/*
 * Carries the query parameters for requesting a page of records: the location filters regionId,
 * areaId, fieldId and roomTypeId, a jobNo, and the paging values page and limit. It has no logic.
 * The string filters stay null and both ints stay 0 until their setters are called, so a caller
 * has to set page and limit explicitly.
 */
package com.solmetix.watermark.entity.duty_officer_setting;

public class UnitTempWatchReq {
    private String areaId;
    private String fieldId;
    private String jobNo;
    private int    limit;
    private int    page;
    private String regionId;
    private String roomTypeId;

    public String getAreaId() {
        return areaId;
    }

    public String getFieldId() {
        return fieldId;
    }

    public String getJobNo() {
        return jobNo;
    }

    public int getLimit() {
        return limit;
    }

    public int getPage() {
        return page;
    }

    public String getRegionId() {
        return regionId;
    }

    public String getRoomTypeId() {
        return roomTypeId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setFieldId(String fieldId) {
        this.fieldId = fieldId;
    }

    public void setJobNo(String jobNo) {
        this.jobNo = jobNo;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public void setRoomTypeId(String roomTypeId) {
        this.roomTypeId = roomTypeId;
    }
}
