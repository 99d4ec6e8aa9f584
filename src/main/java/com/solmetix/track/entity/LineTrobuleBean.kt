/*
 * Holds a key-value tree node with optional nested children and a selection flag.
 */
package com.solmetix.track.entity

data class LineTrobuleBean(
    var key: String?,
    var value: String,
    var children: MutableList<LineTrobuleBean>? = null,
    var select: Boolean = false
)
