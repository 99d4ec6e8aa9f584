package com.solmetix.entity

/**
 * Every field is mutable and defaults to null, so a no-argument construction works.
 */
data class EvalSourceBean (
    var boarId:String? = null, //种猪编号
    var evalType:String? = null, // 评估类型
    var source:String? = null, // 信源
    var writePeople:String? = null // 记录人
)
