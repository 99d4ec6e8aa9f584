/*
 * Generic response wrapper: status is read from "status" or "code", and msg from "msg" or
 * "message".
 */
package com.solmetix.camera.remote.entity

import com.google.gson.annotations.SerializedName

data class ResponseEntity<T>(
    @SerializedName(alternate = arrayOf("code"), value = "status")
    var status: Int? = null,
    @SerializedName(alternate = arrayOf("message"), value = "msg")
    var msg: String? = null,
    var data: T? = null,
    val rel: Boolean = true
)
