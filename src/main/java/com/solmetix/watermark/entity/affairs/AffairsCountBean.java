/*
 * Holds a today count and a running total that Gson fills from JSON and that can be passed between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must handle the
 * fields in the same order.
 */
package com.solmetix.watermark.entity.affairs;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 事务管理--累计及今日数量
 */
public class AffairsCountBean implements Parcelable {
    /**
     * Gson fills this from the JSON key todayCount, not from a key named currentCount; if the key
     * is absent it stays 0.
     */
    @SerializedName("todayCount")
    private int currentCount;

    @SerializedName("totalCount")
    private int totalCount;

    public AffairsCountBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The total is written first, then the current count. The Parcel constructor reads them in
        // this same order, so reordering only one side would swap the two values.
        dest.writeInt(this.totalCount);
        dest.writeInt(this.currentCount);
    }

    public AffairsCountBean(Parcel in) {
        this.totalCount = in.readInt();
        this.currentCount = in.readInt();
    }

    public static final Creator<AffairsCountBean> CREATOR = new Creator<AffairsCountBean>() {
        @Override
        public AffairsCountBean createFromParcel(Parcel source) {
            return new AffairsCountBean(source);
        }

        @Override
        public AffairsCountBean[] newArray(int size) {
            return new AffairsCountBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public int getCurrentCount() {
        return currentCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
