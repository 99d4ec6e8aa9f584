/*
 * Plain holder for one item: a parent id, an item id, an item name and an int ifetus, each with a
 * getter and setter and no other logic.
 */
package com.solmetix.entity;

public class HandleStyleBean {

    /**
     * ffatherid : string
     * fitemid : string
     * fitemname : string
     * ifetus : 0
     */

    private String ffatherid;
    private String fitemid;
    private String fitemname;
    /**
     * As a primitive, ifetus reads 0 until it is set, so an unset value and an explicit 0 look the
     * same.
     */
    private int ifetus;

    public String getFfatherid() {
        return ffatherid;
    }

    public String getFitemid() {
        return fitemid;
    }

    public String getFitemname() {
        return fitemname;
    }

    public int getIfetus() {
        return ifetus;
    }

    public void setFfatherid(String ffatherid) {
        this.ffatherid = ffatherid;
    }

    public void setFitemid(String fitemid) {
        this.fitemid = fitemid;
    }

    public void setFitemname(String fitemname) {
        this.fitemname = fitemname;
    }

    public void setIfetus(int ifetus) {
        this.ifetus = ifetus;
    }
}
