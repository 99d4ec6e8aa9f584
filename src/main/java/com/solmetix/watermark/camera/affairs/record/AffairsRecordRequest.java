/*
 * Holds the filter and paging fields that the record list sends, named for JSON through Gson's
 * SerializedName, and can be passed through a Parcel. The activity changes one shared instance
 * held by the presenter, so each field keeps its last set value between loads.
 */
package com.solmetix.watermark.camera.affairs.record;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AffairsRecordRequest implements Parcelable {
    /**
     * Rebuilds a request from a Parcel through the reading constructor.
     */
    public static final Creator<AffairsRecordRequest> CREATOR = new Creator<AffairsRecordRequest>() {
        @Override
        public AffairsRecordRequest createFromParcel(Parcel source) {
            return new AffairsRecordRequest(source);
        }

        @Override
        public AffairsRecordRequest[] newArray(int size) {
            return new AffairsRecordRequest[size];
        }
    };
    @SerializedName("regionId")
    private String regionId;
    @SerializedName("areaId")
    private String areaId;
    @SerializedName("fieldId")
    private String fieldId;
    /**
     * The list screen starts page numbers at 1. The no-arg constructor leaves page and limit at 0
     * until they are set.
     */
    @SerializedName("page")
    private int page;
    @SerializedName("limit")
    private int limit;
    @SerializedName("status")
    private String status;
    @SerializedName("crtUser")
    private String crtUser;
    @SerializedName("isPass")
    private String isPass;
    @SerializedName("gh")
    private String gh;

    /**
     * Reads the fields in the exact order writeToParcel writes them, so adding or moving a field
     * must change both methods.
     */
    public AffairsRecordRequest(Parcel in) {
        this.regionId = in.readString();
        this.areaId = in.readString();
        this.fieldId = in.readString();
        this.page = in.readInt();
        this.limit = in.readInt();
        this.status = in.readString();
        this.crtUser = in.readString();
        this.isPass = in.readString();
        this.gh = in.readString();
    }

    /**
     * Leaves every String field null and both ints at 0.
     */
    public AffairsRecordRequest() {

    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getCrtUser() {
        return crtUser;
    }

    public void setCrtUser(String crtUser) {
        this.crtUser = crtUser;
    }

    public String getFieldId() {
        return fieldId;
    }

    public void setFieldId(String fieldId) {
        this.fieldId = fieldId;
    }

    public String getGh() {
        return gh;
    }

    public void setGh(String gh) {
        this.gh = gh;
    }

    public String getIsPass() {
        return isPass;
    }

    public void setIsPass(String isPass) {
        this.isPass = isPass;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.regionId);
        dest.writeString(this.areaId);
        dest.writeString(this.fieldId);
        dest.writeInt(this.page);
        dest.writeInt(this.limit);
        dest.writeString(this.status);
        dest.writeString(this.crtUser);
        dest.writeString(this.isPass);
        dest.writeString(this.gh);
    }
}
