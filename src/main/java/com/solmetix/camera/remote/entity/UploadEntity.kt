/*
 * Upload result: server-assigned id plus optional name, size and resource URL.
 */
package com.solmetix.camera.remote.entity

data class UploadEntity(
    /**
     * 服务器返回id
     */
    var id: String,
    var fileName: String?=null,
    var fileSize:Int? = 0,
    /**
     * 资源地址
     */
    var url:String? = null
)
