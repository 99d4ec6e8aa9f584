/*
 * Models one page of results, with records read from either a "records" or a "rows" key; Order
 * pairs a column with its sort direction.
 */
package com.solmetix.camera.remote.entity

import com.google.gson.annotations.SerializedName

class PageEntity<T>(
    val current: Int,
    val orders: List<Order>,
    val pages: Int,
    /**
     * 记录
     */
    @SerializedName(value = "records", alternate = arrayOf("rows"))
    val records: List<T>,
    val searchCount: Boolean,
    val size: Int,
    val total: Int
) {
    data class Order(
        val asc: Boolean,
        val column: String
    )
}
