/*
 * Carries the paging values and five optional string filters of an ear-tag lookup request so
 * Android can pass it between components as a Parcelable. Callers fill it through the setters.
 * writeToParcel flattens the seven fields in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order.
 */
package com.solmetix.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @desc 弹框查询耳号
 */
public class EartaglookupPopBody implements Parcelable {
    private int page;
    private int limit;
    private String ffieldId;
    private String jobNo;
    private String fname;
    private String type;
    private String searchKey;

    /**
     * Leaves page and limit at 0 and every string null until the setters run.
     */
    public EartaglookupPopBody() {

    }

    /**
     * Android finds this field by name to rebuild instances, so it must stay public, static and
     * final.
     */
    public static final Creator<EartaglookupPopBody> CREATOR = new Creator<EartaglookupPopBody>() {
        @Override
        public EartaglookupPopBody createFromParcel(Parcel in) {
            return new EartaglookupPopBody(in);
        }

        @Override
        public EartaglookupPopBody[] newArray(int size) {
            return new EartaglookupPopBody[size];
        }
    };

    public String getFfieldId() {
        return ffieldId;
    }

    public String getFname() {
        return fname;
    }

    public String getJobNo() {
        return jobNo;
    }

    public int getLimit() {
        return limit;
    }

    public int getPage() {
        return page;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public String getType() {
        return type;
    }

    public void setFfieldId(String ffieldId) {
        this.ffieldId = ffieldId;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public void setJobNo(String jobNo) {
        this.jobNo = jobNo;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is a contract with the Parcel constructor. Moving a field in one method
        // but not the other shifts every later read; swapping page and limit here alone would turn
        // page 2 with limit 20 into page 20 with limit 2.
        dest.writeInt(this.page);
        dest.writeInt(this.limit);
        dest.writeString(this.ffieldId);
        dest.writeString(this.jobNo);
        dest.writeString(this.fname);
        dest.writeString(this.type);
        dest.writeString(this.searchKey);
    }

    public EartaglookupPopBody(Parcel in) {
        // Reads mirror writeToParcel one for one, and a string written as null comes back null, so
        // an unset filter stays unset.
        this.page = in.readInt();
        this.limit = in.readInt();
        this.ffieldId = in.readString();
        this.jobNo = in.readString();
        this.fname = in.readString();
        this.type = in.readString();
        this.searchKey = in.readString();
    }
}
