/*
 * Immutable record of an area and field, each with ID and name, plus ten free string attributes,
 * timestamps, a data type and two status values.
 */
package com.solmetix.common.enty.bean

/**
 * All twenty-two properties are non-null, so every one must be supplied; generated equality
 * compares all of them.
 */
data class FactoryPoreChainData(
    val areaId: String,
    val areaName: String,
    val attr1: String,
    val attr10: String,
    val attr2: String,
    val attr3: String,
    val attr4: String,
    val attr5: String,
    val attr6: String,
    val attr7: String,
    val attr8: String,
    val attr9: String,
    val crtTime: String,
    val dataType: String,
    val exchangeStatus: Int,
    val fieldId: String,
    val fieldName: String,
    val id: String,
    val pigFormId: String,
    val startTime: String,
    val status: String,
    val updTime: String
)
