/*
 * Plain mutable holder for five values, two integers and three strings, each with one getter and
 * one setter and no validation or conversion.
 */
package com.solmetix.entity;

public class MidwifeBean {

    private int fitemid;
    private String CODE;
    private String fitemname;
    private String fullName;
    private int FullTimeDeliver;

    public String getCODE() {
        return CODE;
    }

    public int getFitemid() {
        return fitemid;
    }

    public String getFitemname() {
        return fitemname;
    }

    public String getFullName() {
        return fullName;
    }

    public int getFullTimeDeliver() {
        return FullTimeDeliver;
    }

    public void setCODE(String CODE) {
        this.CODE = CODE;
    }

    public void setFitemid(int fitemid) {
        this.fitemid = fitemid;
    }

    public void setFitemname(String fitemname) {
        this.fitemname = fitemname;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    /**
     * The parameter name differs from the capitalized field only in case, so the assignment needs
     * no "this." to reach the field.
     */
    public void setFullTimeDeliver(int fullTimeDeliver) {
        FullTimeDeliver = fullTimeDeliver;
    }
}
