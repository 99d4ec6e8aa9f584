/*
 * Holds one camera access record with external and internal connection endpoints and their keys, a
 * camera code, audit fields and login credentials, all strings except two integer flags.
 */
package com.solmetix.track.entity

/**
 * Every property has a default of an empty string or zero, so an instance can be built even when
 * the source omits fields.
 */
data class HKInfoEntity(
    val id: String = "",
    val fieldId: String = "",
    val fieldIp: String = "",
    val fieldPort: String = "",
    val host: String = "",// 外网ip
    val appKey: String = "",// 外网appkey
    val appSecret: String = "",// 外网密钥
    val cameraIdxCode: String = "",// 摄像机编码
    val ip: String = "",// 内网地址
    val partnerKey: String = "",// 内网appkey
    val partnerSecretKey: String = "",// 内网密钥
    val port: String = "",// 端口
    val exchangeState: Int = 0,// 是否交换
    val dataType: Int = 0,// 数据来源
    val crtTime: String = "",
    val crtUser: String = "",
    val updTime: String = "",
    val updUser: String = "",
    val username: String = "",
    val password: String = ""
)
