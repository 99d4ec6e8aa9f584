/*
 * Rewrites and authenticates each outgoing OkHttp request, then checks the response for an expired
 * token. An optional header can move the request to another scheme, host and port, and the
 * resulting host decides which auth headers are added. Responses to calls outside the two special
 * hosts are checked for expiry. On expiry, a blocking refresh saves new tokens in UserSession and
 * the request is retried once.
 */
package com.solmetix.common.http.interceptor

import com.solmetix.common.enty.bean.LoginBean
import com.solmetix.common.http.api.CommonServiceApi
import com.solmetix.common.http.util.HttpUtil
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONException
import org.json.JSONObject
import unnamed.UserSession

class BaseInterceptor : Interceptor {

    /**
     * Callers set this header to pick a target host. It is removed before sending.
     */
    companion object {
        // 用于识别是否是单个URL设置
        const val KEY_URL_ADDRESS = "url_address"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        var builder = request.newBuilder()

        val addresses = request.headers(KEY_URL_ADDRESS)
        if (addresses != null && addresses.isNotEmpty()) {
            val oldUrl = request.url
            // 移除header
            builder.removeHeader(KEY_URL_ADDRESS)
            // 从request中获取headers，通过给定的url_address
            val address = HttpUtil.host(addresses[0])

            // 转换为new url
            address.toHttpUrlOrNull()?.let {
                // Path and query come from the old URL, and only scheme, host and port change.
                val newBuilder = oldUrl.newBuilder()
                //重建新的HttpUrl，修改需要修改的url部分
                val newHttpUrl = newBuilder.scheme(it.scheme)
                    .host(it.host)
                    .port(it.port)
                    .build()
                //然后通过request的构建器来构建
                request = builder.url(newHttpUrl).build()
                //重新生成构建器，此时的request已经包含了重新设置的url
                builder = request.newBuilder()
            }
        }

        // The authority is read after any rewrite, and it includes a non-default port, so the host
        // comparisons below fail on such ports.
        val requestUrl = request.url.toUrl()
        val isSikexc = requestUrl.authority == "sikexc.imuyuan.com"
        val isSolmetixSkxc = requestUrl.authority == "muyuanskxc.imuyuan.com"
        if (isSikexc || isSolmetixSkxc) {
            // For these hosts, a "bearer " prefix is added unless the token already contains
            // lowercase "bearer".
            var token = UserSession.getInstance().token
            if (!token.contains("bearer")) {
                token = "bearer " + UserSession.getInstance().token
            }
            builder.addHeader("Solmetix-Auth", token)
        } else {
            val userSession = UserSession.getInstance()
            val newToken = userSession.authToken()
            builder.addHeader("Solmetix-Auth", newToken)
            builder.addHeader("Authorization", newToken)

            builder.addHeader("Accept-Encoding", "identity")
            // 特定地址需要header Access-Code:"my-app"
            val authority = requestUrl.authority
            if (authority == "dev.imuyuan.com" || authority == "my.imuyuan.com") {
                builder.addHeader("Access-Code", "my-app")
            }
        }


        val requestUrlStr = request.url.toString()
        // 单独处理刷新token 的接口, 传RefreshToken
        if (requestUrlStr.contains("api/auth/jwt/refresh")) {
            val refreshToken = UserSession.getInstance().refreshToken()
            builder.addHeader("RefreshToken", refreshToken)
            // The refresh call returns before the expiry check, so a failing refresh never starts
            // another refresh.
            return chain.proceed(builder.build())
        }
        // 处理结果
        val response = chain.proceed(builder.build())
        // 处理token 过期massage 的情况401
        var mediaType: MediaType? = null
        var responseString = ""
        var responseBytes = ByteArray(0)
        response.body?.let { responseBody ->
            mediaType = responseBody.contentType()
            // bytes() consumes the body, which can be read only once, so the bytes are kept and
            // used to rebuild the response at the end.
            responseBytes = responseBody.bytes()
            responseString = String(responseBytes, Charsets.UTF_8)
        }
        if (!(isSikexc || isSolmetixSkxc)
            && (response.code == 401 || this.isTokenExpired(
                responseString
            ))
        ) {
            // 同步请求方式，获取最新的Token
            try {
                // Blocks this thread. Any failure is caught below, and the original response is
                // returned.
                val newSession = CommonServiceApi.getInstance().refreshToken().execute().body()
                if (newSession != null && newSession.status == 200) {
                    val data = newSession.data
                    if (data != null) {
                        val rows = data.rows
                        if (rows != null && !rows.isEmpty()) {
                            val userBean: LoginBean.DataBean.RowsBean = rows[0]

                            val userSession = UserSession.getInstance()
                            userSession.saveToken(userBean.token)
                            userSession.saveRefreshToken(userBean.refreshToken)
                            // 使用新的Token，创建新的请求
                            val newRequest = request
                                .newBuilder()
                                .addHeader("Solmetix-Auth", userBean.token)
                                .addHeader("Authorization", userBean.token)
                                .build()
                            // The retry builds from request: it has any redirected URL but none of
                            // the headers added to builder. Its response is returned unchecked.
                            return chain.proceed(newRequest)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // 否则直接重新创建一个具有相同内容的Response对象
        return response.newBuilder()
            .body(responseBytes.toResponseBody(mediaType))
            .build()
    }

    /**
     * 是否token已经过期
     * @param content
     * @return
     */
    private fun isTokenExpired(content: String?): Boolean {
        // An empty or null body never counts as expired.
        if (content == null || content.isEmpty()) {
            return false
        }
        var status = -1
        try {
            val jsonObj = JSONObject(content)
            // "status" wins over "code". For example, {"code":401} is expired, while a non-JSON
            // body or one with neither key leaves -1.
            status = if (jsonObj.has("status")) {
                jsonObj.getInt("status")
            } else if (jsonObj.has("code")) {
                jsonObj.getInt("code")
            } else {
                -1
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return status == 401 || status == 4010001
    }
}
