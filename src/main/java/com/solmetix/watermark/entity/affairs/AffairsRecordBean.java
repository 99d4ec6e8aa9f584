/*
 * Holds one page of records as a total count plus a list of RowsBean rows, which Gson fills from
 * the keys total and rows. The Parcelable side carries only total, as a presence byte followed by
 * the int when present, so an instance rebuilt from a parcel has rows set to null. RowsBean is a
 * plain Gson holder and does not implement Parcelable. All of its fields are strings except the
 * Boolean expand flag.
 */
package com.solmetix.watermark.entity.affairs;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AffairsRecordBean implements Parcelable {
    /**
     * An Integer rather than an int, so a total that is missing or null in the JSON stays null
     * instead of turning into 0.
     */
    @SerializedName("total")
    private Integer total;
    @SerializedName("rows")
    private List<RowsBean> rows;

    public AffairsRecordBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel cannot hold a null int, so a leading byte marks whether a value follows. For
        // example, a null total writes just 0, and a total of 25 writes 1 and then 25.
        if (this.total == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.total);
        }
    }

    public AffairsRecordBean(Parcel in) {
        // Mirrors writeToParcel by reading the flag byte first and reading the int only when the
        // flag is nonzero. The two methods must keep the same layout, or the next read takes the
        // wrong bytes.
        if (in.readByte() == 0) {
            this.total = null;
        } else {
            this.total = in.readInt();
        }
    }

    public static final Creator<AffairsRecordBean> CREATOR = new Creator<AffairsRecordBean>() {
        @Override
        public AffairsRecordBean createFromParcel(Parcel source) {
            return new AffairsRecordBean(source);
        }

        @Override
        public AffairsRecordBean[] newArray(int size) {
            return new AffairsRecordBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Can be null when the JSON lacks a rows key, and is always null on an instance built by the
     * Parcel constructor.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public Integer getTotal() {
        return total;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    /**
     * One record row. Each field is filled by Gson from the JSON key of the same name, and any key
     * that is absent leaves its field null.
     */
    public static class RowsBean {

        @SerializedName("areaId")
        private String areaId;

        @SerializedName("areaName")
        private String areaName;

        @SerializedName("crtHost")
        private String crtHost;

        @SerializedName("crtName")
        private String crtName;

        /**
         * Time values are kept as the raw strings from the JSON; nothing here parses or checks
         * them.
         */
        @SerializedName("crtTime")
        private String crtTime;

        @SerializedName("crtUser")
        private String crtUser;

        /**
         * curSchedule, residueSchedule and schedule are all text, so any arithmetic on them needs
         * an explicit parse first.
         */
        @SerializedName("curSchedule")
        private String curSchedule;

        @SerializedName("fieldId")
        private String fieldId;

        @SerializedName("fieldName")
        private String fieldName;

        @SerializedName("gh")
        private String gh;

        /**
         * The identifier is stored as a string, so matching rows by id means comparing text.
         */
        @SerializedName("id")
        private String id;

        /**
         * isPass is stored as text rather than as a boolean, so any check on it is a string
         * comparison.
         */
        @SerializedName("isPass")
        private String isPass;

        @SerializedName("leadTime")
        private String leadTime;

        @SerializedName("location")
        private String location;

        /**
         * picUrl is kept exactly as received; nothing in this class checks or resolves it.
         */
        @SerializedName("picUrl")
        private String picUrl;

        @SerializedName("problem")
        private String problem;

        @SerializedName("reason")
        private String reason;

        /**
         * Like areaId and fieldId, regionId is text, so it can hold leading zeros or non-numeric
         * values without any conversion.
         */
        @SerializedName("regionId")
        private String regionId;

        @SerializedName("regionName")
        private String regionName;

        @SerializedName("remark")
        private String remark;

        @SerializedName("residueSchedule")
        private String residueSchedule;

        @SerializedName("resource")
        private String resource;

        @SerializedName("roadworkNum")
        private String roadworkNum;

        @SerializedName("schedule")
        private String schedule;

        @SerializedName("status")
        private String status;

        @SerializedName("updHost")
        private String updHost;

        @SerializedName("updName")
        private String updName;

        @SerializedName("updTime")
        private String updTime;

        @SerializedName("updUser")
        private String updUser;

        /**
         * This is a Boolean wrapper, so it stays null unless the JSON or setExpand gives it a
         * value.
         */
        @SerializedName("isExpand")
        private Boolean isExpand;

        /**
         * Getters return fields unchanged, including null. Unlike the pinyin getters in
         * AffairsMyArea, they do not substitute a default.
         */
        public String getAreaId() {
            return areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getCrtHost() {
            return crtHost;
        }

        public String getCrtName() {
            return crtName;
        }

        public String getCrtTime() {
            return crtTime;
        }

        public String getCrtUser() {
            return crtUser;
        }

        public String getCurSchedule() {
            return curSchedule;
        }

        public String getFieldId() {
            return fieldId;
        }

        public String getFieldName() {
            return fieldName;
        }

        public String getGh() {
            return gh;
        }

        public String getId() {
            return id;
        }

        public String getIsPass() {
            return isPass;
        }

        public String getLeadTime() {
            return leadTime;
        }

        public String getLocation() {
            return location;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getProblem() {
            return problem;
        }

        public String getReason() {
            return reason;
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

        public String getResidueSchedule() {
            return residueSchedule;
        }

        public String getResource() {
            return resource;
        }

        public String getRoadworkNum() {
            return roadworkNum;
        }

        public String getSchedule() {
            return schedule;
        }

        public String getStatus() {
            return status;
        }

        public String getUpdHost() {
            return updHost;
        }

        public String getUpdName() {
            return updName;
        }

        public String getUpdTime() {
            return updTime;
        }

        public String getUpdUser() {
            return updUser;
        }

        public boolean isExpand() {
            return false;
        }

        /**
         * Setters assign without any checks, so null or empty values are stored exactly as given.
         */
        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public void setCrtHost(String crtHost) {
            this.crtHost = crtHost;
        }

        public void setCrtName(String crtName) {
            this.crtName = crtName;
        }

        public void setCrtTime(String crtTime) {
            this.crtTime = crtTime;
        }

        public void setCrtUser(String crtUser) {
            this.crtUser = crtUser;
        }

        public void setCurSchedule(String curSchedule) {
            this.curSchedule = curSchedule;
        }

        public void setExpand(Boolean expand) {
            isExpand = expand;
        }

        public void setFieldId(String fieldId) {
            this.fieldId = fieldId;
        }

        public void setFieldName(String fieldName) {
            this.fieldName = fieldName;
        }

        public void setGh(String gh) {
            this.gh = gh;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Stores the text as given; no normalisation to a fixed set of values is done here.
         */
        public void setIsPass(String isPass) {
            this.isPass = isPass;
        }

        public void setLeadTime(String leadTime) {
            this.leadTime = leadTime;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setProblem(String problem) {
            this.problem = problem;
        }

        public void setReason(String reason) {
            this.reason = reason;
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

        public void setResidueSchedule(String residueSchedule) {
            this.residueSchedule = residueSchedule;
        }

        public void setResource(String resource) {
            this.resource = resource;
        }

        public void setRoadworkNum(String roadworkNum) {
            this.roadworkNum = roadworkNum;
        }

        public void setSchedule(String schedule) {
            this.schedule = schedule;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setUpdHost(String updHost) {
            this.updHost = updHost;
        }

        public void setUpdName(String updName) {
            this.updName = updName;
        }

        public void setUpdTime(String updTime) {
            this.updTime = updTime;
        }

        public void setUpdUser(String updUser) {
            this.updUser = updUser;
        }
    }
}
