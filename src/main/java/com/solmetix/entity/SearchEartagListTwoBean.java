/*
 * Pairs a batch number with an ear card id as two mutable strings, both null until set, built only
 * through the implicit constructor.
 */
package com.solmetix.entity;

public class SearchEartagListTwoBean {

    private String batchNo;
    private String earCardID;

    public String getBatchNo() {
        return batchNo;
    }

    public String getEarCardID() {
        return earCardID;
    }


    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public void setEarCardID(String earCardID) {
        this.earCardID = earCardID;
    }
}
