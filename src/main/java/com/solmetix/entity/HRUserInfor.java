/*
 * Holds a user's job number and name with company, department, field, region, post, work-section
 * and manage-area codes and names, and passes them between Android components as a Parcelable.
 * writeToParcel writes the sixteen strings in a fixed order, and the Parcel constructor, called by
 * CREATOR, reads them back in that same order, so together the two lists form the wire format.
 * Each code and its name are separate fields, and nothing keeps them in step.
 */
package com.solmetix.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class HRUserInfor implements Parcelable {


    private String jobNo;
    private String userName;
    private String companyCode;
    private String companyName;
    private String compShortName;
    private String deptCode;
    private String deptName;
    private String fieldCode;
    private String fieldName;
    private String regionCode;
    private String regionName;
    private String postCode;//岗位编码
    private String postName;//岗位名称
    private String workSection;//工段
    private String manageArea;//管辖范围
    private String manageAreaCode;//管辖范围Code

    /**
     * The no-argument constructor leaves every field null, so an instance can be filled through
     * the setters.
     */
    public HRUserInfor() {
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Position in this sequence is the only link to a field on the reading side: inserting,
        // removing or reordering a write without the same change in the Parcel constructor shifts
        // every later value into the wrong field. Null strings are written as null and read back
        // as null.
        dest.writeString(this.jobNo);
        dest.writeString(this.userName);
        dest.writeString(this.companyCode);
        dest.writeString(this.companyName);
        dest.writeString(this.compShortName);
        dest.writeString(this.deptCode);
        dest.writeString(this.deptName);
        dest.writeString(this.fieldCode);
        dest.writeString(this.fieldName);
        dest.writeString(this.regionCode);
        dest.writeString(this.regionName);
        dest.writeString(this.postCode);
        dest.writeString(this.postName);
        dest.writeString(this.workSection);
        dest.writeString(this.manageArea);
        dest.writeString(this.manageAreaCode);
    }

    /**
     * Mirrors writeToParcel read for write; for example, the twelfth read fills postCode because
     * postCode is the twelfth string written.
     */
    public HRUserInfor(Parcel parcel){
        this.jobNo = parcel.readString();
        this.userName = parcel.readString();
        this.companyCode = parcel.readString();
        this.companyName = parcel.readString();
        this.compShortName = parcel.readString();
        this.deptCode = parcel.readString();
        this.deptName = parcel.readString();
        this.fieldCode = parcel.readString();
        this.fieldName = parcel.readString();
        this.regionCode = parcel.readString();
        this.regionName = parcel.readString();
        this.postCode = parcel.readString();
        this.postName = parcel.readString();
        this.workSection = parcel.readString();
        this.manageArea = parcel.readString();
        this.manageAreaCode = parcel.readString();
    }
    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors, which fits because only strings are
        // written.
        return 0;
    }

    /**
     * Android looks up this static CREATOR by name to rebuild instances. createFromParcel hands
     * the Parcel to the reading constructor, and newArray returns an empty typed array of the
     * requested size.
     */
    public static final Parcelable.Creator<HRUserInfor> CREATOR = new Parcelable.Creator<HRUserInfor>() {
        @Override
        public HRUserInfor createFromParcel(Parcel source) {
            return new HRUserInfor(source);
        }

        @Override
        public HRUserInfor[] newArray(int size) {
            return new HRUserInfor[size];
        }
    };

    /**
     * Getters return the stored string as is, null included, with no fallback to an empty value.
     */
    public String getCompShortName() {
        return compShortName;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getFieldCode() {
        return fieldCode;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getJobNo() {
        return jobNo;
    }

    public String getManageArea() {
        return manageArea;
    }

    public String getManageAreaCode() {
        return manageAreaCode;
    }

    public String getPostCode() {
        return postCode;
    }

    public String getPostName() {
        return postName;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public String getRegionName() {
        return regionName;
    }



    public String getUserName() {
        return userName;
    }

    public String getWorkSection() {
        return workSection;
    }

    /**
     * Setters store the value without checks, so a code can change without its matching name
     * changing.
     */
    public void setCompShortName(String compShortName) {
        this.compShortName = compShortName;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setFieldCode(String fieldCode) {
        this.fieldCode = fieldCode;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setJobNo(String jobNo) {
        this.jobNo = jobNo;
    }

    public void setManageArea(String manageArea) {
        this.manageArea = manageArea;
    }

    public void setManageAreaCode(String manageAreaCode) {
        this.manageAreaCode = manageAreaCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }



    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setWorkSection(String workSection) {
        this.workSection = workSection;
    }
}
