/*
 * Holds a region number and a region name as strings and passes them through an Android Parcel,
 * writing regionNum then regionName and reading them back in that order.
 */
package com.solmetix.track.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CommonAreaLevel implements Parcelable {
    public static final Creator<CommonAreaLevel> CREATOR = new Creator<CommonAreaLevel>() {
        @Override
        public CommonAreaLevel createFromParcel(Parcel in) {
            return new CommonAreaLevel(in);
        }

        @Override
        public CommonAreaLevel[] newArray(int size) {
            return new CommonAreaLevel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(regionNum);
        dest.writeString(regionName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Both fields are public, so direct reads bypass the getters' fallback from null to "".
     */
    public String regionNum;

    public String regionName;

    public CommonAreaLevel() {

    }

    /**
     * Takes the name first and the id second, so new CommonAreaLevel("North", "7") sets regionName
     * to "North" and regionNum to "7".
     */
    public CommonAreaLevel(String areaName, String areaId) {
        this.regionName = areaName;
        this.regionNum = areaId;
    }

    public String getRegionNum() {
        return regionNum == null ? "" : regionNum;
    }

    public String getRegionName() {
        return regionName == null ? "" : regionName;
    }

    public void setRegionNum(String regionNum) {
        this.regionNum = regionNum;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public static Creator<CommonAreaLevel> getCREATOR() {
        return CREATOR;
    }

    public CommonAreaLevel(Parcel in) {
        regionNum = in.readString();
        regionName = in.readString();
    }
}
