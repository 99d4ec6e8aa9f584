/*
 * Pairs an online and an offline value, both untyped, in one holder.
 */
package com.solmetix.track.entity

data class LineTrobuleEnum(
    val onLineMap: Any,
    val offLineMap: Any
)
