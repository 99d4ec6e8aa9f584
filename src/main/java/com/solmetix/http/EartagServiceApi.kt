/*
 * Declares suspend Retrofit endpoints for device binding, measurement records, image inference
 * uploads, area and field lookups, model logs and image upload, each answering with a BaseBean
 * wrapper. Callers get the implementation only through holder.getInstance(), which builds one
 * Retrofit on first use, with a Gson converter and an OkHttp client from RepositoryModule, and
 * caches it. Some endpoints fix url_address through @Headers, others take it as an argument, and
 * the rest send none.
 */
package com.solmetix.http

import com.blankj.utilcode.util.Utils
import com.solmetix.common.enty.bean.BaseBean
import com.solmetix.common.http.ApiCookieJar
import com.solmetix.common.http.RepositoryModule
import com.solmetix.common.http.interceptor.BaseInterceptor
import com.solmetix.common.http.util.HttpUtil
import com.solmetix.entity.EartagAreaEntity
import com.solmetix.entity.InferResultBean
import com.solmetix.entity.LocationEntity

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import okhttp3.RequestBody

/**
 * Calls that take a url_address header get their host per call; the others carry no such header
 * and rely on the Retrofit base URL. Map<String, Any> bodies keep their type without a wildcard,
 * which Retrofit refuses.
 */
@JvmSuppressWildcards
interface EartagServiceApi {

    /**
     * Only deviceId goes out, as a query string; the nullable return type lets Retrofit hand back
     * null for an empty response body instead of throwing.
     */
    @GET("api/bar_patrol/myBpMeasureDetail/checkIsBind")
    suspend fun checkIsBind(
        @Header("url_address") host: String,
        @Query("deviceId") deviceId: String
    ): BaseBean<Any>?

    @GET("api/bar_patrol/myBpMeasureDetail/addMeasureDetail")
    suspend fun addMeasureDetail(
        @Header("url_address") host: String,
        @Query("deviceId") deviceId: String
    ): BaseBean<Any>?


    @Headers("url_address:http://10.106.153.23:34888/")
    @POST("/infer_yolo_v6")
    suspend fun uploadBitmapByBase64(
        @Body map: HashMap<String, String>
    ): BaseBean<InferResultBean>?

    @Headers("url_address:http://ai-app.vendor.example:34999/")
    @POST("/infer_yolo_v6/image/upload")
    suspend fun uploadBitmapNoMeasureFatByBase64(
        @Body map: HashMap<String, String?>
    ): BaseBean<Any>?


    @Headers("url_address:http://10.106.153.23:34888/")
    @POST("/infer_yolo_v6/check_result")
    suspend fun submitCheckResult(
        @Body map: HashMap<String, Any>
    ): BaseBean<Any>?

    @GET("api/electron_eartag/elecEarTagCommon/getFieldInfoForBoarEvaluate")
    suspend fun getChildField(
        @Query("userNo")jobNo: String,
        @Query("companyCode")companyCode: String
    ): BaseBean<List<EartagAreaEntity>>

    /**
     * A path starting with "/" resolves against the root of the base URL and drops any path
     * segment the base URL carries, unlike getChildField or getFieldsByDist, which append to it.
     */
    @POST("/api/electron_eartag/earMark/getCwComp")
    suspend fun getCwComp(
        @Body map:Map<String,Any>
    ): BaseBean<List<EartagAreaEntity>>

    /**
     * Unlike its neighbours, this body map accepts String values only, so numeric or boolean
     * fields must be converted before the call.
     */
    @POST("/api/electron_eartag/earMark/getCwRegion")
    suspend fun getCwRegion(
        @Body map:Map<String,String>
    ): BaseBean<List<EartagAreaEntity>>

    @POST("/api/electron_eartag/earMark/getFields")
    suspend fun getFields(
        @Body map:Map<String,Any>
    ): BaseBean<List<EartagAreaEntity>>

    @POST("/api/electron_eartag/elecEarTagCommon/getDistrict")
    suspend fun getDistrict(
        @Body map:Map<String,Any>
    ): BaseBean<List<EartagAreaEntity>>

    /**
     * Both coordinates become query text through their string form, so 120.5 and 30.25 are sent as
     * longitude=120.5&latitude=30.25.
     */
    @Headers("url_address:https://gis.vendor.example/")
    @GET("my-rangeland-api/longitudeAndDimension/getField")
    suspend fun getFieldByLongitudeLatitude(@Query("longitude") longitude: Double, @Query("latitude") latitude: Double): BaseBean<LocationEntity>?

    @POST("api/electron_eartag/elecEarTagCommon/getFieldsByDist")
    suspend fun getFieldsByDist(
        @Body body: HashMap<String, Any>
    ): BaseBean<List<EartagAreaEntity>>

    /**
     * The map accepts null values, so callers can pass optional fields without filtering them out
     * first.
     */
    @POST("api/bar_patrol/myBpModelLog/addModelLog")
    suspend fun addModelLog(
        @Header("url_address") host: String,
        @Body map:HashMap<String, Any?>
    ): BaseBean<Any>?

    @POST("{url}")
    suspend fun uploadImage(
        @Header("url_address") host: String,
        @Path(value = "url", encoded = true) url: String,
        @Body body: RequestBody?
    ): BaseBean<Any>?

    companion object holder {

        // Built on the first getInstance call and reused for every later call.
        @Volatile
        private var service: EartagServiceApi? = null

        // Double-checked locking: @Volatile on service makes an instance written under the lock
        // visible to threads reading outside it.
        fun getInstance(): EartagServiceApi {
            // Fast path: once service is set, calls return it without taking the lock.
            return service ?: synchronized(this) {
                // Checked again under the lock, because a thread that waited on synchronized may
                // find another thread has already built the service; without this check a second
                // Retrofit would be created.
                service ?: run {
                    // The base URL is read once here, so later changes to HttpUtil.getEartagBaseUrl()
                    // do not reach the cached service.
                    val retrofit = Retrofit.Builder()
                        .baseUrl(HttpUtil.getEartagBaseUrl())
                        .client(
                            RepositoryModule.provideOkHttpClient(
                                Utils.getApp(),
                                BaseInterceptor(),
                                ApiCookieJar()
                            )
                        )
                        .addConverterFactory(GsonConverterFactory.create()).build()
                    // The new service is stored before it is returned, while the lock is still
                    // held, so later callers skip the build.
                    retrofit.create(EartagServiceApi::class.java)
                        .also { service = it }
                }
            }
        }
    }
}
