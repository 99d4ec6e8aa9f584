/*
 * Mutable holder of a person's area, job number and name, each starting null.
 */
package com.solmetix.track.entity

class MainteancePersonBean{
    var areaCode: String? = null
    var areaName: String? = null
    var jobNo: String? = null
    var userName: String? = null
}
