/*
 * Carries one saved record as thirty nullable strings so it can move between Android components
 * inside a Parcel. The Parcel constructor and writeToParcel walk the fields in one fixed order.
 * CREATOR hands an incoming Parcel to that constructor when the platform rebuilds the object on
 * the receiving side. Getters and setters only read and replace single fields. Nothing here
 * parses, validates or derives values, so numeric-looking fields such as counts, temperatures and
 * humidities stay as whatever text was stored.
 */
package com.solmetix.watermark.entity.airfilter;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The only declared constructor takes a Parcel, so Java supplies no no-argument constructor. In
 * this code, new instances therefore come from unparceling, and setters can then change individual
 * fields.
 */
public class AirFilterRecord implements Parcelable {
    /**
     * Every field is a String and may be null. writeString and readString carry a null through
     * unchanged, so callers must check a value before using it.
     */
    private String id;
    private String regionId;
    private String regionName;
    private String areaId;
    private String areaName;
    private String fieldId;
    private String fieldName;
    private String roomTypeId;
    private String roomTypeName;
    /**
     * unitName is declared and parceled before unitId, the reverse of the other id/name pairs.
     * Only the parceling order on both sides has to match, not the declaration order.
     */
    private String unitName;
    private String unitId;
    private String realLocation;
    private String numberLocation;
    private String codeLocation;
    private String location;
    private String imgUrl;
    private String pigCount;
    private String pigAge;
    private String pigWeight;
    private String stationTemp;
    private String stationHumi;
    private String weatherTemp;
    private String weatherHumi;
    private String indoorTemp;
    private String indoorHumi;
    private String time;
    private String recordTime;
    private String userName;
    private String jobNo;
    private String remark;

    /**
     * Reads the fields in exactly the sequence writeToParcel writes them, because a Parcel holds
     * values by position with no names. Moving, adding or removing one line here without the
     * matching change in writeToParcel shifts every later value. For example, swapping unitName
     * and unitId on only one side would put the id in the name field and the name in the id field
     * after a round trip.
     */
    public AirFilterRecord(Parcel in) {
        id = in.readString();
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
        realLocation = in.readString();
        numberLocation = in.readString();
        codeLocation = in.readString();
        location = in.readString();
        imgUrl = in.readString();
        pigCount = in.readString();
        pigAge = in.readString();
        pigWeight = in.readString();
        stationTemp = in.readString();
        stationHumi = in.readString();
        weatherTemp = in.readString();
        weatherHumi = in.readString();
        indoorTemp = in.readString();
        indoorHumi = in.readString();
        time = in.readString();
        recordTime = in.readString();
        userName = in.readString();
        jobNo = in.readString();
        remark = in.readString();
    }

    /**
     * Android looks this field up by the exact name CREATOR when unparceling, so it must stay
     * public, static and named as it is. createFromParcel delegates to the Parcel constructor.
     * newArray only allocates an array of nulls of the requested size for typed-array reads.
     */
    public static final Creator<AirFilterRecord> CREATOR = new Creator<AirFilterRecord>() {
        @Override
        public AirFilterRecord createFromParcel(Parcel in) {
            return new AirFilterRecord(in);
        }

        @Override
        public AirFilterRecord[] newArray(int size) {
            return new AirFilterRecord[size];
        }
    };

    /**
     * Zero states that the parceled form holds no file descriptors, which holds because every
     * field is a plain string.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes thirty strings in the same order the Parcel constructor reads them. flags goes unused
     * because there are no nested Parcelable values to pass it to. Any new field must be added at
     * the same position here and in the constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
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
        dest.writeString(realLocation);
        dest.writeString(numberLocation);
        dest.writeString(codeLocation);
        dest.writeString(location);
        dest.writeString(imgUrl);
        dest.writeString(pigCount);
        dest.writeString(pigAge);
        dest.writeString(pigWeight);
        dest.writeString(stationTemp);
        dest.writeString(stationHumi);
        dest.writeString(weatherTemp);
        dest.writeString(weatherHumi);
        dest.writeString(indoorTemp);
        dest.writeString(indoorHumi);
        dest.writeString(time);
        dest.writeString(recordTime);
        dest.writeString(userName);
        dest.writeString(jobNo);
        dest.writeString(remark);
    }

    /**
     * The accessors below return the stored reference directly, which is null when the field was
     * null before parceling.
     */
    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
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

    public String getId() {
        return id;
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

    public String getRecordTime() {
        return recordTime;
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

    public String getStationHumi() {
        return stationHumi;
    }

    public String getStationTemp() {
        return stationTemp;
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

    /**
     * Each setter replaces one field with no checks, so an empty or null value is accepted and
     * written to the next Parcel as it is.
     */
    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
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

    public void setId(String id) {
        this.id = id;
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

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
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

    public void setStationHumi(String stationHumi) {
        this.stationHumi = stationHumi;
    }

    public void setStationTemp(String stationTemp) {
        this.stationTemp = stationTemp;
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
