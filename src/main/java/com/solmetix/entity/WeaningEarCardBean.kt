/*
 * Mutable record of six nullable strings; @Parcelize generates its Parcelable code so Android
 * components can pass it.
 */
package com.solmetix.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WeaningEarCardBean(
    var BoarID: String?,
    var AablactDate: String?,
    var CurrentFetus: String?,
    var EarCard: String?,
    var AablactNo: String?,
    var verifyStatus: String?
) : Parcelable
