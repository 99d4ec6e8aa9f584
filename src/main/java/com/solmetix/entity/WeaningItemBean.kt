/*
 * Holds one weaning batch record, and every field in it may be null.
 */
package com.solmetix.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WeaningItemBean(
    var batchNo: String?,
    var fieldId: String?,
    var unitArray: List<String>?,
    var batchInfo: String?,
    var completeTotal: Int?,
    var exceptionTotal: Int?,
    var startTime: String?,
    var modifyTime: String?
) : Parcelable
