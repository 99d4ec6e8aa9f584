/*
 * Holds one set of string fields plus a list of nested batch entries, and can flatten both into an
 * Android Parcel and rebuild them from it. Writing goes through writeToParcel. Reading goes
 * through the Parcel constructors, which the CREATOR fields call. Parcel values carry no names, so
 * each reader must take exactly the sequence of values its writer put in. The outer writer passes
 * the list to the nested type's writer one element at a time, and the outer reader rebuilds it
 * with the nested CREATOR.
 */
package com.solmetix.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UpPigBody implements Parcelable {

    private String areaId;
    private String feederId;
    private String unit;
    private String fieldCode;
    private String inBatch;
    private String writePeople;
    private String weight;
    private String row;
    private String pigName;
    private String uniqueSeri;
    private String jobNo;
    /**
     * Parcelled between pigName and areaId, so the strings after it are read only once the whole
     * list has been consumed.
     */
    private List<BatchInfoDtoListDTO> batchInfoDtoList;


    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getFeederId() {
        return feederId;
    }

    public void setFeederId(String feederId) {
        this.feederId = feederId;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getFieldCode() {
        return fieldCode;
    }

    public void setFieldCode(String fieldCode) {
        this.fieldCode = fieldCode;
    }

    public String getInBatch() {
        return inBatch;
    }

    public void setInBatch(String inBatch) {
        this.inBatch = inBatch;
    }

    public String getWritePeople() {
        return writePeople;
    }

    public void setWritePeople(String writePeople) {
        this.writePeople = writePeople;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getRow() {
        return row;
    }

    public void setRow(String row) {
        this.row = row;
    }

    public String getPigName() {
        return pigName;
    }

    public void setPigName(String pigName) {
        this.pigName = pigName;
    }

    public String getUniqueSeri() {
        return uniqueSeri;
    }

    public void setUniqueSeri(String uniqueSeri) {
        this.uniqueSeri = uniqueSeri;
    }

    public String getJobNo() {
        return jobNo;
    }

    public void setJobNo(String jobNo) {
        this.jobNo = jobNo;
    }

    public List<BatchInfoDtoListDTO> getBatchInfoDtoList() {
        return batchInfoDtoList;
    }

    public void setBatchInfoDtoList(List<BatchInfoDtoListDTO> batchInfoDtoList) {
        this.batchInfoDtoList = batchInfoDtoList;
    }

    /**
     * One batch entry, parcelled as seven strings in the order styNo3, earCard, mateNo, factor,
     * boarId, outBatch, inBatch.
     */
    public static class BatchInfoDtoListDTO implements Parcelable {

        private String fbcs;
        private String styNo3;
        private String earCard;
        private String mateNo;
        private String factor;
        private String boarId;
        private String outBatch;
        /**
         * Kept apart from the outer class's inBatch; each is parcelled on its own.
         */
        private String inBatch;

        public BatchInfoDtoListDTO() {

        }

        // fbcs is not part of the parcel
        public BatchInfoDtoListDTO(Parcel in) {
            // Reads in the same order writeToParcel writes, so a value set in fbcs before
            // parcelling comes back as null.
            styNo3 = in.readString();
            earCard = in.readString();
            mateNo = in.readString();
            factor = in.readString();
            boarId = in.readString();
            outBatch = in.readString();
            inBatch = in.readString();
        }

        /**
         * Android finds this field by the exact name CREATOR when unparcelling; createFromParcel
         * hands off to the Parcel constructor.
         */
        public static final Creator<BatchInfoDtoListDTO> CREATOR = new Creator<BatchInfoDtoListDTO>() {
            @Override
            public BatchInfoDtoListDTO createFromParcel(Parcel in) {
                return new BatchInfoDtoListDTO(in);
            }

            @Override
            public BatchInfoDtoListDTO[] newArray(int size) {
                return new BatchInfoDtoListDTO[size];
            }
        };

        public String getFbcs() {
            return fbcs;
        }

        public void setFbcs(String fbcs) {
            this.fbcs = fbcs;
        }

        public String getStyNo3() {
            return styNo3;
        }

        public void setStyNo3(String styNo3) {
            this.styNo3 = styNo3;
        }

        public String getEarCard() {
            return earCard;
        }

        public void setEarCard(String earCard) {
            this.earCard = earCard;
        }

        public String getMateNo() {
            return mateNo;
        }

        public void setMateNo(String mateNo) {
            this.mateNo = mateNo;
        }

        public String getFactor() {
            return factor;
        }

        public void setFactor(String factor) {
            this.factor = factor;
        }

        public String getBoarId() {
            return boarId;
        }

        public void setBoarId(String boarId) {
            this.boarId = boarId;
        }

        public String getOutBatch() {
            return outBatch;
        }

        public void setOutBatch(String outBatch) {
            this.outBatch = outBatch;
        }

        public String getInBatch() {
            return inBatch;
        }

        public void setInBatch(String inBatch) {
            this.inBatch = inBatch;
        }

        @Override
        public int describeContents() {
            // Zero flags no file descriptors among the parcelled values, which holds because every
            // value is a string.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Must match the Parcel constructor write for read; all values are strings, so a
            // swapped pair gives no error and just puts one field's value in the other.
            dest.writeString(this.styNo3);
            dest.writeString(this.earCard);
            dest.writeString(this.mateNo);
            dest.writeString(this.factor);
            dest.writeString(this.boarId);
            dest.writeString(this.outBatch);
            dest.writeString(this.inBatch);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order differs from the field declaration order, and the Parcel constructor repeats
        // it exactly; a new field has to go at the same position in both.
        dest.writeString(this.feederId);
        dest.writeString(this.unit);
        dest.writeString(this.fieldCode);
        dest.writeString(this.inBatch);
        dest.writeString(this.writePeople);
        dest.writeString(this.weight);
        dest.writeString(this.row);
        dest.writeString(this.pigName);
        // Writes the list size, then each element through its own writeToParcel; a null list is
        // written as a marker that createTypedArrayList reads back as null.
        dest.writeTypedList(this.batchInfoDtoList);
        dest.writeString(this.areaId);
        dest.writeString(this.jobNo);
        dest.writeString(this.uniqueSeri);
    }

    public UpPigBody() {
    }

    public UpPigBody(Parcel in) {
        // Mirrors writeToParcel step by step; if the nested element format changes, areaId, jobNo
        // and uniqueSeri after the list are misread.
        this.feederId = in.readString();
        this.unit = in.readString();
        this.fieldCode = in.readString();
        this.inBatch = in.readString();
        this.writePeople = in.readString();
        this.weight = in.readString();
        this.row = in.readString();
        this.pigName = in.readString();
        // Always builds an ArrayList, whatever List type was set before parcelling.
        this.batchInfoDtoList = in.createTypedArrayList(BatchInfoDtoListDTO.CREATOR);
        this.areaId = in.readString();
        this.jobNo = in.readString();
        this.uniqueSeri = in.readString();
    }

    /**
     * Found by name when a UpPigBody is read back from a Parcel; newArray returns an array of the
     * requested size with every slot null.
     */
    public static final Parcelable.Creator<UpPigBody> CREATOR = new Parcelable.Creator<UpPigBody>() {
        @Override
        public UpPigBody createFromParcel(Parcel source) {
            return new UpPigBody(source);
        }

        @Override
        public UpPigBody[] newArray(int size) {
            return new UpPigBody[size];
        }
    };
}
