/*
 * Holds a photo's number, code and location strings and carries them through a Parcel, as used for
 * the nested value inside AirFilterUnitInfor. The Parcel constructor reads the three strings in
 * the same order writeToParcel writes them, so both must change together or values swap fields.
 */
package com.solmetix.watermark.entity.airfilter;

import android.os.Parcel;
import android.os.Parcelable;

public class TakePhotoLocation implements Parcelable{
    private String number;//代表编号
    private String code;
    private String location;

    public TakePhotoLocation() {
    }

    public TakePhotoLocation(Parcel in) {
        number = in.readString();
        code = in.readString();
        location = in.readString();
    }

    /**
     * Found by its exact name when AirFilterUnitInfor calls readParcelable, so this field must
     * stay public, static and named CREATOR.
     */
    public static final Creator<TakePhotoLocation> CREATOR = new Creator<TakePhotoLocation>() {
        @Override
        public TakePhotoLocation createFromParcel(Parcel in) {
            return new TakePhotoLocation(in);
        }

        @Override
        public TakePhotoLocation[] newArray(int size) {
            return new TakePhotoLocation[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(number);
        dest.writeString(code);
        dest.writeString(location);
    }

    public String getCode() {
        return code;
    }

    public String getLocation() {
        return location;
    }

    public String getNumber() {
        return number;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
