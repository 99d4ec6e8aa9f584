/*
 * Declares Retrofit endpoints for image upload and server position lookup, plus a companion that
 * builds and caches one ServiceApi instance. createService rebuilds the instance whenever it gets
 * a non-blank URL. Otherwise it reuses the cached instance, creating it against the default base
 * URL on first use. Each built client adds BaseInterceptor, 30-second connect and read timeouts
 * and a 120-second write timeout. It also installs the shared socket factory and trust manager
 * when a factory is available.
 */
package com.solmetix.userinforcamera.remote

import com.alibaba.wireless.security.aopsdk.replace.okhttp3.OkHttpClient
import com.solmetix.common.http.SSLSocketClient
import com.solmetix.common.http.interceptor.BaseInterceptor
import com.solmetix.common.http.util.HttpUtil
import com.solmetix.userinforcamera.remote.entity.PageEntity
import com.solmetix.userinforcamera.remote.entity.ResponseEntity
import com.solmetix.userinforcamera.remote.entity.ServerLocationEntity
import com.solmetix.userinforcamera.remote.entity.UploadEntity

import java.util.concurrent.TimeUnit

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import okhttp3.RequestBody

/**
 * 应用接口
 */
interface ServiceApi {

    /**
     * The relative path is inserted unescaped (encoded = true), so slashes in it stay path
     * separators and it resolves against the base URL.
     */
    @POST("{url}")
    fun uploadNew(
        @Path(value = "url", encoded = true) url: String,
        @Body body: RequestBody
    ): Call<ResponseEntity<UploadEntity>>

    /**
     * Unlike uploadNew, this call sends a fixed appCode header and expects a paged response body.
     */
    @Headers(
        "appCode:electron-eartag"
    )
    @POST("{url}")
    fun upload(
        @Path(value = "url", encoded = true) url: String,
        @Body body: RequestBody
    ): Call<ResponseEntity<PageEntity<UploadEntity>>>

    @GET("getField")
    suspend fun getServerPosition(
        @Query("longitude") longitude: Double,
        @Query("latitude") latitude: Double
    ): ServerLocationEntity?

    //单例，传入非空地址时重新创建
    companion object ServiceProvider {
        @Volatile
        private var service: ServiceApi? = null
        @Synchronized
        fun createService(url: String?): ServiceApi {
            // Clearing the cache forces a new instance for the given URL. A later call with a null
            // or blank URL then reuses that instance rather than the default host.
            if (!url.isNullOrBlank())
                service = null
            var instance = service
            if (instance == null) {
                synchronized(this) {
                    instance = service
                    if (instance == null) {
                        val clientBuilder = okhttp3.OkHttpClient.Builder().addInterceptor(
                            BaseInterceptor()
                        ).connectTimeout(
                            30L,
                            TimeUnit.SECONDS
                        ).readTimeout(
                            30L,
                            TimeUnit.SECONDS
                        ).writeTimeout(120L, TimeUnit.SECONDS)
                        val sslSocketFactory = SSLSocketClient.noSSLv3SocketFactory
                        if (sslSocketFactory != null) {
                            // The trust manager is asserted non-null whenever the socket factory
                            // exists.
                            clientBuilder.sslSocketFactory(sslSocketFactory, SSLSocketClient.x509TrustManager!!)
                        }
                        val retrofit = Retrofit.Builder()
                            .baseUrl(HttpUtil.host(url ?: HttpUtil.getBaseUrl()))
                            .client(
                                OkHttpClient.Builder.build(clientBuilder)
                            )
                            .addConverterFactory(
                                GsonConverterFactory.create()
                            )
                            .build()
                        instance = retrofit.create(
                            ServiceApi::class.java
                        )
                        service = instance
                    }
                }
            }
            return instance!!
        }
    }
}
