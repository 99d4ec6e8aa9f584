/*
 * Callback contract for an HTTP request whose result is a string.
 */
package com.solmetix.common.base.callback

/**
 * 网络请求，返回String
 */
interface CommonStringCallback {
    fun onSuccess(data: String?)
}
