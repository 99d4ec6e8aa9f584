/*
 * Represents one page of batch entries, with a page number, a total, a page size and a list of
 * BatchBean entries, and moves it between Android components as a Parcel. Parcelling nests:
 * writeToParcel writes the ints around the list, and writeTypedList calls each BatchBean's own
 * writeToParcel; on the way back the Parcel constructor rebuilds the entries through
 * BatchBean.CREATOR. Each BatchBean holds seven strings and a list of string ids.
 */
package com.solmetix.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BatchListData implements Parcelable {
    private int page;
    private int total;
    private List<BatchBean> list;
    private int pageSize;

    /**
     * Reads page, total, the list and pageSize in the order writeToParcel wrote them; the list
     * must be read in its middle position, or pageSize would be taken from the list's bytes.
     */
    public BatchListData(Parcel in) {
        page = in.readInt();
        total = in.readInt();
        list = in.createTypedArrayList(BatchBean.CREATOR);
        pageSize = in.readInt();
    }

    public static final Creator<BatchListData> CREATOR = new Creator<BatchListData>() {
        @Override
        public BatchListData createFromParcel(Parcel in) {
            return new BatchListData(in);
        }

        @Override
        public BatchListData[] newArray(int size) {
            return new BatchListData[size];
        }
    };

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<BatchBean> getList() {
        return list;
    }

    public void setList(List<BatchBean> list) {
        this.list = list;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(page);
        dest.writeInt(total);
        // writeTypedList writes the element count followed by each element, so a page of two
        // batches lays out as page, total, 2, two BatchBean blocks, then pageSize; a null list is
        // written as -1 and read back as null.
        dest.writeTypedList(list);
        dest.writeInt(pageSize);
    }

    /**
     * Static, so it can be created without a BatchListData instance; its CREATOR is what the outer
     * Parcel constructor passes to createTypedArrayList.
     */
    public static class BatchBean implements Parcelable {
        private String batchNo;
        private String fieldId;
        private String batchInfo;
        /**
         * Counts and times are kept as text, so any arithmetic or comparison on them needs parsing
         * first.
         */
        private String completeTotal;
        private String bindTotal;
        private String startTime;
        private String modifyTime;
        private List<String> unbindEarCardIdList;

        public BatchBean(Parcel in) {
            batchNo = in.readString();
            fieldId = in.readString();
            batchInfo = in.readString();
            completeTotal = in.readString();
            bindTotal = in.readString();
            startTime = in.readString();
            modifyTime = in.readString();
            // Pairs with writeStringList at the end of writeToParcel; the string list is the
            // eighth and last value of each entry, and a null list comes back null.
            unbindEarCardIdList=in.createStringArrayList();
        }

        public static final Creator<BatchBean> CREATOR = new Creator<BatchBean>() {
            @Override
            public BatchBean createFromParcel(Parcel in) {
                return new BatchBean(in);
            }

            @Override
            public BatchBean[] newArray(int size) {
                return new BatchBean[size];
            }
        };

        public List<String> getUnbindEarCardIdList() {
            return unbindEarCardIdList;
        }

        public void setUnbindEarCardIdList(List<String> unbindEarCardIdList) {
            this.unbindEarCardIdList = unbindEarCardIdList;
        }

        public String getBatchNo() {
            return batchNo;
        }

        public void setBatchNo(String batchNo) {
            this.batchNo = batchNo;
        }

        public String getFieldId() {
            return fieldId;
        }

        public void setFieldId(String fieldId) {
            this.fieldId = fieldId;
        }

        public String getBatchInfo() {
            return batchInfo;
        }

        public void setBatchInfo(String batchInfo) {
            this.batchInfo = batchInfo;
        }

        public String getCompleteTotal() {
            return completeTotal;
        }

        public void setCompleteTotal(String completeTotal) {
            this.completeTotal = completeTotal;
        }

        public String getBindTotal() {
            return bindTotal;
        }

        public void setBindTotal(String bindTotal) {
            this.bindTotal = bindTotal;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the seven strings before the string list; changing this order without changing
         * the Parcel constructor would misplace every later field of this entry and of all entries
         * after it in the parcel.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(batchNo);
            dest.writeString(fieldId);
            dest.writeString(batchInfo);
            dest.writeString(completeTotal);
            dest.writeString(bindTotal);
            dest.writeString(startTime);
            dest.writeString(modifyTime);
            dest.writeStringList(unbindEarCardIdList);
        }
    }
}
