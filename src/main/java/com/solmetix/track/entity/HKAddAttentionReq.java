/*
 * Carries six location strings and an integer type for one request, and passes them through an
 * Android Parcel. Unlike GDAddAttentionReq it has no user number and no preset flag value, so a
 * fresh instance holds nulls and a type of 0.
 */
package com.solmetix.track.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class HKAddAttentionReq implements Parcelable {
    private String regionId ;
    private String regionName ;
    private String areaId ;
    private String areaName ;
    private String fieldId ;
    private String fieldName ;
    /**
     * Defaults to 0; this class gives no meaning to its values.
     */
    private int type ;

    public HKAddAttentionReq() {
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.regionId);
        dest.writeString(this.regionName);
        dest.writeString(this.areaId);
        dest.writeString(this.areaName);
        dest.writeString(this.fieldId);
        dest.writeString(this.fieldName);
        // type is written last and the Parcel constructor reads it last; both sides must change
        // together if fields are added.
        dest.writeInt(this.type);
    }

    /**
     * Reads in write order: the region, area and field id and name pairs, then type.
     */
    public HKAddAttentionReq(Parcel in) {
        this.regionId = in.readString();
        this.regionName = in.readString();
        this.areaId = in.readString();
        this.areaName = in.readString();
        this.fieldId = in.readString();
        this.fieldName = in.readString();
        this.type = in.readInt();
    }

    /**
     * Android rebuilds instances and arrays from a Parcel through this creator.
     */
    public static final Creator<HKAddAttentionReq> CREATOR = new Creator<HKAddAttentionReq>() {
        @Override
        public HKAddAttentionReq createFromParcel(Parcel source) {
            return new HKAddAttentionReq(source);
        }

        @Override
        public HKAddAttentionReq[] newArray(int size) {
            return new HKAddAttentionReq[size];
        }
    };
    @Override
    public int describeContents() {
        // 0 because nothing written is a file descriptor.
        return 0;
    }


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

    public String getRegionId() {
        return regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public int getType() {
        return type;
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

    public void setType(int type) {
        this.type = type;
    }
}
