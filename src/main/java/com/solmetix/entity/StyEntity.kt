/*
 * Pair of optional integers; both default to null, so StyEntity() is valid.
 */
package com.solmetix.entity

data class StyEntity(
    val styId: Int? = null,
    val styNum: Int? = null
)
