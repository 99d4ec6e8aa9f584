/*
 * Holds one cleaning entry for passing between Android components through a Parcel. It carries
 * location ids and names from region to room type, lists of unit ids and names, an image URL, a
 * time, a remark, block and segment values, location text, a user name, a jobNo, and a spray type
 * with its name. writeToParcel writes these twenty-two values in a fixed order, and the Parcel
 * constructor reads them back in the same order, with the two spray values last and read inside a
 * try block. The no-argument constructor lets a caller build an entry through the setters instead.
 */
package com.solmetix.watermark.entity.shower;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ShowerHeaderClearingBean implements Parcelable {

    private String regionId;
    private String regionName;
    private String areaId;
    private String areaName;
    private String fieldId;
    private String fieldName;
    private String roomTypeId;
    private String roomTypeName;
    /**
     * Typed as ArrayList, which matches what createStringArrayList returns in the Parcel
     * constructor. The setters take ArrayList too, so a caller holding a plain List must copy it
     * into an ArrayList first.
     */
    private ArrayList<String> unitIdList;
    private ArrayList<String> unitNameList;
    private String imgUrl;
    private String time;
    private String remark;
    private String blockName;
    private String segmentId;
    private String segmentName;
    private String realLocation;
    private String userName;
    //生成的单号
    private String jobNo;
    private String location;
    /**
     * Both start as empty strings, so an instance made with the no-argument constructor returns ""
     * rather than null. In the Parcel constructor these initializers run first and are then
     * overwritten by the reads, which store null if null was written.
     */
    private String sprayType = "", sprayTypeName = "";

    /**
     * Reads by position, in the same sequence that writeToParcel writes. A read out of place would
     * shift every following value into the wrong field.
     */
    public ShowerHeaderClearingBean(Parcel in) {
        regionId = in.readString();
        regionName = in.readString();
        areaId = in.readString();
        areaName = in.readString();
        fieldId = in.readString();
        fieldName = in.readString();
        roomTypeId = in.readString();
        roomTypeName = in.readString();
        // The two lists use createStringArrayList to pair with writeStringList at the same two
        // positions. Reading them with readString would misread the list encoding and shift
        // everything after it.
        unitIdList = in.createStringArrayList();
        unitNameList = in.createStringArrayList();
        imgUrl = in.readString();
        time = in.readString();
        remark = in.readString();
        blockName = in.readString();
        segmentId = in.readString();
        segmentName = in.readString();
        realLocation = in.readString();
        userName = in.readString();
        jobNo = in.readString();
        location = in.readString();

        // The spray values are the last two reads, so a failure here can only affect them. Every
        // field before them is already set and stays as read.
        try {
            sprayType = in.readString();
            sprayTypeName = in.readString();
        } catch (Exception e) {
            //读取失败时使用空值
            sprayType = "";
            sprayTypeName = "";
        }


    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(regionId);
        dest.writeString(regionName);
        dest.writeString(areaId);
        dest.writeString(areaName);
        dest.writeString(fieldId);
        dest.writeString(fieldName);
        dest.writeString(roomTypeId);
        dest.writeString(roomTypeName);
        // The lists are written with writeStringList between roomTypeName and imgUrl, mirroring
        // the constructor. Moving them means moving the matching reads as well.
        dest.writeStringList(unitIdList);
        dest.writeStringList(unitNameList);
        dest.writeString(imgUrl);
        dest.writeString(time);
        dest.writeString(remark);
        dest.writeString(blockName);
        dest.writeString(segmentId);
        dest.writeString(segmentName);
        dest.writeString(realLocation);
        dest.writeString(userName);
        dest.writeString(jobNo);
        dest.writeString(location);
        // The spray pair is written last to match the constructor, which reads it last inside its
        // try block.
        dest.writeString(sprayType);
        dest.writeString(sprayTypeName);
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are written, only strings and string lists.
        return 0;
    }

    /**
     * The public static CREATOR that Android looks up to rebuild instances. createFromParcel
     * defers to the Parcel constructor, and newArray returns an array of nulls of the requested
     * size.
     */
    public final static Creator<ShowerHeaderClearingBean> CREATOR = new Creator<ShowerHeaderClearingBean>() {
        @Override
        public ShowerHeaderClearingBean createFromParcel(Parcel in) {
            return new ShowerHeaderClearingBean(in);
        }

        @Override
        public ShowerHeaderClearingBean[] newArray(int size) {
            return new ShowerHeaderClearingBean[size];
        }
    };

    public ShowerHeaderClearingBean() {

    }

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getBlockName() {
        return blockName;
    }

    public String getFieldId() {
        return fieldId;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getJobNo() {
        return jobNo;
    }

    public String getLocation() {
        return location;
    }

    public String getRealLocation() {
        return realLocation;
    }

    public String getRegionId() {
        return regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getRemark() {
        return remark;
    }

    public String getRoomTypeId() {
        return roomTypeId;
    }

    public String getRoomTypeName() {
        return roomTypeName;
    }


    public String getSegmentId() {
        return segmentId;
    }

    public String getSegmentName() {
        return segmentName;
    }

    public String getTime() {
        return time;
    }


    public ArrayList<String> getUnitIdList() {
        return unitIdList;
    }

    public ArrayList<String> getUnitNameList() {
        return unitNameList;
    }

    public String getUserName() {
        return userName;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setBlockName(String blockName) {
        this.blockName = blockName;
    }

    public void setFieldId(String fieldId) {
        this.fieldId = fieldId;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setJobNo(String jobNo) {
        this.jobNo = jobNo;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setRealLocation(String realLocation) {
        this.realLocation = realLocation;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRoomTypeId(String roomTypeId) {
        this.roomTypeId = roomTypeId;
    }

    public void setRoomTypeName(String roomTypeName) {
        this.roomTypeName = roomTypeName;
    }


    public void setSegmentId(String segmentId) {
        this.segmentId = segmentId;
    }

    public void setSegmentName(String segmentName) {
        this.segmentName = segmentName;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUnitIdList(ArrayList<String> unitIdList) {
        this.unitIdList = unitIdList;
    }

    public void setUnitNameList(ArrayList<String> unitNameList) {
        this.unitNameList = unitNameList;
    }

    public String getSprayType() {
        return sprayType;
    }

    public void setSprayType(String sprayType) {
        this.sprayType = sprayType;
    }

    public String getSprayTypeName() {
        return sprayTypeName;
    }

    public void setSprayTypeName(String sprayTypeName) {
        this.sprayTypeName = sprayTypeName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
