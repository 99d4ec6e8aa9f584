/*
 * Callback contract for an HTTP result delivered as an untyped value.
 */
package com.solmetix.common.base.callback

interface BaseHttpCallBack {
    fun onSuccess(data: Any?)
}
