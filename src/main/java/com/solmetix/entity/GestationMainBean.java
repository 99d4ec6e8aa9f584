/*
 * Models one paged list response: a page number, page size and total count alongside a list of
 * ListDTO entries. Each ListDTO carries batch, count, time and unit fields. Only getBatchInfo and
 * getBatchNo replace blank values, the first with "--" and the second with "", and the rest return
 * stored values unchanged. Every type is Serializable so the response can be handed on whole.
 */
package com.solmetix.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * @desc 妊娠主列表
 */
public class GestationMainBean implements Serializable {
    /**
     * page, pageSize and total are stored as received. Nothing here checks that list.size()
     * matches pageSize or that the page stays within total.
     */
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
     * Static nested and Serializable, so a single entry can be serialized without the enclosing
     * response.
     */
    public static class ListDTO implements Serializable {
        private String batchInfo;
        private String batchNo;
        private String batchNoUnitDesign;
        private int completeTotal;
        private int exceptionTotal;
        private String fieldId;
        private String modifyTime;
        private String startTime;
        private String unit;
        private List<String> unitArray;
        private String unitDesignName;

        public String getBatchInfo() {
            // A blank batchInfo, null or "", is shown as "--".
            return TextUtils.isEmpty(batchInfo) ? "--" : batchInfo;
        }

        public String getBatchNo() {
            // Falls back to "" rather than "--", so a missing batch number adds nothing when
            // concatenated; "No." + getBatchNo() gives "No." when unset.
            return TextUtils.isEmpty(batchNo) ? "" : batchNo;
        }

        public String getBatchNoUnitDesign() {
            return batchNoUnitDesign;
        }

        public int getCompleteTotal() {
            return completeTotal;
        }

        public int getExceptionTotal() {
            return exceptionTotal;
        }

        public String getFieldId() {
            return fieldId;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getUnit() {
            return unit;
        }

        public List<String> getUnitArray() {
            // May return null. The stored list itself is returned, so a caller's changes to it are
            // seen by this object.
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

        public void setExceptionTotal(int exceptionTotal) {
            this.exceptionTotal = exceptionTotal;
        }

        public void setFieldId(String fieldId) {
            this.fieldId = fieldId;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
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
