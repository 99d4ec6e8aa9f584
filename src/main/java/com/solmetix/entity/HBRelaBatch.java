/*
 * Carries two batch strings between Android components as a Parcelable. writeToParcel flattens
 * fwaitMateBatch and then batchInfo. The Parcel constructor, reached through CREATOR, reads them
 * back in that same order.
 */
package com.solmetix.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class HBRelaBatch implements Parcelable {


    /**
     * The only constructor takes a Parcel, so instances are built by CREATOR; the reads must keep
     * writeToParcel's order or the two values swap.
     */
    public HBRelaBatch(Parcel p) {
        fwaitMateBatch = p.readString();
        batchInfo = p.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        p.writeString(fwaitMateBatch);
        p.writeString(batchInfo);
    }


    public static final Parcelable.Creator<HBRelaBatch>CREATOR =
            new Parcelable.Creator<HBRelaBatch>() {

                @Override
                public HBRelaBatch createFromParcel(Parcel in) {
                    return new HBRelaBatch(in);
                }

                @Override
                public HBRelaBatch[] newArray(int size) {
                    return new HBRelaBatch[size];
                }
            };

    /**
     * Either field may be null, and writeString and readString carry null through unchanged.
     */
    private String fwaitMateBatch;
    private String batchInfo;// 批次信息

    public String getBatchInfo() {
        return batchInfo;
    }

    public String getFwaitMateBatch() {
        return fwaitMateBatch;
    }

    public void setBatchInfo(String batchInfo) {
        this.batchInfo = batchInfo;
    }

    public void setFwaitMateBatch(String fwaitMateBatch) {
        this.fwaitMateBatch = fwaitMateBatch;
    }
}
