/*
 * Declares a second set of Retrofit endpoints for the tracking screens and lazily builds one
 * shared implementation of them. getService uses double-checked locking on the companion, so the
 * first caller builds the client and converter and every later call returns that same object.
 * Every return type is nullable, so callers must null-check the result in their own code.
 */
package com.solmetix.track.http.api

import com.blankj.utilcode.util.Utils
import com.solmetix.common.enty.bean.BaseBean
import com.solmetix.common.http.ApiCookieJar
import com.solmetix.common.http.RepositoryModule
import com.solmetix.common.http.interceptor.BaseInterceptor
import com.solmetix.common.http.util.HttpUtil
import com.solmetix.common.widget.field.FieldEntity
import com.solmetix.track.entity.CarCameraEntity
import com.solmetix.track.entity.EnvDataEntity
import com.solmetix.track.entity.ISCUrlBean
import com.solmetix.track.entity.JSHKTrack
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.converter.gson.GsonConverterFactory
import java.util.HashMap

interface TrackServiceApi {
    companion object {
        /**
         * Volatile so a service assigned under the lock is seen by threads doing the unlocked null
         * check.
         */
        @Volatile
        private var service: TrackServiceApi? = null
        fun getService(): TrackServiceApi {
            // The outer check avoids taking the lock once the service exists.
            if (service == null) {
                synchronized(this) {
                    // Re-checked under the lock so two callers that both saw null build only one
                    // implementation.
                    if (service == null) {
                        // This uses its own client from RepositoryModule, with a new
                        // BaseInterceptor and ApiCookieJar, not ExtranetServiceApi.okHttpClient.
                        // The base URL is read only on this first build.
                        service = Retrofit.Builder()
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
                            .create(TrackServiceApi::class.java)
                    }
                }
            }
            // The !! cannot fail here: service is assigned before the lock is released, and
            // nothing in this companion sets it back to null.
            return service!!
        }
    }

    /**
     * The endpoints below mix paths with and without a leading slash (getIscPreviewUrl has one).
     * Their HashMap bodies are written by Gson as JSON objects, with null-valued entries dropped
     * under its default settings.
     */
    @POST("api/bar_patrol/myBaseInfo/getListDataForTree")
    suspend fun getListDataForTree(@Body map: HashMap<String, Any?>): BaseBean<List<FieldEntity>>?

    @POST("api/bar_patrol/api/app/isc/camera/control")
    suspend fun iscControlUrl(@Body map: HashMap<String, Any?>): BaseBean<Any>?

    @POST("api/bar_patrol/infraredCamera/cameraMove")
    suspend fun nvrControlPtz(@Body map: HashMap<String, Any?>): BaseBean<Any>?

    @POST("api/bar_patrol/myBpModelDevice/addModelDevice")
    suspend fun addModelDevice(@Body map: HashMap<String, Any?>): BaseBean<Any>?

    @GET("api/my_app_iot/api/myBaseInfo/getEnvironmentData")
    suspend fun getEnvData(@Query("carNumber") carNumber: String?,@Query("regionId") regionId: String?,
                           @Query("areaId") areaId: String?,@Query("fieldId") fieldId: String?,
                           @Query("segmentId") segmentId: String?,@Query("roomTypeId") roomTypeId: String?,@Query("unit") unit: String?): BaseBean<EnvDataEntity.DataBean>?

    @POST("/api/bar_patrol/api/app/isc/camera/previewUrl")
    suspend fun getIscPreviewUrl(@Body map: HashMap<String, Any?>): BaseBean<ISCUrlBean>?


    @POST("api/bar_patrol/api/myBpFieldVideo/getVideoVoIpByUnitId")
    suspend fun getCarCameraInfo(@Body map: HashMap<String, Any?>): BaseBean<CarCameraEntity.DataBean>?

    @GET("api/my_app_iot/myAppletSkip/getAllSkipParam")
    suspend fun getAppletParams(@Query("unitId") unitId: String,@Query("feedUnitId") feedUnitId: String): BaseBean<JSHKTrack>?

    @GET("api/bar_patrol/myBpModelDevice/getUserPost")
    suspend fun getUserPost(@Query("jobNo") jobNo: String): BaseBean<Int>?

    @GET("api/bar_patrol/myBarPatrolCar/getPreSetCarVersion")
    suspend fun getPreSetCarVersion(@Query("carNumber") carNumber: String?): BaseBean<String>?

    @GET("api/bar_patrol/myBarPatrolCar/getCarVersion")
    suspend fun getCarVersion(@Query("carNumber") carNumber: String): BaseBean<String>?
}
