/*
 * Wraps a single job-number string so it can be sent as a request body or passed through a Parcel;
 * writeToParcel writes that one string and the Parcel constructor reads it back.
 */
package com.solmetix.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PinpointMainFactoryBody implements Parcelable {
    private String jobNo;

    public String getJobNo() {
        return jobNo;
    }

    public void setJobNo(String jobNo) {
        this.jobNo = jobNo;
    }
    public PinpointMainFactoryBody(String jobNo) {
        this.jobNo=jobNo;
    }

    public PinpointMainFactoryBody(Parcel in) {
        jobNo = in.readString();
    }

    /**
     * Leaves jobNo null until setJobNo is called.
     */
    public PinpointMainFactoryBody() {

    }

    public static final Creator<PinpointMainFactoryBody> CREATOR = new Creator<PinpointMainFactoryBody>() {
        @Override
        public PinpointMainFactoryBody createFromParcel(Parcel in) {
            return new PinpointMainFactoryBody(in);
        }

        @Override
        public PinpointMainFactoryBody[] newArray(int size) {
            return new PinpointMainFactoryBody[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The single write here must stay matched by the single readString in the Parcel
        // constructor.
        parcel.writeString(jobNo);
    }
}
