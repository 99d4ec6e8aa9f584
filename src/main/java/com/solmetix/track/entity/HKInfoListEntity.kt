/*
 * Wraps a page of camera records together with a total count.
 */
package com.solmetix.track.entity

/**
 * The zero and empty-list defaults allow construction when fields are absent.
 */
data class HKInfoListEntity(
    val total: Int = 0,
    val rows: List<HKInfoEntity> = emptyList(),
)
