/*
 * Pairs a display name and a string key with a payload of any type T and a selected flag, and can
 * travel as a Parcelable. Only name, select and key cross a Parcel; writeToParcel does not write
 * data, so a KeyData rebuilt by CREATOR has null data.
 */
package com.solmetix.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class KeyData<T> implements Parcelable{

        private String name;
        private String key;
        private T data;
        private boolean select;


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // select goes out as a single byte, 1 or 0, and the reading constructor turns any nonzero
        // byte back into true. The write order is name, select, key, and the reads must match it.
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
        dest.writeString(this.key);
    }

    public KeyData(Parcel p) {
        this.name = p.readString();
        this.select = p.readByte() != 0;
        this.key = p.readString();
    }

    /**
     * The non-Parcel constructors leave unset fields null and select false.
     */
    public KeyData() {
    }

    public KeyData(String name) {
        this.name = name;
    }
    public KeyData(String name, T data) {
        this.name = name;
        this.data = data;
    }
    public KeyData(String name, String key, T data) {
        this.name = name;
        this.key = key;
        this.data = data;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR uses the raw KeyData type, so rebuilt objects carry no type argument.
     */
    public final static Creator<KeyData> CREATOR = new Creator<KeyData>() {

        @Override
        public KeyData createFromParcel(Parcel p) {
            return new KeyData(p);
        }

        @Override
        public KeyData[] newArray(int size) {
            return new KeyData[size];
        }
    };


    public T getData() {
        return data;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
