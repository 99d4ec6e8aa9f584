/*
 * Data holder for a selectable unit, with selection and cleaning flags.
 */
package com.solmetix.watermark.entity

data class CommonUnitBean(
    val id : String,
    val name : String,
    var isSelected : Boolean = false,
    var isCleaned : Boolean = false,
    var unitId : String? = null,
    var unitName : String? = null)
