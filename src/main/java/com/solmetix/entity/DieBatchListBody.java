/*
 * Carries a paged query: startDate, endDate and batchNo as strings, and page and limit as ints.
 * Callers can build it with the no-argument constructor and setters. It can also cross component
 * boundaries as a Parcelable: writeToParcel writes the three strings and then the two ints, and
 * the Parcel constructor reads them back in the same order.
 */
package com.solmetix.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DieBatchListBody implements Parcelable {
    public static final Creator<DieBatchListBody> CREATOR = new Creator<DieBatchListBody>() {
        @Override
        public DieBatchListBody createFromParcel(Parcel in) {
            return new DieBatchListBody(in);
        }

        @Override
        public DieBatchListBody[] newArray(int size) {
            return new DieBatchListBody[size];
        }
    };

    public DieBatchListBody() {
    }

    /**
     * Reads the three strings and then the two ints, mirroring writeToParcel. Changing the order
     * on one side only would swap values, for example startDate with endDate.
     */
    public DieBatchListBody(Parcel in) {
        startDate = in.readString();
        endDate = in.readString();
        batchNo = in.readString();
        page = in.readInt();
        limit = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private String startDate;
    private String endDate;
    private String batchNo;
    /**
     * page and limit default to 0 when never set, and nothing here checks their range.
     */
    private int page;
    private int limit;

    public String getBatchNo() {
        return batchNo;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getLimit() {
        return limit;
    }

    public int getPage() {
        return page;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeString(batchNo);
        dest.writeInt(page);
        dest.writeInt(limit);
    }
}
