/*
 * Collects sixteen string values and two string lists and makes them Parcelable. The no-argument
 * constructor starts empty for filling through setters, while CREATOR rebuilds an instance from a
 * Parcel through the Parcel constructor. writeToParcel and that constructor share one sequence:
 * sixteen strings, then the images list, then the earCards list. That sequence starts with fdate
 * and places fbatchno near the end, so the declaration order does not describe the parcel layout.
 * Quantities, weights and dates are all kept as text, with no parsing or checks.
 */
package com.solmetix.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class NewNoEartagNumBody implements Parcelable {

    /**
     * 免耳票
     * 死亡信息
     */
    private String fbatchno;      //批次号
    private String fdate;         //死亡日期
    private String fqty;          //头数
    private String numberbags;          //耳票袋数
    private String funitqty;      //单袋数量
    private String fbatchinformation;     //批次信息
    private String fdayold;       //日龄
    private String favgweight;    //头均重（KG）
    private String fweight;       //总重量(kg)
    private String fdeathreason;  //死亡原因
    private String fdeathplace;   //死亡地点
    private String fnote;                  //备注
    private String farea;                  //区域
    private String field;                  //栏舍
    private String fbiller;                //开单人
    private String actualtimedeath;        //实际死亡时间
    /**
     * Parceled with writeStringList and createStringArrayList, so a null list comes back as null
     * and a non-null one as a new ArrayList.
     */
    private List<String> images;
    /**
     * Written after images. The two lists are separate entries, so swapping them in one method but
     * not the other would exchange their contents.
     */
    private List<String> earCards;

    /**
     * Leaves all eighteen fields null, so every getter returns null until its setter is called.
     */
    public NewNoEartagNumBody(){}

    /**
     * Reads in the exact order that writeToParcel writes. fdate comes first even though fbatchno
     * is declared first, and actualtimedeath is read right after fdeathplace.
     */
    public NewNoEartagNumBody(Parcel in) {
        fdate = in.readString();
        fqty = in.readString();
        numberbags = in.readString();
        funitqty = in.readString();
        fdayold = in.readString();
        favgweight = in.readString();
        fweight = in.readString();
        fdeathreason = in.readString();
        fdeathplace = in.readString();
        actualtimedeath = in.readString();
        fnote = in.readString();
        farea = in.readString();
        field = in.readString();
        // fbatchinformation, fbatchno and fbiller are the last three strings, read just before the
        // two lists.
        fbatchinformation = in.readString();
        fbatchno = in.readString();
        fbiller = in.readString();
        // Mirrors writeStringList: returns null for a null list, otherwise a new ArrayList of the
        // strings.
        images = in.createStringArrayList();
        earCards = in.createStringArrayList();
    }

    /**
     * Android looks up this static field to rebuild instances. It delegates to the Parcel
     * constructor, and newArray returns an array of nulls.
     */
    public static final Creator<NewNoEartagNumBody> CREATOR = new Creator<NewNoEartagNumBody>() {
        @Override
        public NewNoEartagNumBody createFromParcel(Parcel in) {
            return new NewNoEartagNumBody(in);
        }

        @Override
        public NewNoEartagNumBody[] newArray(int size) {
            return new NewNoEartagNumBody[size];
        }
    };

    public String getFdate() {
        return fdate;
    }

    public void setFdate(String fdate) {
        this.fdate = fdate;
    }

    public String getFqty() {
        return fqty;
    }

    public void setFqty(String fqty) {
        this.fqty = fqty;
    }

    public String getNumberbags() {
        return numberbags;
    }

    public void setNumberbags(String numberbags) {
        this.numberbags = numberbags;
    }

    public String getFunitqty() {
        return funitqty;
    }

    public void setFunitqty(String funitqty) {
        this.funitqty = funitqty;
    }

    public String getFdayold() {
        return fdayold;
    }

    public void setFdayold(String fdayold) {
        this.fdayold = fdayold;
    }

    public String getFavgweight() {
        return favgweight;
    }

    public void setFavgweight(String favgweight) {
        this.favgweight = favgweight;
    }

    public String getFweight() {
        return fweight;
    }

    public void setFweight(String fweight) {
        this.fweight = fweight;
    }

    public String getFdeathreason() {
        return fdeathreason;
    }

    public void setFdeathreason(String fdeathreason) {
        this.fdeathreason = fdeathreason;
    }

    public String getFdeathplace() {
        return fdeathplace;
    }

    public void setFdeathplace(String fdeathplace) {
        this.fdeathplace = fdeathplace;
    }

    public String getActualtimedeath() {
        return actualtimedeath;
    }

    public void setActualtimedeath(String actualtimedeath) {
        this.actualtimedeath = actualtimedeath;
    }

    public String getFnote() {
        return fnote;
    }

    public void setFnote(String fnote) {
        this.fnote = fnote;
    }

    public String getFarea() {
        return farea;
    }

    public void setFarea(String farea) {
        this.farea = farea;
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getFbatchinformation() {
        return fbatchinformation;
    }

    public void setFbatchinformation(String fbatchinformation) {
        this.fbatchinformation = fbatchinformation;
    }

    public String getFbatchno() {
        return fbatchno;
    }

    public void setFbatchno(String fbatchno) {
        this.fbatchno = fbatchno;
    }

    public String getFbiller() {
        return fbiller;
    }

    public void setFbiller(String fbiller) {
        this.fbiller = fbiller;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must keep the same sequence as the Parcel constructor. A field added to one method but not
     * the other shifts every value read after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fdate);
        dest.writeString(fqty);
        dest.writeString(numberbags);
        dest.writeString(funitqty);
        dest.writeString(fdayold);
        dest.writeString(favgweight);
        dest.writeString(fweight);
        dest.writeString(fdeathreason);
        dest.writeString(fdeathplace);
        dest.writeString(actualtimedeath);
        dest.writeString(fnote);
        dest.writeString(farea);
        dest.writeString(field);
        dest.writeString(fbatchinformation);
        dest.writeString(fbatchno);
        dest.writeString(fbiller);
        // The lists go last. writeStringList records the size, or -1 for a null list, before the
        // elements.
        dest.writeStringList(images);
        dest.writeStringList(earCards);
    }

    /**
     * Returns the stored list itself, so changes made through it affect this object.
     */
    public List<String> getEarCards() {
        return earCards;
    }

    public void setEarCards(List<String> earCards) {
        this.earCards = earCards;
    }
}
