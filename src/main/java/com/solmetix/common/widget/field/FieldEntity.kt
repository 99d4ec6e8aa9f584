/*
 * Parcelable tree node that Gson fills from either title/value or regionName/regionNum keys, with
 * nested children of the same type and a selection flag.
 */
package com.solmetix.common.widget.field

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class FieldEntity(
    var id: String? = "",
    var nodeClazz: String? = "",
    var key: String,
    var parentId: String,
    @SerializedName(value = "title", alternate = ["regionName"])
    var title: String? = "",
    @SerializedName(value = "value", alternate = ["regionNum"])
    var value: String? = "",
    var children: List<FieldEntity>?,
    var isSelected: Boolean = false,
) : Parcelable
