/*
 * Immutable pair of company and field identifiers, each with its name.
 */
package com.solmetix.entity

data class LocationEntity(
    val companyId: String,
    val companyName: String,
    val fieldId: String,
    val fieldName: String
)
