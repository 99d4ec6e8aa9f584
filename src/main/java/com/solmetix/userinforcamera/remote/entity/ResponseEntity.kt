/*
 * Wraps a remote reply: Gson fills status from "status" or "code", msg from "msg" or "message",
 * and the payload into data, while rel defaults to true.
 */
package com.solmetix.userinforcamera.remote.entity

import com.google.gson.annotations.SerializedName

data class ResponseEntity<T>(
    @SerializedName(value = "status", alternate = ["code"])
    var status: Int? = null,
    @SerializedName(value = "msg", alternate = ["message"])
    var msg: String? = null,
    var data: T? = null,
    val rel: Boolean = true
)
