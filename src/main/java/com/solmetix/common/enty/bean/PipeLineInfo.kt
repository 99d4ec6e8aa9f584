/*
 * Holds a conveyor's id, code, name and abnormal-state value.
 */
package com.solmetix.common.enty.bean

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcel code, so no CREATOR is written by hand.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class PipeLineInfo(
    val abNormal: Int?,//异常状态
    val pipeLineId: String?,//传送带id
    val pipelineCode: String?,//传送带Code
    val pipelineName: String?,//传送带名称
) : Parcelable
