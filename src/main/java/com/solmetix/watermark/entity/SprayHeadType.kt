package com.solmetix.watermark.entity

/**
 * @description : 淋浴类型
 */
data class SprayHeadType(
    var name: String? = null,
    var `val`: Int? = null
)
