/*
 * Carries eight string fields between Android components through a Parcel, with a getter and
 * setter for each. The Parcel constructor, reached through CREATOR, reads the values in the same
 * fixed order writeToParcel writes them: boarId, boarBatchNo, changeDate, changeReason,
 * changeBill, billType, outBatch, daySpec.
 */
package com.solmetix.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BoarIdInfor implements Parcelable {
    private String boarId;
    private String boarBatchNo;

    public String getChangeDate() {
        return changeDate;
    }

    public void setChangeDate(String changeDate) {
        this.changeDate = changeDate;
    }

    /**
     * Fields sit between accessors in varying places; declaration order has no effect, since the
     * parcel order is fixed by writeToParcel.
     */
    private String changeDate;

    public String getChangeReason() {
        return changeReason;
    }

    public void setChangeReason(String changeReason) {
        this.changeReason = changeReason;
    }

    private String changeReason;

    public String getChangeBill() {
        return changeBill;
    }

    public void setChangeBill(String changeBill) {
        this.changeBill = changeBill;
    }

    private String changeBill;

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String getOutBatch() {
        return outBatch;
    }

    public void setOutBatch(String outBatch) {
        this.outBatch = outBatch;
    }

    public String getDaySpec() {
        return daySpec;
    }

    public void setDaySpec(String daySpec) {
        this.daySpec = daySpec;
    }

    private String billType;
    private String outBatch;//出栏批次
    private String daySpec;//日龄范围

    /**
     * A field written as null is read back as null; no getter here substitutes an empty string.
     */
    public BoarIdInfor(Parcel in) {
        boarId = in.readString();
        boarBatchNo = in.readString();
        changeDate = in.readString();
        changeReason = in.readString();
        changeBill = in.readString();
        billType = in.readString();
        outBatch = in.readString();
        daySpec = in.readString();
    }

    public static final Creator<BoarIdInfor> CREATOR = new Creator<BoarIdInfor>() {
        @Override
        public BoarIdInfor createFromParcel(Parcel in) {
            return new BoarIdInfor(in);
        }

        @Override
        public BoarIdInfor[] newArray(int size) {
            return new BoarIdInfor[size];
        }
    };

    public String getBoarBatchNo() {
        return boarBatchNo;
    }

    public void setBoarBatchNo(String boarBatchNo) {
        this.boarBatchNo = boarBatchNo;
    }

    public String getBoarId() {
        return boarId;
    }

    public void setBoarId(String boarId) {
        this.boarId = boarId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A field added later must be written here and read in the Parcel constructor at the same
     * position, because values are matched by position, not by name; flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(boarId);
        dest.writeString(boarBatchNo);
        dest.writeString(changeDate);
        dest.writeString(changeReason);
        dest.writeString(changeBill);
        dest.writeString(billType);
        dest.writeString(outBatch);
        dest.writeString(daySpec);
    }

    /**
     * Leaves all eight fields null for filling through the setters.
     */
    public BoarIdInfor() {
    }
}
