/*
 * Plain mutable holder for seven values, six strings and one int, each with a getter and a setter.
 * No value is parsed or checked, so BirthDate, for instance, keeps whatever text it was given.
 */
package com.solmetix.entity;

public class ModifyWeaningnumBean {

    private String ChildBirthNo;
    private String BoarID;
    private String BirthDate;
    private String MateNo;
    /**
     * A primitive, so it reads 0 until set, while the String fields start as null.
     */
    private int CurrentFetus;
    private String CurrentState;
    private String EarCardID;

    public String getChildBirthNo() {
        return ChildBirthNo;
    }

    public String getBoarID() {
        return BoarID;
    }

    public String getBirthDate() {
        return BirthDate;
    }

    public String getMateNo() {
        return MateNo;
    }

    public int getCurrentFetus() {
        return CurrentFetus;
    }

    public String getCurrentState() {
        return CurrentState;
    }

    public String getEarCardID() {
        return EarCardID;
    }

    /**
     * Each setter's parameter has the same name as its field, so "this." is needed to assign the
     * field instead of reassigning the parameter.
     */
    public void setChildBirthNo(String ChildBirthNo) {
        this.ChildBirthNo = ChildBirthNo;
    }

    public void setBoarID(String BoarID) {
        this.BoarID = BoarID;
    }

    public void setBirthDate(String BirthDate) {
        this.BirthDate = BirthDate;
    }

    public void setMateNo(String MateNo) {
        this.MateNo = MateNo;
    }

    public void setCurrentFetus(int CurrentFetus) {
        this.CurrentFetus = CurrentFetus;
    }

    public void setCurrentState(String CurrentState) {
        this.CurrentState = CurrentState;
    }

    public void setEarCardID(String EarCardID) {
        this.EarCardID = EarCardID;
    }
}
