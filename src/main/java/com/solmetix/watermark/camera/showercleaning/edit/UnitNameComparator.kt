/*
 * Orders CommonUnitBean items by name parsed as an integer; a non-numeric name throws
 * NumberFormatException.
 */
package com.solmetix.watermark.camera.showercleaning.edit

import com.solmetix.watermark.entity.CommonUnitBean

class UnitNameComparator<T>: Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val first = (o1 as CommonUnitBean).name
        val second = (o2 as CommonUnitBean).name
        return first.toInt().compareTo(second.toInt())
    }
}
