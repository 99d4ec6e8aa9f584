/*
 * Holds the query parameters for listing cleaning records: the paging values page and limit, a
 * jobNo, location filters from region down to unit, plus block and roomTypeId. It has no behavior
 * beyond getters and setters, and nothing checks the values. The ints default to 0 and the
 * references to null.
 */
package com.solmetix.watermark.entity.shower;

public class ShowerCleanedReq {

    private int page;
    private int limit;
    private String jobNo;
    private String regionId;
    private String areaId;
    private String fieldId;
    private String unitId;
    /**
     * Typed as Object, so the setter accepts any value, such as a String or a number, and getBlock
     * hands it back unchanged with no conversion.
     */
    private Object block;
    private String roomTypeId;

    public int getPage() {
        return page;
    }

    public int getLimit() {
        return limit;
    }

    public String getJobNo() {
        return jobNo;
    }

    public String getRegionId() {
        return regionId;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getFieldId() {
        return fieldId;
    }

    public String getUnitId() {
        return unitId;
    }

    public Object getBlock() {
        return block;
    }

    public String getRoomTypeId() {
        return roomTypeId;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setJobNo(String jobNo) {
        this.jobNo = jobNo;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setFieldId(String fieldId) {
        this.fieldId = fieldId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setBlock(Object block) {
        this.block = block;
    }

    public void setRoomTypeId(String roomTypeId) {
        this.roomTypeId = roomTypeId;
    }
}
