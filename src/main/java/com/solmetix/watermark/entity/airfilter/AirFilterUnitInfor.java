/*
 * Collects site, unit, animal, climate, operator and photo details as strings plus one nested
 * TakePhotoLocation, and moves them between Android components in a Parcel. Callers can build an
 * empty instance with the no-argument constructor and fill it through setters, or have CREATOR
 * rebuild it from a Parcel. writeToParcel and the Parcel constructor walk thirty-one strings in
 * one fixed order and then the nested location. Compared with AirFilterRecord, it has no id or
 * recordTime but adds blockName, segmentId and segmentName.
 */
package com.solmetix.watermark.entity.airfilter;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Nothing here parses or checks values, so count, weight, temperature and humidity strings are
 * kept exactly as set, including empty or null.
 */
public class AirFilterUnitInfor implements Parcelable{

    private String regionId;
    private String regionName;
    private String areaId;
    private String areaName;
    private String fieldId;
    private String fieldName;
    private String roomTypeId;
    private String roomTypeName;
    private String unitName;
    private String unitId;
    private String pigCount;
    private String pigAge;
    private String pigWeight;
    private String stationTemp;
    private String stationHumi;
    private String weatherTemp;
    private String weatherHumi;
    private String indoorTemp;
    private String indoorHumi;
    private String remark;
    private String blockName;
    private String segmentId;
    private String segmentName;
    /**
     * The four flat location strings and the nested takePhotoLocation are independent fields. No
     * code in this class copies values between them, so each must be set on its own.
     */
    private String realLocation;
    private String location;
    private String numberLocation;
    private String codeLocation;
    private String userName;
    private String jobNo;
    private String imgUrl;
    private String time;//拍照时间
    /**
     * May be null: writeParcelable records a null marker and readParcelable then returns null, so
     * a null survives the round trip.
     */
    private TakePhotoLocation takePhotoLocation;

    /**
     * Leaves every field null until setters are called. Parceling a fresh instance is allowed and
     * yields all-null fields on the other side.
     */
    public AirFilterUnitInfor() {
    }


    /**
     * Reads values at the same positions writeToParcel writes them, since a Parcel stores them by
     * order, not by name. A field added to one side only shifts every later read by one slot.
     */
    public AirFilterUnitInfor(Parcel in) {
        regionId = in.readString();
        regionName = in.readString();
        areaId = in.readString();
        areaName = in.readString();
        fieldId = in.readString();
        fieldName = in.readString();
        roomTypeId = in.readString();
        roomTypeName = in.readString();
        unitName = in.readString();
        unitId = in.readString();
        pigCount = in.readString();
        pigAge = in.readString();
        pigWeight = in.readString();
        stationTemp = in.readString();
        stationHumi = in.readString();
        weatherTemp = in.readString();
        weatherHumi = in.readString();
        indoorTemp = in.readString();
        indoorHumi = in.readString();
        remark = in.readString();
        blockName = in.readString();
        segmentId = in.readString();
        segmentName = in.readString();
        realLocation = in.readString();
        location = in.readString();
        numberLocation = in.readString();
        codeLocation = in.readString();
        userName = in.readString();
        jobNo = in.readString();
        imgUrl = in.readString();
        time = in.readString();
        // Must stay after the thirty-one strings because writeToParcel writes the nested object
        // last. TakePhotoLocation's class loader is passed so the class name stored in the Parcel
        // can be resolved to the app's own class rather than looked up through a loader that
        // cannot see it.
        takePhotoLocation = in.readParcelable(TakePhotoLocation.class.getClassLoader());
    }

    /**
     * CREATOR must keep this exact name and stay public static final, since Android finds it by
     * reflection when unparceling. newArray only allocates an empty array for typed-array reads.
     */
    public static final Creator<AirFilterUnitInfor> CREATOR = new Creator<AirFilterUnitInfor>() {
        @Override
        public AirFilterUnitInfor createFromParcel(Parcel in) {
            return new AirFilterUnitInfor(in);
        }

        @Override
        public AirFilterUnitInfor[] newArray(int size) {
            return new AirFilterUnitInfor[size];
        }
    };


    /**
     * Zero means no file descriptors are included; the nested TakePhotoLocation also holds only
     * strings.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes thirty-one strings and then the nested location, passing flags on to it. A new field
     * must go at the same position here and in the Parcel constructor, otherwise all later values
     * land in the wrong fields on the receiving side.
     */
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
        dest.writeString(unitName);
        dest.writeString(unitId);
        dest.writeString(pigCount);
        dest.writeString(pigAge);
        dest.writeString(pigWeight);
        dest.writeString(stationTemp);
        dest.writeString(stationHumi);
        dest.writeString(weatherTemp);
        dest.writeString(weatherHumi);
        dest.writeString(indoorTemp);
        dest.writeString(indoorHumi);
        dest.writeString(remark);
        dest.writeString(blockName);
        dest.writeString(segmentId);
        dest.writeString(segmentName);
        dest.writeString(realLocation);
        dest.writeString(location);
        dest.writeString(numberLocation);
        dest.writeString(codeLocation);
        dest.writeString(userName);
        dest.writeString(jobNo);
        dest.writeString(imgUrl);
        dest.writeString(time);
        // writeParcelable stores the object's class name before its contents, which is why the
        // reading side supplies a class loader.
        dest.writeParcelable(takePhotoLocation, flags);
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

    public String getCodeLocation() {
        return codeLocation;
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

    public String getIndoorHumi() {
        return indoorHumi;
    }

    public String getIndoorTemp() {
        return indoorTemp;
    }

    public String getJobNo() {
        return jobNo;
    }

    public String getLocation() {
        return location;
    }

    public String getNumberLocation() {
        return numberLocation;
    }

    public String getPigAge() {
        return pigAge;
    }

    public String getPigCount() {
        return pigCount;
    }

    public String getPigWeight() {
        return pigWeight;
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

    public String getStationHumi() {
        return stationHumi;
    }

    public String getStationTemp() {
        return stationTemp;
    }

    /**
     * Returns the nested object itself rather than a copy, so changes made through it show up in
     * this instance and in what it parcels next.
     */
    public TakePhotoLocation getTakePhotoLocation() {
        return takePhotoLocation;
    }

    public String getTime() {
        return time;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getUserName() {
        return userName;
    }

    public String getWeatherHumi() {
        return weatherHumi;
    }

    public String getWeatherTemp() {
        return weatherTemp;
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

    public void setCodeLocation(String codeLocation) {
        this.codeLocation = codeLocation;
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

    public void setIndoorHumi(String indoorHumi) {
        this.indoorHumi = indoorHumi;
    }

    public void setIndoorTemp(String indoorTemp) {
        this.indoorTemp = indoorTemp;
    }

    public void setJobNo(String jobNo) {
        this.jobNo = jobNo;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setNumberLocation(String numberLocation) {
        this.numberLocation = numberLocation;
    }

    public void setPigAge(String pigAge) {
        this.pigAge = pigAge;
    }

    public void setPigCount(String pigCount) {
        this.pigCount = pigCount;
    }

    public void setPigWeight(String pigWeight) {
        this.pigWeight = pigWeight;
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

    public void setStationHumi(String stationHumi) {
        this.stationHumi = stationHumi;
    }

    public void setStationTemp(String stationTemp) {
        this.stationTemp = stationTemp;
    }

    /**
     * Stores the given reference, not a copy. Later changes to that TakePhotoLocation affect what
     * this object will parcel.
     */
    public void setTakePhotoLocation(TakePhotoLocation takePhotoLocation) {
        this.takePhotoLocation = takePhotoLocation;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setWeatherHumi(String weatherHumi) {
        this.weatherHumi = weatherHumi;
    }

    public void setWeatherTemp(String weatherTemp) {
        this.weatherTemp = weatherTemp;
    }
}
