/*
 * Holds the device row for data binding and derives the location and count texts that the details
 * screen shows.
 */
package com.solmetix.track.ui.voiceequip.devicedetails

import androidx.databinding.ObservableField
import com.solmetix.common.base.baseactivity.BaseMvvmViewModel
import com.solmetix.track.entity.VoiceListBean

class VoiceDeviceDetailsModle : BaseMvvmViewModel(){

    var detailsData = ObservableField<VoiceListBean.RowsBean>()

    /**
     * Joins five name fields with slashes, region through unit, and yields "--" when no row has
     * been set.
     */
    fun getLocationPath(): String {
        return detailsData.get()?.let {
           "${it.regionName}/${it.areaName}/${it.fieldName}/${it.roomTypeName}/${it.unitName}"
        }?:return "--"
    }

    /**
     * Placeholder text until the activity copies a fragment's count into it.
     */
    val recordCountText = ObservableField<String>("共--条记录")
}
