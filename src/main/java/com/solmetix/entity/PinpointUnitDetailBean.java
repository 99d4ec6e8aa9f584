/*
 * Plain holder for one pen's detail row, with getters and setters and no other logic. It mirrors
 * most fields of PinpointNewUnitBean.StyUnitDetailsDTO but is not Parcelable. It omits fid,
 * fstyNumTem and the pending record numbers, and adds an isBlank string.
 */
package com.solmetix.entity;

public class PinpointUnitDetailBean {
    private String fbatchNo;//批次号
    private String fnumOfRows;//列号
    private String fstyNO;//栏位
    private String fstyNum;//栏位ID
    private String earCard;//耳牌
    private String fsegmentID;//猪类型
    private int dayOld;//日龄
    private int feedDayOld;//饲养日龄
    /**
     * Held as a boolean although its note describes 0 and 1, so the stored value can only be true
     * or false.
     */
    private boolean isPartDel;//生产组:0=否，1=是
    private String isNonpregnant;//是否为后备群标志：1，0
    private String isBatch;//当前空栏单元格是否有批量操作并且审核:0=试为isNonpregnant=1;1=是为isNonpregnant=2;
    /**
     * Stored and returned as a String, with no check on its content.
     */
    private String isBlank;

    public int getDayOld() {
        return dayOld;
    }

    public String getEarCard() {
        return earCard;
    }

    public String getFbatchNo() {
        return fbatchNo;
    }

    public int getFeedDayOld() {
        return feedDayOld;
    }

    public String getFnumOfRows() {
        return fnumOfRows;
    }

    public String getFsegmentID() {
        return fsegmentID;
    }

    public String getFstyNO() {
        return fstyNO;
    }

    public String getFstyNum() {
        return fstyNum;
    }

    public String getIsBatch() {
        return isBatch;
    }

    public String getIsBlank() {
        return isBlank;
    }

    public String getIsNonpregnant() {
        return isNonpregnant;
    }

    public boolean isPartDel() {
        return isPartDel;
    }

    public void setDayOld(int dayOld) {
        this.dayOld = dayOld;
    }

    public void setEarCard(String earCard) {
        this.earCard = earCard;
    }

    public void setFbatchNo(String fbatchNo) {
        this.fbatchNo = fbatchNo;
    }

    public void setFeedDayOld(int feedDayOld) {
        this.feedDayOld = feedDayOld;
    }

    public void setFnumOfRows(String fnumOfRows) {
        this.fnumOfRows = fnumOfRows;
    }

    public void setFsegmentID(String fsegmentID) {
        this.fsegmentID = fsegmentID;
    }

    public void setFstyNO(String fstyNO) {
        this.fstyNO = fstyNO;
    }

    public void setFstyNum(String fstyNum) {
        this.fstyNum = fstyNum;
    }

    public void setIsBatch(String isBatch) {
        this.isBatch = isBatch;
    }

    public void setIsBlank(String isBlank) {
        this.isBlank = isBlank;
    }

    public void setIsNonpregnant(String isNonpregnant) {
        this.isNonpregnant = isNonpregnant;
    }

    /**
     * Follows the boolean getter name isPartDel, so the setter drops the is prefix.
     */
    public void setPartDel(boolean partDel) {
        isPartDel = partDel;
    }
}
