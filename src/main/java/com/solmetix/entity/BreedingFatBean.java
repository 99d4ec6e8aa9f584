/*
 * Plain data holder that Gson maps and that is never parcelled. When read from JSON, fitemid
 * accepts the key fitemid or itemId, fitemname accepts fitemname or itemName, and CODE is filled
 * from the key code. When written, the primary names fitemid, fitemname and code are used.
 */
package com.solmetix.entity;

import com.google.gson.annotations.SerializedName;

public class BreedingFatBean {

    @SerializedName(value = "fitemid",alternate = "itemId")
    private String fitemid;
    @SerializedName(value = "fitemname",alternate = "itemName")
    private String fitemname;
    @SerializedName("code")
    private String CODE;
    private String fullName;

    public String getCODE() {
        return CODE;
    }

    public void setCODE(String CODE) {
        this.CODE = CODE;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getFitemid() {
        return fitemid;
    }

    public void setFitemid(String fitemid) {
        this.fitemid = fitemid;
    }

    public String getFitemname() {
        return fitemname;
    }

    public void setFitemname(String fitemname) {
        this.fitemname = fitemname;
    }
}
