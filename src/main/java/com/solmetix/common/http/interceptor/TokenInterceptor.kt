/*
 * Adds the session auth token, an identity Accept-Encoding and a fixed appCode header to each
 * request. Unlike BaseInterceptor, it does no redirect or refresh.
 */
package com.solmetix.common.http.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import unnamed.UserSession

class TokenInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val userSession = UserSession.getInstance()
        val token = userSession.authToken()
        val build = chain.request().newBuilder()
                .addHeader("Authorization", token)
                .addHeader("Accept-Encoding", "identity")
            .addHeader("appCode", "bar-patrol")
                .build()
        return chain.proceed(build)
    }
}
