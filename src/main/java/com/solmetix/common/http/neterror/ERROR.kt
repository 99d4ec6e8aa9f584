/*
 * Pairs each network error kind with a numeric code and a user message, read via key and value.
 * Several kinds share one message, so only key tells them apart.
 */
package com.solmetix.common.http.neterror

enum class ERROR(private val code:Int, private val err:String){
    /**
     * 未知错误
     */
    UNKNOWN(1000,"请求失败，请稍候再试！"),
    /**
     * 解析错误
     */
    PARSE_ERROR(1001,"请求失败，请稍候再试！"),
    /**
     * 网络请求失败
     */
    NETWORD_ERROR(1002,"网络链接异常，请检查网络！"),
    /**
     * 服务器错误
     */
    HTTP_ERROR(1003,"请求失败，请稍候再试！"),
    /**
     * ssl证书错误
     */
    SSL_ERROR(1004,"请求失败，请稍候再试！"),
    /**
     * 连接超时
     */
    TIMEOUT_ERROR(1006,"网络请求超时，请检查网络！"),
    ;

    val key: Int
        get() {
            return code
        }

    val value: String
        get() {
            return err
        }
}
