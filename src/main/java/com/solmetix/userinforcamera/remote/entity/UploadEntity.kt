/*
 * Describes an uploaded file by its id, with an optional name, size and URL.
 */
package com.solmetix.userinforcamera.remote.entity

data class UploadEntity (
    var id: String,
    var fileName: String ? = null,
    var fileSize: Int? = 0,
    var url: String? = null
)
