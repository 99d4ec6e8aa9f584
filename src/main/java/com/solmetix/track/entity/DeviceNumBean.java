/*
 * Carries per-area device tallies (bound, unbound, online, offline, trouble, warning, inspection
 * and more), plus an area code, name and parent id, and an online rate kept as text. Apart from
 * getOnlineRate, every getter returns its field exactly as stored. No arithmetic is done here, so
 * any relation between the counts, such as totalNum against the other tallies, depends entirely on
 * whoever fills the object.
 */
package com.solmetix.track.entity;

public class DeviceNumBean {

    private String areaCode;
    /**
     * areaName and parentId are Object, so each returns whatever object was set, of any runtime
     * type, and null until set. areaCode, by contrast, is a String.
     */
    private Object areaName;
    /**
     * Every tally is a primitive int, so a count that was never set reads 0; nothing rejects
     * negative values.
     */
    private int bindedNum;
    private int emptyStyNum;
    private int inspectNum;
    private int noInspectNum;
    private int notBindedNum;
    private int notDeployKnowNum;
    private int offlineKnowNum;
    private int offlineNum;
    private int onlineNum;
    /**
     * The online rate is held as text, not a number, so its format is whatever the setter was
     * given. Nothing here parses it or computes it from onlineNum and totalNum.
     */
    private String onlineRate;
    private int onlineTroubleNum;
    private Object parentId;
    private int productionNum;
    private int totalNum;
    private int troubleNum;
    private int unknownNum;
    private int warnNum;

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public Object getAreaName() {
        return areaName;
    }

    public void setAreaName(Object areaName) {
        this.areaName = areaName;
    }

    public int getBindedNum() {
        return bindedNum;
    }

    public void setBindedNum(int bindedNum) {
        this.bindedNum = bindedNum;
    }

    public int getEmptyStyNum() {
        return emptyStyNum;
    }

    public void setEmptyStyNum(int emptyStyNum) {
        this.emptyStyNum = emptyStyNum;
    }

    public int getInspectNum() {
        return inspectNum;
    }

    public void setInspectNum(int inspectNum) {
        this.inspectNum = inspectNum;
    }

    public int getNoInspectNum() {
        return noInspectNum;
    }

    public void setNoInspectNum(int noInspectNum) {
        this.noInspectNum = noInspectNum;
    }

    public int getNotBindedNum() {
        return notBindedNum;
    }

    public void setNotBindedNum(int notBindedNum) {
        this.notBindedNum = notBindedNum;
    }

    public int getNotDeployKnowNum() {
        return notDeployKnowNum;
    }

    public void setNotDeployKnowNum(int notDeployKnowNum) {
        this.notDeployKnowNum = notDeployKnowNum;
    }

    public int getOfflineKnowNum() {
        return offlineKnowNum;
    }

    public void setOfflineKnowNum(int offlineKnowNum) {
        this.offlineKnowNum = offlineKnowNum;
    }

    public int getOfflineNum() {
        return offlineNum;
    }

    public void setOfflineNum(int offlineNum) {
        this.offlineNum = offlineNum;
    }

    public int getOnlineNum() {
        return onlineNum;
    }

    public void setOnlineNum(int onlineNum) {
        this.onlineNum = onlineNum;
    }

    public String getOnlineRate() {
        // Only null is replaced by "--"; an empty string is returned as it is. So null gives "--",
        // "" gives "", and any other stored text comes back unchanged.
        return onlineRate == null ? "--" : onlineRate;
    }

    public void setOnlineRate(String onlineRate) {
        this.onlineRate = onlineRate;
    }

    public int getOnlineTroubleNum() {
        return onlineTroubleNum;
    }

    public void setOnlineTroubleNum(int onlineTroubleNum) {
        this.onlineTroubleNum = onlineTroubleNum;
    }

    public Object getParentId() {
        return parentId;
    }

    public void setParentId(Object parentId) {
        this.parentId = parentId;
    }

    public int getProductionNum() {
        return productionNum;
    }

    public void setProductionNum(int productionNum) {
        this.productionNum = productionNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getTroubleNum() {
        return troubleNum;
    }

    public void setTroubleNum(int troubleNum) {
        this.troubleNum = troubleNum;
    }

    public int getUnknownNum() {
        return unknownNum;
    }

    public void setUnknownNum(int unknownNum) {
        this.unknownNum = unknownNum;
    }

    public int getWarnNum() {
        return warnNum;
    }

    public void setWarnNum(int warnNum) {
        this.warnNum = warnNum;
    }
}
