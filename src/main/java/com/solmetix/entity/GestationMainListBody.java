/*
 * Carries four string filters for a list query (fieldId, batchInfo, startDate, endDate) and moves
 * them through a Parcel. The parcel order is batchInfo, fieldId, startDate, endDate, which differs
 * from the declaration order, so the constructor follows the writeToParcel sequence.
 */
package com.solmetix.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class GestationMainListBody implements Parcelable {
    private String fieldId;
    private String batchInfo;
    private String startDate;
    private String endDate;

    public GestationMainListBody() {
    }


    /**
     * Android uses this public static CREATOR to rebuild the object from a parcel.
     */
    public static final Creator<GestationMainListBody> CREATOR = new Creator<GestationMainListBody>() {
        @Override
        public GestationMainListBody createFromParcel(Parcel in) {
            return new GestationMainListBody(in);
        }

        @Override
        public GestationMainListBody[] newArray(int size) {
            return new GestationMainListBody[size];
        }
    };

    public String getBatchInfo() {
        return batchInfo;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getFieldId() {
        return fieldId;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setBatchInfo(String batchInfo) {
        this.batchInfo = batchInfo;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setFieldId(String fieldId) {
        this.fieldId = fieldId;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // batchInfo is written before fieldId. Both are strings, so a constructor reading in
        // declaration order would swap the two with no error.
        dest.writeString(this.batchInfo);
        dest.writeString(this.fieldId);
        dest.writeString(this.startDate);
        dest.writeString(this.endDate);
    }

    public GestationMainListBody(Parcel in) {
        this.batchInfo = in.readString();
        this.fieldId = in.readString();
        this.startDate = in.readString();
        this.endDate = in.readString();
    }
}
