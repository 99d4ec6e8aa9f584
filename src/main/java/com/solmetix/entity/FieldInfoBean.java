/*
 * Bundles seventeen string attributes into one Parcelable: area, province, city, county and field
 * codes with their names, plus userNo, fieldId, region code and name, company code and name, and
 * postName. Every field is a String, including the codes. Every getter returns the stored value
 * with no placeholder, so callers see null for anything never set. writeToParcel and the Parcel
 * constructor handle the fields in declaration order, and CREATOR hands incoming parcels to that
 * constructor.
 */
package com.solmetix.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Unlike FactoryAreaBean, this class has no display fallbacks; a blank name reaches the caller as
 * null or "".
 */
public class FieldInfoBean implements Parcelable {
    private String area;
    private String areaName;
    private String province;
    private String provinceName;
    private String city;
    private String cityName;
    private String county;
    private String countyName;
    private String field;
    private String fieldName;
    private String userNo;
    private String fieldId;
    private String regionCode;
    private String regionName;
    private String companyCode;
    private String companyName;
    private String postName;

    public FieldInfoBean() {

    }

    /**
     * Android reads this public static field by name to unparcel instances, so renaming it or
     * making it non-static breaks unparceling.
     */
    public static final Creator<FieldInfoBean> CREATOR = new Creator<FieldInfoBean>() {
        @Override
        public FieldInfoBean createFromParcel(Parcel in) {
            return new FieldInfoBean(in);
        }

        @Override
        public FieldInfoBean[] newArray(int size) {
            return new FieldInfoBean[size];
        }
    };

    public String getArea() {
        return area;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getCity() {
        return city;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCounty() {
        return county;
    }

    public String getCountyName() {
        return countyName;
    }

    public String getField() {
        return field;
    }

    public String getFieldId() {
        return fieldId;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getPostName() {
        return postName;
    }

    public String getProvince() {
        return province;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public void setField(String field) {
        this.field = field;
    }

    public void setFieldId(String fieldId) {
        this.fieldId = fieldId;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Seventeen writeString calls in declaration order. Because every field has the same type,
        // a misordered pair fails silently: swapping the area and areaName lines here alone would
        // leave the name in area after unparceling.
        dest.writeString(this.area);
        dest.writeString(this.areaName);
        dest.writeString(this.province);
        dest.writeString(this.provinceName);
        dest.writeString(this.city);
        dest.writeString(this.cityName);
        dest.writeString(this.county);
        dest.writeString(this.countyName);
        dest.writeString(this.field);
        dest.writeString(this.fieldName);
        dest.writeString(this.userNo);
        dest.writeString(this.fieldId);
        dest.writeString(this.regionCode);
        dest.writeString(this.regionName);
        dest.writeString(this.companyCode);
        dest.writeString(this.companyName);
        // postName comes last on both sides, so a new field appended after it must be added at the
        // end of both methods together.
        dest.writeString(this.postName);
    }

    public FieldInfoBean(Parcel in) {
        // Must read in the same order as writeToParcel. Parcel.readString returns null where null
        // was written, so unset fields stay null across the round trip.
        this.area = in.readString();
        this.areaName = in.readString();
        this.province = in.readString();
        this.provinceName = in.readString();
        this.city = in.readString();
        this.cityName = in.readString();
        this.county = in.readString();
        this.countyName = in.readString();
        this.field = in.readString();
        this.fieldName = in.readString();
        this.userNo = in.readString();
        this.fieldId = in.readString();
        this.regionCode = in.readString();
        this.regionName = in.readString();
        this.companyCode = in.readString();
        this.companyName = in.readString();
        this.postName = in.readString();
    }
}
