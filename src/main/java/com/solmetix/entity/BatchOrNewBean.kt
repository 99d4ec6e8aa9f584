/*
 * Carries nullable IDs, date strings, state, time type and the allowed change types, plus a
 * canSave flag; readers must null-check every field.
 */
package com.solmetix.entity

data class BatchOrNewBean(
    val areaId: Int?,
    val bigBatchNo: String?,
    val billLimitDate: String?,
    val canSave: Boolean?,
    val changeInLimitTime: Int?,
    val changeType: String?,
    val changeTypeList: List<String>?,
    val currentDate: String?,
    val fieldId: Int?,
    val pigTypeID: Int?,
    val provId: Int?,
    val segmentId: Int?,
    val startTime: String?,
    val state: Int?,
    val timeType: Int?
)
