/*
 * Holds the query for a paged list request: a page number, a page size and three text filters. It
 * can be carried through a Parcel, with writeToParcel writing two ints then three strings and the
 * Parcel constructor reading them back in that order.
 */
package com.solmetix.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PinpointMainListBody implements Parcelable {
    /**
     * page : 1
     * limit : 10
     * ffieldId : 1492
     * jobNo :
     * fname :
     */

    private int page;//分页页码
    private int limit;//每页记录数
    private String ffieldId;//场点ID
    private String jobNo;//工号
    private String fname;//姓名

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

    /**
     * Leaves page and limit at 0 and the three strings null; nothing here fills them in.
     */
    public PinpointMainListBody() {
    }

    /**
     * Reads page and limit first, then ffieldId, jobNo and fname. This sequence must match
     * writeToParcel, since a swap would silently assign values to the wrong fields.
     */
    public PinpointMainListBody(Parcel in) {
        page = in.readInt();
        limit = in.readInt();
        ffieldId = in.readString();
        jobNo = in.readString();
        fname = in.readString();
    }

    public static final Creator<PinpointMainListBody> CREATOR = new Creator<PinpointMainListBody>() {
        @Override
        public PinpointMainListBody createFromParcel(Parcel in) {
            return new PinpointMainListBody(in);
        }

        @Override
        public PinpointMainListBody[] newArray(int size) {
            return new PinpointMainListBody[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument i is ignored; the write order here is the contract the Parcel constructor
     * relies on.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(page);
        parcel.writeInt(limit);
        parcel.writeString(ffieldId);
        parcel.writeString(jobNo);
        parcel.writeString(fname);
    }
}
