/*
 * Models a symptom category with a list of sub-symptom children and a selection flag; select is
 * the only property outside code can change.
 */
package com.solmetix.track.entity

class WaterExectionListEntity {
    val symptomCode  :String? = ""
    val symptomType  :String? = ""
    val children: List<Children>? = listOf()
    /**
     * The only mutable field, used to track whether this category is chosen; it starts false.
     */
    var select = false


    /**
     * Every property has a private setter, so outside code can only read these values; they start
     * as null or 0.
     */
    class Children {
        var id: String? = null
            private set
        var symptomCodeId: String? = null
            private set
        var smallSymptomCode: String? = null
            private set
        var smallSymptomType: String? = null
            private set
        var orderId = 0
            private set
        var segmentId: String? = null
            private set
        var status = 0
            private set
        var description: Any? = null
            private set
        var crtHost: Any? = null
            private set
        var crtUser: Any? = null
            private set
        var crtName: Any? = null
            private set
        var crtTime: String? = null
            private set
        var updHost: Any? = null
            private set
        var updUser: Any? = null
            private set
        var updName: Any? = null
            private set
        var updTime: String? = null
            private set
    }


}
