/*
 * Wraps any Throwable in a ResponseThrowable. HTTP errors prefer the server's JSON status and
 * message, or else the raw error body. Known network and parse failures map to ERROR entries, and
 * anything else gets code 1000.
 */
package com.solmetix.common.http.neterror

import android.net.ParseException
import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import com.solmetix.common.http.util.AppUtils
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException

object ExceptionHandle {
    fun handleException(e: Throwable): ResponseThrowable {
        var ex: ResponseThrowable
        // 判断是否 Http异常
        if (e is HttpException) {
            // This is the fallback result. For example, a 500 with an empty body yields 500 plus
            // the reason phrase, or "null" if there is no response.
            ex = ResponseThrowable(e.code(), e.response()?.message().toString(), e)
            // string() consumes the error body, so it cannot be read again later.
            val errorBody = e.response()?.errorBody()?.string()
            if (!errorBody.isNullOrEmpty()) {
                if (AppUtils.isJson(errorBody)) {
                    val jsonObject = try { JSONObject(errorBody) } catch (je: JSONException) { JSONObject() }
                    if (jsonObject.has("status") && jsonObject.has("message")) {
                        ex = ResponseThrowable(
                            jsonObject.getLong("status").toInt(), jsonObject.getString(
                                "message"
                            ), e
                        )
                    }
                } else {
                    ex = ResponseThrowable(e.code(), errorBody, e)
                }
            }
        } else if (e is JsonParseException
            || e is JSONException
            || e is ParseException
            || e is MalformedJsonException
        ) {
            // 解析异常
            ex = ResponseThrowable(ERROR.PARSE_ERROR, e)
        } else if (e is ConnectException) {
            // 网络异常：连接异常
            ex = ResponseThrowable(ERROR.NETWORD_ERROR, e)
        } else if (e is SSLException) {
            // SSL异常
            ex = ResponseThrowable(ERROR.SSL_ERROR, e)
        } else if (e is SocketTimeoutException) {
            // 连接超时异常
            ex = ResponseThrowable(ERROR.TIMEOUT_ERROR, e)
        } else if (e is UnknownHostException) {
            // 未知主机异常
            ex = ResponseThrowable(ERROR.NETWORD_ERROR, e)
        } else if (e is ResponseThrowable) {
            // Rewrapping keeps the code and message, with the original as the cause.
            ex = ResponseThrowable(e.code, e.errMsg, e)

        } else {
            // 未知Error
            ex = ResponseThrowable(1000, "${e.message}${e.cause}", e)
        }
        return ex
    }

}
