/*
 * Holds a success flag and three string values, with plain getters and setters.
 */
package com.solmetix.entity;

public class bindElecTagStyNoBean {

    /**
     * Primitive boolean that defaults to false, so an instance nobody has filled in reads as a
     * failure.
     */
    private boolean successFlag;
    private String fbatchno;
    private String fsegmentID;
    /**
     * A single string rather than the list of batch entries that UpPigBody carries.
     */
    private String batchInfo;

    public boolean isSuccessFlag() {
        return successFlag;
    }

    public void setSuccessFlag(boolean successFlag) {
        this.successFlag = successFlag;
    }

    public String getFbatchno() {
        return fbatchno;
    }

    public void setFbatchno(String fbatchno) {
        this.fbatchno = fbatchno;
    }

    public String getFsegmentID() {
        return fsegmentID;
    }

    public void setFsegmentID(String fsegmentID) {
        this.fsegmentID = fsegmentID;
    }

    public String getBatchInfo() {
        return batchInfo;
    }

    public void setBatchInfo(String batchInfo) {
        this.batchInfo = batchInfo;
    }
}
