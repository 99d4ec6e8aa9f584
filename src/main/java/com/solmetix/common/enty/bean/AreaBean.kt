/*
 * Holds one area with its field and project IDs and names, every value nullable.
 */
package com.solmetix.common.enty.bean

data class AreaBean(
    val FAreaID: String?,
    val FAreaName: String?,
    val FFieldID: String?,
    val FFieldName: String?,
    val FFieldTypeName: String?,
    val FProID: String?,
    val FProName: String?
)
