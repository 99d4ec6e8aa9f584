package com.solmetix.entity;

import java.util.List;

/**
 * The batch numbers that match a filter (matingBill/getFilterBatch).
 */
public class BatchNoBean {
    public List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public static class ListDTO {
        public String batchNo;
        public String batchInfo;

        public String getBatchNo() {
            return batchNo;
        }

        public String getBatchInfo() {
            return batchInfo;
        }
    }
}
