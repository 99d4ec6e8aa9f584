/*
 * Holds five int counts (empty, offline, online, total and units) with getters and setters and no
 * logic; each count reads 0 until set.
 */
package com.solmetix.track.entity;

public class VoiceDeviceNumBean {
    private int emptyNum;
    private int offlineNum;
    private int onlineNum;
    /**
     * Never computed from or checked against the other counts, so onlineNum plus offlineNum need
     * not equal it.
     */
    private int totalCount;
    private int unitNum;

    public int getEmptyNum() {
        return emptyNum;
    }

    public int getOfflineNum() {
        return offlineNum;
    }

    public int getOnlineNum() {
        return onlineNum;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getUnitNum() {
        return unitNum;
    }

    public void setEmptyNum(int emptyNum) {
        this.emptyNum = emptyNum;
    }

    public void setOfflineNum(int offlineNum) {
        this.offlineNum = offlineNum;
    }

    public void setOnlineNum(int onlineNum) {
        this.onlineNum = onlineNum;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setUnitNum(int unitNum) {
        this.unitNum = unitNum;
    }
}
