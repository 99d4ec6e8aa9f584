/*
 * String key constants shared by any class that references or implements this interface.
 */
package com.solmetix.watermark.entity;

public interface PreViewConstant {
  String IMAGE_URL = "image_url";
  String VIEW_SAMPLE = "view_sample";
  String VIEW_TEMP_SAMPLE = "view_temp";
  String VIEW_WEIGHT_SAMPLE = "view_wei";
}
