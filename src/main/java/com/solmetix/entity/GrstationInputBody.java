/*
 * Gathers seventeen values into a Parcelable: a currentfetus count held as an int, plus sixteen
 * strings. It is built through setters. writeToParcel and the Parcel constructor walk the fields
 * in declaration order, switching to writeInt and readInt only at currentfetus. finbatchnews has
 * two getters that return the same field.
 */
package com.solmetix.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @desc 妊娠输入
 */
public class GrstationInputBody implements Parcelable {
    private String boarid;
    /**
     * The only int field. When unset it is 0, which looks the same as an explicit 0.
     */
    private int currentfetus;
    private String earcard;
    private String finbatch;
    private String foutbatch;
    private String mateno;
    private String pregndate;
    private String pregnmemo;
    private String pregnno;
    private String pregnresult;
    private String uploadimgurl;
    private String uploaddate;
    private String writedate;
    private String writepeople;
    /**
     * Held as a String, unlike currentfetus, so whatever text the caller sets, including null, is
     * kept and parceled as is.
     */
    private String daysofpregn;
    private String manualDecision;//人工妊娠结果
    private String finbatchnews;//批次

    public GrstationInputBody() {

    }

    /**
     * Android rebuilds instances through this public static CREATOR, which calls the Parcel
     * constructor.
     */
    public static final Creator<GrstationInputBody> CREATOR = new Creator<GrstationInputBody>() {
        @Override
        public GrstationInputBody createFromParcel(Parcel in) {
            return new GrstationInputBody(in);
        }

        @Override
        public GrstationInputBody[] newArray(int size) {
            return new GrstationInputBody[size];
        }
    };

    public String getBoarid() {
        return boarid;
    }

    public int getCurrentfetus() {
        return currentfetus;
    }

    public String getDaysofpregn() {
        return daysofpregn;
    }

    public String getEarcard() {
        return earcard;
    }

    public String getFinbatch() {
        return finbatch;
    }

    public String getFinbatchnews() {
        return finbatchnews;
    }

    public String getFoutbatch() {
        return foutbatch;
    }

    public String getManualDecision() {
        return manualDecision;
    }

    public String getMateno() {
        return mateno;
    }

    public String getPregndate() {
        return pregndate;
    }

    public String getPregnmemo() {
        return pregnmemo;
    }

    public String getPregnno() {
        return pregnno;
    }

    public String getPregnresult() {
        return pregnresult;
    }

    public String getUploaddate() {
        return uploaddate;
    }

    public String getUploadimgurl() {
        return uploadimgurl;
    }

    public String getWritedate() {
        return writedate;
    }

    public String getWritepeople() {
        return writepeople;
    }

    /**
     * Returns the same finbatchnews field as getFinbatchnews, so the two always agree.
     */
    public String guploaddataidetFinbatchnews() {
        return finbatchnews;

    }

    public void setBoarid(String boarid) {
        this.boarid = boarid;
    }

    /**
     * Any int is accepted, including negatives; no range is enforced here.
     */
    public void setCurrentfetus(int currentfetus) {
        this.currentfetus = currentfetus;
    }

    public void setDaysofpregn(String daysofpregn) {
        this.daysofpregn = daysofpregn;
    }

    public void setEarcard(String earcard) {
        this.earcard = earcard;
    }

    public void setFinbatch(String finbatch) {
        this.finbatch = finbatch;
    }

    public void setFinbatchnews(String finbatchnews) {
        this.finbatchnews = finbatchnews;
    }

    public void setFoutbatch(String foutbatch) {
        this.foutbatch = foutbatch;
    }

    public void setManualDecision(String manualDecision) {
        this.manualDecision = manualDecision;
    }

    public void setMateno(String mateno) {
        this.mateno = mateno;
    }

    public void setPregndate(String pregndate) {
        this.pregndate = pregndate;
    }

    public void setPregnmemo(String pregnmemo) {
        this.pregnmemo = pregnmemo;
    }

    public void setPregnno(String pregnno) {
        this.pregnno = pregnno;
    }

    public void setPregnresult(String pregnresult) {
        this.pregnresult = pregnresult;
    }

    public void setUploaddate(String uploaddate) {
        this.uploaddate = uploaddate;
    }

    public void setUploadimgurl(String uploadimgurl) {
        this.uploadimgurl = uploadimgurl;
    }

    public void setWritedate(String writedate) {
        this.writedate = writedate;
    }

    public void setWritepeople(String writepeople) {
        this.writepeople = writepeople;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The second slot is writeInt for currentfetus. The constructor must call readInt at that
        // position, or every string after it would be read from the wrong offset.
        dest.writeString(this.boarid);
        dest.writeInt(this.currentfetus);
        dest.writeString(this.earcard);
        dest.writeString(this.finbatch);
        dest.writeString(this.foutbatch);
        dest.writeString(this.mateno);
        dest.writeString(this.pregndate);
        dest.writeString(this.pregnmemo);
        dest.writeString(this.pregnno);
        dest.writeString(this.pregnresult);
        dest.writeString(this.uploadimgurl);
        dest.writeString(this.uploaddate);
        dest.writeString(this.writedate);
        dest.writeString(this.writepeople);
        // daysofpregn, manualDecision and finbatchnews follow writepeople on both sides, so a new
        // field must go in the same place in both methods.
        dest.writeString(this.daysofpregn);
        dest.writeString(this.manualDecision);
        dest.writeString(this.finbatchnews);
    }

    public GrstationInputBody(Parcel in) {
        this.boarid = in.readString();
        // Each read matches the write at the same position, and strings written as null come back
        // null.
        this.currentfetus = in.readInt();
        this.earcard = in.readString();
        this.finbatch = in.readString();
        this.foutbatch = in.readString();
        this.mateno = in.readString();
        this.pregndate = in.readString();
        this.pregnmemo = in.readString();
        this.pregnno = in.readString();
        this.pregnresult = in.readString();
        this.uploadimgurl = in.readString();
        this.uploaddate = in.readString();
        this.writedate = in.readString();
        this.writepeople = in.readString();
        this.daysofpregn = in.readString();
        this.manualDecision = in.readString();
        this.finbatchnews = in.readString();
    }
}
