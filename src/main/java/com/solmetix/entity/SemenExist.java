/*
 * Holds four string values in capitalized fields, with getters and setters that only read and
 * assign them.
 */
package com.solmetix.entity;

public class SemenExist {

    private String BoarID;
    private String CurrentState;
    private String EarCardID;
    private String FItem;

    public String getBoarID() {
        return BoarID;
    }

    public String getCurrentState() {
        return CurrentState;
    }

    public String getEarCardID() {
        return EarCardID;
    }

    public String getFItem() {
        return FItem;
    }

    public void setBoarID(String boarID) {
        BoarID = boarID;
    }

    public void setCurrentState(String currentState) {
        CurrentState = currentState;
    }

    public void setEarCardID(String earCardID) {
        EarCardID = earCardID;
    }

    /**
     * Here the parameter has the same name as the field, so this. is needed. The other setters
     * differ by letter case and assign directly.
     */
    public void setFItem(String FItem) {
        this.FItem = FItem;
    }
}
