package unnamed

import com.alibaba.dingtalk.flashminutes.offline.event.OfflineFlashMinutesEventCode

// Ordinal lookup table for `when` branches over OfflineFlashMinutesEventCode
object OfflineEventSwitchMap {
    @JvmField
    val `$SwitchMap$com$alibaba$dingtalk$flashminutes$offline$event$OfflineFlashMinutesEventCode`: IntArray = IntArray(OfflineFlashMinutesEventCode.values().size)

    /**
     * Values are 1-based branch indexes. Constants not listed stay 0 and match no branch.
     */
    init {
        val mapping = `$SwitchMap$com$alibaba$dingtalk$flashminutes$offline$event$OfflineFlashMinutesEventCode`
        mapping[OfflineFlashMinutesEventCode.STATUS_OFFLINE_RECORD.ordinal] = 1
        mapping[OfflineFlashMinutesEventCode.STATUS_UPLOAD_AUDIO_DATA.ordinal] = 2
        mapping[OfflineFlashMinutesEventCode.STATUS_RECORD_STOP_SUCCESS.ordinal] = 3
    }
}
