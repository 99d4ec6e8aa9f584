/*
 * Carries ten String fields between Android components as a Parcel. The no-argument constructor
 * builds an empty object for the setters to fill, and the Parcel constructor rebuilds one.
 * writeToParcel and the Parcel constructor walk the fields in one fixed order, from fbatchNo to
 * fstyNum. Parcel stores values by position only, so a new field must be added at the same place
 * in both methods.
 */
package com.solmetix.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CheckEarCardPinpointBody implements Parcelable {

    /**
     * The framework calls this to rebuild instances: createFromParcel delegates to the Parcel
     * constructor, and newArray returns an array of nulls of the given size.
     */
    public static final Creator<CheckEarCardPinpointBody> CREATOR = new Creator<CheckEarCardPinpointBody>() {
        @Override
        public CheckEarCardPinpointBody createFromParcel(Parcel source) {
            return new CheckEarCardPinpointBody(source);
        }

        @Override
        public CheckEarCardPinpointBody[] newArray(int size) {
            return new CheckEarCardPinpointBody[size];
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
     * Leaves every field null until the setters fill it. A field that is still null is written and
     * read back as null.
     */
    public CheckEarCardPinpointBody() {
    }

    /**
     * The flags argument is ignored. Each writeString takes one slot, so a null field still keeps
     * the later fields in position.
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
     * Reads the ten Strings in exactly the order writeToParcel wrote them. If the two orders
     * drifted apart, values would land in the wrong fields without any error, because every field
     * has the same type.
     */
    public CheckEarCardPinpointBody(Parcel in) {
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
