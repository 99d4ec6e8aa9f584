/*
 * Holds one filter entry: an id and a name for a column item, plus integer counts for each status
 * bucket. Values go in through setters and come back through getters, with no logic beyond a
 * null-safe name.
 */
package com.solmetix.track.entity;

import android.text.TextUtils;

/**
 * 筛选项
 */
public class DeviceTroubleFilterBean {

    /**
     * Every count here is a primitive int, so a count that is never set reads as 0 and cannot be
     * told apart from a real zero.
     */
    private int num;
    /**
     * 列项目id
     */
    private String id;
    /**
     * 列项目名称
     */
    private String name;
    /**
     * 全部-总计
     */
    private int situtionNum;
    /**
     * 设备停产-正常
     */
    private int notProductionNum;
    /**
     * 设备检修-故障
     */
    private int brush;

    /**
     * 空白
     */
    private int empty;

    /**
     * 调试部署
     */
    private int debugDeployedNum;

    /**
     * 设备卫生（未更新、无上传图片）
     */
    private int notAdmittedNum;

    /**
     * 最新上传图片（客户未同意）
     */
    private int notQualifiedNum;

    /**
     * 可能故障（无上传图片）
     */
    private int offerReasonNum;


    public int getBrush() {
        return brush;
    }

    public int getDebugDeployedNum() {
        return debugDeployedNum;
    }

    public int getEmpty() {
        return empty;
    }

    public String getId() {
        return id;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so the result is never null. getId, by contrast,
     * can return null.
     */
    public String getName() {
        return TextUtils.isEmpty(name) ? "" : name;
    }

    public int getNotAdmittedNum() {
        return notAdmittedNum;
    }

    public int getNotProductionNum() {
        return notProductionNum;
    }

    public int getNotQualifiedNum() {
        return notQualifiedNum;
    }

    public int getNum() {
        return num;
    }

    public int getOfferReasonNum() {
        return offerReasonNum;
    }

    public int getSitutionNum() {
        return situtionNum;
    }

    public void setBrush(int brush) {
        this.brush = brush;
    }

    public void setDebugDeployedNum(int debugDeployedNum) {
        this.debugDeployedNum = debugDeployedNum;
    }

    public void setEmpty(int empty) {
        this.empty = empty;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotAdmittedNum(int notAdmittedNum) {
        this.notAdmittedNum = notAdmittedNum;
    }

    public void setNotProductionNum(int notProductionNum) {
        this.notProductionNum = notProductionNum;
    }

    public void setNotQualifiedNum(int notQualifiedNum) {
        this.notQualifiedNum = notQualifiedNum;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setOfferReasonNum(int offerReasonNum) {
        this.offerReasonNum = offerReasonNum;
    }

    public void setSitutionNum(int situtionNum) {
        this.situtionNum = situtionNum;
    }
}
