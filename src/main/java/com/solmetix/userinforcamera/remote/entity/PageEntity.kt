/*
 * Carries one page of a paged result: Gson reads its items from either a "records" or a "rows"
 * key, alongside the page number, count, size, total and sort orders.
 */
package com.solmetix.userinforcamera.remote.entity

import com.google.gson.annotations.SerializedName

class PageEntity<T>(
        val current: Int,
        val orders: List<Order>,
        val pages: Int,
        @SerializedName(value = "records", alternate = ["rows"])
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
