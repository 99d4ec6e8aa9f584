package com.solmetix.track.entity

import android.os.Parcelable
import android.text.TextUtils
import kotlinx.android.parcel.Parcelize
import unnamed.DrawableResources4

/**
 * One device-operations task (a warning raised on a device) as the task list and the device
 * details list it: where the device is, what is wrong, how urgent it is, and how it was handled.
 * handleStatus is 0 pending and 1 handled; lineStatus 0 offline and 1 online.
 */
@Parcelize
data class MyTaskListBean(
    val id: String?,
    val deviceId: String?,
    val deviceVersion: String?,
    val deviceVersionStr: String?,
    //本地化名称
    val localName: String?,
    val regionName: String?,
    val areaName: String?,
    val fieldName: String?,
    var segmentName: String?,
    val roomTypeName: String?,
    var unit: String?,
    val unitName: String?,
    val lineStatus: Int?,
    val lineStatusStr: String?,
    val troubleName: String?,
    //建议类型
    val adviceType: String?,
    val crtTime: String?,
    val crtTimeStr: String?,
    //故障职责
    val dutyNameStr: String?,
    val warnGradeStr: String?,
    val handleStatus: Int?,
    val handleStatusStr: String?,
    val handleMeasure: String?,
    val handleTime: String?,
    val handleUserName: String?
) : Parcelable {
    /** "status—name", each part "--" when missing, as TaskDetailsBean builds it. */
    fun getLineStatusTrouble(): String =
        (if (TextUtils.isEmpty(lineStatusStr)) "--" else lineStatusStr) + "—" +
                (if (TextUtils.isEmpty(troubleName)) "--" else troubleName)

    /** The gradient of the warning grade, as TaskDetailsBean picks it; null for another grade. */
    fun getWarnGradeRes(): Int? = when (warnGradeStr) {
        "一级预警" -> DrawableResources4.track_blue_gardient
        "二级预警" -> DrawableResources4.track_yellow_gardient
        "三级预警" -> DrawableResources4.track_red_gardient
        else -> null
    }

    /** Green once handled, orange while pending. */
    fun getHandlerStatusRes(): Int =
        if (handleStatus == 1) DrawableResources4.track_gradient_green_2dp else DrawableResources4.track_bg_right_status
}
