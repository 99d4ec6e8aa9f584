/*
 * Request object that carries a field id and a segment id, both null until set.
 */
package com.solmetix.watermark.entity;

public class ReqFieldIdAndSegmentId {

  private String fieldId;
  private String segmentId;

  public String getFieldId() {
    return fieldId;
  }

  public String getSegmentId() {
    return segmentId;
  }

  public void setFieldId(String fieldId) {
    this.fieldId = fieldId;
  }

  public void setSegmentId(String segmentId) {
    this.segmentId = segmentId;
  }
}
