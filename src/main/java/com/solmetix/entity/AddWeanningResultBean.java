/*
 * Holds two strings, aablactno and result, with plain accessors; result stays text, so isResult
 * returns a String rather than a boolean.
 */
package com.solmetix.entity;

public class AddWeanningResultBean {
    /**
     * 断奶id
     */
    private String aablactno;
    /**
     * 是否成功
     */
    private String result;

    public String getAablactno() {
        return aablactno;
    }

    public void setAablactno(String aablactno) {
        this.aablactno = aablactno;
    }

    public String isResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
