/*
 * Plain holder for one reason entry: an item ID, a short name, a full name and a UUID string, each
 * read and replaced through a getter and setter with no checks. Unlike several neighbouring beans,
 * it is not Parcelable.
 */
package com.solmetix.entity;

public class DieReasonBean {

    private String FFullName;
    private int FItemID;
    private String FName;
    private String UUID;

    public String getFFullName() {
        return FFullName;
    }

    public void setFFullName(String FFullName) {
        this.FFullName = FFullName;
    }

    public int getFItemID() {
        return FItemID;
    }

    public void setFItemID(int FItemID) {
        this.FItemID = FItemID;
    }

    public String getFName() {
        return FName;
    }

    public void setFName(String FName) {
        this.FName = FName;
    }

    public String getUUID() {
        return UUID;
    }

    public void setUUID(String UUID) {
        this.UUID = UUID;
    }
}
