/*
 * A tree node for an area: its name, level and nested child nodes.
 */
package com.solmetix.entity

data class AreaItemBean(
    val regionNum: String?,
    val parentId: String?,
    val regionName: String?,
    val level: Int?,
    val children: List<AreaItemBean>?
)
