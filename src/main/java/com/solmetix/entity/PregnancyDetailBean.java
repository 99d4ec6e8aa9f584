/*
 * Holds one record as flat fields with getters and setters and no other logic. Eight String
 * getters (checkdate, finbatch, finbatchnews, mateDate, pregndate, pregnmemo, pregnno and
 * pregnresult) return "--" when the stored value is null or empty. Every other getter returns the
 * stored value unchanged, including null.
 */
package com.solmetix.entity;

import android.text.TextUtils;

public class PregnancyDetailBean {

    private String checkdate;
    private String checkpeople;
    /**
     * by01, fcheck, currentfetus and daysofpregn are ints, so an unset value reads as 0 rather
     * than null.
     */
    private int by01;
    private String boarid;
    private String mateno;
    private int fcheck;
    private String finputclno;
    private String pregnmemo;
    private String foutbatch;
    private String foutputclno;
    private int currentfetus;
    private String finbatch;
    private String pregndate;
    private int daysofpregn;
    private String writepeople;
    private String finbatchnews;
    private String manualDecision;
    private String uploadimgurl;
    private String writedate;
    private String pregnresult;
    private String pregnno;
    private String fsigndate;
    private String mateDate;
    private String earcard;
    private String uploaddate;

    public String getBoarid() {
        return boarid;
    }

    public int getBy01() {
        return by01;
    }

    public String getCheckdate() {
        // TextUtils.isEmpty treats null and "" the same, so both give "--". For example, a stored
        // "" reads back as "--", not as "".
        return TextUtils.isEmpty(checkdate)?"--":checkdate;
    }

    public String getCheckpeople() {
        return checkpeople;
    }

    public int getCurrentfetus() {
        return currentfetus;
    }

    public int getDaysofpregn() {
        return daysofpregn;
    }

    public String getEarcard() {
        return earcard;
    }

    public int getFcheck() {
        return fcheck;
    }

    public String getFinbatch() {
        // Masked like checkdate, while the getter for the related foutbatch returns its raw value.
        return TextUtils.isEmpty(finbatch)?"--":finbatch;
    }

    public String getFinbatchnews() {
        return TextUtils.isEmpty(finbatchnews)?"--":finbatchnews;
    }

    public String getFinputclno() {
        return finputclno;
    }

    public String getFoutbatch() {
        return foutbatch;
    }

    public String getFoutputclno() {
        return foutputclno;
    }

    public String getFsigndate() {
        // Returned without a fallback, like the other write and upload fields, so it can be null.
        return fsigndate;
    }

    public String getManualDecision() {
        return manualDecision;
    }

    public String getMateDate() {
        return TextUtils.isEmpty(mateDate)?"--":mateDate;
    }

    public String getMateno() {
        // Returned unmasked, while getPregnno substitutes "--". The two numbers therefore report
        // absence differently, as null or "" versus "--".
        return mateno;
    }

    public String getPregndate() {
        return TextUtils.isEmpty(pregndate)?"--":pregndate;
    }

    public String getPregnmemo() {
        return TextUtils.isEmpty(pregnmemo)?"--":pregnmemo;
    }

    public String getPregnno() {
        return TextUtils.isEmpty(pregnno)?"--":pregnno;
    }

    public String getPregnresult() {
        return TextUtils.isEmpty(pregnresult)?"--":pregnresult;
    }

    public String getUploaddate() {
        return uploaddate;
    }

    /**
     * Returned unmasked, so callers get null when no image URL was set.
     */
    public String getUploadimgurl() {
        return uploadimgurl;
    }

    public String getWritedate() {
        return writedate;
    }

    public String getWritepeople() {
        return writepeople;
    }

    public void setBoarid(String boarid) {
        this.boarid = boarid;
    }

    public void setBy01(int by01) {
        this.by01 = by01;
    }

    /**
     * Setters store the raw value and the "--" substitution happens only on read. Copying a bean
     * by getter then setter therefore turns each empty masked field into the literal "--".
     */
    public void setCheckdate(String checkdate) {
        this.checkdate = checkdate;
    }

    public void setCheckpeople(String checkpeople) {
        this.checkpeople = checkpeople;
    }

    public void setCurrentfetus(int currentfetus) {
        this.currentfetus = currentfetus;
    }

    public void setDaysofpregn(int daysofpregn) {
        this.daysofpregn = daysofpregn;
    }

    public void setEarcard(String earcard) {
        this.earcard = earcard;
    }

    public void setFcheck(int fcheck) {
        this.fcheck = fcheck;
    }

    public void setFinbatch(String finbatch) {
        this.finbatch = finbatch;
    }

    public void setFinbatchnews(String finbatchnews) {
        this.finbatchnews = finbatchnews;
    }

    public void setFinputclno(String finputclno) {
        this.finputclno = finputclno;
    }

    public void setFoutbatch(String foutbatch) {
        this.foutbatch = foutbatch;
    }

    public void setFoutputclno(String foutputclno) {
        this.foutputclno = foutputclno;
    }

    public void setFsigndate(String fsigndate) {
        this.fsigndate = fsigndate;
    }

    public void setManualDecision(String manualDecision) {
        this.manualDecision = manualDecision;
    }

    public void setMateDate(String mateDate) {
        this.mateDate = mateDate;
    }

    public void setMateno(String mateno) {
        this.mateno = mateno;
    }

    public void setPregndate(String pregndate) {
        this.pregndate = pregndate;
    }

    public void setPregnmemo(String pregnmemo) {
        this.pregnmemo = pregnmemo;
    }

    public void setPregnno(String pregnno) {
        this.pregnno = pregnno;
    }

    public void setPregnresult(String pregnresult) {
        this.pregnresult = pregnresult;
    }

    public void setUploaddate(String uploaddate) {
        this.uploaddate = uploaddate;
    }

    public void setUploadimgurl(String uploadimgurl) {
        this.uploadimgurl = uploadimgurl;
    }

    public void setWritedate(String writedate) {
        this.writedate = writedate;
    }

    public void setWritepeople(String writepeople) {
        this.writepeople = writepeople;
    }
}
