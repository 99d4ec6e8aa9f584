/*
 * Declares Retrofit upload calls and hands out one shared instance of them. getApi builds that
 * instance lazily under a lock and keeps it in a volatile field. A non-blank URL discards the
 * instance so it is rebuilt against that URL's host. A null or blank URL reuses whatever exists,
 * using the default base URL only when nothing is cached.
 */
package com.solmetix.camera.remote

import com.alibaba.wireless.security.aopsdk.replace.okhttp3.OkHttpClient
import com.solmetix.camera.remote.entity.FileEntity
import com.solmetix.camera.remote.entity.ResponseEntity
import com.solmetix.camera.remote.entity.UploadEntity
import com.solmetix.common.enty.bean.BaseBean
import com.solmetix.common.http.SSLSocketClient
import com.solmetix.common.http.interceptor.BaseInterceptor
import com.solmetix.common.http.util.HttpUtil
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.RequestBody
import java.util.concurrent.TimeUnit

interface ServiceApi {
    companion object ServiceProvider {

        @Volatile
        private var cachedApi: ServiceApi? = null

        fun getApi(url: String?): ServiceApi {
            // 传入新的地址时重新创建
            if (!url.isNullOrBlank()) {
                // Every call with a URL rebuilds; a later call without one keeps using that URL's
                // instance, not the default.
                cachedApi = null
            }
            return cachedApi ?: kotlin.run {
                synchronized(this) {
                    // Rechecking inside the lock stops two threads that both saw null from each
                    // building an instance.
                    cachedApi ?: kotlin.run {
                        cachedApi = Retrofit.Builder()
                            .baseUrl(if (url.isNullOrBlank()) HttpUtil.getBaseUrl() else HttpUtil.host(url))
                            .client(OkHttpClient.Builder.build(okhttp3.OkHttpClient.Builder().apply {
                                addInterceptor(BaseInterceptor())
                                connectTimeout(30L, TimeUnit.SECONDS)
                                readTimeout(30L, TimeUnit.SECONDS)
                                // Writes get 120 s against 30 s elsewhere, allowing longer to send
                                // large upload bodies.
                                writeTimeout(120L, TimeUnit.SECONDS)
                                // The custom socket factory applies only when present; otherwise
                                // OkHttp keeps its default.
                                SSLSocketClient.noSSLv3SocketFactory?.run {
                                    sslSocketFactory(this, SSLSocketClient.x509TrustManager!!)
                                }
                            }))
                            .addConverterFactory(GsonConverterFactory.create())
                            .build()
                            .create(ServiceApi::class.java)
                        cachedApi!!
                    }
                }
            }
        }

    }

    /**
     * With encoded set, the caller's path goes in without percent-encoding, so its slashes stay
     * path separators.
     */
    @POST("{url}")
    fun uploadVideo(
        @Path(value = "url", encoded = true)
        url: String,
        @Body
        param: RequestBody?
    ): Call<BaseBean<String>>

    @POST("{url}")
    fun uploadImage(
        @Path(value = "url", encoded = true)
        url: String,
        @Body
        fileUploadRequest: RequestBody
    ): Call<BaseBean<FileEntity>>

    /**
     * 上传文件
     */
    @Headers(
        "appCode:intelligent-disinfection",
    )
    /**
     * The fixed relative path resolves against the instance's base URL, and the appCode header
     * goes with every call.
     */
    @POST("file/oss/object/upload")
    fun upload(@Body param: RequestBody): Call<ResponseEntity<UploadEntity>>

}
