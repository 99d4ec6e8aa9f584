/*
 * Fetches a device's problem list through ExtranetServiceApi and publishes it on dataListResponse
 * for VoiceDeviceProblemListFragment.
 */
package com.solmetix.track.ui.voiceequip.devicedetails.deviceproble

import androidx.lifecycle.MediatorLiveData
import com.solmetix.common.base.baseactivity.BaseMvvmViewModel
import com.solmetix.track.entity.MyTaskListBean
import com.solmetix.track.http.api.ExtranetServiceApi

class VoiceDeviceProblemListModle : BaseMvvmViewModel() {
    val dataListResponse: MediatorLiveData<List<MyTaskListBean>> by lazy {
        MediatorLiveData()
    }

    fun getDeviceDetailsTroubleList(deviceId:String) {
        // Only success posts a value; the empty failure block leaves the previous list and the
        // fragment's count unchanged.
        launchOnlyresult({
            ExtranetServiceApi.instance.getDeviceDetailsTroubleList(deviceId)
        }, {
            dataListResponse.postValue(it)
        }, {
        }, isShowDialog = true)

    }
}
