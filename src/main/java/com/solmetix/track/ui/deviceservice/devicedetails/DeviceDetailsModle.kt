/*
 * Holds the selected device row and the record-count text for data binding. It builds a
 * slash-joined location path from the row. It also requests a 6088 IP for a segment and unit: on
 * success the IP goes to config6088Response, and on failure the error message is shown as a toast.
 */
package com.solmetix.track.ui.deviceservice.devicedetails

import androidx.databinding.ObservableField
import androidx.lifecycle.MediatorLiveData
import com.blankj.utilcode.util.ToastUtils
import com.solmetix.common.base.baseactivity.BaseMvvmViewModel
import com.solmetix.track.entity.DeviceServiceBean
import com.solmetix.track.http.api.ExtranetServiceApi

/**
 * 设备详情页
 */
class DeviceDetailsModle : BaseMvvmViewModel() {

    var rows = ObservableField<DeviceServiceBean.Rows>()

    /**
     * 记录条数
     */
    val recordCountText = ObservableField("共--条记录")

    /**
     * 获取完整路径
     */
    fun getFullPath(): String {
        // If a row is set, run returns the path; for example, region A, area B, field F, room type
        // R and unit U give "A/B/F/R/U", and a null field shows as "null".
        rows.get()?.run {
            return "$regionName/$areaName/$fieldName/$roomTypeName/$unit"
        }
        return "--"
    }


    /**
     * 请求6088IP地址
     */
    fun getIpBySegmentId(segmentName: String, unitName: String) {
        // postValue lets the success callback deliver the result from any thread.
        launchOnlyresult({ ExtranetServiceApi.instance.getIpBySegmentId(segmentName, unitName) },
            { config6088Response.postValue(it) },
            { ToastUtils.showLong((it.errMsg)) },
            isShowDialog = true)
    }

    val config6088Response by lazy { MediatorLiveData<String>() }

}
