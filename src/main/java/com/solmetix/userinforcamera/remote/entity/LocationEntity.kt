/*
 * Holds a company's id and name paired with a field's id and name.
 */
package com.solmetix.userinforcamera.remote.entity

data class LocationEntity(
        val companyId: String,
        val companyName: String,
        val fieldId: String,
        val fieldName: String
)
