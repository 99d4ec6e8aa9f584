/*
 * Error-aware HTTP callback that adds onError to the success-only contract.
 */
package com.solmetix.common.base.callback

interface BaseErrorHttpCallBack : BaseHttpCallBack {
    fun onError()
}
