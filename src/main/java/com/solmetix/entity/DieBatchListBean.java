/*
 * Holds one page of results: a list of ListDTO rows plus page, pageSize and total. Only ListDTO
 * can be flattened to a Parcel. Each row mixes strings, ints, doubles and one long. writeToParcel
 * and the Parcel constructor both follow one fixed order that differs from the field declaration
 * order, and they must keep matching both in position and in the type of each call.
 */
package com.solmetix.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Does not implement Parcelable, so its ListDTO rows can be written to a Parcel but this wrapper
 * with its page, pageSize and total cannot.
 */
public class DieBatchListBean {

    private List<ListDTO> list;
    private int page;
    private int pageSize;
    private int total;

    public List<ListDTO> getList() {
        return list;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One row. Its getters and setters store and return values without checks or conversion.
     */
    public static class ListDTO implements Parcelable {

        private String Actualtimedeath;
        private int CNStatus;
        /**
         * FAvgWeight, FWeight and FDayOld are doubles and go through writeDouble/readDouble. The
         * other numeric fields are ints, except FEntryID.
         */
        private double FAvgWeight;
        private String FBillNo;
        private String FChecker;
        private String FDate;
        private double FDayOld;
        private String FDeathPlace;
        private String FDeathReason;
        /**
         * FEntryID is the only long, so it must use writeLong/readLong. Reading it with readInt
         * would consume only part of the written value and misalign every later read.
         */
        private long FEntryID;
        private int FInterID;
        private String FNote;
        private int FQty;
        private int FUnitQty;
        private double FWeight;
        private int Numberbags;
        private int RowId;
        private int WHHStatus;

        /**
         * Reads eighteen values in the order WHHStatus, FBillNo, RowId, Numberbags,
         * Actualtimedeath, FNote, FEntryID, FDate, FInterID, FQty, FAvgWeight, FWeight,
         * FDeathPlace, FUnitQty, CNStatus, FDayOld, FChecker, FDeathReason, exactly as
         * writeToParcel writes them. Parcel stores values without type tags, so each read must
         * also use the same type as its write, or later values come back wrong.
         */
        public ListDTO(Parcel in) {
            WHHStatus = in.readInt();
            FBillNo = in.readString();
            RowId = in.readInt();
            Numberbags = in.readInt();
            Actualtimedeath = in.readString();
            FNote = in.readString();
            FEntryID = in.readLong();
            FDate = in.readString();
            FInterID = in.readInt();
            FQty = in.readInt();
            FAvgWeight = in.readDouble();
            FWeight = in.readDouble();
            FDeathPlace = in.readString();
            FUnitQty = in.readInt();
            CNStatus = in.readInt();
            FDayOld = in.readDouble();
            FChecker = in.readString();
            FDeathReason = in.readString();
        }

        /**
         * Rebuilds rows through ListDTO(Parcel). newArray returns an array of nulls of the given
         * size.
         */
        public static final Creator<ListDTO> CREATOR = new Creator<ListDTO>() {
            @Override
            public ListDTO createFromParcel(Parcel in) {
                return new ListDTO(in);
            }

            @Override
            public ListDTO[] newArray(int size) {
                return new ListDTO[size];
            }
        };

        public String getActualtimedeath() {
            return Actualtimedeath;
        }

        public int getCNStatus() {
            return CNStatus;
        }

        public double getFAvgWeight() {
            return FAvgWeight;
        }

        public String getFBillNo() {
            return FBillNo;
        }

        public String getFChecker() {
            return FChecker;
        }

        public String getFDate() {
            return FDate;
        }

        public double getFDayOld() {
            return FDayOld;
        }

        public String getFDeathPlace() {
            return FDeathPlace;
        }

        public String getFDeathReason() {
            return FDeathReason;
        }

        public long getFEntryID() {
            return FEntryID;
        }

        public int getFInterID() {
            return FInterID;
        }

        public String getFNote() {
            return FNote;
        }

        public int getFQty() {
            return FQty;
        }

        public int getFUnitQty() {
            return FUnitQty;
        }

        public double getFWeight() {
            return FWeight;
        }

        public int getNumberbags() {
            return Numberbags;
        }

        public int getRowId() {
            return RowId;
        }

        public int getWHHStatus() {
            return WHHStatus;
        }

        public void setActualtimedeath(String Actualtimedeath) {
            this.Actualtimedeath = Actualtimedeath;
        }

        public void setCNStatus(int CNStatus) {
            this.CNStatus = CNStatus;
        }

        public void setFAvgWeight(double FAvgWeight) {
            this.FAvgWeight = FAvgWeight;
        }

        public void setFBillNo(String FBillNo) {
            this.FBillNo = FBillNo;
        }

        public void setFChecker(String FChecker) {
            this.FChecker = FChecker;
        }

        public void setFDate(String FDate) {
            this.FDate = FDate;
        }

        public void setFDayOld(double FDayOld) {
            this.FDayOld = FDayOld;
        }

        public void setFDeathPlace(String FDeathPlace) {
            this.FDeathPlace = FDeathPlace;
        }

        public void setFDeathReason(String FDeathReason) {
            this.FDeathReason = FDeathReason;
        }

        public void setFEntryID(long FEntryID) {
            this.FEntryID = FEntryID;
        }

        public void setFInterID(int FInterID) {
            this.FInterID = FInterID;
        }

        public void setFNote(String FNote) {
            this.FNote = FNote;
        }

        public void setFQty(int FQty) {
            this.FQty = FQty;
        }

        public void setFUnitQty(int FUnitQty) {
            this.FUnitQty = FUnitQty;
        }

        public void setFWeight(double FWeight) {
            this.FWeight = FWeight;
        }

        public void setNumberbags(int Numberbags) {
            this.Numberbags = Numberbags;
        }

        public void setRowId(int RowId) {
            this.RowId = RowId;
        }

        public void setWHHStatus(int WHHStatus) {
            this.WHHStatus = WHHStatus;
        }

        /**
         * Returns 0 because no file descriptors are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Follows the same sequence as the ListDTO(Parcel) constructor. A new field needs its
         * write and its read at the same position in both, using the matching type on each side.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(WHHStatus);
            dest.writeString(FBillNo);
            dest.writeInt(RowId);
            dest.writeInt(Numberbags);
            dest.writeString(Actualtimedeath);
            dest.writeString(FNote);
            dest.writeLong(FEntryID);
            dest.writeString(FDate);
            dest.writeInt(FInterID);
            dest.writeInt(FQty);
            dest.writeDouble(FAvgWeight);
            dest.writeDouble(FWeight);
            dest.writeString(FDeathPlace);
            dest.writeInt(FUnitQty);
            dest.writeInt(CNStatus);
            dest.writeDouble(FDayOld);
            dest.writeString(FChecker);
            dest.writeString(FDeathReason);
        }
    }
}
