/*
 * Holds a field unit's ordered list of sty entries and navigates it by list position. Both methods
 * locate the first entry whose row and sty numbers match. nextSty returns the entry after it, and
 * isLastSty reports whether it is the final one.
 */
package com.solmetix.entity

data class FieldUnitEntity(
        val fieldId: String?,
        val fieldUnitStys: List<UnitStyEntity?>?,
        val fpigTypeName: String?,
        val funit: String?
) {
    fun nextSty(rows: Int, fsty: Int): UnitStyEntity? {
        // Non-positive numbers return null without searching, while isLastSty has no such guard.
        if (rows <= 0 || fsty <= 0) {
            return null
        }
        val indexFirst = fieldUnitStys?.indexOfFirst { it?.rowNum == rows && it?.styNum == fsty }
        if (fieldUnitStys != null && indexFirst != null && indexFirst != -1) {
            // With three entries, a match at index 2 gives 3 >= 3, so the last entry yields null.
            if (indexFirst + 1 >= fieldUnitStys.size) {
                return null
            }
            return fieldUnitStys[indexFirst + 1]
        }
        return null
    }

    fun isLastSty(rows: Int, fsty: Int): Boolean {
        val f = fieldUnitStys?.indexOfFirst { it?.rowNum == rows && it?.styNum == fsty }
        if (fieldUnitStys != null && f != null && f != -1) {
            return f >= fieldUnitStys.size - 1
        }
        return false
    }

    data class UnitStyEntity(
            val styNum: Int?,
            val rowNum: Int?
    )
}
