/*
 * Stand-in for the host app's flash-minutes offline recorder (flashminutes.offline.event), which
 * no registry serves: the states an offline recording reports.
 */
package com.alibaba.dingtalk.flashminutes.offline.event;

public enum OfflineFlashMinutesEventCode {
    STATUS_IDLE,
    STATUS_OFFLINE_RECORD,
    STATUS_UPLOAD_AUDIO_DATA,
    STATUS_RECORD_STOP_SUCCESS,
    STATUS_RECORD_STOP_FAILED
}
