/*
 * Gson maps the JSON key rows to a list of area tree nodes, next to a total count.
 */
package com.solmetix.entity

import com.google.gson.annotations.SerializedName

data class AreaResponseBean(
    val total: Int,
    @SerializedName("rows")
    val rows: List<AreaItemBean>?
)
