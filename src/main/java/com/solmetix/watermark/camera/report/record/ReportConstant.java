/*
 * Declares an empty interface with no constants or methods.
 */
package com.solmetix.watermark.camera.report.record;

public interface ReportConstant {
}
