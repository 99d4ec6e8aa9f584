/*
 * Wraps one list of strings, fstyNOs, and makes it Parcelable. writeStringList writes the list and
 * createStringArrayList rebuilds it as a new ArrayList, with a null list coming back as null.
 * Outside a Parcel, an instance is built with the no-argument constructor and setFstyNOs.
 */
package com.solmetix.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DelpartBody implements Parcelable {
    public static final Creator<DelpartBody> CREATOR = new Creator<DelpartBody>() {
        @Override
        public DelpartBody createFromParcel(Parcel in) {
            return new DelpartBody(in);
        }

        @Override
        public DelpartBody[] newArray(int size) {
            return new DelpartBody[size];
        }
    };

    public DelpartBody() {
    }

    public DelpartBody(Parcel in) {
        fstyNOs = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private List<String> fstyNOs;

    public List<String> getFstyNOs() {
        return fstyNOs;
    }

    public void setFstyNOs(List<String> fstyNOs) {
        this.fstyNOs = fstyNOs;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(fstyNOs);
    }
}
