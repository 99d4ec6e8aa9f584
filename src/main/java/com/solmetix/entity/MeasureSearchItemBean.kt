/*
 * Mutable record of eight nullable strings that can be passed between Android components.
 */
package com.solmetix.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MeasureSearchItemBean(
    var earCard: String?,
    var boarId: String?,
    var sex: String?,
    var breedCode: String?,
    var breedName: String?,
    var fieldId: String?,
    var fieldName: String?,
    var unitPigName: String?
) : Parcelable
