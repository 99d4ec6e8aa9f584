/*
 * Lists the watermark camera kinds, each pairing a numeric type id with a display name.
 */
package com.solmetix.watermark.camera.constant

/**
 * 水印相机类型
 */
enum class WatermarkCameraType(val typeId: Int, val typeName: String) {
    WatermarkCamera(1,"水印相机"),
    AirFilterWatermark(2, "空气过滤相机"),
    ShowerHeaderClearingCamera(3, "淋浴头清洗相机"),
    UnitTempWatchCamera(4, "刷圈消毒反馈相机");
}
