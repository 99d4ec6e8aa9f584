/*
 * Holds file metadata returned by the image upload call; every field defaults to null, so keys
 * missing from the JSON stay null.
 */
package com.solmetix.camera.remote.entity

data class FileEntity(
    val id: String? = null,
    val createUser: String? = null,
    val createDept: String? = null,
    val createTime: String? = null,
    val updateUser: String? = null,
    val updateTime: String? = null,
    val status: Int? = null,
    val isDeleted: Int? = null,
    val tenantId: String? = null,
    val link: String? = null,
    val domainUrl: String? = null,
    val name: String? = null,
    val originalName: String? = null,
    val extension: String? = null,
    val attachSize: Int? = null,
    val vetLink: String? = null
)
