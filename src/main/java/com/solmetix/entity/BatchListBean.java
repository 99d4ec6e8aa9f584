package com.solmetix.entity;

import java.util.List;

/**
 * One page of the mating batches (matingBill/getBatch): the total count and the batches.
 */
public class BatchListBean {
    public int total;
    public List<list> list;

    public int getTotal() {
        return total;
    }

    public List<list> getList() {
        return list;
    }

    public static class list {
        public String batchNo;
        public String batchInfoNew;
        public int count;
        public String crtTime;

        public String getBatchNo() {
            return batchNo;
        }

        public String getBatchInfoNew() {
            return batchInfoNew;
        }

        public int getCount() {
            return count;
        }

        public String getCrtTime() {
            return crtTime;
        }
    }
}
