/*
 * Holds a submit result with status, message, data type and an optional grade. The grade's color
 * string can be turned into an Android color int.
 */
package com.solmetix.entity

import android.graphics.Color
import com.blankj.utilcode.util.ColorUtils
import unnamed.ResourceIds4

data class BackFatSubmitResultEntity(
    var status: Int? = null,
    var message: String? = null,
    var dataType: Int? = null,
    var grade: GradeEntity? = null
) {
    data class GradeEntity(
        var gradeValue: String? = null,
        var gradeColor: String? = null
    ) {
        // Falls back to color_333333 when gradeColor is missing or cannot be parsed.
        fun parseGradeColor(): Int {
            return try {
                // Takes strings like "#FF0000" (opaque red) or "#80FF0000" with alpha; named
                // colors such as "red" also parse.
                Color.parseColor(gradeColor)
            } catch (e: Exception) {
                ColorUtils.getColor(ResourceIds4.color_333333)
            }
        }
    }
}
