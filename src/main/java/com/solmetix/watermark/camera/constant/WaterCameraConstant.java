/*
 * An interface with no members, so implementing it adds nothing.
 */
package com.solmetix.watermark.camera.constant;

public interface WaterCameraConstant {
}
