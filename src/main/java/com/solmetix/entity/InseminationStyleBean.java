/*
 * Plain holder with the same four fields as HandleStyleBean (a parent id, an item id, an item name
 * and an int ifetus), but it is a separate type, so neither can stand in for the other.
 */
package com.solmetix.entity;

public class InseminationStyleBean {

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
     * ifetus is a primitive and reads 0 until it is set.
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
