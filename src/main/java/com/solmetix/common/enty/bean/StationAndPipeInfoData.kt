/*
 * Carries one station's status and counts between Android components as a Parcelable.
 */
package com.solmetix.common.enty.bean

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the CREATOR, so lint's missing-creator warning is silenced.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class StationAndPipeInfoData(
   val  onLineStatus: String?="",
   val  stationNum: String?,
   val  stationId: String?,
   val  totalNeedMaintance: Int?,
   val  fieldId: String?,
   val  stationName: String?,
   val  totalAbNormal: String?="",
   val  stationAbNormal: String?="",
   var fromType: String?,
) : Parcelable{
}
