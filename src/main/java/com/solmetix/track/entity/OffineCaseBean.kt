/*
 * Groups nullable child entries under a nullable symptom code and type.
 */
package com.solmetix.track.entity

data class OffineCaseBean(
    val children: List<OfflineCaseChild>?,
    val symptomCode: String?,
    val symptomType: String?
)
