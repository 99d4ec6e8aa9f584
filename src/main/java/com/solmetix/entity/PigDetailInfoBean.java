/*
 * Holds one detail record as plain mutable fields with getters and setters and no other behavior.
 * Nearly every value, including counts, days and weights, is kept as a String. Only currentfetus
 * and healthchild are ints, birthnestweight is a double and dateofmate is an untyped Object.
 * Unlike several sibling entities, it does not implement Parcelable, so it cannot be written to a
 * Parcel through the Parcelable calls.
 */
package com.solmetix.entity;

/**
 * No constructor is declared, so a new instance starts with null Strings, 0 for the ints and 0.0
 * for birthnestweight until the setters run.
 */
public class PigDetailInfoBean {


    /**
     * ablactationcount : ablactationcount string 实产
     * matecolumn : matecolumn string 繁殖栏位
     * ablDays : ablDays string 断奶日龄
     * matepeople : matepeople string 配种人
     * aalabweight : aalabweight 断奶离乳
     * fdaiCi : fdaiCi string 胎次
     * aablactionweight : aablactionweight string 断奶重
     * firstmateboar : firstmateboar string 首配公猪
     * childcount : childcount string 产仔数
     * flineName : flineName string 批次
     * fHerd : fHerd string 场区
     * fatness : fatness string 肥瘦
     * currentfetus : 0
     * dateofmate : dateofmate
     * blackdie : blackdie string 黑死
     * mummychild : mummychild string 木乃伊
     * weakchild : weakchild string 弱仔数
     * whitedie : whitedie string 白死
     * mammaldays : mammaldays string 哺乳天数
     * fdayOld : fdayOld string  日龄
     * birthnestweight : 0.0
     * avgWeight : avgWeight string   体重
     * avgDayOl : avgDayOl string  日龄
     */

    private String ablactationcount;
    private String matecolumn;
    private String ablDays;
    private String matepeople;
    private String aalabweight;
    private String fdaiCi;
    private String aablactionweight;
    private String firstmateboar;
    /**
     * Counts such as this one and blackdie, mummychild, weakchild and whitedie are Strings, so
     * arithmetic on them needs a null check and parsing first.
     */
    private String childcount;
    private String flineName;
    private String fHerd;
    private String fatness;
    /**
     * As an int, a record that never had this set reads 0, not null. An unset value cannot be told
     * apart from a real zero.
     */
    private int currentfetus;
    /**
     * Typed Object, so it can hold a String, a number or any other value that was stored. Callers
     * must check the runtime type before casting.
     */
    private Object dateofmate;
    private String blackdie;
    private String mummychild;
    private String weakchild;
    private String whitedie;
    private String mammaldays;
    private String fdayOld;
    /**
     * A double that defaults to 0.0 and is the only floating field here; avgWeight next to it is a
     * String.
     */
    private double birthnestweight;
    private String avgWeight;
    private String avgDayOl;
    /**
     * These sit beside firstmateboar as Strings with the same plain accessors.
     */
    private String sececdmateboar;
    private String thirdmateboar;
    private String brithdate;

    private String earCardID;


    public String getAablactionweight() {
        return aablactionweight;
    }

    public String getAalabweight() {
        return aalabweight;
    }

    public String getAblDays() {
        return ablDays;
    }

    public String getAblactationcount() {
        return ablactationcount;
    }

    public String getAvgDayOl() {
        return avgDayOl;
    }

    public String getAvgWeight() {
        return avgWeight;
    }

    /**
     * Reads batchAFSU, which is declared at the end of the class; a Java field is visible to every
     * method wherever it is declared.
     */
    public String getBatchAFSU() {
        return batchAFSU;
    }

    public String getBatchOutAFSU() {
        return batchOutAFSU;
    }

    public double getBirthnestweight() {
        return birthnestweight;
    }

    public String getBlackdie() {
        return blackdie;
    }

    public String getBrithdate() {
        return brithdate;
    }

    public String getChildcount() {
        return childcount;
    }

    public int getCurrentfetus() {
        return currentfetus;
    }

    /**
     * Returns the Object as stored, with no conversion.
     */
    public Object getDateofmate() {
        return dateofmate;
    }

    public String getDeformitychild() {
        return deformitychild;
    }

    public String getEarCardID() {
        return earCardID;
    }

    public String getFatness() {
        return fatness;
    }

    public String getFdaiCi() {
        return fdaiCi;
    }

    public String getFdayOld() {
        return fdayOld;
    }

    public String getFirstmateboar() {
        return firstmateboar;
    }

    public String getFlineName() {
        return flineName;
    }

    /**
     * Returns an int, while the neighbouring getDeformitychild returns a String, so the two cannot
     * be compared without a conversion.
     */
    public int getHealthchild() {
        return healthchild;
    }

    public String getMammaldays() {
        return mammaldays;
    }

    public String getMatecolumn() {
        return matecolumn;
    }

    public String getMatepeople() {
        return matepeople;
    }

    public String getMummychild() {
        return mummychild;
    }

    public String getSececdmateboar() {
        return sececdmateboar;
    }

    public String getThirdmateboar() {
        return thirdmateboar;
    }

    public String getWeakchild() {
        return weakchild;
    }

    public String getWhitedie() {
        return whitedie;
    }

    /**
     * The accessor keeps the field's lowercase f, giving getfHerd and setfHerd.
     */
    public String getfHerd() {
        return fHerd;
    }

    public void setAablactionweight(String aablactionweight) {
        this.aablactionweight = aablactionweight;
    }

    public void setAalabweight(String aalabweight) {
        this.aalabweight = aalabweight;
    }

    public void setAblDays(String ablDays) {
        this.ablDays = ablDays;
    }

    public void setAblactationcount(String ablactationcount) {
        this.ablactationcount = ablactationcount;
    }

    public void setAvgDayOl(String avgDayOl) {
        this.avgDayOl = avgDayOl;
    }

    public void setAvgWeight(String avgWeight) {
        this.avgWeight = avgWeight;
    }

    public void setBatchAFSU(String batchAFSU) {
        this.batchAFSU = batchAFSU;
    }

    public void setBatchOutAFSU(String batchOutAFSU) {
        this.batchOutAFSU = batchOutAFSU;
    }

    public void setBirthnestweight(double birthnestweight) {
        this.birthnestweight = birthnestweight;
    }

    public void setBlackdie(String blackdie) {
        this.blackdie = blackdie;
    }

    public void setBrithdate(String brithdate) {
        this.brithdate = brithdate;
    }

    public void setChildcount(String childcount) {
        this.childcount = childcount;
    }

    public void setCurrentfetus(int currentfetus) {
        this.currentfetus = currentfetus;
    }

    public void setDateofmate(Object dateofmate) {
        this.dateofmate = dateofmate;
    }

    public void setDeformitychild(String deformitychild) {
        this.deformitychild = deformitychild;
    }

    public void setEarCardID(String earCardID) {
        this.earCardID = earCardID;
    }

    public void setFatness(String fatness) {
        this.fatness = fatness;
    }

    public void setFdaiCi(String fdaiCi) {
        this.fdaiCi = fdaiCi;
    }

    public void setFdayOld(String fdayOld) {
        this.fdayOld = fdayOld;
    }

    public void setFirstmateboar(String firstmateboar) {
        this.firstmateboar = firstmateboar;
    }

    public void setFlineName(String flineName) {
        this.flineName = flineName;
    }

    public void setHealthchild(int healthchild) {
        this.healthchild = healthchild;
    }

    public void setMammaldays(String mammaldays) {
        this.mammaldays = mammaldays;
    }

    public void setMatecolumn(String matecolumn) {
        this.matecolumn = matecolumn;
    }

    public void setMatepeople(String matepeople) {
        this.matepeople = matepeople;
    }

    public void setMummychild(String mummychild) {
        this.mummychild = mummychild;
    }

    public void setSececdmateboar(String sececdmateboar) {
        this.sececdmateboar = sececdmateboar;
    }

    public void setThirdmateboar(String thirdmateboar) {
        this.thirdmateboar = thirdmateboar;
    }

    public void setWeakchild(String weakchild) {
        this.weakchild = weakchild;
    }

    public void setWhitedie(String whitedie) {
        this.whitedie = whitedie;
    }

    public void setfHerd(String fHerd) {
        this.fHerd = fHerd;
    }

    /**
     * These four fields are declared after the accessors. None has an initializer, so their
     * position does not change how an instance starts.
     */
    private int healthchild;
    private String deformitychild;
    private String batchAFSU;
    private String batchOutAFSU;
}
