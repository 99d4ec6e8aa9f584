/*
 * Holds a total count and a list of MyAttention rows, and passes both through an Android Parcel,
 * writing the count first and then the typed list.
 */
package com.solmetix.track.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GDMyAttention implements Parcelable {
    /**
     * Kept apart from rows and never derived from its size, so it may differ from rows.size().
     */
    private int total ;
    private List<MyAttention> rows ;


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.total);
        dest.writeTypedList(this.rows);
    }

    public GDMyAttention() {
    }

    public GDMyAttention(Parcel in) {
        this.total = in.readInt();
        // Rebuilds each row through MyAttention.CREATOR, matching the writeTypedList call above.
        this.rows = in.createTypedArrayList(MyAttention.CREATOR);
    }

    public static final Creator<GDMyAttention> CREATOR = new Creator<GDMyAttention>() {
        @Override
        public GDMyAttention createFromParcel(Parcel source) {
            return new GDMyAttention(source);
        }

        @Override
        public GDMyAttention[] newArray(int size) {
            return new GDMyAttention[size];
        }
    };
    @Override
    public int describeContents() {
        return 0;
    }


    public List<MyAttention> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public void setRows(List<MyAttention> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
