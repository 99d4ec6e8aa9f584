/*
 * Carries one page of a paged result: the items in list plus counters for position, size, row
 * range and totals.
 */
package com.solmetix.common.enty.bean

/**
 * Every property is nullable, so any counter or the list itself may be absent.
 */
data class ListData<T>(
    val endRow: Int?,
    val hasNextPage: Boolean?,
    val hasPreviousPage: Boolean?,
    val isFirstPage: Boolean?,
    val isLastPage: Boolean?,
    val list: List<T>?,
    val navigateFirstPage: Int?,
    val navigateLastPage: Int?,
    val navigatePages: Int?,
    val navigatepageNums: Any?,
    val nextPage: Int?,
    val pageNum: Int?,
    val pageSize: Int?,
    val pages: Int?,
    val prePage: Int?,
    val size: Int?,
    val startRow: Int?,
    val total: Int?
)
