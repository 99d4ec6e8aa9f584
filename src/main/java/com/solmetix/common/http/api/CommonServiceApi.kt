/*
 * Declares shared endpoints for token refresh, the latest app version and file upload, and builds
 * one Retrofit implementation of them on demand. The base URL, OkHttp client, cookie jar and Gson
 * converter are fixed at the first getInstance call. No call adapter factory is added, so
 * refreshToken returns a plain Call and the other two methods are suspend functions.
 */
package com.solmetix.common.http.api

import com.blankj.utilcode.util.Utils
import com.solmetix.common.enty.FileInfor
import com.solmetix.common.enty.UpdateInfoEntity
import com.solmetix.common.enty.bean.BaseBean
import com.solmetix.common.enty.bean.LoginBean
import com.solmetix.common.http.ApiCookieJar
import com.solmetix.common.http.RepositoryModule
import com.solmetix.common.http.interceptor.BaseInterceptor
import com.solmetix.common.http.util.HttpUtil
import java.util.HashMap
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.RequestBody

interface CommonServiceApi {
    @POST("api/auth/jwt/refresh")
    fun refreshToken(): Call<BaseBean<LoginBean.DataBean?>>

    /**
     * The leading slash makes this path absolute, so it replaces any path in the base URL, while
     * the relative paths of the other endpoints are appended to it.
     */
    @POST("/api/solmetix-system/appVersion/getNewInstall")
    suspend fun getNewAppVersion(
        @Header("url_address") host: String,
        @Body params: HashMap<String, String>
    ): BaseBean<List<UpdateInfoEntity?>>?


    @POST("file/oss/object/upload")
    suspend fun uploadFile(@Body body: RequestBody?): BaseBean<FileInfor?>?


    companion object {

        @Volatile
        private var instance: CommonServiceApi? = null

        fun getInstance(
        ): CommonServiceApi {

            // Double-checked locking on the volatile field makes concurrent first callers share a
            // single instance.
            return instance ?: synchronized(this) {
                // The second null check inside the lock stops a thread that was waiting from
                // building another instance.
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
                    .build().create(CommonServiceApi::class.java).also { instance = it }
            }
        }

    }

}
