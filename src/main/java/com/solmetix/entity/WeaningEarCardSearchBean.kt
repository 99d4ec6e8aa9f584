/*
 * Groups seven nullable string search fields into one Serializable value that can be passed whole.
 */
package com.solmetix.entity

import java.io.Serializable

data class WeaningEarCardSearchBean(
    var BoarID: String?,
    var MateNo: String?,
    var CurrentState: String?,
    var CurrentFetus: String?,
    var EarCardID: String?,
    var BirthDate: String?,
    var ChildBirthNo: String?
) : Serializable
