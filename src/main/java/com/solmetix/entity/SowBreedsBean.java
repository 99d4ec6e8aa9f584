/*
 * Pairs an item id with a name as two mutable strings that stay null until their setters are
 * called.
 */
package com.solmetix.entity;

public class SowBreedsBean {

    private String fitemID;
    private String fname;

    public String getFitemID() {
        return fitemID;
    }

    public String getFname() {
        return fname;
    }

    public void setFitemID(String fitemID) {
        this.fitemID = fitemID;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }
}
