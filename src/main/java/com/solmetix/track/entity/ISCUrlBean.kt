/*
 * Holds two nullable preview URLs, one internal and one external.
 */
package com.solmetix.track.entity

class ISCUrlBean {
    var innerPreviewUrl: String? = null//内网预览地址
    var outPreviewUrl: String? = null//外网预览地址
}
