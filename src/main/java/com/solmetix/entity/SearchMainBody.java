/*
 * Carries a type string and a search key between Android components as a Parcelable. writeToParcel
 * writes type and then searchKey, and CREATOR rebuilds an object through the Parcel constructor,
 * reading them back in that order.
 */
package com.solmetix.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchMainBody implements Parcelable {

    private String type;
    private String searchKey;

    public SearchMainBody() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // type must stay first and searchKey second, both here and in the Parcel constructor.
        // Swapping one side alone would exchange the two values on the receiving end.
        dest.writeString(this.type);
        dest.writeString(this.searchKey);
    }

    public SearchMainBody(Parcel in) {
        this.type = in.readString();
        this.searchKey = in.readString();
    }

    public static final Creator<SearchMainBody> CREATOR =
            new Creator<SearchMainBody>() {
                @Override
                public SearchMainBody createFromParcel(Parcel source) {
                    return new SearchMainBody(source);
                }

                @Override
                public SearchMainBody[] newArray(int size) {
                    return new SearchMainBody[size];
                }
            };
    @Override
    public int describeContents() {
        return 0;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public String getType() {
        return type;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }


    public void setType(String type) {
        this.type = type;
    }
}
