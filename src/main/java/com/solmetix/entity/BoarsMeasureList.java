/*
 * Holds one page of results: a page number, a total and a list of nested records of seven Strings
 * each. It moves them between Android components as a Parcel. The outer writeToParcel writes page,
 * then total, then the list. The Parcel constructor reads those three values back in the same
 * order. The list is written with writeTypedList, which calls each nested record's writeToParcel,
 * and is rebuilt with createTypedArrayList and the nested CREATOR. Both levels are positional, so
 * whenever a field is added, its read and write must go at the same place.
 */
package com.solmetix.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BoarsMeasureList implements Parcelable {


    /**
     * The framework uses this to rebuild instances: createFromParcel passes the Parcel to the
     * Parcel constructor, and newArray only allocates an array of nulls of the requested length.
     */
    public static final Parcelable.Creator<BoarsMeasureList> CREATOR = new Parcelable.Creator<BoarsMeasureList>() {
        @Override
        public BoarsMeasureList createFromParcel(Parcel source) {
            return new BoarsMeasureList(source);
        }

        @Override
        public BoarsMeasureList[] newArray(int size) {
            return new BoarsMeasureList[size];
        }
    };
    private int page;
    private int total;
    private List<BoarsMeasureBean> list;

    /**
     * Reads two ints and then the typed list, in the same order writeToParcel writes them. A list
     * that was written as null comes back as null, not as an empty list.
     */
    public BoarsMeasureList(Parcel source) {
        this.page = source.readInt();
        this.total = source.readInt();
        this.list = source.createTypedArrayList(BoarsMeasureBean.CREATOR);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.page);
        parcel.writeInt(this.total);
        // writeTypedList stores the element count in front of the elements, and stores a marker
        // for a null list so that the reader returns null.
        parcel.writeTypedList(this.list);
    }

    public List<BoarsMeasureBean> getList() {
        return list;
    }

    public int getPage() {
        return page;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<BoarsMeasureBean> list) {
        this.list = list;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Nested record parcelled by position. Any of its Strings may be null, because writeString and
     * readString carry null through unchanged.
     */
    public static class BoarsMeasureBean implements Parcelable{

        public static final Creator<BoarsMeasureBean> CREATOR = new Creator<BoarsMeasureBean>() {
            @Override
            public BoarsMeasureBean createFromParcel(Parcel source) {
                return new BoarsMeasureBean(source);
            }

            @Override
            public BoarsMeasureBean[] newArray(int size) {
                return new BoarsMeasureBean[size];
            }
        };
        private String boarID;
        private String earCard;
        private String evalDate;
        private String inEvalWeight;
        private String inEvalCheck;
        private String endEvalWeight;
        private String endEvalCheck;

        /**
         * Must read in exactly the order writeToParcel writes: boarID, earCard, evalDate,
         * inEvalWeight, inEvalCheck, endEvalWeight, endEvalCheck. Two swapped reads would not
         * fail, because all seven are Strings; each value would silently land in the other field.
         */
        public BoarsMeasureBean(Parcel in) {
            this.boarID = in.readString();
            this.earCard = in.readString();
            this.evalDate = in.readString();
            this.inEvalWeight = in.readString();
            this.inEvalCheck = in.readString();
            this.endEvalWeight = in.readString();
            this.endEvalCheck = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Flags are ignored. Each of the seven Strings takes one slot in the parcel, so a null
         * field still takes its place and keeps the later fields aligned.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.boarID);
            dest.writeString(this.earCard);
            dest.writeString(this.evalDate);
            dest.writeString(this.inEvalWeight);
            dest.writeString(this.inEvalCheck);
            dest.writeString(this.endEvalWeight);
            dest.writeString(this.endEvalCheck);
        }

        public String getBoarID() {
            return boarID;
        }

        public String getEarCard() {
            return earCard;
        }

        public String getEndEvalCheck() {
            return endEvalCheck;
        }

        public String getEndEvalWeight() {
            return endEvalWeight;
        }

        public String getEvalDate() {
            return evalDate;
        }

        public String getInEvalCheck() {
            return inEvalCheck;
        }

        public String getInEvalWeight() {
            return inEvalWeight;
        }

        public void setBoarID(String boarID) {
            this.boarID = boarID;
        }

        public void setEarCard(String earCard) {
            this.earCard = earCard;
        }

        public void setEndEvalCheck(String endEvalCheck) {
            this.endEvalCheck = endEvalCheck;
        }

        public void setEndEvalWeight(String endEvalWeight) {
            this.endEvalWeight = endEvalWeight;
        }

        public void setEvalDate(String evalDate) {
            this.evalDate = evalDate;
        }

        public void setInEvalCheck(String inEvalCheck) {
            this.inEvalCheck = inEvalCheck;
        }

        public void setInEvalWeight(String inEvalWeight) {
            this.inEvalWeight = inEvalWeight;
        }
    }
}
