/*
 * Holds one storage's sent, unsent and total sums with per-unit details.
 */
package com.solmetix.common.enty.bean

data class ProeChainDetail(
    val noSendSum: Double,
    val sendSum: Double,
    val storageName: String,
    val totalSum: Double,
    val unitInfo: List<UnitInfo>
)
