/*
 * Holds a named item with a check flag; getName maps a null name to an empty string, so it never
 * returns null.
 */
package com.solmetix.cleanproduction.entity;

public class OdorSourceBean {

    public String name;
    public boolean isCheck;

    public String getName() {
        return name==null?"":name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
