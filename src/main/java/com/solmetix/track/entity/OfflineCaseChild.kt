/*
 * Describes one sub-symptom entry with nullable ids and codes and a check flag defaulting to
 * false.
 */
package com.solmetix.track.entity

data class OfflineCaseChild(
        val id: String?, val smallSymptomCode: String?, val smallSymptomType: String?,
        val symptomCodeId: String?, var isCheck: Boolean = false,
        )
