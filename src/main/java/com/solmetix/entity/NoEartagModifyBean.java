/*
 * Carries one record as mutable fields that are read and written only through getters and setters,
 * with no logic of its own. Each record holds an int and a long identifier, a bill number and
 * date, quantities, weights, death details, a list of ImgUrlsDTO image entries and a list of ear
 * card strings. Nothing is validated or copied, so every value is exactly what the last setter
 * stored. Unset fields stay null, 0 or 0.0.
 */
package com.solmetix.entity;

import java.util.List;

public class NoEartagModifyBean {


    private String Actualtimedeath;
    private int CNStatus;
    /**
     * FAvgWeight and FWeight are doubles here, while NoEartagModifyBody carries favgweight and
     * fweight as Strings. Moving a value between the two classes therefore needs a conversion such
     * as String.valueOf or Double.parseDouble.
     */
    private double FAvgWeight;
    private String FBillNo;
    private String FDate;
    private double FDayOld;
    private String FDeathPlace;
    private String FDeathReason;
    /**
     * FDieQty is a String even though FQty and FUnitQty are ints. Code that adds or compares it
     * must parse it first and handle null or non-numeric text.
     */
    private String FDieQty;
    private String FDieReason;
    /**
     * FEntryID is a long and FInterID an int, the same widths NoEartagModifyBody uses for fentryid
     * and finterid, so those two copy across without narrowing.
     */
    private long FEntryID;
    private int FInterID;
    private String FNote;
    private int FQty;
    private int FUnitQty;
    private double FWeight;
    private List<ImgUrlsDTO> imgUrls;
    private int Numberbags;
    private int WHHStatus;
    /**
     * Stays null until set. The setter stores the caller's list itself, so later changes to that
     * list show up here.
     */
    private List<String> earCards;

    public String getActualtimedeath() {
        return Actualtimedeath;
    }

    public int getCNStatus() {
        return CNStatus;
    }

    public List<String> getEarCards() {
        return earCards;
    }

    public double getFAvgWeight() {
        return FAvgWeight;
    }

    public String getFBillNo() {
        return FBillNo;
    }

    public String getFDate() {
        return FDate;
    }

    public double getFDayOld() {
        return FDayOld;
    }

    public String getFDeathPlace() {
        return FDeathPlace;
    }

    public String getFDeathReason() {
        return FDeathReason;
    }

    public String getFDieQty() {
        return FDieQty;
    }

    public String getFDieReason() {
        return FDieReason;
    }

    public long getFEntryID() {
        return FEntryID;
    }

    public int getFInterID() {
        return FInterID;
    }

    public String getFNote() {
        return FNote;
    }

    public int getFQty() {
        return FQty;
    }

    public int getFUnitQty() {
        return FUnitQty;
    }

    public double getFWeight() {
        return FWeight;
    }

    public List<ImgUrlsDTO> getImgUrls() {
        return imgUrls;
    }

    public int getNumberbags() {
        return Numberbags;
    }

    public int getWHHStatus() {
        return WHHStatus;
    }

    public void setActualtimedeath(String actualtimedeath) {
        Actualtimedeath = actualtimedeath;
    }

    public void setCNStatus(int CNStatus) {
        this.CNStatus = CNStatus;
    }

    public void setEarCards(List<String> earCards) {
        this.earCards = earCards;
    }

    public void setFAvgWeight(double FAvgWeight) {
        this.FAvgWeight = FAvgWeight;
    }

    public void setFBillNo(String FBillNo) {
        this.FBillNo = FBillNo;
    }

    public void setFDate(String FDate) {
        this.FDate = FDate;
    }

    public void setFDayOld(double FDayOld) {
        this.FDayOld = FDayOld;
    }

    public void setFDeathPlace(String FDeathPlace) {
        this.FDeathPlace = FDeathPlace;
    }

    public void setFDeathReason(String FDeathReason) {
        this.FDeathReason = FDeathReason;
    }

    public void setFDieQty(String FDieQty) {
        this.FDieQty = FDieQty;
    }

    public void setFDieReason(String FDieReason) {
        this.FDieReason = FDieReason;
    }

    public void setFEntryID(long FEntryID) {
        this.FEntryID = FEntryID;
    }

    public void setFInterID(int FInterID) {
        this.FInterID = FInterID;
    }

    public void setFNote(String FNote) {
        this.FNote = FNote;
    }

    public void setFQty(int FQty) {
        this.FQty = FQty;
    }

    public void setFUnitQty(int FUnitQty) {
        this.FUnitQty = FUnitQty;
    }

    public void setFWeight(double FWeight) {
        this.FWeight = FWeight;
    }

    public void setImgUrls(List<ImgUrlsDTO> imgUrls) {
        this.imgUrls = imgUrls;
    }

    public void setNumberbags(int numberbags) {
        Numberbags = numberbags;
    }

    public void setWHHStatus(int WHHStatus) {
        this.WHHStatus = WHHStatus;
    }

    /**
     * As a static nested type, an image entry holds no link to an outer record. Its own FBillNo is
     * set separately and is not tied to the outer FBillNo by any code here.
     */
    public static class ImgUrlsDTO {
        private String FBillNo;
        private int FID;
        private String FUrl;

        public String getFBillNo() {
            return FBillNo;
        }

        public int getFID() {
            return FID;
        }

        public String getFUrl() {
            return FUrl;
        }

        public void setFBillNo(String FBillNo) {
            this.FBillNo = FBillNo;
        }

        public void setFID(int FID) {
            this.FID = FID;
        }

        public void setFUrl(String FUrl) {
            this.FUrl = FUrl;
        }
    }
}
