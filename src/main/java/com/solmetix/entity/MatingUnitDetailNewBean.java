/*
 * Carries three integer counts plus a list of detail rows, and flattens both into an Android
 * Parcel so the whole structure can be sent as one object. The outer writeToParcel writes the
 * three ints and then passes the list to writeTypedList, which calls each StyUnitDetailsDTO's own
 * writeToParcel. The Parcel constructor reads them back in the same order and rebuilds the list
 * through the nested CREATOR. Both classes declare only a Parcel constructor, so in the shown code
 * an instance can only be created from a Parcel.
 */
package com.solmetix.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MatingUnitDetailNewBean implements Parcelable {

    /**
     * This write order defines the parcel layout: three ints, then the list. The Parcel
     * constructor must read in exactly this sequence, or every later value lands in the wrong
     * field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.bindNum);
        dest.writeInt(this.mateNum);
        dest.writeInt(this.noMateNum);
        // writeTypedList stores the list size, or -1 for a null list, before the elements.
        // createTypedArrayList turns -1 back into null rather than into an empty list.
        dest.writeTypedList(this.styUnitDetails);
    }

    /**
     * Returns 0 because none of the contents are file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android's unparceling finds this public static field by name. createFromParcel delegates to
     * the Parcel constructor, and newArray only allocates an array of nulls of the requested
     * length.
     */
    public static final Creator<MatingUnitDetailNewBean> CREATOR = new Creator<MatingUnitDetailNewBean>() {
        @Override
        public MatingUnitDetailNewBean createFromParcel(Parcel source) {
            return new MatingUnitDetailNewBean(source);
        }

        @Override
        public MatingUnitDetailNewBean[] newArray(int size) {
            return new MatingUnitDetailNewBean[size];
        }
    };

    private int bindNum;
    private int mateNum;
    private int noMateNum;
    private List<StyUnitDetailsDTO> styUnitDetails;

    /**
     * Reads the fields in the same order that writeToParcel writes them. If the two sequences
     * differ, values are assigned to the wrong fields.
     */
    public MatingUnitDetailNewBean(Parcel in) {
        this.bindNum = in.readInt();
        this.mateNum = in.readInt();
        this.noMateNum = in.readInt();
        // The nested CREATOR rebuilds each element. The result is a new ArrayList, or null when
        // the writer had a null list.
        this.styUnitDetails = in.createTypedArrayList(StyUnitDetailsDTO.CREATOR);
    }

    public int getBindNum() {
        return bindNum;
    }

    public int getMateNum() {
        return mateNum;
    }

    public int getNoMateNum() {
        return noMateNum;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller that changes it changes this
     * object's state.
     */
    public List<StyUnitDetailsDTO> getStyUnitDetails() {
        return styUnitDetails;
    }

    public void setBindNum(int bindNum) {
        this.bindNum = bindNum;
    }

    public void setMateNum(int mateNum) {
        this.mateNum = mateNum;
    }

    public void setNoMateNum(int noMateNum) {
        this.noMateNum = noMateNum;
    }

    public void setStyUnitDetails(List<StyUnitDetailsDTO> styUnitDetails) {
        this.styUnitDetails = styUnitDetails;
    }

    /**
     * One detail row held in the outer list. Its own parcel layout is nine strings and one int,
     * with the int in the ninth slot, and the constructor and writeToParcel follow the same order.
     */
    public static class StyUnitDetailsDTO implements Parcelable {


        /**
         * Any of these strings may be null. writeString records null distinctly, so readString
         * restores null rather than an empty string.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.fbatchNo);
            dest.writeString(this.fnumOfRows);
            dest.writeString(this.fstyNO);
            dest.writeString(this.fstyNum);
            dest.writeString(this.earCard);
            dest.writeString(this.fsegmentID);
            dest.writeString(this.verifyStatus);
            dest.writeString(this.mateNo);
            // The only int in the sequence. Moving it changes the layout, so the readInt in the
            // constructor must stay at the same position.
            dest.writeInt(this.dayOld);
            dest.writeString(this.boarID);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<StyUnitDetailsDTO> CREATOR = new Creator<StyUnitDetailsDTO>() {
            @Override
            public StyUnitDetailsDTO createFromParcel(Parcel source) {
                return new StyUnitDetailsDTO(source);
            }

            @Override
            public StyUnitDetailsDTO[] newArray(int size) {
                return new StyUnitDetailsDTO[size];
            }
        };

        private String fbatchNo;
        private String fnumOfRows;
        private String fstyNO;
        private String fstyNum;
        private String earCard;
        private String fsegmentID;
        private String verifyStatus;
        private String mateNo;
        /**
         * A primitive, so it defaults to 0 when unset and cannot hold "unknown" the way the null
         * String fields can.
         */
        private int dayOld;
        private String boarID;

        public StyUnitDetailsDTO(Parcel in) {
            this.fbatchNo = in.readString();
            this.fnumOfRows = in.readString();
            this.fstyNO = in.readString();
            this.fstyNum = in.readString();
            this.earCard = in.readString();
            this.fsegmentID = in.readString();
            this.verifyStatus = in.readString();
            this.mateNo = in.readString();
            this.dayOld = in.readInt();
            this.boarID = in.readString();
        }

        public String getFbatchNo() {
            return fbatchNo;
        }

        public String getFnumOfRows() {
            return fnumOfRows;
        }

        public String getFstyNO() {
            return fstyNO;
        }

        public String getFstyNum() {
            return fstyNum;
        }

        public String getEarCard() {
            return earCard;
        }

        public String getFsegmentID() {
            return fsegmentID;
        }

        public String getVerifyStatus() {
            return verifyStatus;
        }

        public String getMateNo() {
            return mateNo;
        }

        public int getDayOld() {
            return dayOld;
        }

        public String getBoarID() {
            return boarID;
        }

        public void setFbatchNo(String fbatchNo) {
            this.fbatchNo = fbatchNo;
        }

        public void setFnumOfRows(String fnumOfRows) {
            this.fnumOfRows = fnumOfRows;
        }

        public void setFstyNO(String fstyNO) {
            this.fstyNO = fstyNO;
        }

        public void setFstyNum(String fstyNum) {
            this.fstyNum = fstyNum;
        }

        public void setEarCard(String earCard) {
            this.earCard = earCard;
        }

        public void setFsegmentID(String fsegmentID) {
            this.fsegmentID = fsegmentID;
        }

        public void setVerifyStatus(String verifyStatus) {
            this.verifyStatus = verifyStatus;
        }

        public void setMateNo(String mateNo) {
            this.mateNo = mateNo;
        }

        public void setDayOld(int dayOld) {
            this.dayOld = dayOld;
        }

        public void setBoarID(String boarID) {
            this.boarID = boarID;
        }
    }
}
