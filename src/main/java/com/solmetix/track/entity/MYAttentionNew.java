/*
 * Groups MyAttention records into five lists, one each for region, area, field, segment and unit,
 * and parcels the whole set. Each list is written with writeTypedList and rebuilt with
 * createTypedArrayList through MyAttention.CREATOR, in the same order, so every element is
 * flattened and restored by MyAttention's own parcel code. The only constructor declared here
 * takes a Parcel.
 */
package com.solmetix.track.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MYAttentionNew implements Parcelable {

    private List<MyAttention> region;
    private List<MyAttention> area;
    private List<MyAttention> field;
    private List<MyAttention> segment;
    private List<MyAttention> unit;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes a null list as a null marker, and createTypedArrayList reads that
        // marker back as null. A null list therefore stays null after a round trip, and an empty
        // list stays empty.
        dest.writeTypedList(this.region);
        dest.writeTypedList(this.area);
        dest.writeTypedList(this.field);
        dest.writeTypedList(this.segment);
        dest.writeTypedList(this.unit);
    }

    public MYAttentionNew(Parcel in) {
        // The order must match writeToParcel exactly, because the five lists are told apart only
        // by their position in the Parcel.
        this.region = in.createTypedArrayList(MyAttention.CREATOR);
        this.area = in.createTypedArrayList(MyAttention.CREATOR);
        this.field = in.createTypedArrayList(MyAttention.CREATOR);
        this.segment = in.createTypedArrayList(MyAttention.CREATOR);
        this.unit = in.createTypedArrayList(MyAttention.CREATOR);
    }

    public static final Parcelable.Creator<MYAttentionNew> CREATOR = new Parcelable.Creator<MYAttentionNew>() {
        @Override
        public MYAttentionNew createFromParcel(Parcel source) {
            return new MYAttentionNew(source);
        }

        @Override
        public MYAttentionNew[] newArray(int size) {
            return new MYAttentionNew[size];
        }
    };

    /**
     * Getters return the stored list itself, not a copy, so a caller that changes it changes this
     * object.
     */
    public List<MyAttention> getArea() {
        return area;
    }

    public List<MyAttention> getField() {
        return field;
    }

    public List<MyAttention> getRegion() {
        return region;
    }

    public List<MyAttention> getSegment() {
        return segment;
    }

    public List<MyAttention> getUnit() {
        return unit;
    }

    public void setArea(List<MyAttention> area) {
        this.area = area;
    }

    public void setField(List<MyAttention> field) {
        this.field = field;
    }

    public void setRegion(List<MyAttention> region) {
        this.region = region;
    }

    public void setSegment(List<MyAttention> segment) {
        this.segment = segment;
    }

    public void setUnit(List<MyAttention> unit) {
        this.unit = unit;
    }
}
