/*
 * Carries a nullable key and value that can travel through an Android Parcel.
 */
package com.solmetix.track.entity

import android.os.Parcel
import android.os.Parcelable

data class OfflineCaseBean(
    val key: String? = null,
    val value: String? = null
) : Parcelable {
    /**
     * Reads key then value, matching the write order below; swapping either side would exchange
     * the two fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The platform uses this creator to rebuild instances and allocate arrays.
     */
    companion object CREATOR : Parcelable.Creator<OfflineCaseBean> {
        override fun createFromParcel(parcel: Parcel): OfflineCaseBean {
            return OfflineCaseBean(parcel)
        }

        override fun newArray(size: Int): Array<OfflineCaseBean?> {
            return arrayOfNulls(size)
        }
    }

}
