/*
 * Holds one flat record of mutable text, number and untyped values in a serializable data class,
 * where every property is optional or has a default, so an instance can be created empty and then
 * filled in one field at a time.
 */
package com.solmetix.cleanproduction.entity

import java.io.Serializable

/**
 * Every property defaults to null or 0.0, so the class can be built with no arguments, and the
 * three Double fields cannot tell an unset value from a real zero. The Any? fields accept any
 * type, and Java serialization of the object fails unless the values they hold at that moment are
 * serializable too.
 */
data class CwkqzbEditBody(
    var windPower: Any? = null,
    var sensitivePointDistance: Double = 0.0,
    var smellOdourTime: String? = null,
    var fattenScale: Double = 0.0,
    var ccMethodId: String? = null,
    var areaName: String? = null,
    var weather: Any? = null,
    var humidity: Any? = null,
    var id: String? = null,
    var windDirection: Any? = null,
    var fieldId: String? = null,
    var deodorwallName: String? = null,
    var sowScale: Double = 0.0,
    var pressure: String? = null,
    var attr3: String? = null,
    var attr4: String? = null,
    var cleanTechnologyId: String? = null,
    var covered: Any? = null,
    var odourSource: String? = null,
    var fieldName: String? = null,
    var poolBodyLid: Any? = null,
    var regionName: String? = null,
    var deodorwallId: String? = null,
    var isComplain: String? = null,
    var rosePic: String? = null,
    var odourSourceId: String? = null,
    var drugConcentration: String? = null,
    var ccMethodName: String? = null,
    var temperature: String? = null,
    var cleanTechnology: String? = null,
    var gradeName: String? = null,
    var gradeId: String? = null,
    var sowStock: String? = null,
    var anaerobicTechnology: String? = null,
    var areaId: String? = null,
    var regionId: String? = null,
    var odourDiffusionRange: String? = null,
    var time: String? = null
) : Serializable
