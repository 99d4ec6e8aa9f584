/*
 * Plain request object for querying comfort records. It filters by region, area, segment, field,
 * unit, type, result and a start and end time, and it carries paging. Every string stays null
 * until set. Paging starts at page 0 with 10 items per page unless changed.
 */
package com.solmetix.watermark.entity;

public class ReqComfortRecord {

  private String regionId;
  private String areaId;
  private String segmentId;
  private String fieldId;
  private String sty;
  private String result;
  private String startTime;
  private String endTime;
  /**
   * Defaults to 0, and setPage accepts any int.
   */
  private int page;
  /**
   * Default page size of 10. setLimit replaces it without a range check, so 0 or negative values
   * are kept as given.
   */
  private int limit = 10;
  private String unitId;

  public String getUnitId() {
    return unitId;
  }

  public void setUnitId(String unitId) {
    this.unitId = unitId;
  }

  public String getAreaId() {
    return areaId;
  }

  public String getEndTime() {
    return endTime;
  }

  public String getFieldId() {
    return fieldId;
  }

  public int getLimit() {
    return limit;
  }

  public int getPage() {
    return page;
  }

  public String getRegionId() {
    return regionId;
  }

  public String getResult() {
    return result;
  }

  public String getSegmentId() {
    return segmentId;
  }

  public String getStartTime() {
    return startTime;
  }

  public String getSty() {
    return sty;
  }

  public void setAreaId(String areaId) {
    this.areaId = areaId;
  }

  public void setEndTime(String endTime) {
    this.endTime = endTime;
  }

  public void setFieldId(String fieldId) {
    this.fieldId = fieldId;
  }

  public void setLimit(int limit) {
    this.limit = limit;
  }

  public void setPage(int page) {
    this.page = page;
  }

  public void setRegionId(String regionId) {
    this.regionId = regionId;
  }

  public void setResult(String result) {
    this.result = result;
  }

  public void setSegmentId(String segmentId) {
    this.segmentId = segmentId;
  }

  public void setStartTime(String startTime) {
    this.startTime = startTime;
  }

  public void setSty(String sty) {
    this.sty = sty;
  }
}
