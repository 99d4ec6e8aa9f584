/*
 * Keeps the device's trouble records: loadTroubleRecords fetches them by deviceId through
 * ExtranetServiceApi and puts the result on dataList for the fragment.
 */
package com.solmetix.track.ui.deviceservice.devicedetails.dealrecord

import androidx.lifecycle.MediatorLiveData
import com.solmetix.common.base.baseactivity.BaseMvvmViewModel
import com.solmetix.track.entity.MyTaskListBean
import com.solmetix.track.http.api.ExtranetServiceApi

class DeviceDealRecordModle : BaseMvvmViewModel() {
    val dataList by lazy{MediatorLiveData<List<MyTaskListBean>?>()}
    fun loadTroubleRecords(deviceId: String) {
        launchOnlyresult({
            ExtranetServiceApi.instance.getDeviceDetailsTroubleRecords(deviceId)
        }, {
           // postValue lets the result be set from a background thread.
           dataList.postValue(it)
        }, {
        }, true)
    }
}
