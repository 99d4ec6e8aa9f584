/*
 * Plain mutable holder for six values, five kept as text and one integer, each with a getter and a
 * setter. Nothing is validated, parsed or derived, so a getter returns exactly what its setter was
 * given.
 */
package com.solmetix.entity;

public class MatingUnitDetailBean {

    private String fbatchNo;
    private String froomType;
    private String froomTypeID;
    private String funit;
    /**
     * Stored as text, so no numeric format or range is enforced here, and any arithmetic on it
     * needs parsing first.
     */
    private String funitDesignPigAmount;
    /**
     * A primitive, so it reads 0 until setOrder is called, while the String fields start as null.
     */
    private int order;

    public String getFbatchNo() {
        return fbatchNo;
    }

    public String getFroomType() {
        return froomType;
    }

    public String getFroomTypeID() {
        return froomTypeID;
    }

    public String getFunit() {
        return funit;
    }

    public String getFunitDesignPigAmount() {
        return funitDesignPigAmount;
    }

    public int getOrder() {
        return order;
    }

    public void setFbatchNo(String fbatchNo) {
        this.fbatchNo = fbatchNo;
    }

    public void setFroomType(String froomType) {
        this.froomType = froomType;
    }

    public void setFroomTypeID(String froomTypeID) {
        this.froomTypeID = froomTypeID;
    }

    public void setFunit(String funit) {
        this.funit = funit;
    }

    public void setFunitDesignPigAmount(String funitDesignPigAmount) {
        this.funitDesignPigAmount = funitDesignPigAmount;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
