/*
 * Carries twelve String fields and one int between Android components as a Parcel. The no-argument
 * constructor is for filling the object with setters, and the Parcel constructor rebuilds it. The
 * two parcel methods walk the fields in one fixed order, with fstyNO first and fid last. Parcel
 * keeps no field names, so the order in writeToParcel and in the Parcel constructor must stay
 * identical.
 */
package com.solmetix.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CheckOtherFeildBody implements Parcelable {

    /**
     * The framework uses this to rebuild instances: createFromParcel delegates to the Parcel
     * constructor, and newArray allocates an array of nulls.
     */
    public static final Creator<CheckOtherFeildBody> CREATOR = new Creator<CheckOtherFeildBody>() {
        @Override
        public CheckOtherFeildBody createFromParcel(Parcel source) {
            return new CheckOtherFeildBody(source);
        }

        @Override
        public CheckOtherFeildBody[] newArray(int size) {
            return new CheckOtherFeildBody[size];
        }
    };
    private String fstyNO;
    private String fwritePeople;
    private String funit;
    private String fbatchNo;
    private String fregionCode;
    private String funitDesignPigAmount;
    private String froomType;
    private String fbindType;
    private String earCard;
    private String feedingField;
    private String fnumOfRows;
    private String fstyNum;
    /**
     * A primitive, so it is 0 after the no-argument constructor and is never null, unlike the
     * String fields.
     */
    private int fid;

    public CheckOtherFeildBody() {
    }

    /**
     * Writes all the Strings first and the int last, and ignores flags. Values are stored by
     * position, not by name.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fstyNO);
        dest.writeString(this.fwritePeople);
        dest.writeString(this.funit);
        dest.writeString(this.fbatchNo);
        dest.writeString(this.fregionCode);
        dest.writeString(this.funitDesignPigAmount);
        dest.writeString(this.froomType);
        dest.writeString(this.fbindType);
        dest.writeString(this.earCard);
        dest.writeString(this.feedingField);
        dest.writeString(this.fnumOfRows);
        dest.writeString(this.fstyNum);
        // This is the final entry, so the reader must call readInt only after its twelve
        // readString calls.
        dest.writeInt(this.fid);
    }

    /**
     * Mirrors writeToParcel step by step. For example, if froomType and fbindType were read in
     * swapped order, each would silently hold the other's value, because both are Strings and no
     * type check would catch it.
     */
    public CheckOtherFeildBody(Parcel in) {
        this.fstyNO = in.readString();
        this.fwritePeople = in.readString();
        this.funit = in.readString();
        this.fbatchNo = in.readString();
        this.fregionCode = in.readString();
        this.funitDesignPigAmount = in.readString();
        this.froomType = in.readString();
        this.fbindType = in.readString();
        this.earCard = in.readString();
        this.feedingField = in.readString();
        this.fnumOfRows = in.readString();
        this.fstyNum = in.readString();
        this.fid = in.readInt();
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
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

    public String getFbindType() {
        return fbindType;
    }

    public String getFeedingField() {
        return feedingField;
    }

    public int getFid() {
        return fid;
    }

    public String getFnumOfRows() {
        return fnumOfRows;
    }

    public String getFregionCode() {
        return fregionCode;
    }

    public String getFroomType() {
        return froomType;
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

    public void setFbindType(String fbindType) {
        this.fbindType = fbindType;
    }

    public void setFeedingField(String feedingField) {
        this.feedingField = feedingField;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public void setFnumOfRows(String fnumOfRows) {
        this.fnumOfRows = fnumOfRows;
    }

    public void setFregionCode(String fregionCode) {
        this.fregionCode = fregionCode;
    }

    public void setFroomType(String froomType) {
        this.froomType = froomType;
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
