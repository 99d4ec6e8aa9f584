/*
 * Parcelable page of file records: a total count plus a list of FileInfor rows. The list is
 * parcelled with writeTypedList and rebuilt with createTypedArrayList using FileInfor.CREATOR, so
 * each row goes through FileInfor's own parcel methods.
 */
package com.solmetix.common.enty;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FileInforList implements Parcelable {
    private int total;
    private List<FileInfor> rows;

    /**
     * Reads total before rows, matching writeToParcel; a null list written by writeTypedList comes
     * back as null rather than as an empty list.
     */
    public FileInforList(Parcel in) {
        total = in.readInt();
        rows = in.createTypedArrayList(FileInfor.CREATOR);
    }

    public static final Creator<FileInforList> CREATOR = new Creator<FileInforList>() {
        @Override
        public FileInforList createFromParcel(Parcel in) {
            return new FileInforList(in);
        }

        @Override
        public FileInforList[] newArray(int size) {
            return new FileInforList[size];
        }
    };

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<FileInfor> getRows() {
        return rows;
    }

    public void setRows(List<FileInfor> rows) {
        this.rows = rows;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(total);
        dest.writeTypedList(rows);
    }
}
