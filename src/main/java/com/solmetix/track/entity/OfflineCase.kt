/*
 * Holds two nullable lists of symptom groups plus one untyped, nullable value.
 */
package com.solmetix.track.entity

data class OfflineCase(
    val myBpSymptomType: List<OffineCaseBean>?,
    val mySoundSymptomType: List<OffineCaseBean>?,
    val barpCarPartsMap: Any?
)
