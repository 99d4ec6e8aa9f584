/*
 * A detail record of mostly string fields and three int fields, with plain getters and setters and
 * no checks or conversions. The ints default to zero and the strings to null, so an instance built
 * without a call to every setter holds a mix of zeros and nulls.
 */
package com.solmetix.entity;

public class WeanningDetailBean {

    private String finputclno;
    private String foutputclno;
    private String foutbatch;
    /**
     * Like currentfetus and mammaldays, this is a primitive int, so an unset value reads as 0 and
     * cannot be told apart from a real 0; the setter also accepts negative values.
     */
    private int ablactationcount;
    private int currentfetus;
    /**
     * This and the other string fields are stored as given, so a weight such as aalabweight keeps
     * whatever text was set, with no unit or number parsing.
     */
    private String lactationcapacity;
    private String aalabweight;
    private int mammaldays;
    private String earcard;
    private String aablactdate;
    private String aablactno;
    private String aablactionmemo;
    private String aablactionweight;
    private String aalabavgweight;
    /**
     * Like earcard, this field is spelled in lower case here, while UpPigBody uses writePeople and
     * its nested type uses earCard; the spelling matters wherever names are matched to other data.
     */
    private String writepeople;

    public String getFinputclno() {
        return finputclno;
    }

    public void setFinputclno(String finputclno) {
        this.finputclno = finputclno;
    }

    public String getFoutputclno() {
        return foutputclno;
    }

    public void setFoutputclno(String foutputclno) {
        this.foutputclno = foutputclno;
    }

    public String getFoutbatch() {
        return foutbatch;
    }

    public void setFoutbatch(String foutbatch) {
        this.foutbatch = foutbatch;
    }

    public int getAblactationcount() {
        return ablactationcount;
    }

    public void setAblactationcount(int ablactationcount) {
        this.ablactationcount = ablactationcount;
    }

    public int getCurrentfetus() {
        return currentfetus;
    }

    public void setCurrentfetus(int currentfetus) {
        this.currentfetus = currentfetus;
    }

    public String getLactationcapacity() {
        return lactationcapacity;
    }

    public void setLactationcapacity(String lactationcapacity) {
        this.lactationcapacity = lactationcapacity;
    }

    public String getAalabweight() {
        return aalabweight;
    }

    public void setAalabweight(String aalabweight) {
        this.aalabweight = aalabweight;
    }

    public int getMammaldays() {
        return mammaldays;
    }

    public void setMammaldays(int mammaldays) {
        this.mammaldays = mammaldays;
    }

    public String getEarcard() {
        return earcard;
    }

    public void setEarcard(String earcard) {
        this.earcard = earcard;
    }

    public String getAablactdate() {
        return aablactdate;
    }

    public void setAablactdate(String aablactdate) {
        this.aablactdate = aablactdate;
    }

    public String getAablactno() {
        return aablactno;
    }

    public void setAablactno(String aablactno) {
        this.aablactno = aablactno;
    }

    public String getAablactionmemo() {
        return aablactionmemo;
    }

    public void setAablactionmemo(String aablactionmemo) {
        this.aablactionmemo = aablactionmemo;
    }

    public String getAablactionweight() {
        return aablactionweight;
    }

    public void setAablactionweight(String aablactionweight) {
        this.aablactionweight = aablactionweight;
    }

    public String getAalabavgweight() {
        return aalabavgweight;
    }

    public void setAalabavgweight(String aalabavgweight) {
        this.aalabavgweight = aalabavgweight;
    }

    public String getWritepeople() {
        return writepeople;
    }

    public void setWritepeople(String writepeople) {
        this.writepeople = writepeople;
    }
}
