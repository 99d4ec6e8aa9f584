/*
 * Holds three strings and a building flag that Gson can fill from JSON and that travel through an
 * Android Parcel. Only the Parcel constructor is declared, so instances come either from CREATOR
 * reading a Parcel or from Gson.
 */
package com.solmetix.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AttributesBean implements Parcelable {
    private String segmentId;
    private String floor;
    private String segmentName;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.segmentId);
        dest.writeString(this.floor);
        dest.writeString(this.segmentName);
        // The boolean travels as a byte, 1 for true and 0 for false; the Parcel constructor treats
        // any non-zero byte as true and reads the four values in this same order.
        dest.writeByte((byte) (this.isBuilding ? 1 : 0));
    }

    public AttributesBean(Parcel in) {
        this.segmentId = in.readString();
        this.floor = in.readString();
        this.segmentName = in.readString();
        this.isBuilding = in.readByte() != 0;
    }

    public static final Creator<AttributesBean> CREATOR = new Creator<AttributesBean>() {
        @Override
        public AttributesBean createFromParcel(Parcel source) {
            return new AttributesBean(source);
        }

        @Override
        public AttributesBean[] newArray(int size) {
            return new AttributesBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Gson maps the JSON key isBuilding to this field; when the key is missing, the field keeps
     * the primitive default false.
     */
    @SerializedName("isBuilding")
    private boolean isBuilding;

    public String getSegmentId() {
        return segmentId;
    }

    public void setSegmentId(String segmentId) {
        this.segmentId = segmentId;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getSegmentName() {
        return segmentName;
    }

    public void setSegmentName(String segmentName) {
        this.segmentName = segmentName;
    }

    public boolean isBuilding() {
        return isBuilding;
    }

    public void setBuilding(boolean building) {
        isBuilding = building;
    }
}
