/*
 * Holds one record of thirty read-only properties as a Kotlin data class, so instances compare by
 * value and get generated copy, toString and destructuring; it has no behavior of its own.
 */
package com.solmetix.common.enty.bean

/**
 * No property is nullable, so every argument must be non-null; the ones typed Any accept a value
 * of any type and need a cast before typed use.
 */
data class PoreChainMsg(
    val abnormalProcessorCompleteTime: Any,
    val abnormalProcessorName: Any,
    val abnormalProcessorTime: Any,
    val abnormalStatus: Int,
    val abnormalTime: Any,
    val alarmType: String,
    val areaId: Any,
    val areaName: Any,
    val crtHost: Any,
    val crtName: Any,
    val crtTime: String,
    val crtUser: Any,
    val dataId: Any,
    val dataType: Any,
    val docId: String,
    val equipmentAbnormalMessage: String,
    val equipmentBusinessCode: Any,
    val equipmentBusinessType: Any,
    val equipmentCode: String,
    val exchangeStatus: Any,
    val fieldId: String,
    val fieldName: Any,
    val fieldStationNum: String,
    val id: String,
    val regionCode: Any,
    val regionName: Any,
    val updHost: Any,
    val updName: Any,
    val updTime: String,
    val updUser: Any
)
