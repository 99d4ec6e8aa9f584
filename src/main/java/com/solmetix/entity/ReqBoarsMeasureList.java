/*
 * Carries six request values, five strings plus an integer data type, and lets them pass between
 * Android components as a Parcelable. Callers build it with the no-argument constructor and fill
 * it through the setters. writeToParcel flattens the fields, and CREATOR rebuilds an instance
 * through the Parcel constructor, which reads them back in the same order.
 */
package com.solmetix.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ReqBoarsMeasureList implements Parcelable {

    private String earCard;

    private String startDate;

    private String endDate;

    private int dataType;

    private String fieldId;

    private String checkType;

    public ReqBoarsMeasureList() {
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the format. The Parcel constructor reads positionally, so adding,
        // removing or reordering a field here needs the same change there, or every later value
        // lands in the wrong field.
        dest.writeString(this.earCard);
        dest.writeString(this.startDate);
        dest.writeString(this.endDate);
        dest.writeInt(this.dataType);
        dest.writeString(this.fieldId);
        dest.writeString(this.checkType);
    }

    public ReqBoarsMeasureList(Parcel in) {
        this.earCard = in.readString();
        this.startDate = in.readString();
        this.endDate = in.readString();
        // readInt sits fourth to match writeInt above. A null string written earlier comes back as
        // null, and an unset dataType comes back as 0.
        this.dataType = in.readInt();
        this.fieldId = in.readString();
        this.checkType = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ReqBoarsMeasureList> CREATOR = new Creator<ReqBoarsMeasureList>() {
        @Override
        public ReqBoarsMeasureList createFromParcel(Parcel source) {
            return new ReqBoarsMeasureList(source);
        }

        @Override
        public ReqBoarsMeasureList[] newArray(int size) {
            return new ReqBoarsMeasureList[size];
        }
    };

    public String getCheckType() {
        return checkType;
    }

    public int getDataType() {
        return dataType;
    }

    public String getEarCard() {
        return earCard;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getFieldId() {
        return fieldId;
    }

    public String getStartDate() {
        return startDate;
    }


    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setEarCard(String earCard) {
        this.earCard = earCard;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setFieldId(String fieldId) {
        this.fieldId = fieldId;
    }


    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

}
