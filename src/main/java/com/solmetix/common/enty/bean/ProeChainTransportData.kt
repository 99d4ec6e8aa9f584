/*
 * Station record made Parcelable to travel in an Android Intent or Bundle; stationNum defaults to
 * one.
 */
package com.solmetix.common.enty.bean

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the CREATOR that lint expects written by hand.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class ProeChainTransportData(
    val errorNum: Int?,
    val fieldId: String?,
    val onLineStatus: String?,
    val stationId: String?,
    val stationName: String?,
    val stationNum: Int = 1  //站点数量
) : Parcelable
