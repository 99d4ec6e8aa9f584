/*
 * Holds the fields of one edit request and carries them through an Android Parcel by implementing
 * Parcelable. writeToParcel flattens the 21 fields in a fixed sequence, and the Parcel constructor
 * reads them back in that same sequence. CREATOR is the entry point Android calls to rebuild
 * instances. Outside parceling, the class is a plain getter and setter holder built through the
 * no-argument constructor. The two parcel methods must change together, because a Parcel stores
 * values by position and not by name.
 */
package com.solmetix.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class NoEartagModifyBody implements Parcelable {

    /**
     * {
     * "finterid": 0,
     * "fentryid": 0,
     * "billno": "string",
     * "fdate": "string",
     * "fqty": 0,
     * "numberbags": 0,
     * "funitqty": 0,
     * "fdayold": "string",
     * "favgweight": "string",
     * "fweight": "string",
     * "fdeathreason": "string",
     * "fdeathplace": "string",
     * "actualtimedeath": "string",
     * "fnote": "string",
     * "farea": "string",
     * "field": "string",
     * "fbatchinformation": "string",
     * "fbatchno": "string",
     * "fbiller": "string",
     * "earCards": [
     * "string"
     * ]
     * }
     */

    private int finterid;
    /**
     * Written with writeLong and read with readLong. Changing it to an int on only one side would
     * misalign every value that follows.
     */
    private long fentryid;
    private String billno;
    private String fdate;
    private int fqty;
    private int numberbags;
    private int funitqty;
    /**
     * fdayold, favgweight and fweight are Strings here, unlike the double fields in
     * NoEartagModifyBean, so numbers must be formatted before they are set.
     */
    private String fdayold;
    private String favgweight;
    private String fweight;
    private String fdeathreason;
    private String fdeathplace;
    private String actualtimedeath;
    private String fnote;
    private String farea;
    private String field;
    private String fbatchinformation;
    private String fbatchno;
    private String fbiller;
    /**
     * Written with writeStringList, so a null list round-trips as null rather than as an empty
     * list.
     */
    private List<String> images;

    private List<String> earCards;

    /**
     * Used to build a body through the setters; the Parcel constructor is meant only for CREATOR.
     */
    public NoEartagModifyBody() {
    }


    /**
     * Writes the ints and the long with their own sized calls and the Strings with writeString,
     * which accepts null, then writes the two lists last. This order is the contract that the
     * Parcel constructor depends on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.finterid);
        dest.writeLong(this.fentryid);
        dest.writeString(this.billno);
        dest.writeString(this.fdate);
        dest.writeInt(this.fqty);
        dest.writeInt(this.numberbags);
        dest.writeInt(this.funitqty);
        dest.writeString(this.fdayold);
        dest.writeString(this.favgweight);
        dest.writeString(this.fweight);
        dest.writeString(this.fdeathreason);
        dest.writeString(this.fdeathplace);
        dest.writeString(this.actualtimedeath);
        dest.writeString(this.fnote);
        dest.writeString(this.farea);
        dest.writeString(this.field);
        dest.writeString(this.fbatchinformation);
        dest.writeString(this.fbatchno);
        dest.writeString(this.fbiller);
        dest.writeStringList(this.images);
        dest.writeStringList(this.earCards);
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them: finterid, fentryid, two Strings,
     * three ints, twelve Strings, then images and earCards.
     */
    public NoEartagModifyBody(Parcel in) {
        this.finterid = in.readInt();
        this.fentryid = in.readLong();
        this.billno = in.readString();
        this.fdate = in.readString();
        this.fqty = in.readInt();
        this.numberbags = in.readInt();
        this.funitqty = in.readInt();
        this.fdayold = in.readString();
        this.favgweight = in.readString();
        this.fweight = in.readString();
        this.fdeathreason = in.readString();
        this.fdeathplace = in.readString();
        this.actualtimedeath = in.readString();
        this.fnote = in.readString();
        this.farea = in.readString();
        this.field = in.readString();
        this.fbatchinformation = in.readString();
        this.fbatchno = in.readString();
        this.fbiller = in.readString();
        // createStringArrayList builds a fresh ArrayList, so the rebuilt body does not share its
        // lists with the sender.
        this.images = in.createStringArrayList();
        this.earCards = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        // Zero means the flattened form contains no file descriptors.
        return 0;
    }

    public String getActualtimedeath() {
        return actualtimedeath;
    }

    public String getBillno() {
        return billno;
    }

    public List<String> getEarCards() {
        return earCards;
    }

    public String getFarea() {
        return farea;
    }

    public String getFavgweight() {
        return favgweight;
    }

    public String getFbatchinformation() {
        return fbatchinformation;
    }

    public String getFbatchno() {
        return fbatchno;
    }

    public String getFbiller() {
        return fbiller;
    }

    public String getFdate() {
        return fdate;
    }

    public String getFdayold() {
        return fdayold;
    }

    public String getFdeathplace() {
        return fdeathplace;
    }

    public String getFdeathreason() {
        return fdeathreason;
    }

    public long getFentryid() {
        return fentryid;
    }

    public String getField() {
        return field;
    }

    public int getFinterid() {
        return finterid;
    }

    public String getFnote() {
        return fnote;
    }

    public int getFqty() {
        return fqty;
    }

    public int getFunitqty() {
        return funitqty;
    }

    public String getFweight() {
        return fweight;
    }

    public List<String> getImages() {
        return images;
    }

    public int getNumberbags() {
        return numberbags;
    }

    public void setActualtimedeath(String actualtimedeath) {
        this.actualtimedeath = actualtimedeath;
    }

    public void setBillno(String billno) {
        this.billno = billno;
    }

    /**
     * Stores the caller's list as is, so later edits to that list change what writeToParcel sends.
     */
    public void setEarCards(List<String> earCards) {
        this.earCards = earCards;
    }

    public void setFarea(String farea) {
        this.farea = farea;
    }

    public void setFavgweight(String favgweight) {
        this.favgweight = favgweight;
    }

    public void setFbatchinformation(String fbatchinformation) {
        this.fbatchinformation = fbatchinformation;
    }

    public void setFbatchno(String fbatchno) {
        this.fbatchno = fbatchno;
    }

    public void setFbiller(String fbiller) {
        this.fbiller = fbiller;
    }

    public void setFdate(String fdate) {
        this.fdate = fdate;
    }

    public void setFdayold(String fdayold) {
        this.fdayold = fdayold;
    }

    public void setFdeathplace(String fdeathplace) {
        this.fdeathplace = fdeathplace;
    }

    public void setFdeathreason(String fdeathreason) {
        this.fdeathreason = fdeathreason;
    }

    public void setFentryid(long fentryid) {
        this.fentryid = fentryid;
    }

    public void setField(String field) {
        this.field = field;
    }

    public void setFinterid(int finterid) {
        this.finterid = finterid;
    }

    public void setFnote(String fnote) {
        this.fnote = fnote;
    }

    public void setFqty(int fqty) {
        this.fqty = fqty;
    }

    public void setFunitqty(int funitqty) {
        this.funitqty = funitqty;
    }

    public void setFweight(String fweight) {
        this.fweight = fweight;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setNumberbags(int numberbags) {
        this.numberbags = numberbags;
    }

    /**
     * Android looks up this public static field by the name CREATOR, so renaming it stops
     * unparceling. newArray only allocates an array of nulls of the requested size.
     */
    public static final Creator<NoEartagModifyBody> CREATOR=new Creator<NoEartagModifyBody>() {
        @Override
        public NoEartagModifyBody createFromParcel(Parcel source) {
            return new NoEartagModifyBody(source);
        }

        @Override
        public NoEartagModifyBody[] newArray(int size) {
            return new NoEartagModifyBody[size];
        }
    };
}
