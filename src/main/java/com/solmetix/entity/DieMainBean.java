/*
 * Holds one batch record and moves it between Android components as a Parcelable. The fields are a
 * batch number, code, start time, field and area IDs, batch info, dead count, date and ear-card
 * flag. writeToParcel emits the nine fields in one fixed sequence, and the Parcel constructor
 * reads them back in that same sequence. CREATOR is how the framework reaches that constructor.
 * Getters and setters read and replace single fields with no checks.
 */
package com.solmetix.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DieMainBean implements Parcelable {

    private String FBatchNo;
    private String CODE;
    private String FStartTime;
    private int FFieldID;
    private int FAreaID;
    private String batchInfo;
    private int DeadCount;
    private String fdate;

    /**
     * Kept as a String rather than a boolean and parcelled with writeString, so a null value stays
     * null after a round trip.
     */
    private String isHaveEarCard;

    /**
     * Reads fields by position, so each read must match the type and place of its write in
     * writeToParcel. Adding, removing or reordering a field on one side only shifts every later
     * value into the wrong field.
     */
    public DieMainBean(Parcel in) {
        FBatchNo = in.readString();
        CODE = in.readString();
        FStartTime = in.readString();
        FFieldID = in.readInt();
        FAreaID = in.readInt();
        batchInfo = in.readString();
        DeadCount = in.readInt();
        fdate = in.readString();
        isHaveEarCard = in.readString();
    }

    /**
     * Framework entry point for unparcelling; newArray allocates an array of nulls of the
     * requested size for bulk reads.
     */
    public static final Creator<DieMainBean> CREATOR = new Creator<DieMainBean>() {
        @Override
        public DieMainBean createFromParcel(Parcel in) {
            return new DieMainBean(in);
        }

        @Override
        public DieMainBean[] newArray(int size) {
            return new DieMainBean[size];
        }
    };

    public String getFBatchNo() {
        return FBatchNo;
    }

    public void setFBatchNo(String FBatchNo) {
        this.FBatchNo = FBatchNo;
    }

    public String getCODE() {
        return CODE;
    }

    public void setCODE(String CODE) {
        this.CODE = CODE;
    }

    public String getFStartTime() {
        return FStartTime;
    }

    public void setFStartTime(String FStartTime) {
        this.FStartTime = FStartTime;
    }

    public int getFFieldID() {
        return FFieldID;
    }

    public void setFFieldID(int FFieldID) {
        this.FFieldID = FFieldID;
    }

    public int getFAreaID() {
        return FAreaID;
    }

    public void setFAreaID(int FAreaID) {
        this.FAreaID = FAreaID;
    }

    public String getBatchInfo() {
        return batchInfo;
    }

    public void setBatchInfo(String batchInfo) {
        this.batchInfo = batchInfo;
    }

    public int getDeadCount() {
        return DeadCount;
    }

    public void setDeadCount(int deadCount) {
        DeadCount = deadCount;
    }

    public String getFdate() {
        return fdate;
    }

    public void setFdate(String fdate) {
        this.fdate = fdate;
    }


    public String getIsHaveEarCard() {
        return isHaveEarCard;
    }

    public void setIsHaveEarCard(String isHaveEarCard) {
        this.isHaveEarCard = isHaveEarCard;
    }

    /**
     * 0 means no file descriptors are among the parcelled values.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(FBatchNo);
        dest.writeString(CODE);
        dest.writeString(FStartTime);
        dest.writeInt(FFieldID);
        dest.writeInt(FAreaID);
        dest.writeString(batchInfo);
        dest.writeInt(DeadCount);
        dest.writeString(fdate);
        dest.writeString(isHaveEarCard);
    }

}
