/*
 * Carries the filters and paging for a report-record query. Gson writes each field under its
 * @SerializedName key, and Parcelable lets the request pass between Android components. Callers
 * fill it through the no-argument constructor and the setters. The Parcel constructor and CREATOR
 * rebuild it from what writeToParcel wrote.
 */
package com.solmetix.watermark.camera.report.record;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ReportRecordRequest implements Parcelable {

    @SerializedName("page")
    private int page;
    @SerializedName("limit")
    private int limit;
    @SerializedName("regionId")
    private String regionId;
    @SerializedName("areaId")
    private String areaId;
    @SerializedName("fieldId")
    private String fieldId;
    @SerializedName("unitId")
    private String unitId;
    /**
     * The Java field is segment_Id but the JSON key is segmentId, so renaming the field does not
     * change the request that is sent.
     */
    @SerializedName("segmentId")
    private String segment_Id;
    @SerializedName("status")
    private String status;


    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    /**
     * Writes five strings, then page, limit and status. The Parcel constructor must read in exactly
     * this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(regionId);
        dest.writeString(areaId);
        dest.writeString(fieldId);
        dest.writeString(unitId);
        dest.writeString(segment_Id);
        dest.writeInt(page);
        dest.writeInt(limit);
        dest.writeString(status);
    }

    /**
     * Parcel values carry no names. If a field is added to writeToParcel but read at a different
     * position here, every later value lands in the wrong field.
     */
    public ReportRecordRequest(Parcel dest) {
        regionId = dest.readString();
        areaId = dest.readString();
        fieldId = dest.readString();
        unitId = dest.readString();
        segment_Id = dest.readString();
        page = dest.readInt();
        limit = dest.readInt();
        status = dest.readString();
    }

    /**
     * Leaves page and limit at 0 and every filter null until the setters run.
     */
    public ReportRecordRequest() {

    }

    /**
     * The framework uses this to rebuild requests from a Parcel, so it must stay public, static
     * and named CREATOR.
     */
    public static final Creator<ReportRecordRequest> CREATOR = new Creator<ReportRecordRequest>() {
        @Override
        public ReportRecordRequest createFromParcel(Parcel in) {
            return new ReportRecordRequest(in);
        }

        @Override
        public ReportRecordRequest[] newArray(int size) {
            return new ReportRecordRequest[size];
        }
    };

    public String getAreaId() {
        return areaId;
    }

    public String getFieldId() {
        return fieldId;
    }

    public int getLimit() {
        return limit;
    }

    public int getPage() {
        return page;
    }

    public String getRegionId() {
        return regionId;
    }

    public String getSegment_Id() {
        return segment_Id;
    }

    public String getStatus() {
        return status;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setFieldId(String fieldId) {
        this.fieldId = fieldId;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public void setSegment_Id(String segment_Id) {
        this.segment_Id = segment_Id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }
}
