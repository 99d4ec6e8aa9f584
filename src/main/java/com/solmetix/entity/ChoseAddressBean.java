/*
 * Pairs FFieldName with FFieldID, both Strings, unlike ChildFieldBean whose ID is an int. Setters
 * store values unchecked.
 */
package com.solmetix.entity;

public class ChoseAddressBean {

    private String FFieldName;
    private String FFieldID;

    public String getFFieldID() {
        return FFieldID;
    }

    public String getFFieldName() {
        return FFieldName;
    }

    public void setFFieldID(String FFieldID) {
        this.FFieldID = FFieldID;
    }

    public void setFFieldName(String FFieldName) {
        this.FFieldName = FFieldName;
    }
}
