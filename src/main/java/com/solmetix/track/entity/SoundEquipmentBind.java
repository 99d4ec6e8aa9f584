/*
 * Holds one device binding record with its place in a location hierarchy of area, region, field,
 * segment and unit, each given as an ID and a name, plus a device ID, location, record ID, image
 * URL and a room type ID and name. Android rebuilds the object through CREATOR, which calls the
 * Parcel constructor to read strings back in the order writeToParcel wrote them. The two room type
 * getters return "--" in place of null, while every other getter returns its field as stored.
 */
package com.solmetix.track.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SoundEquipmentBind implements Parcelable {

    public SoundEquipmentBind() {}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor line for line. Note that id is written
        // third, between areaName and regionId, so any reordering must be made in both methods at
        // once or values land in the wrong fields.
        dest.writeString(areaId);
        dest.writeString(areaName);
        dest.writeString(id);
        dest.writeString(regionId);
        dest.writeString(regionName);
        dest.writeString(fieldId);
        dest.writeString(fieldName);
        dest.writeString(segmentId);
        dest.writeString(segmentName);
        dest.writeString(unitId);
        dest.writeString(unitName);
        dest.writeString(deviceId);
        dest.writeString(deviceLocation);
        // Fourteen strings are written in all, and the Parcel constructor reads exactly fourteen
        // back.
        dest.writeString(bindImgUrl);

    }

    /**
     * Each readString returns the next value in the parcel, and a null written by writeString
     * comes back as null, so the order here is the only thing tying a value to its field.
     */
    public SoundEquipmentBind(Parcel in) {
        areaId = in.readString();
        areaName = in.readString();
        id = in.readString();
        regionId = in.readString();
        regionName = in.readString();
        fieldId = in.readString();
        fieldName = in.readString();
        segmentId = in.readString();
        segmentName = in.readString();
        unitId = in.readString();
        unitName = in.readString();
        deviceId = in.readString();
        deviceLocation = in.readString();
        bindImgUrl = in.readString();
    }

    /**
     * Android finds this public static final field by the name CREATOR when it needs to unmarshal
     * a SoundEquipmentBind or an array of them.
     */
    public static final Creator<SoundEquipmentBind> CREATOR = new Creator<SoundEquipmentBind>() {
        @Override
        public SoundEquipmentBind createFromParcel(Parcel in) {
            return new SoundEquipmentBind(in);
        }

        @Override
        public SoundEquipmentBind[] newArray(int size) {
            return new SoundEquipmentBind[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means no file descriptors are carried, as every parceled value is a String.
        return 0;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getBindImgUrl() {
        return bindImgUrl;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceLocation() {
        return deviceLocation;
    }

    public String getFieldId() {
        return fieldId;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getId() {
        return id;
    }

    public String getRegionId() {
        return regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    /**
     * This getter never returns null: an unset or null roomTypeId yields "--", so display code can
     * use it directly. A caller that needs to know whether a value was set cannot test for null
     * here, and a stored ID of "--" cannot be told apart from a missing one.
     */
    public String getRoomTypeId() {
        return roomTypeId == null?"--":roomTypeId ;
    }

    /**
     * This works like getRoomTypeId: for example, a null roomTypeName is returned as "--", and any
     * other value is returned unchanged.
     */
    public String getRoomTypeName() {
        return roomTypeName == null?"--":roomTypeName ;
    }

    public String getSegmentId() {
        return segmentId;
    }

    public String getSegmentName() {
        return segmentName;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setBindImgUrl(String bindImgUrl) {
        this.bindImgUrl = bindImgUrl;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceLocation(String deviceLocation) {
        this.deviceLocation = deviceLocation;
    }

    public void setFieldId(String fieldId) {
        this.fieldId = fieldId;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    /**
     * The value is stored as given, including null, which getRoomTypeId then reports as "--".
     */
    public void setRoomTypeId(String roomTypeId) {
        this.roomTypeId = roomTypeId;
    }

    public void setRoomTypeName(String roomTypeName) {
        this.roomTypeName = roomTypeName;
    }

    public void setSegmentId(String segmentId) {
        this.segmentId = segmentId;
    }

    public void setSegmentName(String segmentName) {
        this.segmentName = segmentName;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    // 区域ID
    private String areaId;

    // 区域名称
    private String areaName;

    // 大区ID
    private String regionId;

    // 大区名称
    private String regionName;

    // 单位ID
    private String fieldId;

    // 单位名称
    private String fieldName;

    // 场区ID
    private String segmentId;

    // 场区名称
    private String segmentName;

    // 身份号
    private String unitId;

    // 身份名称
    private String unitName;

    // 设备ID
    private String deviceId;

    // 设备位置标识
    private String deviceLocation;

    // 绑定记录主键ID
    private String id;

    // 设备图片标签URL
    private String bindImgUrl;

    // 舍别ID
    private String roomTypeId;

    // 舍别名称
    private String roomTypeName;
}
