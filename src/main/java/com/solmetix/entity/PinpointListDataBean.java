/*
 * Holds one page of results plus its paging numbers and carries them through an Android Parcel.
 * The outer class parcels total, size and current, then the two flags, then the records list. Each
 * RecordsDTO in that list parcels its own eleven values through its own CREATOR. Both levels must
 * keep their write and read sequences identical, because a Parcel holds values by position.
 */
package com.solmetix.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The paging values sit next to the list they describe, and nothing here checks that
 * records.size() agrees with size or total.
 */
public class PinpointListDataBean implements Parcelable {

    /**
     * records : [{"ffieldCode":"ffieldCode string","fpigName":"fpigName string","fpigTypeName":"fpigTypeName string","funit":"funit string","styNum":0,"styPigNum":0,"blankStyNum":0,"froomType":"froomType string"}]
     * total : 0
     * size : 0
     * current : 0
     * hitCount : true
     * searchCount : true
     */

    private int total;
    private int size;
    private int current;
    /**
     * Both flags travel as one byte each instead of through a boolean Parcel call.
     */
    private boolean hitCount;
    private boolean searchCount;
    /**
     * Null until set, or when a null list was parceled.
     */
    private List<RecordsDTO> records;

    /**
     * Reads total, size and current as ints, then the two flags as single bytes, then the
     * records list, matching the write order.
     */
    public PinpointListDataBean(Parcel in) {
        this.total = in.readInt();
        this.size = in.readInt();
        this.current = in.readInt();
        this.hitCount = in.readByte() != 0;
        this.searchCount = in.readByte() != 0;
        // createTypedArrayList calls RecordsDTO.CREATOR for each element. A list written as null
        // comes back null, and a null element comes back as a null entry.
        this.records = in.createTypedArrayList(RecordsDTO.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.total);
        dest.writeInt(this.size);
        dest.writeInt(this.current);
        // True is written as 1 and false as 0, and the reader maps any nonzero byte to true.
        dest.writeByte((byte) (this.hitCount ? 1 : 0));
        dest.writeByte((byte) (this.searchCount ? 1 : 0));
        // writeTypedList writes the element count and then each RecordsDTO through its own
        // writeToParcel. A change to the RecordsDTO layout therefore also changes what this parcel
        // contains.
        dest.writeTypedList(this.records);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by the name CREATOR. newArray only allocates an empty array of the
     * given size.
     */
    public static final Creator<PinpointListDataBean> CREATOR = new Creator<PinpointListDataBean>() {
        @Override
        public PinpointListDataBean createFromParcel(Parcel source) {
            return new PinpointListDataBean(source);
        }

        @Override
        public PinpointListDataBean[] newArray(int size) {
            return new PinpointListDataBean[size];
        }
    };

    public int getCurrent() {
        return current;
    }

    public List<RecordsDTO> getRecords() {
        return records;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    public boolean isHitCount() {
        return hitCount;
    }

    public boolean isSearchCount() {
        return searchCount;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setHitCount(boolean hitCount) {
        this.hitCount = hitCount;
    }

    public void setRecords(List<RecordsDTO> records) {
        this.records = records;
    }

    public void setSearchCount(boolean searchCount) {
        this.searchCount = searchCount;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One row of the list. It is parcelable on its own so the outer class can write it with
     * writeTypedList and read it with createTypedArrayList.
     */
    public static class RecordsDTO implements Parcelable {
        /**
         * ffieldCode : ffieldCode string
         * fpigName : fpigName string
         * fpigTypeName : fpigTypeName string
         * funit : funit string
         * styNum : 0
         * styPigNum : 0
         * blankStyNum : 0
         * froomType : froomType string
         */

        private String ffieldCode;
        private String fpigName;
        private String fpigTypeName;
        private String funit;
        /**
         * These three int counts are parceled together in this order, after the four leading
         * Strings.
         */
        private int styNum;
        private int styPigNum;
        private int blankStyNum;
        /**
         * In the parcel order, fbindType follows blankStyNum and precedes froomType, and earCard
         * and feedingField come last.
         */
        private String fbindType;
        private String froomType;

        private  String earCard;
        private  String feedingField;

        public RecordsDTO() {
        }

        /**
         * Writes eleven values in a fixed order: four Strings, three ints, four Strings. The
         * Parcel constructor below must read the same pattern.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.ffieldCode);
            dest.writeString(this.fpigName);
            dest.writeString(this.fpigTypeName);
            dest.writeString(this.funit);
            dest.writeInt(this.styNum);
            dest.writeInt(this.styPigNum);
            dest.writeInt(this.blankStyNum);
            dest.writeString(this.fbindType);
            dest.writeString(this.froomType);
            dest.writeString(this.earCard);
            dest.writeString(this.feedingField);
        }

        /**
         * Mirrors writeToParcel exactly. Reading a String where an int was written would misalign
         * every later field in this row and in the rows after it.
         */
        public RecordsDTO(Parcel in) {
            this.ffieldCode = in.readString();
            this.fpigName = in.readString();
            this.fpigTypeName = in.readString();
            this.funit = in.readString();
            this.styNum = in.readInt();
            this.styPigNum = in.readInt();
            this.blankStyNum = in.readInt();
            this.fbindType = in.readString();
            this.froomType = in.readString();
            this.earCard = in.readString();
            this.feedingField = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The outer constructor's createTypedArrayList call references this field, so its name and
         * type must stay as they are.
         */
        public static final Creator<RecordsDTO> CREATOR = new Creator<RecordsDTO>() {
            @Override
            public RecordsDTO createFromParcel(Parcel source) {
                return new RecordsDTO(source);
            }

            @Override
            public RecordsDTO[] newArray(int size) {
                return new RecordsDTO[size];
            }
        };

        public int getBlankStyNum() {
            return blankStyNum;
        }

        public String getEarCard() {
            return earCard;
        }

        public String getFbindType() {
            return fbindType;
        }

        public String getFeedingField() {
            return feedingField;
        }

        public String getFfieldCode() {
            return ffieldCode;
        }

        public String getFpigName() {
            return fpigName;
        }

        public String getFpigTypeName() {
            return fpigTypeName;
        }

        public String getFroomType() {
            return froomType;
        }

        public String getFunit() {
            return funit;
        }

        public int getStyNum() {
            return styNum;
        }

        public int getStyPigNum() {
            return styPigNum;
        }

        public void setBlankStyNum(int blankStyNum) {
            this.blankStyNum = blankStyNum;
        }

        public void setEarCard(String earCard) {
            this.earCard = earCard;
        }

        public void setFbindType(String fbindType) {
            this.fbindType = fbindType;
        }

        public void setFeedingField(String feedingField) {
            this.feedingField = feedingField;
        }

        public void setFfieldCode(String ffieldCode) {
            this.ffieldCode = ffieldCode;
        }

        public void setFpigName(String fpigName) {
            this.fpigName = fpigName;
        }

        public void setFpigTypeName(String fpigTypeName) {
            this.fpigTypeName = fpigTypeName;
        }

        public void setFroomType(String froomType) {
            this.froomType = froomType;
        }

        public void setFunit(String funit) {
            this.funit = funit;
        }

        public void setStyNum(int styNum) {
            this.styNum = styNum;
        }

        public void setStyPigNum(int styPigNum) {
            this.styPigNum = styPigNum;
        }
    }
}
