/*
 * Holds a nullable access code and name, made Parcelable by generated code so it can be passed
 * between Android components.
 */
package com.solmetix.common.enty.bean

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The CREATOR is generated by Parcelize, which lint does not detect.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class LimitInfoBean(var accessCode: Int?, var accessName: String?) : Parcelable
