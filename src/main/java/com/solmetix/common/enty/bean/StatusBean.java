/*
 * Parcelable wrapper for a single status string, parcelled as that one string. The SerializedName
 * annotation ties the field to the JSON key status when Gson reads or writes it, so renaming the
 * Java field does not change the JSON.
 */
package com.solmetix.common.enty.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class StatusBean implements Parcelable {
    @SerializedName("status")
    private String status;

    /**
     * The empty constructor leaves status null.
     */
    public StatusBean() {
    }

    public StatusBean(Parcel in) {
        status = in.readString();
    }

    public static final Creator<StatusBean> CREATOR = new Creator<StatusBean>() {
        @Override
        public StatusBean createFromParcel(Parcel in) {
            return new StatusBean(in);
        }

        @Override
        public StatusBean[] newArray(int size) {
            return new StatusBean[size];
        }
    };

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
    }
}
