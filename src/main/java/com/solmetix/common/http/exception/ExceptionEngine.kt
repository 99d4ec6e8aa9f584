/*
 * Turns any Throwable from a network call into a localized message for the user. It prints the
 * stack trace, then checks the exception type in order: HTTP, parse, connection or timeout, and
 * finally anything else. Each case maps to one string resource.
 */
package com.solmetix.common.http.exception

import com.google.gson.JsonParseException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.text.ParseException
import org.json.JSONException
import retrofit2.HttpException
import com.blankj.utilcode.util.StringUtils
import unnamed.StringRes

/**
 *@description: 异常处理
 */
object ExceptionEngine {

    fun handleException(t: Throwable): String {
        var errorMsg: String
        t.printStackTrace()
        errorMsg = when {
            // Every HttpException gets the network message, whatever its status code.
            t is HttpException -> {
                StringUtils.getString(StringRes.error_network)
            }

            t is JsonParseException || t is JSONException  || t is ParseException -> {
                StringUtils.getString(StringRes.error_parse)
            }
            t is ConnectException || t is SocketTimeoutException -> {
                StringUtils.getString(StringRes.error_connection)
            }
            else -> {
                StringUtils.getString(StringRes.error_unknown)
            }
        }
        return errorMsg
    }

   }
