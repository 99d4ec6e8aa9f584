/*
 * Carries one house's retest-warning ranking entry, parcelable so it can be passed between Android
 * components.
 */
package com.solmetix.track.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class HandWeightWarningRankEntity(
    val id: String?,
    val name: String?,//栋舍名称
    val warningAmount: Int?,//需要复测的编号数
    val warningRto: String?//需要复测的编号占所有量比
) : Parcelable
