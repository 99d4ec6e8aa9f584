/*
 * Carries ten String fields between Android components as a Parcel. The no-argument constructor is
 * for setter-based building, and the Parcel constructor rebuilds an instance. writeToParcel and
 * the Parcel constructor use one fixed field order, from fbatchNo to fstyNum. Because a Parcel is
 * read purely by position, adding or moving a field requires the same change in both methods.
 */
package com.solmetix.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CheckPinpointEartagBody implements Parcelable {

    /**
     * createFromParcel hands the Parcel to the Parcel constructor, and newArray gives an array of
     * nulls of the requested size for the framework.
     */
    public static final Creator<CheckPinpointEartagBody> CREATOR = new Creator<CheckPinpointEartagBody>() {
        @Override
        public CheckPinpointEartagBody createFromParcel(Parcel source) {
            return new CheckPinpointEartagBody(source);
        }

        @Override
        public CheckPinpointEartagBody[] newArray(int size) {
            return new CheckPinpointEartagBody[size];
        }
    };
    private String fbatchNo;
    private String feedingField;
    private String funitDesignPigAmount;
    private String funit;
    private String fstyNO;
    private String fwritePeople;
    private String earCard;
    private String fregionCode;
    private String fnumOfRows;
    private String fstyNum;

    /**
     * All fields stay null until set. Null Strings are parcelled and restored as null, so a
     * half-filled object still round-trips.
     */
    public CheckPinpointEartagBody() {
    }

    /**
     * The flags argument is unused. Every field takes one slot even when null, which keeps the
     * positions of the later fields fixed.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.fbatchNo);
        parcel.writeString(this.feedingField);
        parcel.writeString(this.funitDesignPigAmount);
        parcel.writeString(this.funit);
        parcel.writeString(this.fstyNO);
        parcel.writeString(this.fwritePeople);
        parcel.writeString(this.earCard);
        parcel.writeString(this.fregionCode);
        parcel.writeString(this.fnumOfRows);
        parcel.writeString(this.fstyNum);
    }

    /**
     * Reads the ten Strings in writeToParcel's order. With identical types throughout, a mismatch
     * would not throw; earCard, for example, could quietly receive fregionCode's value.
     */
    public CheckPinpointEartagBody(Parcel in) {
        this.fbatchNo = in.readString();
        this.feedingField = in.readString();
        this.funitDesignPigAmount = in.readString();
        this.funit = in.readString();
        this.fstyNO = in.readString();
        this.fwritePeople = in.readString();
        this.earCard = in.readString();
        this.fregionCode = in.readString();
        this.fnumOfRows = in.readString();
        this.fstyNum = in.readString();
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getEarCard() {
        return earCard;
    }

    public String getFbatchNo() {
        return fbatchNo;
    }

    public String getFeedingField() {
        return feedingField;
    }

    public String getFnumOfRows() {
        return fnumOfRows;
    }

    public String getFregionCode() {
        return fregionCode;
    }

    public String getFstyNO() {
        return fstyNO;
    }

    public String getFstyNum() {
        return fstyNum;
    }

    public String getFunit() {
        return funit;
    }

    public String getFunitDesignPigAmount() {
        return funitDesignPigAmount;
    }

    public String getFwritePeople() {
        return fwritePeople;
    }

    public void setEarCard(String earCard) {
        this.earCard = earCard;
    }

    public void setFbatchNo(String fbatchNo) {
        this.fbatchNo = fbatchNo;
    }

    public void setFeedingField(String feedingField) {
        this.feedingField = feedingField;
    }

    public void setFnumOfRows(String fnumOfRows) {
        this.fnumOfRows = fnumOfRows;
    }

    public void setFregionCode(String fregionCode) {
        this.fregionCode = fregionCode;
    }

    public void setFstyNO(String fstyNO) {
        this.fstyNO = fstyNO;
    }

    public void setFstyNum(String fstyNum) {
        this.fstyNum = fstyNum;
    }

    public void setFunit(String funit) {
        this.funit = funit;
    }

    public void setFunitDesignPigAmount(String funitDesignPigAmount) {
        this.funitDesignPigAmount = funitDesignPigAmount;
    }

    public void setFwritePeople(String fwritePeople) {
        this.fwritePeople = fwritePeople;
    }
}
