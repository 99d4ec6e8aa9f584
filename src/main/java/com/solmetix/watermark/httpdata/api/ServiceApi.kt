/*
 * Declares the HTTP endpoints for fetching an algorithm URL by type and for posting a
 * spray-cleaning record, and builds one shared Retrofit implementation of them. The client uses
 * the common OkHttp setup with a base interceptor and cookie jar, and Gson converts the JSON
 * bodies.
 */
package com.solmetix.watermark.httpdata.api

import com.blankj.utilcode.util.Utils
import com.solmetix.common.enty.bean.BaseBean
import com.solmetix.common.http.ApiCookieJar
import com.solmetix.common.http.RepositoryModule
import com.solmetix.common.http.interceptor.BaseInterceptor
import com.solmetix.common.http.util.HttpUtil
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.converter.gson.GsonConverterFactory

interface ServiceApi {
    
    companion object {
        @Volatile
        private var instance: ServiceApi? = null
        
        /**
         * Double-checked locking: the volatile field is read without a lock first, then checked
         * again inside synchronized, so concurrent first calls build only one Retrofit instance.
         */
        fun getService(): ServiceApi = instance ?: synchronized(this) {
            instance ?: Retrofit.Builder()
                .baseUrl(HttpUtil.getBaseUrl())
                .client(
                    RepositoryModule.provideOkHttpClient(
                        Utils.getApp(),
                        BaseInterceptor(),
                        ApiCookieJar()
                    )
                )
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ServiceApi::class.java)
                .also { instance = it }
        }
    }
    
    @GET("/api/my_app_iot/sprayCleaning/getAlgorithmUrl")
    suspend fun getAlgorithmUrl(@Query("type") type: String): BaseBean<String>
    
    @POST("/api/my_app_iot/sprayCleaning/add")
    suspend fun sprayCleaningAdd(@Body body: Map<String, Any?>): BaseBean<Any>
}
