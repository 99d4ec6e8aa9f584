/*
 * Carries the query for a paged ear-tag listing: field ID, page number, page size, query type and
 * unit number. It can be built empty and filled through setters, or rebuilt from a Parcel.
 * writeToParcel and the Parcel constructor share one field order: fieldId, page, limit, type,
 * unitNo.
 */
package com.solmetix.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class EartagAddNewBody implements Parcelable {
    private String fieldId;//	场ID
    /**
     * Left unset, page and limit are 0, the Java default for int fields.
     */
    private int page;//	页码 ,
    private int limit;//	每页大小,
    private String type;//	查询类型
    private String unitNo;//	单元编号,

    /**
     * Reads a string, two ints, then two strings in the order writeToParcel writes them; the types
     * must match pair by pair.
     */
    public EartagAddNewBody(Parcel in) {
        fieldId = in.readString();
        page = in.readInt();
        limit = in.readInt();
        type = in.readString();
        unitNo = in.readString();
    }

    public static final Creator<EartagAddNewBody> CREATOR = new Creator<EartagAddNewBody>() {
        @Override
        public EartagAddNewBody createFromParcel(Parcel in) {
            return new EartagAddNewBody(in);

        }

        @Override
        public EartagAddNewBody[] newArray(int size) {
            return new EartagAddNewBody[size];
        }
    };

    public String getFieldId() {
        return fieldId;
    }

    public void setFieldId(String fieldId) {
        this.fieldId = fieldId;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUnitNo() {
        return unitNo;
    }

    public void setUnitNo(String unitNo) {
        this.unitNo = unitNo;
    }

    public EartagAddNewBody() {
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fieldId);
        dest.writeInt(page);
        dest.writeInt(limit);
        dest.writeString(type);
        dest.writeString(unitNo);
    }
}
