/*
 * Describes one selectable area or farm node that Gson fills from JSON and data binding observes.
 * Toggling selection notifies bound views. The derived code and name resolve to the most specific
 * level that is filled in.
 */
package com.solmetix.entity

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.google.gson.annotations.SerializedName
import com.solmetix.eartag.BR

/**
 * Gson also accepts the key "fieldID" for fieldId.
 */
data class EartagAreaEntity(
    val code: String? = null,
    val name: String? = null,
    val areaId: String? = null,
    val compName: String? = null,
    val districtCode: String? = null,
    val districtName: String? = null,
    @SerializedName(value = "fieldId" , alternate = ["fieldID"])
    val fieldId: String? = null,
    val fieldName: String? = null,
) : BaseObservable() {

    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it.
     */
    var parentCode: String? = null

    @get:Bindable
    var selected = false
        set(value) {
            field = value
            // Notifies after assigning, so listeners read the new value.
            notifyPropertyChanged(BR.selected)
        }

        get() {
            return field
        }

    /**
     * Priority is fieldId, then districtCode, then areaId, then code; blank fieldId with
     * districtCode "D1" gives "D1", and all null gives "".
     */
    val lastCode: String
        get() = if (!fieldId.isNullOrBlank()) fieldId
        else if (!districtCode.isNullOrBlank()) districtCode
        else if (!areaId.isNullOrBlank()) areaId
        else code ?: ""

    /**
     * The name fallback order is fieldName, districtName, compName, then name.
     */
    val lastName: String
        get() = if (!fieldName.isNullOrBlank()) fieldName
        else if (!districtName.isNullOrBlank()) districtName
        else if (!compName.isNullOrBlank()) compName
        else name ?: ""
}
