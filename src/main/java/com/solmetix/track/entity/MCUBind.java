/*
 * Holds one binding record: ids and names for the region, area, field, room type, segment and unit
 * levels, plus block, floor, slot, a device id and an image URL, and lets it pass between Android
 * components as a Parcel. writeToParcel flattens all 18 String fields in one fixed sequence. The
 * Parcel constructor reads them back in that same sequence, and CREATOR is the hook the framework
 * calls to rebuild an object from a Parcel. The getters and setters only store and return the raw
 * fields, with no checks.
 */
package com.solmetix.track.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MCUBind implements Parcelable {

    /**
     * Every field is a nullable String with no default, so a freshly constructed object holds null
     * in all 18 until setters fill them.
     */
    private String id;
    private String deviceId;
    private String regionId;
    private String regionName;
    private String areaId;
    private String areaName;
    private String fieldId;
    private String fieldName;
    private String roomTypeId;
    private String roomTypeName;
    private String segmentId;
    private String segmentName;
    private String unitId;
    private String unitName;
    private String block;
    private String floor;
    private String slot;
    private String bindImgUrl;

    /**
     * Leaves every field null; callers then fill the object through the setters.
     */
    public MCUBind() {
    }


    @Override
    public int describeContents() {
        // Zero means the flattened data carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.deviceId);
        dest.writeString(this.regionId);
        dest.writeString(this.regionName);
        dest.writeString(this.areaId);
        dest.writeString(this.areaName);
        dest.writeString(this.fieldId);
        dest.writeString(this.fieldName);
        dest.writeString(this.roomTypeId);
        dest.writeString(this.roomTypeName);
        dest.writeString(this.segmentId);
        dest.writeString(this.segmentName);
        dest.writeString(this.unitId);
        dest.writeString(this.unitName);
        dest.writeString(this.block);
        dest.writeString(this.floor);
        dest.writeString(this.slot);
        dest.writeString(this.bindImgUrl);
    }

    /**
     * Reads the fields in exactly the sequence writeToParcel wrote them; adding a field means
     * inserting it at the same position on both sides.
     */
    public MCUBind(Parcel in) {
        this.id = in.readString();
        this.deviceId = in.readString();
        this.regionId = in.readString();
        this.regionName = in.readString();
        this.areaId = in.readString();
        this.areaName = in.readString();
        this.fieldId = in.readString();
        this.fieldName = in.readString();
        this.roomTypeId = in.readString();
        this.roomTypeName = in.readString();
        this.segmentId = in.readString();
        this.segmentName = in.readString();
        this.unitId = in.readString();
        this.unitName = in.readString();
        this.block = in.readString();
        this.floor = in.readString();
        this.slot = in.readString();
        this.bindImgUrl = in.readString();
    }

    /**
     * Parcelable requires a public static field named CREATOR. createFromParcel delegates to the
     * Parcel constructor, and newArray returns an array of the given size whose slots are all
     * null.
     */
    public static final Creator<MCUBind> CREATOR = new Creator<MCUBind>() {
        @Override
        public MCUBind createFromParcel(Parcel source) {
            return new MCUBind(source);
        }

        @Override
        public MCUBind[] newArray(int size) {
            return new MCUBind[size];
        }
    };

    /**
     * Getters hand back the stored value unchanged, so any of them can return null.
     */
    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getBindImgUrl() {
        return bindImgUrl;
    }

    public String getBlock() {
        return block;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getFieldId() {
        return fieldId;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getFloor() {
        return floor;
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

    public String getRoomTypeId() {
        return roomTypeId;
    }

    public String getRoomTypeName() {
        return roomTypeName;
    }

    public String getSegmentId() {
        return segmentId;
    }

    public String getSegmentName() {
        return segmentName;
    }

    public String getSlot() {
        return slot;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    /**
     * Setters accept any value, including null, and a stored null survives a round trip through a
     * Parcel.
     */
    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setBindImgUrl(String bindImgUrl) {
        this.bindImgUrl = bindImgUrl;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setFieldId(String fieldId) {
        this.fieldId = fieldId;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setFloor(String floor) {
        this.floor = floor;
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

    public void setSlot(String slot) {
        this.slot = slot;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }
}
