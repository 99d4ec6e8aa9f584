/*
 * Holds a nullable result flag with two boar identifiers, all mutable and nullable.
 */
package com.solmetix.entity

data class InEndEvalResultBean(
    var result:Boolean?,
    //耳牌号
    var earCard:String?,
    //公猪id
    var boarId:String?,
)
