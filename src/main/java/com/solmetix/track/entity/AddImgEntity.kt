/*
 * Pairs an optional file string with a showAdd flag, made Parcelable by @Parcelize.
 */
package com.solmetix.track.entity

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class AddImgEntity(
    var file: String?,
    var showAdd: Boolean? = false
): Parcelable
