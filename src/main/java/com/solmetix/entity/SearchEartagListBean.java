/*
 * Holds an ear card id plus five more string values. The only constructor takes the id, so the
 * other five fields stay null until their setters run.
 */
package com.solmetix.entity;

public class SearchEartagListBean {

    private String batchNo;
    private String boarId;
    private String currentFetus;
    private String fbatchNo;
    private String querySegmentID;
    private String earCardID;

    /**
     * Declaring this constructor removes the implicit no-argument one, so every instance must be
     * given an ear card id. Nothing checks it, so null is accepted, and setEarCardID can replace
     * it later.
     */
    public SearchEartagListBean(String earCardID) {
        this.earCardID = earCardID;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public String getBoarId() {
        return boarId;
    }

    public String getCurrentFetus() {
        return currentFetus;
    }

    public String getEarCardID() {
        return earCardID;
    }

    public String getFbatchNo() {
        return fbatchNo;
    }

    public String getQuerySegmentID() {
        return querySegmentID;
    }


    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public void setBoarId(String boarId) {
        this.boarId = boarId;
    }

    public void setCurrentFetus(String currentFetus) {
        this.currentFetus = currentFetus;
    }

    public void setEarCardID(String earCardID) {
        this.earCardID = earCardID;
    }

    public void setFbatchNo(String fbatchNo) {
        this.fbatchNo = fbatchNo;
    }

    public void setQuerySegmentID(String querySegmentID) {
        this.querySegmentID = querySegmentID;
    }
}
