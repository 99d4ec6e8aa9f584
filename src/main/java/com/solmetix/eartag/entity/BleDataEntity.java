/*
 * Holds an integer code and a string state and carries them between Android components as a
 * Parcel. writeToParcel writes the two fields, and the Parcel constructor, reached through
 * CREATOR, reads them back in the same order.
 */
package com.solmetix.eartag.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BleDataEntity implements Parcelable {
    private int code;
    private String state;

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Fields are written code first, then state. The Parcel constructor must read them in
        // exactly this order, or the values come back misaligned.
        parcel.writeInt(this.code);
        parcel.writeString(this.state);
    }

    public BleDataEntity() {
    }

    public BleDataEntity(Parcel source) {
        this.code = source.readInt();
        this.state = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getCode() {
        return this.code;
    }

    public String getState() {
        return this.state;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setState(String state) {
        this.state = state;
    }

    public static final Creator<BleDataEntity> CREATOR = new Creator<BleDataEntity>() {
        @Override
        public BleDataEntity createFromParcel(Parcel parcel) {
            return new BleDataEntity(parcel);
        }

        @Override
        public BleDataEntity[] newArray(int size) {
            return new BleDataEntity[size];
        }
    };
}
