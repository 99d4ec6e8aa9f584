/*
 * Pairs an int fieldID with a String fieldName, a plain holder with no Parcelable support and no
 * checks in its setters.
 */
package com.solmetix.entity;

public class ChildFieldBean {

    private int fieldID;
    private String fieldName;

    public int getFieldID() {
        return fieldID;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldID(int fieldID) {
        this.fieldID = fieldID;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }
}
