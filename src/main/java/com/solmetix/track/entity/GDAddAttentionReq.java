/*
 * Carries location fields, a user number and two integer flags for one request, and can pass
 * through an Android Parcel. The no-argument constructor fills userNo from the current
 * UserSession, while the Parcel constructor takes every value, userNo included, from the stream.
 * writeToParcel and the Parcel constructor must keep the same field order, because a Parcel stores
 * no field names and values are read back only by position.
 */
package com.solmetix.track.entity;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.UserSession;

public class GDAddAttentionReq implements Parcelable {

    private String regionId ;
    private String regionName ;
    private String areaId ;
    private String areaName ;
    private String fieldId ;
    private String fieldName ;
    private String roomTypeId ;
    private String roomTypeName ;
    private String unitId ;
    private String unit ;
    private String userNo ;
    /**
     * Starts at 1 for objects built with the no-argument constructor; the Parcel constructor
     * replaces it with whatever value was written.
     */
    private int sign = 1 ;
    private int lev ;


    public GDAddAttentionReq() {
        // Read once at construction, so a later change of the logged-in user does not reach an
        // existing request unless setUserNo is called.
        userNo = UserSession.getInstance().getUserNo();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.regionId);
        dest.writeString(this.regionName);
        dest.writeString(this.areaId);
        dest.writeString(this.areaName);
        dest.writeString(this.fieldId);
        dest.writeString(this.fieldName);
        dest.writeString(this.roomTypeId);
        dest.writeString(this.roomTypeName);
        dest.writeString(this.unitId);
        dest.writeString(this.unit);
        // The two ints go between unit and userNo, not in declaration order. The reader below
        // follows this order, and any new field must be added at the same position on both sides.
        dest.writeInt(this.sign);
        dest.writeInt(this.lev);
        dest.writeString(this.userNo);
    }

    /**
     * Mirrors writeToParcel: ten strings, then sign, lev and userNo. Reading out of order would
     * shift every later value into the wrong field.
     */
    public GDAddAttentionReq(Parcel in) {
        this.regionId = in.readString();
        this.regionName = in.readString();
        this.areaId = in.readString();
        this.areaName = in.readString();
        this.fieldId = in.readString();
        this.fieldName = in.readString();
        this.roomTypeId = in.readString();
        this.roomTypeName = in.readString();
        this.unitId = in.readString();
        this.unit = in.readString();
        this.sign = in.readInt();
        this.lev = in.readInt();
        this.userNo = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 because no written field is a file descriptor.
        return 0;
    }

    /**
     * Android uses this creator to rebuild instances and arrays from a Parcel. It calls the Parcel
     * constructor, so UserSession is not consulted on the receiving side.
     */
    public static final Creator<GDAddAttentionReq> CREATOR = new Creator<GDAddAttentionReq>() {
        @Override
        public GDAddAttentionReq createFromParcel(Parcel source) {
            return new GDAddAttentionReq(source);
        }

        @Override
        public GDAddAttentionReq[] newArray(int size) {
            return new GDAddAttentionReq[size];
        }
    };

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getFieldId() {
        return fieldId;
    }

    public String getFieldName() {
        return fieldName;
    }

    public int getLev() {
        return lev;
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

    public int getSign() {
        return sign;
    }

    public String getUnit() {
        return unit;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setFieldId(String fieldId) {
        this.fieldId = fieldId;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setLev(int lev) {
        this.lev = lev;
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

    public void setSign(int sign) {
        this.sign = sign;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }
}
