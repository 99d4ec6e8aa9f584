/*
 * Plain mutable holder for four strings, each with a getter and a setter. All four start as null,
 * and nothing is validated.
 */
package com.solmetix.entity;

public class MotherPigInfoBean {

    private String BoarID;
    private String MateNo;
    private String CurrentState;
    private String EarCardID;

    public String getBoarID() {
        return BoarID;
    }

    public String getMateNo() {
        return MateNo;
    }

    public String getCurrentState() {
        return CurrentState;
    }

    public String getEarCardID() {
        return EarCardID;
    }

    /**
     * The parameter shadows the field of the same name, which is why the assignment goes through
     * "this.".
     */
    public void setBoarID(String BoarID) {
        this.BoarID = BoarID;
    }

    public void setMateNo(String MateNo) {
        this.MateNo = MateNo;
    }

    public void setCurrentState(String CurrentState) {
        this.CurrentState = CurrentState;
    }

    public void setEarCardID(String EarCardID) {
        this.EarCardID = EarCardID;
    }
}
