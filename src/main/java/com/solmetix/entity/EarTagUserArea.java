/*
 * Describes a user's site context, holding every value as a String. It covers company ID, code and
 * name, region name and code, field name, ID and form, an HR field ID, post name, a base number
 * and a yearly output number. It is Parcelable: writeToParcel writes the twelve fields in
 * declaration order and the Parcel constructor reads them back in that order. CREATOR is the
 * framework's way into that constructor. Getters and setters pass values through unchanged.
 */
package com.solmetix.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class EarTagUserArea implements Parcelable {

    private String yearOutNum;
    private String companyId;
    private String fregionName;
    private String fregionCode;
    private String ffieldName;
    private String fcompanyCode;
    private String companyName;
    private String postName;
    /**
     * Numbers such as this one and yearOutNum are stored as text, so callers must parse them
     * before any arithmetic.
     */
    private String baseNum;
    private String ffieldID;
    private String ffieldForm;
    private String hrFieldId;
    /**
     * The reads must match writeToParcel exactly, because a Parcel holds values by position, not
     * by name. All twelve values are strings, so a misordering would not fail; it would quietly
     * put values into the wrong fields.
     */
    public EarTagUserArea(Parcel in) {
        yearOutNum = in.readString();
        companyId = in.readString();
        fregionName = in.readString();
        fregionCode = in.readString();
        ffieldName = in.readString();
        fcompanyCode = in.readString();
        companyName = in.readString();
        postName = in.readString();
        baseNum = in.readString();
        ffieldID = in.readString();
        ffieldForm = in.readString();
        hrFieldId = in.readString();
    }

    /**
     * Lets the framework rebuild instances through the Parcel constructor; newArray gives an array
     * of nulls of the requested size.
     */
    public static final Creator<EarTagUserArea> CREATOR = new Creator<EarTagUserArea>() {
        @Override
        public EarTagUserArea createFromParcel(Parcel in) {
            return new EarTagUserArea(in);
        }

        @Override
        public EarTagUserArea[] newArray(int size) {
            return new EarTagUserArea[size];
        }
    };

    public String getYearOutNum() {
        return yearOutNum;
    }

    public void setYearOutNum(String yearOutNum) {
        this.yearOutNum = yearOutNum;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getFregionName() {
        return fregionName;
    }

    public void setFregionName(String fregionName) {
        this.fregionName = fregionName;
    }

    public String getFregionCode() {
        return fregionCode;
    }

    public void setFregionCode(String fregionCode) {
        this.fregionCode = fregionCode;
    }

    public String getFfieldName() {
        return ffieldName;
    }

    public void setFfieldName(String ffieldName) {
        this.ffieldName = ffieldName;
    }

    public String getFcompanyCode() {
        return fcompanyCode;
    }

    public void setFcompanyCode(String fcompanyCode) {
        this.fcompanyCode = fcompanyCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getPostName() {
        return postName;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public String getBaseNum() {
        return baseNum;
    }

    public void setBaseNum(String baseNum) {
        this.baseNum = baseNum;
    }

    public String getFfieldID() {
        return ffieldID;
    }

    public void setFfieldID(String ffieldID) {
        this.ffieldID = ffieldID;
    }

    public String getFfieldForm() {
        return ffieldForm;
    }

    public void setFfieldForm(String ffieldForm) {
        this.ffieldForm = ffieldForm;
    }

    public String getHrFieldId() {
        return hrFieldId;
    }

    public void setHrFieldId(String hrFieldId) {
        this.hrFieldId = hrFieldId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This write order defines the parcel layout; when adding a field, add its read at the same
     * position in the constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(yearOutNum);
        dest.writeString(companyId);
        dest.writeString(fregionName);
        dest.writeString(fregionCode);
        dest.writeString(ffieldName);
        dest.writeString(fcompanyCode);
        dest.writeString(companyName);
        dest.writeString(postName);
        dest.writeString(baseNum);
        dest.writeString(ffieldID);
        dest.writeString(ffieldForm);
        dest.writeString(hrFieldId);
    }
}
