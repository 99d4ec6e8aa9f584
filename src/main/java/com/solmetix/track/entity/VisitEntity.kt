/*
 * Wraps a single non-null id string as a data class value.
 */
package com.solmetix.track.entity

data class VisitEntity(
        val id :String
)
