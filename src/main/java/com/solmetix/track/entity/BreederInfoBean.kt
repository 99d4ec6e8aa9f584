/*
 * Formats a breeder's name and number as one label, showing -- for nulls.
 */
package com.solmetix.track.entity

class BreederInfoBean {
    var breederName: String? = null;
    var breederNumber: String? = null;

    fun getFarmerStr(): String {
        // For example, a null name and number 7 give 饲养员:--(7).
        return "饲养员:${breederName ?: "--"}${"(${breederNumber ?: "--"})"}"
    }
}
