/*
 * Holds one cleaning record as read from JSON by Gson. It carries ids and names for region, area,
 * field and room type; block, floor and location strings; lists of unit ids and unit names; an
 * image URL, a cleaning time, a remark and a jobNo. Two fields carry SerializedName annotations
 * with alternates, so the class can read JSON that uses either of two key names for them, while
 * every other field maps by its own name. It is the element type of ShowerCleanResultBean's list.
 */
package com.solmetix.watermark.entity.shower;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShowerCleaningRecordBean {

    private String id;
    private String fieldId;
    private String fieldName;
    private String roomTypeId;
    private String roomTypeName;
    private String remark;
    private String jobNo;
    private String regionId;
    private String regionName;
    private String areaId;
    private String areaName;
    private String block;
    private String floor;
    private String location;
    /**
     * The unit lists are separate fields. Nothing here keeps their sizes equal or ties entry i of
     * one list to entry i of the other, and either list stays null if its key is absent from the
     * JSON.
     */
    private List<String> unitIdList;
    private List<String> unitNameList;
    private String imageUrl;
    private String cleaningTime;
    /**
     * Gson writes this field under the key addr. When reading, it accepts either addr or
     * realLocation, so JSON using either key name fills the same field.
     */
    @SerializedName(value = "addr", alternate = "realLocation")
    private String realLocation;
    /**
     * Likewise serialized as name and read from either name or userName, so getUserName returns
     * whichever of the two keys the response supplied.
     */
    @SerializedName(value = "name", alternate = "userName")
    private String userName;

    public String getId() {
        return id;
    }

    public String getFieldId() {
        return fieldId;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getRoomTypeId() {
        return roomTypeId;
    }

    public String getRoomTypeName() {
        return roomTypeName;
    }

    public String getRemark() {
        return remark;
    }

    public String getJobNo() {
        return jobNo;
    }

    public String getRegionId() {
        return regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public List<String> getUnitIdList() {
        return unitIdList;
    }

    public List<String> getUnitNameList() {
        return unitNameList;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getCleaningTime() {
        return cleaningTime;
    }

    public String getRealLocation() {
        return realLocation;
    }

    public String getUserName() {
        return userName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setFieldId(String fieldId) {
        this.fieldId = fieldId;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setRoomTypeId(String roomTypeId) {
        this.roomTypeId = roomTypeId;
    }

    public void setRoomTypeName(String roomTypeName) {
        this.roomTypeName = roomTypeName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setJobNo(String jobNo) {
        this.jobNo = jobNo;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setUnitIdList(List<String> unitIdList) {
        this.unitIdList = unitIdList;
    }

    public void setUnitNameList(List<String> unitNameList) {
        this.unitNameList = unitNameList;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setCleaningTime(String cleaningTime) {
        this.cleaningTime = cleaningTime;
    }

    public void setRealLocation(String realLocation) {
        this.realLocation = realLocation;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getBlock() {
        return block;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
