/*
 * Holds two strings, batchinfoSimple and FBatchno, with plain getters and setters and no other
 * logic.
 */
package com.solmetix.entity;

public class BabyPigInfoBean {
    private String batchinfoSimple;
    private String FBatchno;

    public String getBatchinfoSimple() {
        return batchinfoSimple;
    }

    public void setBatchinfoSimple(String batchinfoSimple) {
        this.batchinfoSimple = batchinfoSimple;
    }

    public String getFBatchno() {
        return FBatchno;
    }

    public void setFBatchno(String FBatchno) {
        this.FBatchno = FBatchno;
    }
}
