package unnamed

import com.solmetix.track.ui.unitlist.DeviceTypeDefault

/**
 * The default device type of a field from the status names that its filter condition offers:
 * cars, ball cameras, both, or neither.
 */
object StatusMapper {
    fun toDeviceTypeDefault(statusNames: List<String>): DeviceTypeDefault {
        val car = statusNames.contains("在线小车")
        val ball = statusNames.contains("球机在线")
        return when {
            car && ball -> DeviceTypeDefault.DEVICE_TYPE_ALL
            car -> DeviceTypeDefault.DEVICE_TYPE_CAR
            ball -> DeviceTypeDefault.DEVICE_TYPE_BALL
            else -> DeviceTypeDefault.DEVICE_TYPE_NONE
        }
    }
}
