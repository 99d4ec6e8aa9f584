/*
 * A flat record of one watched location: ids and names for region, area, field, room type and
 * unit, creation and update audit strings, a description, three int flags, level strings and a UI
 * check flag. writeToParcel writes all 30 fields in a fixed order, and the Parcel constructor
 * reads them in that same order. MYAttentionNew rebuilds lists of these records through CREATOR.
 * Several name getters return "" in place of a null or empty value, while the id and audit getters
 * return raw values.
 */
package com.solmetix.track.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class MyAttention implements Parcelable {

    private String id;
    private String regionId;
    private String regionName;
    private String areaId;
    private String areaName;
    private String fieldId;
    private String fieldName;
    private String roomTypeId;
    private String roomTypeName;
    private String unitId;
    /**
     * Holds the unit name: setUnitName writes it and getUnit reads it, so the accessor names
     * differ from the field name.
     */
    private String unit;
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
     * sign, isTrack and isRoad are primitive ints, so they default to 0 and are never null.
     */
    private int sign;
    private int isTrack;
    private int isRoad;
    private String lev;
    private String levName;
    private String createTime;
    private String userNo;
    private String levTitle;
    /**
     * Declared last, but it is parcelled between sign and isTrack rather than at the end.
     */
    private boolean isCheck;
    @Override
    public int describeContents() {
        return 0;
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
        dest.writeString(this.roomTypeId);
        dest.writeString(this.roomTypeName);
        dest.writeString(this.unitId);
        dest.writeString(this.unit);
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
        dest.writeInt(this.sign);
        // The boolean travels as byte 1 or 0 and is read back as true for any nonzero byte.
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
        dest.writeInt(this.isTrack);
        dest.writeInt(this.isRoad);
        dest.writeString(this.lev);
        dest.writeString(this.levName);
        dest.writeString(this.createTime);
        dest.writeString(this.userNo);
        dest.writeString(this.levTitle);
    }

    public MyAttention() {
    }

    /**
     * Reads in exactly the order writeToParcel used. If only one side moved a value, such as the
     * check byte, every value after it would be read from the wrong slot.
     */
    public MyAttention(Parcel in) {
        this.id = in.readString();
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
        this.status = in.readString();
        this.crtTime = in.readString();
        this.crtUser = in.readString();
        this.crtName = in.readString();
        this.crtHost = in.readString();
        this.updTime = in.readString();
        this.updUser = in.readString();
        this.updName = in.readString();
        this.updHost = in.readString();
        this.description = in.readString();
        this.sign = in.readInt();
        this.isCheck = in.readByte() != 0;
        this.isTrack = in.readInt();
        this.isRoad = in.readInt();
        this.lev = in.readString();
        this.levName = in.readString();
        this.createTime = in.readString();
        this.userNo = in.readString();
        this.levTitle = in.readString();
    }

    public static final Parcelable.Creator<MyAttention> CREATOR = new Parcelable.Creator<MyAttention>() {
        @Override
        public MyAttention createFromParcel(Parcel source) {
            return new MyAttention(source);
        }

        @Override
        public MyAttention[] newArray(int size) {
            return new MyAttention[size];
        }
    };

    /**
     * Returns the raw id, which can be null; only some of the name getters substitute "".
     */
    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        // TextUtils.isEmpty is true for both null and "", so either one becomes "". A value such
        // as " " is not empty and is returned unchanged.
        return TextUtils.isEmpty(areaName) ? "" : areaName;
    }

    public String getCreateTime() {
        return createTime;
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
        return TextUtils.isEmpty(fieldName) ? "" : fieldName;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the stored int, which is 0 when it was never set or parcelled in.
     */
    public int getIsRoad() {
        return isRoad;
    }

    public int getIsTrack() {
        return isTrack;
    }

    public String getLev() {
        return lev;
    }

    public String getLevName() {
        return levName;
    }

    public String getLevTitle() {
        return levTitle;
    }

    public String getRegionId() {
        return regionId;
    }

    public String getRegionName() {
        return TextUtils.isEmpty(regionName) ? "" : regionName;
    }

    public String getRoomTypeId() {
        return roomTypeId;
    }

    public String getRoomTypeName() {
        return TextUtils.isEmpty(roomTypeName) ? "" : roomTypeName;
    }

    public int getSign() {
        return sign;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Reads the field that setUnitName writes, and gives "" when it is null or empty.
     */
    public String getUnit() {
        return TextUtils.isEmpty(unit) ? "" : unit;
    }

    public String getUnitId() {
        return unitId;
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

    public String getUserNo() {
        return userNo;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    public void setLev(String lev) {
        this.lev = lev;
    }

    public void setLevName(String levName) {
        this.levName = levName;
    }

    public void setLevTitle(String levTitle) {
        this.levTitle = levTitle;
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

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    /**
     * Named for the unit name but stores into the unit field, which getUnit returns.
     */
    public void setUnitName(String unit) {
        this.unit = unit;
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

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }


    /**
     * A selection flag that is carried through parcelling, unlike the flag in NoPloyedStatuBean.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean isCheck() {
        return isCheck;
    }
}
