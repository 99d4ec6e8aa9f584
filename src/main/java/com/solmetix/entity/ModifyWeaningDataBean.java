/*
 * Holds two strings with plain accessors. The result value is read through isResult, which returns
 * the stored String as is.
 */
package com.solmetix.entity;

public class ModifyWeaningDataBean {

    private String aablactno;
    private String result;

    public String getAablactno() {
        return aablactno;
    }

    public String isResult() {
        return result;
    }

    public void setAablactno(String aablactno) {
        this.aablactno = aablactno;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
