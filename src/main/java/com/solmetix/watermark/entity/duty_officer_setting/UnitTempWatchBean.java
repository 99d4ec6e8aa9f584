/*
 * Holds one unit entry as sixteen strings: location ids and names from region down to unit, plus
 * an image URL, remark, address, job number, name and cleaning time. It implements Parcelable so
 * it can pass between Android components through a Parcel. writeToParcel writes the sixteen fields
 * in a fixed order, and both the Parcel constructor and readFromParcel read them back in that same
 * order. Beyond this the object has no logic, and every field is null until it is set or read.
 */
package com.solmetix.watermark.entity.duty_officer_setting;

import android.os.Parcel;
import android.os.Parcelable;

public class UnitTempWatchBean implements Parcelable {
    /**
     * Android rebuilds instances from a Parcel through this public static CREATOR.
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of the
     * requested size whose slots are all null.
     */
    public static final Creator<UnitTempWatchBean> CREATOR = new Creator<UnitTempWatchBean>() {
        @Override
        public UnitTempWatchBean createFromParcel(Parcel in) {
            return new UnitTempWatchBean(in);
        }

        @Override
        public UnitTempWatchBean[] newArray(int size) {
            return new UnitTempWatchBean[size];
        }
    };

    /**
     * The order of these declarations does not matter for parceling. What matters is that the read
     * order in the constructor and in readFromParcel equals the write order in writeToParcel,
     * which starts with regionId and ends with cleaningTime.
     */
    private String regionId;
    private String regionName;
    private String areaId;
    private String areaName;
    private String fieldId;
    private String fieldName;
    private String roomTypeId;
    private String roomTypeName;
    private String unitId;
    private String unitName;
    private String imageUrl;
    private String remark;
    private String addr;
    private String jobNo;
    private String name;
    private String cleaningTime;

    /**
     * Lets a caller build an instance field by field through the setters; all sixteen strings stay
     * null until set.
     */
    public UnitTempWatchBean() {

    }

    /**
     * Reads the fields by position, since a Parcel carries no field names. Swapping two reads, for
     * example areaId and areaName, would not fail; it would silently put each value into the other
     * field.
     */
    public UnitTempWatchBean(Parcel in) {
        regionId = in.readString();
        regionName = in.readString();
        areaId = in.readString();
        areaName = in.readString();
        fieldId = in.readString();
        fieldName = in.readString();
        roomTypeId = in.readString();
        roomTypeName = in.readString();
        unitId = in.readString();
        unitName = in.readString();
        imageUrl = in.readString();
        remark = in.readString();
        addr = in.readString();
        jobNo = in.readString();
        name = in.readString();
        cleaningTime = in.readString();
    }

    /**
     * Repeats the constructor's read sequence to refill an existing object, overwriting every
     * field. A field added to the class must be added here, in the constructor and in
     * writeToParcel at the same position, or every later field shifts by one.
     */
    public void readFromParcel(Parcel in) {
        regionId = in.readString();
        regionName = in.readString();
        areaId = in.readString();
        areaName = in.readString();
        fieldId = in.readString();
        fieldName = in.readString();
        roomTypeId = in.readString();
        roomTypeName = in.readString();
        unitId = in.readString();
        unitName = in.readString();
        imageUrl = in.readString();
        remark = in.readString();
        addr = in.readString();
        jobNo = in.readString();
        name = in.readString();
        cleaningTime = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors; all of its content is strings.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Writes in the exact sequence that the constructor and readFromParcel read. A null string
        // can be written, and readString reads it back as null.
        dest.writeString(regionId);
        dest.writeString(regionName);
        dest.writeString(areaId);
        dest.writeString(areaName);
        dest.writeString(fieldId);
        dest.writeString(fieldName);
        dest.writeString(roomTypeId);
        dest.writeString(roomTypeName);
        dest.writeString(unitId);
        dest.writeString(unitName);
        dest.writeString(imageUrl);
        dest.writeString(remark);
        dest.writeString(addr);
        dest.writeString(jobNo);
        dest.writeString(name);
        dest.writeString(cleaningTime);
    }

    public String getAddr() {
        return addr;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getCleaningTime() {
        return cleaningTime;
    }

    public String getFieldId() {
        return fieldId;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getJobNo() {
        return jobNo;
    }

    public String getName() {
        return name;
    }

    public String getRegionId() {
        return regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getRemark() {
        return remark;
    }

    public String getRoomTypeId() {
        return roomTypeId;
    }

    public String getRoomTypeName() {
        return roomTypeName;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setCleaningTime(String cleaningTime) {
        this.cleaningTime = cleaningTime;
    }

    public void setFieldId(String fieldId) {
        this.fieldId = fieldId;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setJobNo(String jobNo) {
        this.jobNo = jobNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRoomTypeId(String roomTypeId) {
        this.roomTypeId = roomTypeId;
    }

    public void setRoomTypeName(String roomTypeName) {
        this.roomTypeName = roomTypeName;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }
}
