/*
 * Holds one selectable popup option, with an optional unit ID and name.
 */
package com.solmetix.common.enty.bean

data class CommonPopBean(
    val name: String,
    val id: Int,
    var select: Boolean,
    var unitId: String? = null, // 单元id
    var unitName: String? = null // 单元名称
)
