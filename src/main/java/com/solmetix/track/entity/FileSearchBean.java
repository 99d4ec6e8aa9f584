/*
 * Holds a total count and a list of RowsBean location entries, and makes both Parcelable. Each
 * class writes its fields in one fixed order and reads them back in that same order in its Parcel
 * constructor. The outer bean hands its list to RowsBean.CREATOR. The no-argument constructors
 * allow building instances directly and filling them through setters.
 */
package com.solmetix.track.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 描述：视频文件 查询条件
 */
public class FileSearchBean implements Parcelable {
    private int total;

    /**
     * Not defaulted: getRows returns null when nothing was set, and a null list written to a
     * parcel comes back as null.
     */
    private List<RowsBean> rows;
    public FileSearchBean() {

    }
    /**
     * Writes total first, then rows; the Parcel constructor reads in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.total);
        dest.writeTypedList(this.rows);
    }

    /**
     * Misordering these reads would treat list data as the total and corrupt both values.
     */
    public FileSearchBean(Parcel in) {
        this.total = in.readInt();
        rows = in.createTypedArrayList(RowsBean.CREATOR);
    }



    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds the outer bean through the Parcel constructor; newArray only allocates an array of
     * nulls.
     */
    public static final Creator<FileSearchBean> CREATOR = new Creator<FileSearchBean>() {
        @Override
        public FileSearchBean createFromParcel(Parcel source) {
            return new FileSearchBean(source);
        }

        @Override
        public FileSearchBean[] newArray(int size) {
            return new FileSearchBean[size];
        }
    };

    public List<RowsBean> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One location entry: region, area and field ids and names, plus the two int flags isRoad and
     * isTrack.
     */
    public static class RowsBean implements Parcelable {
        private String regionId;
        private String regionName;
        private String areaId;
        private String areaName;
        private String fieldId;
        private String fieldName;
        /**
         * 是否有导航图
         */
        private int isRoad;
        /**
         * 是否有轨迹图
         */
        private int isTrack;

        public RowsBean() {

        }

        /**
         * Reads six strings, then the two flags, matching writeToParcel. A new field has to be
         * added at the same position on both sides.
         */
        public RowsBean(Parcel in) {
            regionId = in.readString();
            regionName = in.readString();
            areaId = in.readString();
            areaName = in.readString();
            fieldId = in.readString();
            fieldName = in.readString();
            isRoad = in.readInt();
            isTrack = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The order here is the wire format; regionId comes first and isTrack last.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(regionId);
            dest.writeString(regionName);
            dest.writeString(areaId);
            dest.writeString(areaName);
            dest.writeString(fieldId);
            dest.writeString(fieldName);
            dest.writeInt(isRoad);
            dest.writeInt(isTrack);
        }

        /**
         * This is the CREATOR the outer bean passes to createTypedArrayList when it rebuilds rows.
         */
        public static final Creator<RowsBean> CREATOR = new Creator<RowsBean>() {
            @Override
            public RowsBean createFromParcel(Parcel source) {
                return new RowsBean(source);
            }

            @Override
            public RowsBean[] newArray(int size) {
                return new RowsBean[size];
            }
        };

        /**
         * String getters in this class return fields unchanged, so any of them can be null, unlike
         * the defaulting getters of DeviceServiceBean.Rows.
         */
        public String getAreaId() {
            return areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getFieldId() {
            return fieldId;
        }

        public String getFieldName() {
            return fieldName;
        }

        /**
         * Returns the raw int. The flag is not range-checked, so any int passed to setIsRoad comes
         * back unchanged, and the same holds for isTrack.
         */
        public int getIsRoad() {
            return isRoad;
        }

        public int getIsTrack() {
            return isTrack;
        }

        public String getRegionId() {
            return regionId;
        }

        public String getRegionName() {
            return regionName;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public void setFieldId(String fieldId) {
            this.fieldId = fieldId;
        }

        public void setFieldName(String fieldName) {
            this.fieldName = fieldName;
        }

        public void setIsRoad(int isRoad) {
            this.isRoad = isRoad;
        }

        public void setIsTrack(int isTrack) {
            this.isTrack = isTrack;
        }

        public void setRegionId(String regionId) {
            this.regionId = regionId;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }
    }
}
