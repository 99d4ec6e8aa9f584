/*
 * Holds two device IDs, a unit ID, a location, a record ID, an image URL and a nullable Integer
 * change type, and lets Android pass them between components as a Parcel. A Parcel stores values
 * without names, so writeToParcel and the Parcel constructor must visit the fields in one fixed
 * order. CREATOR is the entry point the platform uses to rebuild an instance, while the
 * no-argument constructor and setters fill one by hand.
 */
package com.solmetix.track.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ReqChangeMobileBindUnit implements Parcelable {

    public ReqChangeMobileBindUnit() {}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format, and the Parcel constructor reads the same seven
        // values in the same order. Adding, removing or moving a field here without the same
        // change there shifts every later value into the wrong field.
        dest.writeString(originalDeviceId);
        dest.writeString(currentDeviceId);
        dest.writeString(unitId);
        dest.writeString(deviceLocation);
        dest.writeString(id);
        dest.writeString(bindImgUrl);
        // writeValue is used instead of writeInt because changeType is an Integer that may be
        // null; writeValue stores a type tag before the value, which readValue uses to give back
        // null or the boxed number.
        dest.writeValue(changeType);
    }

    /**
     * Reads in the same order as writeToParcel. readValue keeps a null changeType, so a copy read
     * from a parcel has the same changeType as the original, null included.
     */
    public ReqChangeMobileBindUnit(Parcel in) {
        originalDeviceId = in.readString();
        currentDeviceId = in.readString();
        unitId = in.readString();
        deviceLocation = in.readString();
        id = in.readString();
        bindImgUrl = in.readString();
        changeType = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android looks up this public static final field by the name CREATOR when unmarshalling, and
     * newArray lets arrays of this type be read back.
     */
    public static final Creator<ReqChangeMobileBindUnit> CREATOR = new Creator<ReqChangeMobileBindUnit>() {
        @Override
        public ReqChangeMobileBindUnit createFromParcel(Parcel in) {
            return new ReqChangeMobileBindUnit(in);
        }

        @Override
        public ReqChangeMobileBindUnit[] newArray(int size) {
            return new ReqChangeMobileBindUnit[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors, since every field is a String or an
        // Integer.
        return 0;
    }

    public String getBindImgUrl() {
        return bindImgUrl;
    }

    public Integer getChangeType() {
        return changeType;
    }

    public String getCurrentDeviceId() {
        return currentDeviceId;
    }

    public String getDeviceLocation() {
        return deviceLocation;
    }

    public String getId() {
        return id;
    }

    public String getOriginalDeviceId() {
        return originalDeviceId;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setBindImgUrl(String bindImgUrl) {
        this.bindImgUrl = bindImgUrl;
    }

    public void setChangeType(Integer changeType) {
        this.changeType = changeType;
    }

    public void setCurrentDeviceId(String currentDeviceId) {
        this.currentDeviceId = currentDeviceId;
    }

    public void setDeviceLocation(String deviceLocation) {
        this.deviceLocation = deviceLocation;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOriginalDeviceId(String originalDeviceId) {
        this.originalDeviceId = originalDeviceId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    // 原设备ID
    private String originalDeviceId;

    // 当前设备ID
    private String currentDeviceId;

    // 身份号
    private String unitId;

    // 设备位置标识
    private String deviceLocation;

    // 绑定记录主键ID
    private String id;

    // 设备图片标签URL
    private String bindImgUrl;

    // 设备变化类型
    private Integer changeType;
}
