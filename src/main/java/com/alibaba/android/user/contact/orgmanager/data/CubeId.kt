/*
 * Enumerates cube constants, each paired with a string identifier.
 */
package com.alibaba.android.user.contact.orgmanager.data

/**
 * The id is a var on a shared enum constant, so reassigning it changes every use.
 */
enum class CubeId(var id: String) {
    WORK_CLIENT("work_client")
}
