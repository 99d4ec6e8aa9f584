/*
 * Pairs a video URL with a uuid string and passes both between Android components through a
 * Parcel, with plain getters and setters.
 */
package com.solmetix.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AliVideoBody implements Parcelable {
    private String videoUrl;
    private String uuid;

    /**
     * Reads videoUrl and then uuid, matching the write order in writeToParcel; swapping either
     * side would exchange the two values.
     */
    public AliVideoBody(Parcel in) {
        videoUrl = in.readString();
        uuid = in.readString();
    }

    public static final Creator<AliVideoBody> CREATOR = new Creator<AliVideoBody>() {
        @Override
        public AliVideoBody createFromParcel(Parcel in) {
            return new AliVideoBody(in);
        }

        @Override
        public AliVideoBody[] newArray(int size) {
            return new AliVideoBody[size];
        }
    };

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Leaves both fields null until their setters are called.
     */
    public AliVideoBody() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(videoUrl);
        dest.writeString(uuid);
    }
}
