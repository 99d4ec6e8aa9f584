/*
 * Holds the remark, id, job number and party name for a check (audit) decision, serialized by Gson
 * under the same field names and passed between Android components as a Parcelable. The Parcel
 * constructor must read the four strings in the same order writeToParcel writes them (id, jobNo,
 * partyName, checkRemark); the order of field declarations does not matter. Any field left unset
 * is written and read back as null.
 */
package com.solmetix.watermark.camera.report.record;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CheckRemarkRequest implements Parcelable {


    @SerializedName("checkRemark")
    private String checkRemark;
    @SerializedName("id")
    private String id;
    @SerializedName("jobNo")
    private String jobNo;
    @SerializedName("partyName")
    private String partyName;

    public CheckRemarkRequest() {
    }

    /**
     * Reads the strings in the exact order writeToParcel writes them; swapping two reads would
     * silently put one value into the other field.
     */
    public CheckRemarkRequest(Parcel in) {
        id = in.readString();
        jobNo = in.readString();
        partyName = in.readString();
        checkRemark = in.readString();
    }

    /**
     * Android uses this factory to rebuild instances from a Parcel and to allocate typed arrays of
     * them.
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

    public String getCheckRemark() {
        return checkRemark;
    }

    public String getId() {
        return id;
    }

    public String getJobNo() {
        return jobNo;
    }

    public String getPartyName() {
        return partyName;
    }

    public void setCheckRemark(String checkRemark) {
        this.checkRemark = checkRemark;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJobNo(String jobNo) {
        this.jobNo = jobNo;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(jobNo);
        dest.writeString(partyName);
        dest.writeString(checkRemark);
    }
}
