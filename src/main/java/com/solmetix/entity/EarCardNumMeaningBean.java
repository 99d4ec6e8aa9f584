/*
 * Pairs an outgoing batch number with an ear card ID, both strings read and replaced through
 * getters and setters with no checks.
 */
package com.solmetix.entity;

public class EarCardNumMeaningBean {
    private String fbatchNo; //出栏批次号
    private String earCardID; //耳牌号

    public String getFbatchNo() {
        return fbatchNo;
    }

    public void setFbatchNo(String fbatchNo) {
        this.fbatchNo = fbatchNo;
    }

    public String getEarCardID() {
        return earCardID;
    }

    public void setEarCardID(String earCardID) {
        this.earCardID = earCardID;
    }
}
