/*
 * Carries twelve text values, described in the field list below, and lets Android pass them
 * between components by flattening them into a Parcel. writeToParcel and the Parcel constructor
 * work as a pair: one writes the twelve strings in a fixed sequence and the other reads them back
 * in that same sequence. The platform reaches that constructor through CREATOR. The getters and
 * setters each read or replace one field and share no other state.
 */
package com.solmetix.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PinpointMainFactoryBean implements Parcelable {
    /**
     * companyName : 公司名
     * companyId : 公司id
     * fregionCode : 代码
     * fregionName : 大区
     * ffieldID : 场点id
     * ffieldName : 场点
     * ffieldForm : 场点形态
     * baseNum : 基础母猪数量
     * yearOutNum : 年出栏规模
     * hrFieldId : HR场点ID
     * fcompanyCode : 场点编号
     * postName : 职务名称
     */

    public String getBaseNum() {
        // baseNum and yearOutNum are held as String, not numbers, so a caller that needs
        // arithmetic must parse them and handle null or non-numeric text itself.
        return baseNum;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getFcompanyCode() {
        return fcompanyCode;
    }

    public String getFfieldForm() {
        return ffieldForm;
    }

    public String getFfieldID() {
        return ffieldID;
    }

    public String getFfieldName() {
        return ffieldName;
    }

    public String getFregionCode() {
        return fregionCode;
    }

    public String getFregionName() {
        return fregionName;
    }

    public String getHrFieldId() {
        return hrFieldId;
    }

    public String getPostName() {
        return postName;
    }

    public String getYearOutNum() {
        return yearOutNum;
    }

    public void setBaseNum(String baseNum) {
        this.baseNum = baseNum;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setFcompanyCode(String fcompanyCode) {
        this.fcompanyCode = fcompanyCode;
    }

    public void setFfieldForm(String ffieldForm) {
        this.ffieldForm = ffieldForm;
    }

    public void setFfieldID(String ffieldID) {
        this.ffieldID = ffieldID;
    }

    public void setFfieldName(String ffieldName) {
        this.ffieldName = ffieldName;
    }

    public void setFregionCode(String fregionCode) {
        this.fregionCode = fregionCode;
    }

    public void setFregionName(String fregionName) {
        this.fregionName = fregionName;
    }

    public void setHrFieldId(String hrFieldId) {
        this.hrFieldId = hrFieldId;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public void setYearOutNum(String yearOutNum) {
        this.yearOutNum = yearOutNum;
    }

    /**
     * Declaration order matches the parcel order used below, which makes the constructor and
     * writeToParcel easy to compare; the parcel format depends only on those two methods, not on
     * this order.
     */
    private String companyName;
    private String companyId;
    private String fregionCode;
    private String fregionName;
    private String ffieldID;
    private String ffieldName;
    private String ffieldForm;
    private String baseNum;
    private String yearOutNum;
    private String hrFieldId;
    private String fcompanyCode;
    private String postName;

    /**
     * Rebuilds an instance by reading twelve strings in exactly the sequence writeToParcel wrote
     * them. A Parcel carries no field names, so swapping two reads would silently put, say,
     * companyId into companyName. A null written on the other side comes back as null.
     */
    public PinpointMainFactoryBean(Parcel in) {
        companyName = in.readString();
        companyId = in.readString();
        fregionCode = in.readString();
        fregionName = in.readString();
        ffieldID = in.readString();
        ffieldName = in.readString();
        ffieldForm = in.readString();
        baseNum = in.readString();
        yearOutNum = in.readString();
        hrFieldId = in.readString();
        fcompanyCode = in.readString();
        postName = in.readString();
    }
    /**
     * The platform looks up this public static CREATOR field by name to unparcel the class;
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates an array
     * of nulls.
     */
    public static final Creator<PinpointMainFactoryBean> CREATOR = new Creator<PinpointMainFactoryBean>() {
        @Override
        public PinpointMainFactoryBean createFromParcel(Parcel in) {
            return new PinpointMainFactoryBean(in);
        }

        @Override
        public PinpointMainFactoryBean[] newArray(int size) {
            return new PinpointMainFactoryBean[size];
        }
    };

    /**
     * Returns the same shared CREATOR instance; it builds nothing new.
     */
    public static Creator<PinpointMainFactoryBean> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        // Zero tells the platform the parcel holds no file descriptors or other special objects.
        return 0;
    }

    /**
     * Writes every field as a string in the order the Parcel constructor reads them; the flags
     * argument i is ignored. Any added field must be written and read at the same position in both
     * methods.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(companyName);
        parcel.writeString(companyId);
        parcel.writeString(fregionCode);
        parcel.writeString(fregionName);
        parcel.writeString(ffieldID);
        parcel.writeString(ffieldName);
        parcel.writeString(ffieldForm);
        parcel.writeString(baseNum);
        parcel.writeString(yearOutNum);
        parcel.writeString(hrFieldId);
        parcel.writeString(fcompanyCode);
        parcel.writeString(postName);
    }
}
