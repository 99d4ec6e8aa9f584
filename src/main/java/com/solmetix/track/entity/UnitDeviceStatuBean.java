/*
 * Holds a status envelope: a boolean rel flag, an int status, an untyped message and one DataBean
 * of per-area device counts. Every member is a plain field with a getter and setter. Nothing is
 * computed, validated or kept consistent between fields, so whatever values are set are exactly
 * what the getters return.
 */
package com.solmetix.track.entity;

public class UnitDeviceStatuBean {

    /**
     * Null until setData is called, so callers must check it before reading any counts.
     */
    private DataBean data;
    /**
     * Typed Object, so whatever value is set is stored and returned unchanged, with no conversion
     * to text.
     */
    private Object message;
    /**
     * Primitive, so it reads false until set; its getter follows the boolean naming isRel rather
     * than getRel.
     */
    private boolean rel;
    /**
     * Reads 0 until setStatus is called; no value range is enforced.
     */
    private int status;

    public DataBean getData() {
        return data;
    }

    public Object getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public boolean isRel() {
        return rel;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public void setRel(boolean rel) {
        this.rel = rel;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Counts for one area identified by areaCode; being a static nested class, it can be created
     * without an outer bean.
     */
    public static class DataBean {

        private String areaCode;
        /**
         * areaName and parentId are Object, not String, so callers must cast or convert them
         * themselves.
         */
        private Object areaName;
        private int bindedNum;
        private int emptyStyNum;
        private int inspectNum;
        private int noInspectNum;
        private int offlineNum;
        private int onlineNum;
        /**
         * Kept as text rather than a number; the class never derives it from onlineNum and
         * totalNum, so it can disagree with them.
         */
        private String onlineRate;
        private Object parentId;
        private int productionNum;
        /**
         * The int counts are never cross-checked: onlineNum plus offlineNum is not compared to
         * totalNum, and each count reads 0 when unset.
         */
        private int totalNum;
        private int troubleNum;
        private int warnNum;

        public String getAreaCode() {
            return areaCode;
        }

        public Object getAreaName() {
            return areaName;
        }

        public int getBindedNum() {
            return bindedNum;
        }

        public int getEmptyStyNum() {
            return emptyStyNum;
        }

        public int getInspectNum() {
            return inspectNum;
        }

        public int getNoInspectNum() {
            return noInspectNum;
        }

        public int getOfflineNum() {
            return offlineNum;
        }

        public int getOnlineNum() {
            return onlineNum;
        }

        public String getOnlineRate() {
            return onlineRate;
        }

        public Object getParentId() {
            return parentId;
        }

        public int getProductionNum() {
            return productionNum;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public int getTroubleNum() {
            return troubleNum;
        }

        public int getWarnNum() {
            return warnNum;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public void setAreaName(Object areaName) {
            this.areaName = areaName;
        }

        public void setBindedNum(int bindedNum) {
            this.bindedNum = bindedNum;
        }

        public void setEmptyStyNum(int emptyStyNum) {
            this.emptyStyNum = emptyStyNum;
        }

        public void setInspectNum(int inspectNum) {
            this.inspectNum = inspectNum;
        }

        public void setNoInspectNum(int noInspectNum) {
            this.noInspectNum = noInspectNum;
        }

        public void setOfflineNum(int offlineNum) {
            this.offlineNum = offlineNum;
        }

        public void setOnlineNum(int onlineNum) {
            this.onlineNum = onlineNum;
        }

        public void setOnlineRate(String onlineRate) {
            this.onlineRate = onlineRate;
        }

        public void setParentId(Object parentId) {
            this.parentId = parentId;
        }

        public void setProductionNum(int productionNum) {
            this.productionNum = productionNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public void setTroubleNum(int troubleNum) {
            this.troubleNum = troubleNum;
        }

        public void setWarnNum(int warnNum) {
            this.warnNum = warnNum;
        }
    }
}
