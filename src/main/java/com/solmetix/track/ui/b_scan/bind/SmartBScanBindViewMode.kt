/*
 * Holds the bind screen's form state and turns it into the add-device request; the activity writes
 * the scanned product fields, the device id and the chosen location path here, then collects the
 * flow returned by addModelDevice.
 */
package com.solmetix.track.ui.b_scan.bind

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import com.solmetix.common.base.baseactivity.BaseMvvmViewModel
import com.solmetix.common.widget.field.FieldEntity
import com.solmetix.track.http.api.TrackServiceApi

class SmartBScanBindViewMode() : BaseMvvmViewModel() {
    /**
     * Copied into deviceType of the request; set by the activity from the launch intent.
     */
    var permissionCode = 0
    val locations = MutableLiveData<List<FieldEntity>?>()
    val deviceIdLiveData = MutableLiveData<String?>()
    val productName = ObservableField<String>()
    val productModel = ObservableField<String>()
    val manufacturerName = ObservableField<String>()

    /**
     * 得到部署位置字符串
     */
    fun getDeploymentLocationString(location: List<FieldEntity>?): String? =
        if (location.isNullOrEmpty()) null else location.joinToString("/") { it.title ?: "--" }

    /**
     *新增模块
     */
    fun addModelDevice(location: List<FieldEntity>, deviceID: String) =
        launchFlow<Any> {
            val map = HashMap<String, Any?>()
            // The location needs at least two levels: index 0 is the region and index 1 the area.
            map["regionId"] = location[0].value
            map["regionName"] = location[0].title
            map["areaId"] = location[1].value
            map["areaName"] = location[1].title

            // The third level is optional; a two-level path sends no field id or name.
            if (location.size > 2) {
                map["fieldId"] = location[2].value
                map["fieldName"] = location[2].title
            }

            map["deviceId"] = deviceID
            map["deviceType"] = permissionCode
            map["productModel"] = productModel.get()
            map["productName"] = productName.get()
            map["manufacturerName"] = manufacturerName.get()

            TrackServiceApi.getService().addModelDevice(map)!!
        }
}
