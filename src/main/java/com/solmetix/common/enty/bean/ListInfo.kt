/*
 * Pairs a page of rows with a total count; only current can be reassigned.
 */
package com.solmetix.common.enty.bean

data class ListInfo<T>(
    var current: Int?,
    val total: Int?,
    val rows: List<T>?
)
