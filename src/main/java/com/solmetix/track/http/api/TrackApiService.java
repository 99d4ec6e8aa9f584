/*
 * Declares the HTTP endpoints the tracking client calls, and Retrofit turns each method into one
 * request. The endpoints cover sign-in and tokens, file upload, followed-field lists, area trees,
 * track and symptom reporting, device counts and lists, camera and patrol-car control, and
 * sound-device binding and export. The interface keeps no state. Each call builds its request only
 * from the method's annotations and the arguments passed in, so the methods do not depend on being
 * called in any order. Responses come back wrapped in BaseBean, except the raw JSON tree, the
 * streamed export and the uncast BaseBean results.
 */
package com.solmetix.track.http.api;

import com.google.gson.JsonObject;
import com.solmetix.common.enty.FileInfor;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.common.http.response.DownloadProgressResponseBody;
import com.solmetix.track.entity.AreaLevel;
import com.solmetix.track.entity.AreaLevel_new;
import com.solmetix.track.entity.BreederInfoBean;
import com.solmetix.track.entity.CarCameraEntity;
import com.solmetix.track.entity.CommitTroubleBean;
import com.solmetix.track.entity.CommitTroubleResultBean;
import com.solmetix.track.entity.DeviceCountBean;
import com.solmetix.track.entity.DeviceListResp;
import com.solmetix.track.entity.DeviceNumBean;
import com.solmetix.track.entity.DeviceServiceBean;
import com.solmetix.track.entity.DeviceTroubleFilterBean;
import com.solmetix.track.entity.EarlyWarningBean;
import com.solmetix.track.entity.EnvDataEntity;
import com.solmetix.track.entity.FileSearchBean;
import com.solmetix.track.entity.FilterConditionBean;
import com.solmetix.track.entity.GDAddAttentionReq;
import com.solmetix.track.entity.GDMyAttention;
import com.solmetix.track.entity.GetLatestRFIDResponse;
import com.solmetix.track.entity.HKAddAttentionReq;
import com.solmetix.track.entity.HKAreaLevel;
import com.solmetix.track.entity.HandWeightWarningDataEntity;
import com.solmetix.track.entity.HandWeightWarningRankEntity;
import com.solmetix.track.entity.ISCUrlBean;
import com.solmetix.track.entity.JSHKTrack;
import com.solmetix.common.enty.bean.LoginBean;
import com.solmetix.track.entity.MYAttentionNew;
import com.solmetix.track.entity.MainteancePersonBean;
import com.solmetix.track.entity.MyAttention;
import com.solmetix.track.entity.NoPloyedStatuBean;
import com.solmetix.track.entity.ReqAreaLevel;
import com.solmetix.track.entity.ReqChangeMobileBindUnit;
import com.solmetix.track.entity.SoundEquipmentBind;
import com.solmetix.track.entity.SymptomTypeBean;
import com.solmetix.track.entity.TrackEnterBean;
import com.solmetix.track.entity.TrackRecodeDetailBean;
import com.solmetix.track.entity.TrackRecordAddBean;
import com.solmetix.track.entity.TrackRecordRequestBean;
import com.solmetix.track.entity.TrackReportListBean;
import com.solmetix.track.entity.TrackStockInfoBean;
import com.solmetix.track.entity.TrackSymptomCodeBean;
import com.solmetix.track.entity.TrackUnitVistLogBean;
import com.solmetix.track.entity.UnitDeviceStatuBean;
import com.solmetix.track.entity.UnlineUnKnowBean;
import com.solmetix.track.entity.UpLoadImageBean;
import com.solmetix.track.entity.VoiceCheckBean;
import com.solmetix.track.entity.VoiceDeviceNumBean;
import com.solmetix.track.entity.VoiceListBean;
import com.solmetix.track.entity.request.CameraPresetRequest;
import com.solmetix.track.entity.request.CarControlRequest;
import com.solmetix.track.entity.request.MoveCarToPostionParams;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

import io.reactivex.Single;
import okhttp3.RequestBody;

/**
 * Retrofit builds the implementation of this interface. Every method returns a Single rather than a
 * Call, so the Retrofit instance must have the RxJava call adapter registered, or creating the
 * service fails. Paths that start with "/" resolve from the host root and drop any path in the
 * base URL. Paths without the slash are appended to the base URL. Keep each path's form as it is,
 * because adding or removing the slash changes the URL whenever the base URL carries a path.
 */
public interface TrackApiService {

    /**
     * The raw HashMap body goes through the request converter on the Retrofit instance, so
     * whatever key and value pairs the caller puts in make up the JSON sent. The path has no
     * leading slash, so a base path of "/gw/" gives "/gw/api/auth/jwt/token". Retrofit also
     * rejects a base URL with a path that does not end in "/" when the instance is built.
     */
    @POST("api/auth/jwt/token")
    Single<BaseBean<LoginBean.DataBean>> login(@Body HashMap params);

    //RefreshToken
    @POST("api/auth/jwt/refresh")
    Single<BaseBean<LoginBean.DataBean>> RefreshToken();


    /**
     * This returns the whole response as a JsonObject rather than a BaseBean, so no entity mapping
     * happens and the caller must read and type-check each field itself. The leading slash sends
     * it to the host root even when the base URL has a path, unlike the login and token calls near
     * it.
     */
    @GET("/api/admin/user/front/info")
    Single<JsonObject> getUserLimit(@Query("appCode") String appCode);

    @GET("api/auth/jwt/tokenByClientId")
    Single<BaseBean<String>> tokenByClientId(@Query("clientId") String clientId);


    /**
     * The RequestBody is passed to OkHttp as it is and skips the converter. The caller must build
     * it with its own content type, for example a multipart body. The static header is split at
     * its first colon into the name "appCode" and the value "bar-patrol", and it is added to every
     * call of this method.
     */
    @POST("file/oss/object/upload")
    @Headers({"appCode:bar-patrol"})
    Single<BaseBean<UpLoadImageBean.RowsDTO>> uploadSingleImage(@Body RequestBody body);

    /**
     * This sends the same path, method and header as uploadSingleImage. The only difference is
     * that the response data is mapped to FileInfor instead of UpLoadImageBean.RowsDTO. Choose
     * between the two by the shape the caller needs to read back.
     */
    @POST("file/oss/object/upload")
    @Headers({"appCode:bar-patrol"})
    Single<BaseBean<FileInfor>> upload(@Body RequestBody body);


    /**
     * This takes no parameters, so the server decides from the request alone which entries to
     * return. Any user identity would have to come from headers added outside this interface.
     */
    @GET("/api/bar_patrol/api/attention/getList")
    Single<BaseBean<MYAttentionNew>> GDGetAttentionListV3();

    /**
     * Each String filter and the boxed page are left out of the query string when they are null.
     * The primitive limit can't be null, so it is always sent. For example, with only userNo "u1",
     * page null and limit 20, the query becomes "userNo=u1&limit=20". The names StartTime and
     * EndTime are sent with their capital letters exactly as written.
     */
    @GET("/api/bar_patrol/api/attention/list")
    Single<BaseBean<GDMyAttention>> GDGetAttentionList(
            @Query("id") String id,
            @Query("userNo") String userNo,
            @Query("fieldId") String fieldId,
            @Query("StartTime") String StartTime,
            @Query("EndTime") String EndTime,
            @Query("keyWord") String keyWord,
            @Query("page") Integer page,
            @Query("limit") int limit

    );

    /**
     * The response data is a JSON array that maps to a list of MyAttention. This is the same
     * entity type that GDAddAttention and HKAddAttention return for a single entry.
     */
    @GET("/api/my_app_iot/api/attention/list")
    Single<BaseBean<List<MyAttention>>> GDGetAttentionList_newVoiceEquip();

    /**
     * This update is sent as a POST with a free-form map body, not as a PUT. The server path also
     * sits under a different prefix from the bar_patrol list and add calls above, so the request
     * goes to a different service path.
     */
    @POST("/api/my_app_iot/myBpUserFocusField/update")
    Single<BaseBean> GDUpDateAttention(@Body HashMap params);

    /**
     * This is a PUT whose typed request object is converted to the JSON body. The response is the
     * stored attention entry, which the caller can use without fetching the list again.
     */
    @PUT("/api/bar_patrol/api/attention/add")
    Single<BaseBean<MyAttention>> GDAddAttention(@Body GDAddAttentionReq req);

    /**
     * The id fills the {id} segment and is URL-encoded by default, so a value holding "/" is sent
     * as "%2F" and stays one segment. This path has no leading slash, unlike its neighbours, so it
     * is appended to the base URL's path.
     */
    @DELETE("api/my_app_iot/api/attention/removeId/{id}")
    Single<BaseBean<Boolean>> deleteAttention(@Path("id") String id);

    /**
     * Both values are sent as query parameters on a GET, even though the call changes state on the
     * server. A null sign is dropped from the query string rather than sent as empty.
     */
    @GET("/api/my_app_iot/evcAttentionField/whetherTop")
    Single<BaseBean> HKUpDateAttention(@Query("attentionId") String attentionId, @Query("sign") String sign);

    /**
     * The DELETE carries no body, and the ids go in a single query value. Any list of several ids
     * therefore has to be joined into this one string before the call.
     */
    @DELETE("/api/my_app_iot/evcAttentionField/cancel")
    Single<BaseBean> HKdeleteAttention(@Query("ids") String ids);

    /**
     * This POSTs the typed request as JSON and gets back the created MyAttention. It mirrors
     * GDAddAttention but uses a different HTTP method, body type and service path.
     */
    @POST("/api/my_app_iot/evcAttentionField/add")
    Single<BaseBean<MyAttention>> HKAddAttention(@Body HKAddAttentionReq req);

    /**
     * The int type is always written to the query, because a primitive can't be left out the way a
     * null String is. A value of 0 is sent as "type=0".
     */
    @GET("/api/my_app_iot/evcAttentionField/list")
    Single<BaseBean<List<MyAttention>>> HKGetAttentionList(@Query("type") int type);

    /**
     * The map body is serialized as JSON. Only the DataBean nested in CarCameraEntity is mapped
     * from the data field, not the outer entity.
     */
    @POST("/api/bar_patrol/api/myBpFieldVideo/getVideoVoIpByUnitId")
    Single<BaseBean<CarCameraEntity.DataBean>> getCarCameraInfo(@Body HashMap params);

    // 猪只查询--区域树查询
    @POST("/api/bar_patrol/myBaseInfo/getListDataForTreeGroundAndTrack")
    Single<BaseBean<List<AreaLevel>>> GDgetListDataForTree(@Body ReqAreaLevel req);


    // 猪只查询--区域树查询
    @POST("/api/my_app_iot/myBaseInfo/getListDataTree")
    Single<BaseBean<List<AreaLevel_new>>> GDgetListDataForTree_New(@Body ReqAreaLevel req);

    // 区域树查询
    @POST("/api/my_app_iot/evcBaseInfo/getListDataForTree")
    Single<BaseBean<List<HKAreaLevel>>> HKgetListDataForTree(@Body ReqAreaLevel req);

    // 区域树查询
    @POST("/api/my_app_iot/myBaseFieldUnit/getListDataForTree")
    Single<BaseBean<List<AreaLevel>>> RoseGetListDataForTree(@Body ReqAreaLevel req);

    //无害化区域树查询
    @GET("/api/my_app_iot/api/evp/epRegion/getHarmlessField")
    Single<BaseBean<List<AreaLevel>>> RoseHarmlessGetListDataForTree(@Query("regionId") String regionId, @Query("areaId") String areaId);

    // 猪只查询--搜索
    @POST("/api/bar_patrol/api/myBpFieldUnit/getFieldDataAuthList")
    Single<BaseBean<FileSearchBean>> GDSearch(@Body HashMap params);

    /**
     * 轨迹查询
     */
    //轨迹录入
    @POST("/api/my_app_iot/myBpUserUsageLog/add")
    Single<BaseBean<TrackEnterBean>> trackStart(@Body HashMap params);

    //轨迹录入结束
    @POST("/api/my_app_iot/myBpUserUsageLog/update")
    Single<BaseBean> trackEnd(@Body HashMap params);

    //新增结束拜访单元时间
    @PUT("/api/my_app_iot/myBpUserUsageLog/updateEndVistTime")
    Single<BaseBean> endVistUnit(@Query("id") String id);

    //添加拜访单元
    @POST("/api/my_app_iot/myBpUserUsageLog/addVisitUnit")
    Single<BaseBean<TrackUnitVistLogBean>> addVisitUnit(@Body HashMap params);

    //设备问题上报
    @POST("/api/my_app_iot/getOperationDevice/addVo")
    Single<BaseBean<CommitTroubleResultBean>> addTrouble(@Body CommitTroubleBean param);

    //提交猪只异常轨迹
    @POST("/api/my_app_iot/myBpSymptomMarkers/addVo")
    Single<BaseBean<TrackRecordAddBean>> myBpSymptomMarkersAdd(@Body TrackRecordRequestBean body);

    //查询症状码
    @GET("/api/my_app_iot/symptomCode/tree")
    Single<BaseBean<List<TrackSymptomCodeBean>>> getSymptomCodeTree(@Query("roomTypeId") String roomTypeId);

    //查询症状类型
    @GET("api/my_app_iot/myBpSymptomMarkers/getSymptomTypes")
    Single<BaseBean<SymptomTypeBean>> getSymptomTypes();

    //异常轨迹上报信息查询
    @GET("/api/my_app_iot/myBpSymptomMarkers/getList")
    Single<BaseBean<TrackReportListBean>> getBpSymptomMarkersList(
            @Query("symptomCodes") String symptomCodes,
            @Query("startCrtTime") String startCrtTime,
            @Query("endCrtTime") String endCrtTime,
            @Query("page") String page,
            @Query("limit") String limit,
            @Query("unitId") String unitId,
            @Query("fieldId") String fieldId,
            @Query("correct") String correct
    );

    //异常轨迹查询
    @GET("api/my_app_iot/myBpSymptomMarkers/getOneVo")
    Single<BaseBean<TrackRecodeDetailBean>> getTrackReportDetail(@Query("id") String id);

    //获取库存信息
    @GET("api/my_app_iot/fieldStock/list")
    Single<BaseBean<TrackStockInfoBean>> getFieldStockInfo(
            @Query("fieldId") String fieldId,
            @Query("unitID") String unitId
    );

    //获取估重信息
    @GET("api/my_app_iot/fieldStock/getBreederNumbers")
    Single<BaseBean<BreederInfoBean>> getBreederInfo(
            @Query("fieldId") String fieldId,
            @Query("segmentId") String segmentId,
            @Query("unit") String unit,
            @Query("roomTypeId") String roomTypeId
    );

    //补圈状态异常推送
    @GET("/api/my_app_iot/api/myBpWaterAndTroughLinkage/sendWarnRecord")
    Single<BaseBean> sendWarnRecord(
            @Query("areaId") String areaId,
            @Query("fieldId") String fieldId,
            @Query("segmentId") String segmentId,
            @Query("roomTypeId") String roomTypeId,
            @Query("unitId") String unitId,
            @Query("unitName") String unitName,
            @Query("sty") String sty,
            @Query("eventType") String eventType
    );

    //异常轨迹预警
    @GET("/api/my_app_iot/myBpSymptomMarkers/sendAlertSymptomMarkersById")
    Single<BaseBean> sendAlertSymptomMarkersById(@Query("id") String id);


    // 红外摄像切换位置
    @POST("api/bar_patrol/infraredCamera/moveToPreSet")
    Single<BaseBean> infraredCameramoveToPreSet(@Body HashMap params);

    // 摄像头灯光打开关闭
    @GET("/api/my_app_iot/api/myBaseInfo/control/lamp")
    Single<BaseBean> controlLightOpenClose(@Query("fieldId") String fieldId,
                                            @Query("segmentId") String segmentId,
                                            @Query("roomTypeId") String roomTypeId,
                                            @Query("unit") String unit,
                                            @Query("toggleOn") boolean toggleOn

    );


    // 获取猪场各类设备数量信息
    @GET("/api/bar_patrol/myAppBaseDeviceController/getDeviceCount")
    Single<BaseBean<DeviceCountBean>> getDeviceCount(@Query("regionId") String regionId,
                                                      @Query("areaId") String areaId,
                                                      @Query("fieldId") String fieldId,
                                                      @Query("segmentId") String segmentId
    );

    /**
     * This is the same device-count request as getDeviceCount, but it goes to the RoadAndTrack
     * path and has no segmentId parameter. Both calls map the result to DeviceCountBean.
     */
    @GET("/api/bar_patrol/myAppBaseDeviceController/getDeviceCountRoadAndTrack")
    Single<BaseBean<DeviceCountBean>> getDeviceCountRoadAndTrack(@Query("regionId") String regionId,
                                                                  @Query("areaId") String areaId,
                                                                  @Query("fieldId") String fieldId
    );

    // 按设备类型获取设备数量
    @GET("/api/my_app_iot/myBaseInfo/getDeviceNum")
    Single<BaseBean<DeviceNumBean>> getDeviceNum(@Query("regionId") String regionId,
                                                  @Query("areaId") String areaId,
                                                  @Query("fieldId") String fieldId,
                                                  @Query("deviceType") String deviceType,
                                                  @Query("equipType") String equipType
    );


    // 获取猪场所有设备信息
    @POST("/api/my_app_iot/api/app/barPatrol/detailByField")
    @FormUrlEncoded
    Single<BaseBean<DeviceListResp.DataBean>> getDeviceListData(@Field("fieldId") String fieldId,
                                                                 @Field("statusOnline") String statusOnline,
                                                                 @Field("statusTrouble") String statusTrouble,
                                                                 @Field("roomTypeId") String roomTypeId,
                                                                 @Field("barDeviceType") String barDeviceType,
                                                                 @Field("SUnit") String SUnit,
                                                                 @Field("EUnit") String EUnit,
                                                                 @Field("showerStatus") String showerStatus,
                                                                 @Field("normalCameralStatus") String normalCameralStatus,
                                                                 @Field("inspectStatus") String inspectStatus,
                                                                 @Field("limit") String limit,
                                                                 @Field("page") String page,
                                                                 @Field("coughDevStatus") String coughDevStatus,
                                                                 @Field("irDevStatus") String irDevStatus,
                                                                 @Field("weightDevStatus") String weightDevStatus,
                                                                 @Field("fisheyeDevStatus") String fisheyeDevStatus
    );

    // 获取猪场所有设备信息
    @GET("/api/my_app_iot/api/app/barPatrol/detailByField")
    Single<BaseBean<DeviceListResp.DataBean>> getDeviceListDataIntrannet(@Query("fieldId") String fieldId,
                                                                          @Query("statusOnline") String statusOnline,
                                                                          @Query("statusTrouble") String statusTrouble,
                                                                          @Query("roomTypeId") String roomTypeId,
                                                                          @Query("SUnit") String SUnit,
                                                                          @Query("EUnit") String EUnit,
                                                                          @Query("showerStatus") String showerStatus,
                                                                          @Query("normalCameralStatus") String normalCameralStatus,
                                                                          @Query("inspectStatus") String inspectStatus,
                                                                          @Query("limit") String limit,
                                                                          @Query("page") String page
    );

    // 设备故障查询  设备管理--问题单元
    @GET("api/my_app_iot/getOperationDevice/getFaultDeviceNum")
    Single<BaseBean<List<DeviceTroubleFilterBean>>> getFaultDeviceNum(@Query("regionId") String regionId,
                                                                       @Query("areaId") String areaId,
                                                                       @Query("fieldId") String fieldId
    );

    // 未部署状态  设备管理--未部署设备
    @GET("api/my_app_iot/getOperationDevice/getNotPloyedStatus")
    Single<BaseBean<List<NoPloyedStatuBean>>> getNotPloyedStatus();


    // 未部署设备  设备管理--未部署设备
    @GET("api/my_app_iot/getOperationDevice/getDeviceNum")
    Single<BaseBean<List<DeviceTroubleFilterBean>>> getUnPloyedDeviceNum(@Query("fieldId") String fieldId);


    // 离线设备、单元数  设备管理--离线设备
    @GET("api/my_app_iot/getOperationDevice/getOfflineDeviceNum")
    Single<BaseBean<List<DeviceTroubleFilterBean>>> getOfflineDeviceNum(@Query("regionId") String regionId,
                                                                         @Query("areaId") String areaId,
                                                                         @Query("fieldId") String fieldId
    );

    // 查询猪场具体某一类问题 或者离线设备等问题单元列表
    @GET("/api/my_app_iot/getOperationDevice/detailByFieldId")
    Single<BaseBean<DeviceServiceBean>> getOperationDeviceList(@Query("fieldId") String fieldId,
                                                                @Query("page") String page,
                                                                @Query("limit") String limit,
                                                                @Query("statusOnline") String statusOnline,
                                                                @Query("problemType") String problemType,
                                                                @Query("equipId") String equipId
    );

    // 问题反馈 问题类型接口
    @GET("api/my_app_iot/api/symptomType/tree")
    Single<BaseBean<List<UnlineUnKnowBean>>> getUnlineUnKnowStatus();

    // 设备列表筛选条件
    @POST("/api/my_app_iot/api/app/barPatrol/detailByFieldForAppFilterCondition")
    Single<BaseBean<FilterConditionBean.DataBean>> getFilterCondition(@Body HashMap params);

    /**
     * The three scope ids are optional query values that are left out when null. With all three
     * null, the request carries no query string, and the server chooses the scope.
     */
    @GET("/api/my_app_iot/api/app/barPatrol/getDevicesStats")
    Single<BaseBean<UnitDeviceStatuBean.DataBean>> getDevicesStats(@Query("regionId") String regionId,
                                                                    @Query("areaId") String areaId,
                                                                    @Query("fieldId") String fieldId);

    // 空猪栏设置预警等级
    @GET("api/my_app_iot/api/app/barPatrol/getEarlyWarningGrade")
    Single<BaseBean<EarlyWarningBean>> getEarlyWarningGrade(@Query("unitId") String unitId,
                                                             @Query("dt") String dt);

    //ISC摄像头控制
    @POST("/api/bar_patrol/api/app/isc/camera/control")
    Single<BaseBean> controlIscUrl(@Body HashMap params);

    //获取ISC摄像头预览地址
    @POST("/api/bar_patrol/api/app/isc/camera/previewUrl")
    Single<BaseBean<ISCUrlBean>> getIscPreviewUrl(@Body HashMap params);

    //获取ISC摄像头地址
    @POST("/api/bar_patrol/api/app/isc/camera/url")
    Single<BaseBean<Object>> getIscUrl(@Body HashMap params);


    //OBC设备控制
    @POST("/api/my_app_iot/api/myBarPatrolCar/control")
    Single<BaseBean> carControl(@Body CarControlRequest request);


    //OBC设备移动车辆到固定位置
    @POST("/api/my_app_iot/api/myBarPatrolCar/moveToSpecifiedRFID")
    Single<BaseBean> moveCarToPostion(@Body MoveCarToPostionParams params);

    //OBC设备移动车辆预设的摄像头位置
    @POST("/api/my_app_iot/api/myBarPatrolCar/skipCameraPreset")
    Single<BaseBean> changePresetDot(@Body CameraPresetRequest params);

    //获取车辆所在栏舍的rfid
    @GET("/api/my_app_iot/api/myBpCarRFID/getLatestRFID")
    Single<BaseBean<GetLatestRFIDResponse.DataBean>> getLatestRFID(@Query("carNumber") String carNumber);

    //手持称上报预警数据
    @POST("api/my_app_iot/myHandHeldWeight/getHandWeightDataWarning")
    Single<BaseBean<HandWeightWarningDataEntity>> getHandWeightDataWarning(@Body HashMap<String, Object> params);

    //手持称预警排行
    @POST("api/my_app_iot/myHandHeldWeight/getHandWeightWarningTopRank")
    Single<BaseBean<List<HandWeightWarningRankEntity>>> getHandWeightWarningTopRank(@Body HashMap<String, Object> params);
    // 音柱绑定列表
    @POST("api/my_app_iot/myBpSoundDevice/list")
    Single<BaseBean<VoiceCheckBean>> checkBpSoundDevice(@Body HashMap params);

    // 更改手机绑定单元
    @POST("api/my_app_iot/myBpSoundDevice/changeMobileBindUnit")
    Single<BaseBean> changeMobileBindUnit(@Body ReqChangeMobileBindUnit params);

    // 音柱设备数量
    @POST("/api/my_app_iot/myBpSoundDevice/getDeviceNum")
    Single<BaseBean<VoiceDeviceNumBean>> getBpSoundDevice_DeviceNum(@Body HashMap params);

    // 按状态查询音柱设备列表
    @POST("/api/my_app_iot/myBpSoundDevice/getSoundDeviceByState")
    Single<BaseBean<VoiceListBean>> getBpSoundDevice_list(@Body HashMap params);

    @GET("/api/my_app_iot/myBpSoundDevice/export")
    @Streaming
    Single<DownloadProgressResponseBody> getBpSoundDevice_export(@Query("regionId") String regionId,
                                                                  @Query("areaId") String areaId,
                                                                  @Query("fieldId") String fieldId);

    // 更新摄像头状态
    @PUT("/api/bar_patrol/myBpFieldUnitCameral/update/cameralStatus")
    Single<BaseBean> updateCameralStatus(@Body HashMap params);


    // 云台控制操作
    @POST("api/bar_patrol/infraredCamera/cameraMove")
    Single<BaseBean> NVRcontrolPtz(@Body HashMap params);

    /**
     * No type argument is given for BaseBean here, so the result is not bound to a specific entity
     * class. The caller has to interpret the payload itself.
     */
    @GET("/api/bar_patrol/myBpSoundDevice/getBindImgUrl")
    Single<BaseBean> getBindImgUrl();

    //根据栋舍获取IP
    @GET("api/bar_patrol/getOperationDevice/getIpBySegmentId")
    Single<BaseBean<String>> getIpBySegmentId(@Query("segmentName") String segmentName, @Query("unit") String unitId);

    //获取猪场地面设备信息
    @GET("api/bar_patrol/barPatrol/getDetailByFieldIdGround")
    Single<BaseBean<DeviceListResp.DataBean>> getDeviceListData_dm(@Query("fieldId") String fieldId,
                                                                    @Query("statusOnline") String statusOnline,
                                                                    @Query("statusTrouble") String statusTrouble,
                                                                    @Query("roomTypeId") String roomTypeId,
                                                                    @Query("sUnit") String SUnit,
                                                                    @Query("eUnit") String EUnit,
                                                                    @Query("showerStatus") String showerStatus,
                                                                    @Query("normalCameralStatus") String normalCameralStatus,
                                                                    @Query("inspectStatus") String inspectStatus,
                                                                    @Query("limit") String limit,
                                                                    @Query("page") String page
    );


    //查询定制item的最新的sty
    @GET("api/bar_patrol/myAppBaseDeviceController/getDevicePigstyNum")
    Single<BaseBean<String>> getLatestSty_dm(@Query("devNumber") String devNumber);

    /**
     * This posts a free-form map and reads back only the plain BaseBean wrapper. Success has to be
     * judged from that wrapper, since there is no typed data.
     */
    @POST("/api/my_app_iot/api/app/barPatrol/updateRealTime")
    Single<BaseBean> UpdateRealTime(@Body HashMap params);

    /**
     * All four filters are optional query Strings that are dropped when null. For example, passing
     * only fieldId "f1" and level "2" sends "fieldId=f1&level=2". This is the read side of the
     * maintenance-person data that addPerson below writes.
     */
    @GET("api/bar_patrol/myBpMaintenancePerson/getManitenancePerson")
    Single<BaseBean<MainteancePersonBean>> getManitenancePerson(@Query("regionId") String regionId, @Query("areaId") String areaId, @Query("fieldId") String fieldId, @Query("level") String level);

    //配置维护人员
    @POST("api/bar_patrol/myBpMaintenancePerson/add")
    Single<BaseBean> addPerson(@Body HashMap params);

    //音柱绑定或解绑
    @PUT("/api/my_app_iot/myBpSoundDevice/mobileBindUnit")
    Single<BaseBean> mobileBindUnit(@Body SoundEquipmentBind soundEquipmentBind);

    //获取大房间
    @POST("api/bar_patrol/myBpSoundDevice/getBigRoomUnit")
    Single<BaseBean<Boolean>> getBigRoomUnit(@Body HashMap<String, Object> param);

    /**
     * The return type and the method name are split over two lines, but this is still one
     * declaration. Each of the seven query values is left out when null. Passing only carNumber
     * sends just that parameter, while passing the location ids without it sends only the location
     * parameters.
     */
    @GET("/api/my_app_iot/api/myBaseInfo/getEnvironmentData")
    Single<BaseBean<EnvDataEntity.DataBean>>
    getEnvData(@Query("carNumber") String carNumber,
               @Query("regionId") String regionId,
               @Query("areaId") String areaId,
               @Query("fieldId") String fieldId,
               @Query("segmentId") String segmentId,
               @Query("roomTypeId") String roomTypeId,
               @Query("unit") String unit
    );

    /**
     * This path has no leading slash, like infraredCameramoveToPreSet and NVRcontrolPtz, so all
     * three infraredCamera calls resolve under the base URL's path together.
     */
    @POST("api/bar_patrol/infraredCamera/setCurrentAnglePreSet")
    Single<BaseBean> infraredCameraSetCurrentAnglePreSet(@Body HashMap params);

    /**
     * This names the same server path as changePresetDot, but without the leading slash and with a
     * map body instead of CameraPresetRequest. When the base URL has a path, the two methods
     * therefore reach different URLs.
     */
    @POST("api/my_app_iot/api/myBarPatrolCar/skipCameraPreset")
    Single<BaseBean> skipCameraPreset(@Body HashMap params);

    //吧唧机当前角度设置为预设点
    @POST("api/my_app_iot/api/myBarPatrolCar/setCurrentAngleCameraPreset")
    Single<BaseBean> setCurrentAngleCameraPreset(@Body HashMap params);

    //设置巡栏车速度
    @POST("/api/my_app_iot/api/myBarPatrolCar/setSpeed")
    Single<BaseBean> setSpeed(@Body HashMap params);


    //获取车辆版本
    @GET("api/bar_patrol/myBarPatrolCar/getCarVersion")
    Single<BaseBean> getCarVersion(@Query("carNumber") String carNumber);

    //获取预设车辆版本
    @GET("api/bar_patrol/myBarPatrolCar/getPreSetCarVersion")
    Single<BaseBean> getPreSetCarVersion(@Query("carNumber") String carNumber);

    /**
     * Both ids are optional query values that are dropped when null. The result maps to JSHKTrack,
     * and the two ids travel separately, in the order unitId then feedUnitId.
     */
    @GET("api/my_app_iot/myAppletSkip/getAllSkipParam")
    Single<BaseBean<JSHKTrack>> getAppletParam(@Query("unitId") String unitId, @Query("feedUnitId") String feedUnitId);
}
