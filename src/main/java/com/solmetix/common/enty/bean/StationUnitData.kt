/*
 * Describes one device at a station segment, with its error count and its station, segment and
 * field identifiers; no field accepts null.
 */
package com.solmetix.common.enty.bean

data class StationUnitData(
    val deployLocation: String,
    val deviceId: String,
    val equipmentType: String,
    val errorNum: Int,
    val fieldId: String,
    val segmentId: String,
    val segmentName: String,
    val stationId: String,
    val stationName: String,
    val stationNum: String
)
