/*
 * Holds one page of list results: a page number, a total, a page size and a list of ListDTO rows,
 * where each row holds strings, ints and one string list. The outer class and ListDTO are both
 * Parcelable. Each is flattened by writeToParcel and rebuilt through its CREATOR, which calls the
 * Parcel constructor to read the values back in exactly the order they were written. The outer
 * parcel carries only its three ints, so list does not travel with it. ListDTO carries every field
 * except batchNoUnitDesign.
 */
package com.solmetix.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ChildBirthMainListBean implements Parcelable {


    /**
     * Not written by writeToParcel or read by the Parcel constructor, so an instance rebuilt from
     * a Parcel has list null until setList is called.
     */
    private List<ListDTO> list;
    private int page;
    private int total;
    private int pageSize;

    /**
     * Reads page, total, pageSize in the order writeToParcel wrote them. Reordering either side
     * moves values into the wrong fields, for example the written total would land in page. The
     * list field is left null.
     */
    public ChildBirthMainListBean(Parcel in) {
        page = in.readInt();
        total = in.readInt();
        pageSize = in.readInt();
    }

    /**
     * Used to rebuild instances from a Parcel. newArray only allocates an array of nulls of the
     * requested length.
     */
    public static final Creator<ChildBirthMainListBean> CREATOR = new Creator<ChildBirthMainListBean>() {
        @Override
        public ChildBirthMainListBean createFromParcel(Parcel in) {
            return new ChildBirthMainListBean(in);
        }

        @Override
        public ChildBirthMainListBean[] newArray(int size) {
            return new ChildBirthMainListBean[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only the three ints, in the order page, total, pageSize, which the Parcel constructor
     * must mirror.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(page);
        dest.writeInt(total);
        dest.writeInt(pageSize);
    }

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
     * One row of the list. Its getters and setters store and return values unchanged, with no
     * checks.
     */
    public static class ListDTO implements Parcelable {


        private String batchNo;
        private String fieldId;
        private String unitDesignName;
        private String unit;
        private List<String> unitArray;
        private String batchInfo;
        private int completeTotal;
        private String startTime;
        private String modifyTime;
        private String roomType;
        private int liveStock;

        /**
         * Reads eleven values (eight strings, one string list and two ints) in the exact
         * interleaved order writeToParcel writes them. createStringArrayList returns null when a
         * null list was written, so a null unitArray round-trips as null.
         */
        public ListDTO(Parcel in) {
            batchNo = in.readString();
            fieldId = in.readString();
            unitDesignName = in.readString();
            unit = in.readString();
            unitArray = in.createStringArrayList();
            batchInfo = in.readString();
            completeTotal = in.readInt();
            startTime = in.readString();
            modifyTime = in.readString();
            roomType = in.readString();
            liveStock = in.readInt();
        }
        /**
         * The Parcel constructor never sets this field and writeToParcel never writes it, so it is
         * always null on an instance rebuilt from a Parcel, whatever the source held.
         */
        private String batchNoUnitDesign;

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

        /**
         * Returns 0 because the row contains no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order must match the ListDTO(Parcel) constructor read for read and type for
         * type. A new field needs its write and its read inserted at the same position on both
         * sides.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(batchNo);
            dest.writeString(fieldId);
            dest.writeString(unitDesignName);
            dest.writeString(unit);
            dest.writeStringList(unitArray);
            dest.writeString(batchInfo);
            dest.writeInt(completeTotal);
            dest.writeString(startTime);
            dest.writeString(modifyTime);
            dest.writeString(roomType);
            dest.writeInt(liveStock);
        }

        public String getBatchInfo() {
            return batchInfo;
        }

        public String getBatchNo() {
            return batchNo;
        }

        public String getBatchNoUnitDesign() {
            return batchNoUnitDesign;
        }

        public int getCompleteTotal() {
            return completeTotal;
        }

        public String getFieldId() {
            return fieldId;
        }

        public int getLiveStock() {
            return liveStock;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public String getRoomType() {
            return roomType;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getUnit() {
            return unit;
        }

        public List<String> getUnitArray() {
            return unitArray;
        }

        public String getUnitDesignName() {
            return unitDesignName;
        }

        public void setBatchInfo(String batchInfo) {
            this.batchInfo = batchInfo;
        }

        public void setBatchNo(String batchNo) {
            this.batchNo = batchNo;
        }

        public void setBatchNoUnitDesign(String batchNoUnitDesign) {
            this.batchNoUnitDesign = batchNoUnitDesign;
        }

        public void setCompleteTotal(int completeTotal) {
            this.completeTotal = completeTotal;
        }

        public void setFieldId(String fieldId) {
            this.fieldId = fieldId;
        }

        public void setLiveStock(int liveStock) {
            this.liveStock = liveStock;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        public void setRoomType(String roomType) {
            this.roomType = roomType;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setUnitArray(List<String> unitArray) {
            this.unitArray = unitArray;
        }

        public void setUnitDesignName(String unitDesignName) {
            this.unitDesignName = unitDesignName;
        }
    }
}
