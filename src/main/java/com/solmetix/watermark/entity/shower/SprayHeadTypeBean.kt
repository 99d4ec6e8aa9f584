package com.solmetix.watermark.entity.shower

/**
 * A spray-head type that a room type offers (sprayCleaning/getSprayType): its name and value.
 */
data class SprayHeadTypeBean(
    var name: String? = null,
    var value: String? = null
)
