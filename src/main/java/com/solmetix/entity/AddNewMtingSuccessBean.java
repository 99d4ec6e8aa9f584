/*
 * Holds the result code and mate number returned after a mating record is added; its getters turn
 * null into an empty string.
 */
package com.solmetix.entity;

/**
 * describe: 新增配种成功后后台返回码和配种编号
 */
public class AddNewMtingSuccessBean {
    public String mateNo;
    public String resultCode;

    public String getMateNo() {
        return mateNo == null ? "" : mateNo;
    }

    public String getResultCode() {
        return resultCode == null ? "" : resultCode;
    }

    public void setMateNo(String mateNo) {
        this.mateNo = mateNo;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }
}
