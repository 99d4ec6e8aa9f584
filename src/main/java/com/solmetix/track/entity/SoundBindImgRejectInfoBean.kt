/*
 * Holds nullable rejection details and a list of image URL strings as a Parcelable value for
 * Bundles or Intents.
 */
package com.solmetix.track.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcel writing and reading code from the constructor properties.
 */
@Parcelize
data class SoundBindImgRejectInfoBean(
    val imgUploadTime: String?,
    val imgRejectTime: String?,
    val imgVerifyUser: String?,
    val bindImgStatus: String?,
    val problemType: String?,
    val advice: String?,
    val dutyName: String?,
    val imgUrlList: List<String>?
) :
    Parcelable
