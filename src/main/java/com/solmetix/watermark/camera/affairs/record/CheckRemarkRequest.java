/*
 * Carries a review decision made of a record id, a pass flag and a reason. It is sent as JSON
 * under the SerializedName keys and passed between Android components as a Parcelable.
 */
package com.solmetix.watermark.camera.affairs.record;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CheckRemarkRequest implements Parcelable {
    @SerializedName("id")
    private String id;
    @SerializedName("isPass")
    private int isPass;
    @SerializedName("reason")
    private String reason;

    /**
     * Fields are read in the order writeToParcel writes them: id, isPass, reason. Changing one
     * order without the other scrambles the values.
     */
    public CheckRemarkRequest(Parcel in) {
        id = in.readString();
        isPass = in.readInt();
        reason = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(isPass);
        dest.writeString(reason);
    }

    @Override
    public int describeContents() {
        // Zero, because no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * Android uses this CREATOR to rebuild instances from a parcel.
     */
    public static final Creator<CheckRemarkRequest> CREATOR = new Creator<CheckRemarkRequest>() {
        @Override
        public CheckRemarkRequest createFromParcel(Parcel in) {
            return new CheckRemarkRequest(in);
        }

        @Override
        public CheckRemarkRequest[] newArray(int size) {
            return new CheckRemarkRequest[size];
        }
    };

    public String getId() {
        return id;
    }

    public int getIsPass() {
        return isPass;
    }

    public String getReason() {
        return reason;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsPass(int isPass) {
        this.isPass = isPass;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * Empty constructor for building a request through the setters.
     */
    public CheckRemarkRequest() {
    }
}
