/*
 * Exception that carries a code and a message, taken from an ERROR entry or given directly. A null
 * message gets a fixed fallback.
 */
package com.solmetix.common.http.neterror

class ResponseThrowable : Exception {
    var code: Int
    var errMsg: String
    /**
     * @param error 错误码
     * @param e 错误原因
     */
    constructor(error: ERROR, e: Throwable? = null) : super(e) {
        code = error.key
        errMsg = error.value
    }

    constructor(code: Int, msg: String?, e: Throwable? = null) : super(e) {
        this.code = code
        errMsg = msg ?: "未知错误"
    }

}
