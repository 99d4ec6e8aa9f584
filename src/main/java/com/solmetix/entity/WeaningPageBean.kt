/*
 * Wraps a list of WeaningItemBean records with nullable page and total values, all parcelable
 * through @Parcelize.
 */
package com.solmetix.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WeaningPageBean(
    var page: Int?,
    var total: Int?,
    var list: List<WeaningItemBean>?
) : Parcelable
