/*
 * Describes one followed record with region, area and field ids and names, a status, create and
 * update audit columns, a description and three int markers, and sends it through an Android
 * Parcel. writeToParcel writes 21 values and MyAttention(Parcel) reads them back in the same
 * order, Strings and ints interleaved. The isCheck flag is not written, so a copy rebuilt from a
 * parcel always starts with isCheck false. The getters and setters only store and return values,
 * with no checks.
 */
package com.solmetix.cleanproduction.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MyAttention implements Parcelable {
    private String id;
    private String regionId;
    private String regionName;
    private String areaId;
    private String areaName;
    private String fieldId;
    private String fieldName;
    private String status;
    private String crtTime;
    private String crtUser;
    private String crtName;
    private String crtHost;
    private String updTime;
    private String updUser;
    private String updName;
    private String updHost;
    private String description;
    /**
     * sign, isTrack and isRoad are ints rather than booleans, default to 0 and travel with
     * writeInt and readInt.
     */
    private int sign;
    private String userNo;
    private int isTrack;
    private int isRoad;
    /**
     * Left out of the parcel on purpose or not, it is never written, so after a parcel round trip
     * it is false whatever it held before.
     */
    private boolean isCheck;

    public MyAttention() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.regionId);
        dest.writeString(this.regionName);
        dest.writeString(this.areaId);
        dest.writeString(this.areaName);
        dest.writeString(this.fieldId);
        dest.writeString(this.fieldName);
        dest.writeString(this.status);
        dest.writeString(this.crtTime);
        dest.writeString(this.crtUser);
        dest.writeString(this.crtName);
        dest.writeString(this.crtHost);
        dest.writeString(this.updTime);
        dest.writeString(this.updUser);
        dest.writeString(this.updName);
        dest.writeString(this.updHost);
        dest.writeString(this.description);
        // Ints and Strings alternate from here: sign, then userNo, then isTrack and isRoad.
        // Reading one of these with the wrong type in the constructor misaligns every value after
        // it.
        dest.writeInt(this.sign);
        dest.writeString(this.userNo);
        dest.writeInt(this.isTrack);
        dest.writeInt(this.isRoad);
    }

    /**
     * Reads the 21 values in exactly the order writeToParcel wrote them; isCheck keeps its default
     * of false.
     */
    public MyAttention(Parcel parcel) {
        this.id = parcel.readString();
        this.regionId = parcel.readString();
        this.regionName = parcel.readString();
        this.areaId = parcel.readString();
        this.areaName = parcel.readString();
        this.fieldId = parcel.readString();
        this.fieldName = parcel.readString();
        this.status = parcel.readString();
        this.crtTime = parcel.readString();
        this.crtUser = parcel.readString();
        this.crtName = parcel.readString();
        this.crtHost = parcel.readString();
        this.updTime = parcel.readString();
        this.updUser = parcel.readString();
        this.updName = parcel.readString();
        this.updHost = parcel.readString();
        this.description = parcel.readString();
        this.sign = parcel.readInt();
        this.userNo = parcel.readString();
        this.isTrack = parcel.readInt();
        this.isRoad = parcel.readInt();
    }

    /**
     * Parcelable readers need this static CREATOR to rebuild a MyAttention or to size an array of
     * them.
     */
    public static final Creator<MyAttention> CREATOR = new Creator<MyAttention>() {
        @Override
        public MyAttention createFromParcel(Parcel parcel) {
            return new MyAttention(parcel);
        }

        @Override
        public MyAttention[] newArray(int i) {
            return new MyAttention[i];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getCrtHost() {
        return crtHost;
    }

    public String getCrtName() {
        return crtName;
    }

    public String getCrtTime() {
        return crtTime;
    }

    public String getCrtUser() {
        return crtUser;
    }

    public String getDescription() {
        return description;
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

    /**
     * Returns the stored int; an instance whose value was never set or parcelled reads 0.
     */
    public int getIsRoad() {
        return isRoad;
    }

    public int getIsTrack() {
        return isTrack;
    }

    public String getRegionId() {
        return regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public int getSign() {
        return sign;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdHost() {
        return updHost;
    }

    public String getUpdName() {
        return updName;
    }

    public String getUpdTime() {
        return updTime;
    }

    public String getUpdUser() {
        return updUser;
    }

    /**
     * Reflects only the value set on this instance, since the flag is not parcelled.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setCrtHost(String crtHost) {
        this.crtHost = crtHost;
    }

    public void setCrtName(String crtName) {
        this.crtName = crtName;
    }

    public void setCrtTime(String crtTime) {
        this.crtTime = crtTime;
    }

    public void setCrtUser(String crtUser) {
        this.crtUser = crtUser;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public void setIsRoad(int isRoad) {
        this.isRoad = isRoad;
    }

    public void setIsTrack(int isTrack) {
        this.isTrack = isTrack;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setSign(int sign) {
        this.sign = sign;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdHost(String updHost) {
        this.updHost = updHost;
    }

    public void setUpdName(String updName) {
        this.updName = updName;
    }

    public void setUpdTime(String updTime) {
        this.updTime = updTime;
    }

    public void setUpdUser(String updUser) {
        this.updUser = updUser;
    }
}
