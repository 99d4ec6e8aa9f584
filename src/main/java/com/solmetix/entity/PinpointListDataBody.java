/*
 * Holds a list query made of a page number, a limit and three filter Strings. It parcels them in
 * declaration order through writeToParcel, the Parcel constructor and CREATOR.
 */
package com.solmetix.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PinpointListDataBody implements Parcelable {
    /**
     * page : 1
     * limit : 10
     * ffieldId : string
     * funit : string
     * froomType : string
     */

    private int page;
    /**
     * limit is a String while page is an int, so a limit of ten is set as the text "10".
     */
    private String limit;
    private String ffieldId;
    private String funit;
    private String froomType;

    public PinpointListDataBody() {
    }

    /**
     * page goes first as an int, then four Strings, and the Parcel constructor reads the same
     * sequence. Null Strings round-trip as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.page);
        dest.writeString(this.limit);
        dest.writeString(this.ffieldId);
        dest.writeString(this.funit);
        dest.writeString(this.froomType);
    }

    public PinpointListDataBody(Parcel in) {
        this.page = in.readInt();
        this.limit = in.readString();
        this.ffieldId = in.readString();
        this.funit = in.readString();
        this.froomType = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this by the name CREATOR to rebuild bodies. newArray allocates an array of
     * nulls.
     */
    public static final Creator<PinpointListDataBody> CREATOR = new Creator<PinpointListDataBody>() {
        @Override
        public PinpointListDataBody createFromParcel(Parcel source) {
            return new PinpointListDataBody(source);
        }

        @Override
        public PinpointListDataBody[] newArray(int size) {
            return new PinpointListDataBody[size];
        }
    };

    public String getFfieldId() {
        return ffieldId;
    }

    public String getFroomType() {
        return froomType;
    }

    public String getFunit() {
        return funit;
    }

    public String getLimit() {
        return limit;
    }

    public int getPage() {
        return page;
    }

    public void setFfieldId(String ffieldId) {
        this.ffieldId = ffieldId;
    }

    public void setFroomType(String froomType) {
        this.froomType = froomType;
    }

    public void setFunit(String funit) {
        this.funit = funit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    /**
     * The page is stored as given, and nothing here rejects zero or negative values.
     */
    public void setPage(int page) {
        this.page = page;
    }
}
