/*
 * Carries fifteen String fields between Android components as a Parcelable. writeToParcel writes
 * the fields in declaration order, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same order. Every value is a String, so a mismatch in order would not throw but
 * would quietly put one field's text into another. Null fields round-trip as null through
 * writeString and readString. The only constructor takes a Parcel.
 */
package com.solmetix.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ChildInforBean implements Parcelable {

    /**
     * Every field is a String and nothing here checks or converts it. Setters store what they are
     * given, null included.
     */
    private String fmateno;
    private String fmatedate;
    private String fearcard;
    private String boarbirthdate;
    private String ffetus;
    private String femotion;
    private String fmatearea;
    private String fmatefield;
    private String ffinbatch;
    private String ffoutbatch;
    private String childbreed;
    private String childbatch;
    private String childDay;
    private String chiddate;
    private String mammaldays;

    /**
     * Reads fmateno first through mammaldays last, matching writeToParcel line for line. For
     * example, swapping the reads of ffinbatch and ffoutbatch would exchange their values on every
     * round trip.
     */
    public ChildInforBean(Parcel in) {
        fmateno = in.readString();
        fmatedate = in.readString();
        fearcard = in.readString();
        boarbirthdate = in.readString();
        ffetus = in.readString();
        femotion = in.readString();
        fmatearea = in.readString();
        fmatefield = in.readString();
        ffinbatch = in.readString();
        ffoutbatch = in.readString();
        childbreed = in.readString();
        childbatch = in.readString();
        childDay = in.readString();
        chiddate = in.readString();
        mammaldays = in.readString();
    }

    /**
     * Rebuilds an instance via the Parcel constructor. newArray returns an array of nulls with the
     * requested length.
     */
    public static final Creator<ChildInforBean> CREATOR = new Creator<ChildInforBean>() {
        @Override
        public ChildInforBean createFromParcel(Parcel in) {
            return new ChildInforBean(in);
        }

        @Override
        public ChildInforBean[] newArray(int size) {
            return new ChildInforBean[size];
        }
    };

    public String getBoarbirthdate() {
        return boarbirthdate;
    }

    public String getChiddate() {
        return chiddate;
    }

    public String getChildDay() {
        return childDay;
    }

    public String getChildbatch() {
        return childbatch;
    }

    public String getChildbreed() {
        return childbreed;
    }

    public String getFearcard() {
        return fearcard;
    }

    public String getFemotion() {
        return femotion;
    }

    public String getFfetus() {
        return ffetus;
    }

    public String getFfinbatch() {
        return ffinbatch;
    }

    public String getFfoutbatch() {
        return ffoutbatch;
    }

    public String getFmatearea() {
        return fmatearea;
    }

    public String getFmatedate() {
        return fmatedate;
    }

    public String getFmatefield() {
        return fmatefield;
    }

    public String getFmateno() {
        return fmateno;
    }

    public String getMammaldays() {
        return mammaldays;
    }

    public void setBoarbirthdate(String boarbirthdate) {
        this.boarbirthdate = boarbirthdate;
    }

    public void setChiddate(String chiddate) {
        this.chiddate = chiddate;
    }

    public void setChildDay(String childDay) {
        this.childDay = childDay;
    }

    public void setChildbatch(String childbatch) {
        this.childbatch = childbatch;
    }

    public void setChildbreed(String childbreed) {
        this.childbreed = childbreed;
    }

    public void setFearcard(String fearcard) {
        this.fearcard = fearcard;
    }

    public void setFemotion(String femotion) {
        this.femotion = femotion;
    }

    public void setFfetus(String ffetus) {
        this.ffetus = ffetus;
    }

    public void setFfinbatch(String ffinbatch) {
        this.ffinbatch = ffinbatch;
    }

    public void setFfoutbatch(String ffoutbatch) {
        this.ffoutbatch = ffoutbatch;
    }

    public void setFmatearea(String fmatearea) {
        this.fmatearea = fmatearea;
    }

    public void setFmatedate(String fmatedate) {
        this.fmatedate = fmatedate;
    }

    public void setFmatefield(String fmatefield) {
        this.fmatefield = fmatefield;
    }

    public void setFmateno(String fmateno) {
        this.fmateno = fmateno;
    }

    public void setMammaldays(String mammaldays) {
        this.mammaldays = mammaldays;
    }

    /**
     * Returns 0 because no file descriptors are part of the flattened form.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all fifteen strings in declaration order, and the Parcel constructor depends on this
     * exact sequence. A field added to one side and not the other shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fmateno);
        dest.writeString(fmatedate);
        dest.writeString(fearcard);
        dest.writeString(boarbirthdate);
        dest.writeString(ffetus);
        dest.writeString(femotion);
        dest.writeString(fmatearea);
        dest.writeString(fmatefield);
        dest.writeString(ffinbatch);
        dest.writeString(ffoutbatch);
        dest.writeString(childbreed);
        dest.writeString(childbatch);
        dest.writeString(childDay);
        dest.writeString(chiddate);
        dest.writeString(mammaldays);
    }
}
