package unnamed

import com.solmetix.track.ui.unitlist.DeviceTypeDefault

/**
 * The unit list's device-status filter text for a default device type: the status names that the
 * filter popup lists, comma separated.
 */
object DeviceTypeMapper {
    fun toFilterText(type: DeviceTypeDefault): String = when (type) {
        DeviceTypeDefault.DEVICE_TYPE_ALL -> "在线小车,球机在线"
        DeviceTypeDefault.DEVICE_TYPE_CAR -> "在线小车"
        DeviceTypeDefault.DEVICE_TYPE_BALL -> "球机在线"
        DeviceTypeDefault.DEVICE_TYPE_NONE -> ""
    }
}
