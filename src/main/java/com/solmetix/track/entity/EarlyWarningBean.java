/*
 * Plain holder for a unit's warning grade and its report address. The grade is kept as a string,
 * so callers compare string codes, and both getters return null when unset.
 */
package com.solmetix.track.entity;

/**
 * 单元预警等级对象
 */
public class EarlyWarningBean {

    /**
     * 单元预警等级   0-正常  1-关注  2-故障
     */
    private String earlyWarningGrade;

    /**
     * 单元预警报告地址
     */
    private String unitEarlyWarningReportUrl;

    public String getEarlyWarningGrade() {
        return earlyWarningGrade;
    }

    public String getUnitEarlyWarningReportUrl() {
        return unitEarlyWarningReportUrl;
    }

    public void setEarlyWarningGrade(String earlyWarningGrade) {
        this.earlyWarningGrade = earlyWarningGrade;
    }

    public void setUnitEarlyWarningReportUrl(String unitEarlyWarningReportUrl) {
        this.unitEarlyWarningReportUrl = unitEarlyWarningReportUrl;
    }

}
