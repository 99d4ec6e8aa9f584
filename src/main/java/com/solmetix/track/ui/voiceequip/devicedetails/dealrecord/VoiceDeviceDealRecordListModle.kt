/*
 * Loads a device's handling records through ExtranetServiceApi and publishes them as LiveData for
 * VoiceDeviceDealRecordListFragment to observe.
 */
package com.solmetix.track.ui.voiceequip.devicedetails.dealrecord

import androidx.lifecycle.MediatorLiveData
import com.solmetix.common.base.baseactivity.BaseMvvmViewModel
import com.solmetix.track.entity.MyTaskListBean
import com.solmetix.track.http.api.ExtranetServiceApi

class VoiceDeviceDealRecordListModle : BaseMvvmViewModel() {
    val dataListResponse: MediatorLiveData<List<MyTaskListBean>> by lazy {
        MediatorLiveData()
    }

    fun getDeviceDetailsTroubleRecords(deviceId: String) {
        // Only the success block posts; the failure block is empty, so a failed request leaves the
        // last list in place.
        launchOnlyresult({
            ExtranetServiceApi.instance.getDeviceDetailsTroubleRecords(deviceId)
        }, {
            // postValue hands the list to observers on the main thread.
            dataListResponse.postValue(it)
        }, {
        }, isShowDialog = true)

    }
}
