/*
 * Carries six strings, the region, area and field ids and names, through an Android Parcel, and
 * reads each back with a null-to-"" fallback.
 */
package com.solmetix.cleanproduction.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class RoseAddAttentionReq implements Parcelable {

    private String regionId;
    private String regionName;
    private String areaId;
    private String areaName;
    private String fieldId;
    private String fieldName;

    public RoseAddAttentionReq() {

    }

    /**
     * Writes the six fields in a fixed order that the Parcel constructor reads back in the same
     * order; reordering either side swaps values between fields.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(regionId);
        parcel.writeString(regionName);
        parcel.writeString(areaId);
        parcel.writeString(areaName);
        parcel.writeString(fieldId);
        parcel.writeString(fieldName);
    }

    /**
     * readString returns null for a string written as null, so unset fields stay null after the
     * round trip and the getters turn them into "".
     */
    public RoseAddAttentionReq(Parcel parcel) {
        regionId = parcel.readString();
        regionName = parcel.readString();
        areaId = parcel.readString();
        areaName = parcel.readString();
        fieldId = parcel.readString();
        fieldName = parcel.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel; newArray only
     * allocates an array of nulls of the requested size.
     */
    public static final Creator<RoseAddAttentionReq> CREATOR = new Creator<RoseAddAttentionReq>() {
        @Override
        public RoseAddAttentionReq createFromParcel(Parcel parcel) {
            return new RoseAddAttentionReq(parcel);
        }

        @Override
        public RoseAddAttentionReq[] newArray(int i) {
            return new RoseAddAttentionReq[i];
        }
    };

    /**
     * 0 means the parcel holds no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static Creator<RoseAddAttentionReq> getCREATOR() {
        return CREATOR;
    }


    /**
     * Each getter returns "" instead of null, so callers never see null even when the field was
     * never set.
     */
    public String getAreaId() {
        return areaId == null ? "" : areaId;
    }

    public String getAreaName() {
        return areaName == null ? "" : areaName;
    }

    public String getFieldId() {
        return fieldId == null ? "" : fieldId;
    }

    public String getFieldName() {
        return fieldName == null ? "" : fieldName;
    }

    public String getRegionId() {
        return regionId == null ? "" : regionId;
    }

    public String getRegionName() {
        return regionName == null ? "" : regionName;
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

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

}
