/*
 * Holds an ear card id and a batch number as two Strings with plain getters and setters, both null
 * until set.
 */
package com.solmetix.entity;

public class PinpointEarcardSearchBean {


    /**
     * earCardID : earCardID string
     * fbatchNo : fbatchNo string
     */

    private String earCardID;
    private String fbatchNo;

    public String getEarCardID() {
        return earCardID;
    }

    public String getFbatchNo() {
        return fbatchNo;
    }

    public void setEarCardID(String earCardID) {
        this.earCardID = earCardID;
    }

    public void setFbatchNo(String fbatchNo) {
        this.fbatchNo = fbatchNo;
    }
}
