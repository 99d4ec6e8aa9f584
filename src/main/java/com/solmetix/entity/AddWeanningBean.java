/*
 * Carries one record of seventeen string fields between Android components by flattening it into a
 * Parcel and rebuilding it on the other side. Values are filled through setters after the
 * no-argument constructor, or restored by the Parcel constructor, which the static CREATOR
 * invokes. writeToParcel and the Parcel constructor walk the fields in one shared fixed order, so
 * the two must always be edited together. Some getters turn a null field into an empty string,
 * while the rest return the field exactly as stored, null included.
 */
package com.solmetix.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AddWeanningBean implements Parcelable {
    private String boarid;
    private String ablactationcount;
    private String mammaldays;
    private String aalabweight;
    private String aablactionmemo;
    private String aablactionweight;
    private String lactationcapacity;
    private String mateno;

    /**
     * Returns an empty string instead of null, so a value never set, or restored as null from a
     * Parcel, reads as ""; getCurrentfetus, getChildBirthNo and getFinbatch use the same guard,
     * but the other getters return null as is.
     */
    public String getMateno() {
        return null == mateno ? "" : mateno;
    }

    public void setMateno(String mateno) {
        this.mateno = mateno;
    }

    public String getAblactationcount() {
        return ablactationcount;
    }

    public void setAblactationcount(String ablactationcount) {
        this.ablactationcount = ablactationcount;
    }

    public String getBoarid() {
        return boarid;
    }

    public void setBoarid(String boarid) {
        this.boarid = boarid;
    }

    public String getMammaldays() {
        return mammaldays;
    }

    public void setMammaldays(String mammaldays) {
        this.mammaldays = mammaldays;
    }

    public String getAalabweight() {
        return aalabweight;
    }

    public void setAalabweight(String aalabweight) {
        this.aalabweight = aalabweight;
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

    public String getAablactdate() {
        return aablactdate;
    }

    public void setAablactdate(String aablactdate) {
        this.aablactdate = aablactdate;
    }

    /**
     * Fields are declared between accessors in no particular order, and declaration order has no
     * effect; what matters is the order in writeToParcel and the Parcel constructor, where
     * aablactdate is the second value.
     */
    private String aablactdate;

    public String getWritepeople() {
        return writepeople;
    }

    public void setWritepeople(String writepeople) {
        this.writepeople = writepeople;
    }

    public String getWritedate() {
        return writedate;
    }

    public void setWritedate(String writedate) {
        this.writedate = writedate;
    }

    private String writepeople;
    private String writedate;

    public String getEarcard() {
        return earcard;
    }

    public void setEarcard(String earcard) {
        this.earcard = earcard;
    }

    private String earcard;


    public String getLactationcapacity() {
        return lactationcapacity;
    }

    public void setLactationcapacity(String lactationcapacity) {
        this.lactationcapacity = lactationcapacity;
    }


    public String getCurrentfetus() {
        return null == currentfetus ? "" : currentfetus;
    }

    public void setCurrentfetus(String currentfetus) {
        this.currentfetus = currentfetus;
    }


    private String currentfetus;


    public String getChildBirthNo() {
        return null == childBirthNo ? "" : childBirthNo;
    }

    public void setChildBirthNo(String childBirthNo) {
        this.childBirthNo = childBirthNo;
    }

    private String childBirthNo;

    public String getFoutbatch() {
        return foutbatch;
    }

    public void setFoutbatch(String foutbatch) {
        this.foutbatch = foutbatch;
    }

    private String foutbatch;//批次

    public String getFinbatch() {
        return null == finbatch ? "" : finbatch;
    }

    public void setFinbatch(String finbatch) {
        this.finbatch = finbatch;
    }

    public String getUniqueSeri() {
        return uniqueSeri;
    }

    public void setUniqueSeri(String uniqueSeri) {
        this.uniqueSeri = uniqueSeri;
    }

    private String uniqueSeri;
    private String finbatch;

    /**
     * Reads the seventeen strings back in exactly the sequence writeToParcel wrote them, because a
     * Parcel holds values by position, not by name; reading one field early would shift every
     * later value into the wrong field. A field written as null comes back as null.
     */
    public AddWeanningBean(Parcel in) {
        boarid = in.readString();
        aablactdate = in.readString();
        mammaldays = in.readString();
        aablactionweight = in.readString();
        aablactionmemo = in.readString();
        writepeople = in.readString();
        writedate = in.readString();
        ablactationcount = in.readString();
        lactationcapacity = in.readString();
        aalabweight = in.readString();
        foutbatch = in.readString();
        earcard = in.readString();
        finbatch = in.readString();
        currentfetus = in.readString();
        childBirthNo = in.readString();
        mateno = in.readString();
        uniqueSeri = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel, and uses
     * newArray to size typed arrays when several of these beans are unparcelled together.
     */
    public static final Creator<AddWeanningBean> CREATOR = new Creator<AddWeanningBean>() {
        @Override
        public AddWeanningBean createFromParcel(Parcel in) {
            return new AddWeanningBean(in);
        }

        @Override
        public AddWeanningBean[] newArray(int size) {
            return new AddWeanningBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Leaves every field null; the null-guarded getters still return empty strings for such an
     * instance.
     */
    public AddWeanningBean() {
    }

    /**
     * Writes boarid first and uniqueSeri last; a new field must be added at the same position here
     * and in the Parcel constructor. The flags argument is not consulted, since only strings are
     * written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(boarid);
        dest.writeString(aablactdate);
        dest.writeString(mammaldays);
        dest.writeString(aablactionweight);
        dest.writeString(aablactionmemo);
        dest.writeString(writepeople);
        dest.writeString(writedate);
        dest.writeString(ablactationcount);
        dest.writeString(lactationcapacity);
        dest.writeString(aalabweight);
        dest.writeString(foutbatch);
        dest.writeString(earcard);
        dest.writeString(finbatch);
        dest.writeString(currentfetus);
        dest.writeString(childBirthNo);
        dest.writeString(mateno);
        dest.writeString(uniqueSeri);
    }
}
