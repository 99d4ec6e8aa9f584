/*
 * Holds one ear-tag binding record as five strings: operator code, electronic ear tag number,
 * latest operation time, batch number and ear card ID. It is the element type of
 * EartagRecordBean's list, and its accessors add no checks or conversions.
 */
package com.solmetix.entity;

public class EarTagCardInfor {
    private String enterUserNo;//	操作用户code
    private String felectronicEarMarkings;//	电子耳牌号
    /**
     * The time is kept as text; nothing here parses it or checks its format.
     */
    private String elecBindTime;//	最新操作时间
    private String batchNo;//	批次号
    private String earCardId;//	耳牌号

    public String getEnterUserNo() {
        return enterUserNo;
    }

    public void setEnterUserNo(String enterUserNo) {
        this.enterUserNo = enterUserNo;
    }

    public String getFelectronicEarMarkings() {
        return felectronicEarMarkings;
    }

    public void setFelectronicEarMarkings(String felectronicEarMarkings) {
        this.felectronicEarMarkings = felectronicEarMarkings;
    }

    public String getElecBindTime() {
        return elecBindTime;
    }

    public void setElecBindTime(String elecBindTime) {
        this.elecBindTime = elecBindTime;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getEarCardId() {
        return earCardId;
    }

    public void setEarCardId(String earCardId) {
        this.earCardId = earCardId;
    }
}
