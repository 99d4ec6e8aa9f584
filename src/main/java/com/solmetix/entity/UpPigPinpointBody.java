/*
 * Ten string fields with plain getters and setters and no logic. Unlike UpPigBody it does not
 * implement Parcelable, so it has no parcel form of its own.
 */
package com.solmetix.entity;

public class UpPigPinpointBody {

    private String earCard;
    private String fbatchNo;
    private String feedingField;
    /**
     * Like fstyNum and funitDesignPigAmount, this is held as a string; nothing here parses it or
     * checks that it is numeric.
     */
    private String fnumOfRows;
    private String fregionCode;
    private String fstyNO;
    private String fstyNum;
    private String funit;
    private String funitDesignPigAmount;
    /**
     * Every field stays null until its setter is called, and the setters accept null and empty
     * strings without complaint.
     */
    private String fwritePeople;

    public String getEarCard() {
        return earCard;
    }

    public void setEarCard(String earCard) {
        this.earCard = earCard;
    }

    public String getFbatchNo() {
        return fbatchNo;
    }

    public void setFbatchNo(String fbatchNo) {
        this.fbatchNo = fbatchNo;
    }

    public String getFeedingField() {
        return feedingField;
    }

    public void setFeedingField(String feedingField) {
        this.feedingField = feedingField;
    }

    public String getFnumOfRows() {
        return fnumOfRows;
    }

    public void setFnumOfRows(String fnumOfRows) {
        this.fnumOfRows = fnumOfRows;
    }

    public String getFregionCode() {
        return fregionCode;
    }

    public void setFregionCode(String fregionCode) {
        this.fregionCode = fregionCode;
    }

    public String getFstyNO() {
        return fstyNO;
    }

    public void setFstyNO(String fstyNO) {
        this.fstyNO = fstyNO;
    }

    public String getFstyNum() {
        return fstyNum;
    }

    public void setFstyNum(String fstyNum) {
        this.fstyNum = fstyNum;
    }

    public String getFunit() {
        return funit;
    }

    public void setFunit(String funit) {
        this.funit = funit;
    }

    public String getFunitDesignPigAmount() {
        return funitDesignPigAmount;
    }

    public void setFunitDesignPigAmount(String funitDesignPigAmount) {
        this.funitDesignPigAmount = funitDesignPigAmount;
    }

    public String getFwritePeople() {
        return fwritePeople;
    }

    public void setFwritePeople(String fwritePeople) {
        this.fwritePeople = fwritePeople;
    }
}
