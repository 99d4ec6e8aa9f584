/*
 * Pairs a boolean outcome with a string number; an instance not yet filled in reads as false and
 * null.
 */
package com.solmetix.entity;

public class addChildBirthBean {

    private boolean result;
    private String childbirthno;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getChildbirthno() {
        return childbirthno;
    }

    public void setChildbirthno(String childbirthno) {
        this.childbirthno = childbirthno;
    }
}
