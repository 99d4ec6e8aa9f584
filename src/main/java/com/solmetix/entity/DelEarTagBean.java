/*
 * Carries five string fields and one int between components as a Parcelable. writeToParcel and the
 * Parcel constructor share the order earCard, fieldCode, pigName, styNo3, unit, inBatch, which
 * differs from the declaration order. A new field must therefore be placed at matching positions
 * in both. The no-argument constructor lets callers build an instance and fill it through setters.
 */
package com.solmetix.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DelEarTagBean implements Parcelable {

    private String earCard, fieldCode, pigName, styNo3, inBatch;
    private int unit;

    public static final Creator<DelEarTagBean> CREATOR = new Creator<DelEarTagBean>() {
        @Override
        public DelEarTagBean createFromParcel(Parcel in) {
            return new DelEarTagBean(in);
        }

        @Override
        public DelEarTagBean[] newArray(int size) {
            return new DelEarTagBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.earCard);
        dest.writeString(this.fieldCode);
        dest.writeString(this.pigName);
        dest.writeString(this.styNo3);
        dest.writeInt(this.unit);
        dest.writeString(this.inBatch);
    }

    public DelEarTagBean(Parcel in) {
        this.earCard = in.readString();
        this.fieldCode = in.readString();
        this.pigName = in.readString();
        this.styNo3 = in.readString();
        this.unit = in.readInt();
        this.inBatch = in.readString();
    }

    public DelEarTagBean() {
    }

    public String getEarCard() {
        return earCard;
    }

    public String getFieldCode() {
        return fieldCode;
    }

    /*  getter() 方法中检查了 inBatch 变量的现象，如果为空，那么返回空字符串（而非null）
     * */
    public String getInBatch() {
        // Only this getter maps null. The field itself still holds null, so writeToParcel writes
        // null, and getEarCard, getPigName and the others return null unchanged.
        return inBatch == null ? "" : inBatch;
    }

    public String getPigName() {
        return pigName;
    }

    public String getStyNo3() {
        return styNo3;
    }

    public int getUnit() {
        return unit;
    }

    public void setEarCard(String earCard) {
        this.earCard = earCard;
    }

    public void setFieldCode(String fieldCode) {
        this.fieldCode = fieldCode;
    }

    public void setInBatch(String inBatch) {
        this.inBatch = inBatch;
    }

    public void setPigName(String pigName) {
        this.pigName = pigName;
    }

    public void setStyNo3(String styNo3) {
        this.styNo3 = styNo3;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }
}
