package com.solmetix.track.ui.unitlist

/**
 * Device type filter values; the trailing comment on each constant is its label.
 */
enum class DeviceTypeDefault {
    DEVICE_TYPE_ALL,//所有
    DEVICE_TYPE_CAR,//饲喂车
    DEVICE_TYPE_BALL,//球机
    DEVICE_TYPE_NONE,//无设备
}
