/*
 * Holds the fields of one affairs record as seventeen strings. Gson uses the annotated names when
 * serializing, and Android's Parcel carries the object between components. Callers build it with
 * the no-argument constructor and the setters. The Parcel constructor and writeToParcel mirror
 * each other field by field, and CREATOR connects them for the framework.
 */
package com.solmetix.watermark.camera.affairs.edit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AffairsCameraRequest implements Parcelable {

    /**
     * Each SerializedName value equals its field name. Renaming a field keeps the JSON key, while
     * editing an annotation changes the key Gson uses.
     */
    @SerializedName("regionId")
    private String regionId;

    @SerializedName("regionName")
    private String regionName;

    @SerializedName("areaId")
    private String areaId;

    @SerializedName("areaName")
    private String areaName;

    @SerializedName("fieldId")
    private String fieldId;

    @SerializedName("fieldName")
    private String fieldName;

    @SerializedName("picUrl")
    private String picUrl;

    @SerializedName("location")
    private String location;

    @SerializedName("leadTime")
    private String leadTime;

    @SerializedName("schedule")
    private String schedule;

    @SerializedName("curSchedule")
    private String curSchedule;

    @SerializedName("residueSchedule")
    private String residueSchedule;

    @SerializedName("roadworkNum")
    private String roadworkNum;

    @SerializedName("resource")
    private String resource;

    @SerializedName("problem")
    private String problem;

    @SerializedName("remark")
    private String remark;

    @SerializedName("unitName")
    private String unitName;

    /**
     * Starts every field as null, for filling through the setters.
     */
    public AffairsCameraRequest() {
    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them. If a field is added to
     * the writer between areaId and areaName but not here, its value lands in areaName and every
     * later field shifts by one.
     */
    public AffairsCameraRequest(Parcel in) {
        regionId = in.readString();
        regionName = in.readString();
        areaId = in.readString();
        areaName = in.readString();
        fieldId = in.readString();
        fieldName = in.readString();
        picUrl = in.readString();
        location = in.readString();
        leadTime = in.readString();
        schedule = in.readString();
        curSchedule = in.readString();
        residueSchedule = in.readString();
        roadworkNum = in.readString();
        resource = in.readString();
        problem = in.readString();
        remark = in.readString();
        unitName = in.readString();
    }

    /**
     * Parcelable requires a public static field named CREATOR, and the framework uses it to
     * rebuild instances from a Parcel.
     */
    public static final Creator<AffairsCameraRequest> CREATOR = new Creator<AffairsCameraRequest>() {
        @Override
        public AffairsCameraRequest createFromParcel(Parcel in) {
            return new AffairsCameraRequest(in);
        }

        @Override
        public AffairsCameraRequest[] newArray(int size) {
            // The new array's slots are all null, and the framework fills them.
            return new AffairsCameraRequest[size];
        }
    };

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getFieldId() {
        return fieldId;
    }

    public void setFieldId(String fieldId) {
        this.fieldId = fieldId;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLeadTime() {
        return leadTime;
    }

    public void setLeadTime(String leadTime) {
        this.leadTime = leadTime;
    }

    public String getSchedule() {
        return schedule;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }

    public String getCurSchedule() {
        return curSchedule;
    }

    public void setCurSchedule(String curSchedule) {
        this.curSchedule = curSchedule;
    }

    public String getResidueSchedule() {
        return residueSchedule;
    }

    public void setResidueSchedule(String residueSchedule) {
        this.residueSchedule = residueSchedule;
    }

    public String getRoadworkNum() {
        return roadworkNum;
    }

    public void setRoadworkNum(String roadworkNum) {
        this.roadworkNum = roadworkNum;
    }

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public String getProblem() {
        return problem;
    }

    public void setProblem(String problem) {
        this.problem = problem;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    /**
     * Zero declares that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null and readString returns null for it, so unset fields
        // survive the round trip. The order here is the contract that the Parcel constructor
        // follows.
        dest.writeString(regionId);
        dest.writeString(regionName);
        dest.writeString(areaId);
        dest.writeString(areaName);
        dest.writeString(fieldId);
        dest.writeString(fieldName);
        dest.writeString(picUrl);
        dest.writeString(location);
        dest.writeString(leadTime);
        dest.writeString(schedule);
        dest.writeString(curSchedule);
        dest.writeString(residueSchedule);
        dest.writeString(roadworkNum);
        dest.writeString(resource);
        dest.writeString(problem);
        dest.writeString(remark);
        dest.writeString(unitName);
    }
}
