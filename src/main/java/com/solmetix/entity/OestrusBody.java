/*
 * Carries a field list, fname and ptype, and parcels them in that order. fieldList travels as a
 * String array through writeStringArray and createStringArray, and a null array comes back as
 * null.
 */
package com.solmetix.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class OestrusBody implements Parcelable {

    /**
     * fieldList : ["string"]
     * fname : string
     * ptype : string
     */

    private String[] fieldList;
    private String fname;
    private String ptype;

    /**
     * Reads fieldList, fname and ptype in the order writeToParcel writes them. Any new field must
     * be added at the same position on both sides.
     */
    public OestrusBody(Parcel in) {
        this.fieldList = in.createStringArray();
        this.fname = in.readString();
        this.ptype = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(this.fieldList);
        dest.writeString(this.fname);
        dest.writeString(this.ptype);
    }

    public OestrusBody() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the stored array itself, so writing into it changes this body.
     */
    public String[] getFieldList() {
        return fieldList;
    }

    public String getFname() {
        return fname;
    }

    public String getPtype() {
        return ptype;
    }

    public void setFieldList(String[] fieldList) {
        this.fieldList = fieldList;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public void setPtype(String ptype) {
        this.ptype = ptype;
    }


    public static final Creator<OestrusBody> CREATOR=new Creator<OestrusBody>() {
        @Override
        public OestrusBody createFromParcel(Parcel source) {
            return new OestrusBody(source);
        }

        @Override
        public OestrusBody[] newArray(int size) {
            return new OestrusBody[size];
        }
    };
}
