/*
 * Reply envelope whose data holds one LocationEntity, with code, message and success flag.
 */
package com.solmetix.userinforcamera.remote.entity

data class ServerLocationEntity(
    val code: Int,
    val data: LocationEntity,
    val msg: String,
    val success: Boolean
)
