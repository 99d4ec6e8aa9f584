/*
 * Holds one location record: numeric codes for area, province, city, county and field, their
 * display names, and a userNo string. The five name getters swap a null or empty name for "--",
 * while the numeric getters and getUserNo return the stored value unchanged. Parceling writes and
 * reads the raw fields in declaration order, so a missing name crosses a parcel as null and still
 * shows as "--" afterwards.
 */
package com.solmetix.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * @desc 厂区信息
 */
public class FactoryAreaBean implements Parcelable {

    private int area;
    private String fieldName;
    private int province;
    private String cityName;
    private int field;
    private String areaName;
    private int city;
    private String userNo;
    private int county;
    private String provinceName;
    private String countyName;

    public FactoryAreaBean() {

    }

    /**
     * Android reaches the Parcel constructor through this public static CREATOR when it unpacks a
     * FactoryAreaBean.
     */
    public static final Creator<FactoryAreaBean> CREATOR = new Creator<FactoryAreaBean>() {
        @Override
        public FactoryAreaBean createFromParcel(Parcel in) {
            return new FactoryAreaBean(in);
        }

        @Override
        public FactoryAreaBean[] newArray(int size) {
            return new FactoryAreaBean[size];
        }
    };

    public int getArea() {
        return area;
    }

    public String getAreaName() {
        // TextUtils.isEmpty is true for both null and "", so after setAreaName(""), or with no
        // name set at all, this returns "--". The field itself keeps the stored value.
        return TextUtils.isEmpty(areaName) ? "--" : areaName;
    }

    public int getCity() {
        return city;
    }

    public String getCityName() {
        return TextUtils.isEmpty(cityName) ? "--" : cityName;
    }

    public int getCounty() {
        return county;
    }

    public String getCountyName() {
        return TextUtils.isEmpty(countyName) ? "--" : countyName;
    }

    public int getField() {
        return field;
    }

    public String getFieldName() {
        return TextUtils.isEmpty(fieldName) ? "--" : fieldName;
    }

    public int getProvince() {
        return province;
    }

    public String getProvinceName() {
        return TextUtils.isEmpty(provinceName) ? "--" : provinceName;
    }

    public String getUserNo() {
        // Unlike the name getters, this can return null or an empty string.
        return userNo;
    }

    public void setArea(int area) {
        this.area = area;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCounty(int county) {
        this.county = county;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public void setField(int field) {
        this.field = field;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setProvince(int province) {
        this.province = province;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the raw fields, not the "--" placeholders, and mixes writeInt with writeString.
        // The constructor must call readInt and readString in exactly this sequence, or it would
        // read a string where an int was written.
        dest.writeInt(this.area);
        dest.writeString(this.fieldName);
        dest.writeInt(this.province);
        dest.writeString(this.cityName);
        dest.writeInt(this.field);
        dest.writeString(this.areaName);
        dest.writeInt(this.city);
        dest.writeString(this.userNo);
        dest.writeInt(this.county);
        dest.writeString(this.provinceName);
        dest.writeString(this.countyName);
    }

    public FactoryAreaBean(Parcel in) {
        // Mirrors writeToParcel step for step. An int field that was never set defaults to 0 and
        // round-trips as 0.
        this.area = in.readInt();
        this.fieldName = in.readString();
        this.province = in.readInt();
        this.cityName = in.readString();
        this.field = in.readInt();
        this.areaName = in.readString();
        this.city = in.readInt();
        this.userNo = in.readString();
        this.county = in.readInt();
        this.provinceName = in.readString();
        this.countyName = in.readString();
    }
}
