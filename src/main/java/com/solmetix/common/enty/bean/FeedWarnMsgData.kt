/*
 * Holds one record of many nullable values and no logic of its own. As a data class it gets
 * generated equals, hashCode, toString, copy and componentN functions built from all constructor
 * properties.
 */
package com.solmetix.common.enty.bean

/**
 * Each property can be null. Those typed Any? have no fixed type, so callers must check or cast
 * them first. Component order follows declaration order, not attribute number: component4 is attr1
 * and component5 is attr10.
 */
data class FeedWarnMsgData(
    val age: String?,
    val areaId: Any?,
    val areaName: Any?,
    val attr1: String?,
    val attr10: String?,
    val attr11: String?,
    val attr12: String?,
    val attr13: String?,
    val attr14: String?,
    val attr15: String?,
    val attr2: String?,
    val attr3: String?,
    val attr4: String?,
    val attr5: String?,
    val attr6: String?,
    val attr7: String?,
    val attr8: String?,
    val attr9: String?,
    val bucketId: String?,
    val bucketNo: Int?,
    val crtTime: String?,
    val dataType: Any?,
    val docId: String?,
    val earNumber: Any?,
    val errCode: Int?,
    val errMsg: String?,
    val exchangeStatus: Any?,
    val fbatch: String?,
    val fbatchId: String?,
    val fieldId: String?,
    val fieldName: String?,
    val id: String?,
    val pigFormId: Any?,
    val requirementTime: Any?,
    val segmentId: String?,
    val segmentName: String?,
    val stationNum: String?,
    val status: Any?,
    val styFunctioncode: Any?,
    val styId: Any?,
    val styNo: Any?,
    val unit: Any?,
    val unitId: String?,
    val updTime: String?
)
