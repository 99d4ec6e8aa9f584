/*
 * Holds averages kept as text, a pit total and a combined segment-and-unit label, all non-null.
 */
package com.solmetix.common.enty.bean

data class UnitInfo(
    val avgAge: String,
    val avgWeight: String,
    val pitTotal: Int,
    val segmentNameAndUnitNo: String
)
