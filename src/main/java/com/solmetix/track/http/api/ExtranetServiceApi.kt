/*
 * Declares the HTTP endpoints the tracking app calls through Retrofit, and builds the shared
 * client and converter behind them. The first read of instance creates the implementation and
 * reads HttpUtil's base URL at that moment only. That read also triggers the lazy okHttpClient and
 * gsonConverterFactory. Before each request the client runs BaseInterceptor, then
 * DeviceHeaderInterceptor. Most endpoints are suspend functions returning BaseBean wrappers;
 * upload instead returns a Call that the caller must execute or enqueue.
 */
package com.solmetix.track.http.api

import com.solmetix.common.enty.FileInfor
import com.solmetix.common.enty.bean.BaseBean
import com.solmetix.common.enty.bean.ListInfo
import com.solmetix.common.http.SSLSocketClient
import com.solmetix.common.http.interceptor.BaseInterceptor
import com.solmetix.common.http.util.HttpUtil
import com.solmetix.track.entity.AreaLevel
import com.solmetix.track.entity.BreederInfoBean
import com.solmetix.track.entity.CameraURLEntity
import com.solmetix.track.entity.CommitTroubleBean
import com.solmetix.track.entity.CommitTroubleResultBean
import com.solmetix.track.entity.DeviceEntity
import com.solmetix.track.entity.HKInfoListEntity
import com.solmetix.track.entity.LineTrobuleEnum
import com.solmetix.track.entity.MyTaskList
import com.solmetix.track.entity.MyTaskListBean
import com.solmetix.track.entity.OfflineCase
import com.solmetix.track.entity.ReqAreaLevel
import com.solmetix.track.entity.SoundBindImgRejectInfoBean
import com.solmetix.track.entity.SymptomTypeBean
import com.solmetix.track.entity.TaskDetailsBean
import com.solmetix.track.entity.TrackReportListBean
import com.solmetix.track.entity.VisitEntity
import com.solmetix.track.entity.WaterExectionListEntity
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.QueryMap
import okhttp3.RequestBody
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.StorageDirs
import java.io.File
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * Retrofit endpoint declarations. The companion holds one shared implementation built on
 * okHttpClient and gsonConverterFactory.
 */
interface ExtranetServiceApi {
    companion object {
        @Volatile
        private var service: ExtranetServiceApi? = null

        /**
         * Double-checked: the outer check skips locking once built. The inner check, under
         * synchronized, stops two threads that both saw null from each building an implementation.
         * apply stores the result before returning it.
         */
        val instance: ExtranetServiceApi
            get() = service ?: synchronized(this) {
                service ?: Retrofit.Builder()
                    .baseUrl(HttpUtil.getBaseUrl())
                    .client(okHttpClient)
                    .addConverterFactory(gsonConverterFactory)
                    .build()
                    .create(ExtranetServiceApi::class.java)
                    .apply { service = this }
            }

        /**
         * Built on first access, through instance or directly. Interceptors run in the order
         * added, so BaseInterceptor sees each request before DeviceHeaderInterceptor adds its
         * headers.
         */
        val okHttpClient: OkHttpClient by lazy {
            OkHttpClient.Builder().run {

                //全局头
                addInterceptor(BaseInterceptor())

                // This only guards registration; exceptions thrown while a request runs through
                // DeviceHeaderInterceptor are not caught here.
                try {
                    //设备头
                    addInterceptor(DeviceHeaderInterceptor)
                } catch (e: Exception) {
                }

                // The custom socket factory is set only when SSLSocketClient provides one. In that
                // case x509TrustManager must be non-null as well, or the !! throws and building
                // the lazy client fails.
                SSLSocketClient.noSSLv3SocketFactory?.let {
                    sslSocketFactory(it, SSLSocketClient.x509TrustManager!!)
                }
                // Responses that are cacheable go to an inspection_cache folder under the app
                // cache directory. It is capped at 120 * 1024 * 1024 = 125,829,120 bytes, and
                // OkHttp evicts older entries beyond that.
                this.cache(Cache(File(StorageDirs.getCacheDir(), "inspection_cache"), 120 * 1024 * 1024))
                // Connect, read and write each get their own 15-second limit; exceeding any one
                // fails the call with a timeout IOException.
                this.connectTimeout(15, TimeUnit.SECONDS)
                this.readTimeout(15, TimeUnit.SECONDS)
                this.writeTimeout(15, TimeUnit.SECONDS)
                build()
            }
        }
        /**
         * A single converter factory with Gson defaults, used both for request bodies and for
         * mapping JSON responses into BaseBean types.
         */
        val gsonConverterFactory by lazy {
            GsonConverterFactory.create()
        }

    }


    /**
     * A path with a leading slash resolves from the host root of the base URL and drops any path
     * the base URL carries; a path without one is appended to it. Both forms are mixed below, so
     * keep each as it is when editing. A suspend call whose answer has no body fails, so callers
     * get it in their error path.
     */
    @GET("/api/bar_patrol/myAppBaseDeviceController/getDevceByFidldSegmentUnit")
    suspend fun getDevceByFidldSegmentUnit(
        @Query("fieldId") fieldId: String,
        @Query("segmentId") segmentId: String,
        @Query("unit") unit: String,
        @Query("roomTypeId") roomTypeId: String
    ): BaseBean<DeviceEntity>


    @GET("/api/bar_patrol/api/symptomCode/tree")
    suspend fun getSymptomCodeTree(
        @Query("roomTypeId") roomTypeId: String
    ): BaseBean<MutableList<WaterExectionListEntity>>


    @GET("/api/my_app_iot/myBpSymptomMarkers/getList")
    suspend fun getBpSymptomMarkersList(
        @Query("symptomCodes") symptomCodes: String,
        @Query("startCrtTime") startCrtTime: String,
        @Query("endCrtTime") endCrtTime: String,
        @Query("page") page: String,
        @Query("limit") limit: String,
        @Query("unitId") unitId: String,
        @Query("fieldId") fieldId: String,
        @Query("correct") correct: String
    ): BaseBean<TrackReportListBean>

    /**
     * No leading slash, so this path is appended to the base URL's path, unlike the endpoints just
     * above it.
     */
    @GET("api/my_app_iot/myBpSymptomMarkers/getSymptomTypes")
    suspend fun getSymptomTypes(): BaseBean<SymptomTypeBean>

    @POST("/api/my_app_iot/getOperationDevice/addVo")
    suspend fun addTrouble(
        @Body bean: CommitTroubleBean?
    ): BaseBean<CommitTroubleResultBean>

    /**
     * Gson writes the map as a JSON object and, under its default settings, drops entries whose
     * value is null.
     */
    @POST("api/bar_patrol/myBpSoundDevice/getSoundBindImgInfo")
    suspend fun getBindImageRejectList(
        @Body map: HashMap<String, Any?>
    ): BaseBean<List<SoundBindImgRejectInfoBean>>

    @POST("api/iot_sound_push/mySoundDevice/subBindDevice")
    suspend fun applyForDeviceUnbind(
        @Body map: HashMap<String, Any?>
    ): BaseBean<Any>

    @POST("api/my_app_iot/myBpSoundDevice/updateBindImageUrl")
    suspend fun updateBindImageUrl(
        @Body map: HashMap<String, Any?>
    ): BaseBean<Any>


    @GET("api/bar_patrol/myAppBaseDeviceController/spotPatrol")
    suspend fun arriveSite(
        @Query("devNumber") devNumber: String,
        @Query("optType") optType: Int,
        @Query("poseNo") poseNo: Int,
        @Query("fieldId") fieldId: String
    ): BaseBean<Any>

    /**
     * Each entry becomes key=value, using the value's toString(). Retrofit throws at call time if
     * the map holds a null key or value.
     */
    @GET("api/bar_patrol/myAppBaseDeviceController/getPageList")
    suspend fun loadDeviceList(
        @QueryMap
        map: HashMap<String, Any>
    ): BaseBean<ListInfo<DeviceEntity>>

    @GET("api/bar_patrol/myAppBaseDeviceController/getAppBaseDeviceById")
    suspend fun getDeviceInfoById(
        @Query("id") id: String
    ): BaseBean<ListInfo<DeviceEntity>>

    /**
     * All parameters are nullable, and a null one is left out of the query string rather than sent
     * empty.
     */
    @GET("/api/my_app_iot/api/myBpWaterAndTroughLinkage/sendWarnRecord")
    suspend fun sendWarnRecord(
        @Query("areaId") areaId: String?,
        @Query("fieldId") fieldId: String?,
        @Query("segmentId") segmentId: String?,
        @Query("roomTypeId") roomTypeId: String?,
        @Query("unitId") unitId: String?,
        @Query("unitName") unitName: String?,
        @Query("sty") sty: String?,
        @Query("eventType") eventType: String?
    ): BaseBean<String>


    @GET("api/my_app_iot/fieldStock/getBreederNumbers")
    suspend fun getBreederInfo(
        @Query("fieldId") fieldId: String,
        @Query("segmentId") segmentId: String,
        @Query("unit") unit: String,
        @Query("roomTypeId") roomTypeId: String
    ): BaseBean<BreederInfoBean>

    /**
     * Path strings are sent exactly as written, so the hyphenated my-app-iot segments and the
     * underscored my_app_iot ones are not interchangeable.
     */
    @GET("api/my-app-iot/deviceOpsWarnRecord/getMyTaskDeviceDetailById")
    suspend fun getTaskDetails(
        @Query("id") id: String
    ): BaseBean<TaskDetailsBean>

    @POST("api/my-app-iot/deviceOpsWarnRecord/getMyTaskOpsWarnList")
    suspend fun getMyTaskList(@Body map: HashMap<String, Any>): BaseBean<MyTaskList>

    @GET("api/my-app-iot/api/symptomType/newTree")
    suspend fun getMyTaskSymptomType(@Query("version") version: String, @Query("type") type: String): BaseBean<OfflineCase>

    @GET("api/my-app-iot/deviceOpsWarnRecord/getLineTrobuleEnum")
    suspend fun getLineTrobuleEnum(): BaseBean<LineTrobuleEnum>

    @GET("api/bar_patrol/myAppBaseDeviceController/autoCharge")
    suspend fun autoRecharge(@QueryMap body: HashMap<String, Any>): BaseBean<Any>

    @GET("api/bar_patrol/myAppBaseDeviceController/oneClickPatrol")
    suspend fun oneClickPatrol(@QueryMap body: HashMap<String, Any>): BaseBean<Any>

    @GET("api//bar_patrol/myAppBaseDeviceController/manualCtrl")
    suspend fun manualCtrl(@QueryMap map: HashMap<String, Any>): BaseBean<Any>

    @GET("api/bar_patrol/myAppBaseDeviceController/inspectPause")
    suspend fun inspectPauseClient(@QueryMap params: HashMap<String, Any>): BaseBean<Any>

    @GET("api/bar_patrol/myAppBaseDeviceController/patrolPauseReq")
    suspend fun inspectPauseClientNew(@QueryMap params: HashMap<String, Any>): BaseBean<Any>

    @POST("api/my-app-iot/deviceOpsWarnRecord/handleMyTasksById")
    suspend fun submitMyTask(@Body map: HashMap<String, Any>): BaseBean<Any>


    @GET("api/my-app-iot/deviceOpsWarnRecord/getDeviceTrobuleList")
    suspend fun getDeviceDetailsTroubleList(@Query("deviceId") id: String?): BaseBean<List<MyTaskListBean>>

    @GET("api/my-app-iot/deviceOpsWarnRecord/getDeviceHandRecordList")
    suspend fun getDeviceDetailsTroubleRecords(@Query("deviceId") id: String?): BaseBean<List<MyTaskListBean>>

    /**
     * The only non-suspend endpoint here: it returns a Call that the caller must execute or
     * enqueue. The static appCode header is added to this request alone, along with whatever
     * headers the interceptors add.
     */
    @POST("file/oss/object/upload")
    @Headers("appCode:bar-patrol")
    fun upload(@Body body: RequestBody): Call<BaseBean<FileInfor>>

    @POST("api/bar_patrol/api/app/isc/camera/controlRoad")
    suspend fun cameraControl(@Body map: HashMap<String, Any?>): BaseBean<Any>

    @GET("api/bar_patrol/hkInfoController/queryList")
    suspend fun queryHkInfoList(@QueryMap map: HashMap<String, Any?>): BaseBean<HKInfoListEntity>

    @GET("api/bar_patrol/myAppBaseDeviceController/semiAutoReq")
    suspend fun semiAutoReq(@QueryMap map: HashMap<String, Any?>): BaseBean<Any>

    @POST("api/bar_patrol/api/app/isc/camera/urlRoad")
    suspend fun getCameraURL(@Body map: HashMap<String, Any?>): BaseBean<CameraURLEntity>

    /**
     * Nullable body parameter with a leading-slash path; the AreaLevel list comes back mutable for
     * callers that edit it in place.
     */
    @POST("/api/bar_patrol/myBaseInfo/getListDataForTreeGroundAndTrack")
    suspend fun GDgetListDataForTree(@Body reqAreaLevel: ReqAreaLevel?): BaseBean<MutableList<AreaLevel>>

    @GET("api/bar_patrol/getOperationDevice/getIpBySegmentId")
    suspend fun getIpBySegmentId(@Query("segmentName") segmentName: String?,@Query("unit") unit: String?): BaseBean<String>


    /**
     * The add endpoints return a VisitEntity, while update and updateEndVistTime return an untyped
     * BaseBean.
     */
    @POST("api/my_app_iot/myBpUserUsageLog/add")
    suspend fun userUsageLogAdd(@Body map: HashMap<String, Any?>): BaseBean<VisitEntity>

    @POST("api/my_app_iot/myBpUserUsageLog/update")
    suspend fun userUsageLogUpdate(@Body map: HashMap<String, Any?>): BaseBean<Any>

    @POST("api/my_app_iot/myBpUserUsageLog/addVisitUnit")
    suspend fun userUsageLogAddVisitUnit(@Body map: HashMap<String, Any?>): BaseBean<VisitEntity>

    /**
     * A PUT with no body: the id travels only in the query string.
     */
    @PUT("api/my_app_iot/myBpUserUsageLog/updateEndVistTime")
    suspend fun userUsageLogUpdateEndVistTime(@Query("id") id: String): BaseBean<Any>


}
