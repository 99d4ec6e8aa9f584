/*
 * Declares the Retrofit endpoints the watermark features call: login and user info, file uploads,
 * report records and review, rankings, weather, area and unit trees, spray cleaning, patrol, air
 * filter and work-affairs records. Each method returns an RxJava Single that emits one response,
 * mostly wrapped in BaseBean, so a caller subscribes once per request. Retrofit builds each
 * request from the annotations. @Body objects go through the converter registered on the Retrofit
 * instance, a RequestBody is sent as given, and @Query, @QueryMap and @Path values become URL
 * text. Paths that start with a slash resolve from the host root, and paths without one resolve
 * under the base URL's own path.
 */
package com.solmetix.watermark.httpdata.api;

import com.google.gson.JsonObject;
import com.solmetix.common.enty.FileInfor;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.watermark.camera.affairs.edit.AffairsCameraRequest;
import com.solmetix.watermark.camera.affairs.record.AffairsRecordRequest;
import com.solmetix.watermark.camera.affairs.record.CheckRemarkRequest;
import com.solmetix.watermark.entity.AreaLevel;
import com.solmetix.watermark.entity.CountBean;
import com.solmetix.watermark.entity.FileDataBean;
import com.solmetix.watermark.entity.KeyValue;
import com.solmetix.watermark.entity.LoginBean;
import com.solmetix.watermark.entity.Place;
import com.solmetix.watermark.entity.RankBean;
import com.solmetix.watermark.entity.ReportRecordBean;
import com.solmetix.watermark.entity.ReqAreaLevel;
import com.solmetix.watermark.entity.ReqFieldIdAndSegmentId;
import com.solmetix.watermark.entity.ReqUnitId;
import com.solmetix.watermark.entity.Unit;
import com.solmetix.watermark.entity.UnitEnvironmentData;
import com.solmetix.watermark.entity.WeatherBean;
import com.solmetix.watermark.entity.affairs.AffairsCountBean;
import com.solmetix.watermark.entity.affairs.AffairsMyArea;
import com.solmetix.watermark.entity.affairs.AffairsRecordBean;
import com.solmetix.watermark.entity.airfilter.AirFilterRecord;
import com.solmetix.watermark.entity.airfilter.AirFilterUnitInfor;
import com.solmetix.watermark.entity.airfilter.TakePhotoLocation;
import com.solmetix.watermark.entity.duty_officer_setting.UnitTempWatchBean;
import com.solmetix.watermark.entity.duty_officer_setting.UnitTempWatchListBean;
import com.solmetix.watermark.entity.duty_officer_setting.UnitTempWatchReq;
import com.solmetix.watermark.entity.shower.ShowerCleanResultBean;
import com.solmetix.watermark.entity.shower.ShowerCleanedReq;
import com.solmetix.watermark.entity.shower.ShowerCleaningReportBean;
import com.solmetix.watermark.entity.shower.SprayHeadTypeBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import io.reactivex.Single;
import okhttp3.RequestBody;

/**
 * Retrofit creates the implementation at runtime, so each call is defined only by its annotations,
 * return type and parameters.
 */
public interface WaterMarkApiService {


    /**
     * No leading slash, so this path is appended to the base URL's path; the raw HashMap body is
     * serialized by the registered converter with whatever entries the caller puts in it.
     */
    @POST("api/auth/jwt/token")
    Single<BaseBean<LoginBean.DataBean>> login(@Body HashMap params);

    /**
     * Returns a raw JsonObject rather than a typed bean, so callers read its fields by name;
     * appCode travels as a query parameter here, not as a header.
     */
    @GET("/api/admin/user/front/info")
    Single<JsonObject> getUserLimit(@Query("appCode") String appCode);


    /**
     * Posts to the same path as uploadAffairs, and the two differ only in the value of the static
     * appCode header; the RequestBody is sent without conversion.
     */
    @Headers("appCode:unit-evc")
    @POST("file/oss/object/upload")
    Single<BaseBean<FileInfor>> upload(@Body RequestBody requestBody);

    /***
     * 保洁上传图片
     */
    @Headers("appCode:clean-produce")
    @POST("file/oss/object/upload")
    Single<BaseBean<FileInfor>> uploadAffairs(@Body RequestBody requestBody);

    /**
     * Posts the same RowsBean type as submitPigHerdInfo but to another path, so the method the
     * caller picks decides the endpoint.
     */
    @POST("/api/my_app_iot/myComfortCameraInformation")
    Single<BaseBean<Object>> addPigHerdInfo(@Body ReportRecordBean.RowsBean params);


    /**
     * Retrofit URL-encodes fileName into the query string.
     */
    @GET("/api/my_app_iot/myBaseFileInfo/getByFileName")
    Single<BaseBean<FileDataBean>> getByFileName(@Query("fileName") String fileName);


    @GET("/api/my_app_iot/comfortPig/getCount")
    Single<BaseBean<CountBean>> getCount();

    /**
     * Each map entry becomes one query parameter, and non-String values are turned into text, so
     * callers can pass numbers directly.
     */
    @GET("/api/my_app_iot/comfortPig/getList")
    Single<BaseBean<ReportRecordBean>> loadReportRecord(@QueryMap Map<String, Object> params);

    @GET("/api/my_app_iot/evcIntegral/getOrders")
    Single<BaseBean<RankBean>> getNewRank();

    @GET("/api/my_app_iot/evcIntegral/getNews")
    Single<BaseBean<RankBean>> getDayRank();

    /**
     * Shares its path with getCurrentCleanedList: the same endpoint is parsed as ReportRecordBean
     * here and as ShowerCleanResultBean there, so callers must use the method whose type matches
     * the data they expect.
     */
    @GET("/api/my_app_iot/comfortPig/getCurrentLoginList")
    Single<BaseBean<ReportRecordBean>> getCurrentLoginList(@QueryMap Map<String, Object> params);

    /**
     * The Java parameter is named code, but it is sent as the status query parameter.
     */
    @GET("/api/my_app_iot/evcIntegral/getCurrentIntegral")
    Single<BaseBean<String>> getCurrentIntegral(@Query("status") String code);

    /**
     * getConfirm and getNoConfirm both take a free-form map and differ only in path.
     */
    @GET("/api/my_app_iot/comfortPig/review")
    Single<BaseBean<String>> getConfirm(@QueryMap Map<String, Object> params);

    @GET("/api/my_app_iot/comfortPig/unReview")
    Single<BaseBean<String>> getNoConfirm(@QueryMap Map<String, Object> params);


    /**
     * Unlike the other query-map methods, this one takes HashMap<String, String>, so every value
     * must already be text.
     */
    @GET("/api/my_app_iot/comfortPig/getUnitEnvironmentDataV2")
    Single<BaseBean<UnitEnvironmentData>> getUnitEnvironmentData(@QueryMap HashMap<String, String> data);

    @POST("/api/my_app_iot/comfortPig/add")
    Single<BaseBean<Object>> submitPigHerdInfo(@Body ReportRecordBean.RowsBean watchDetailSubmitRequest);

    @POST("/api/my_app_iot/evcBaseInfo/listWeather")
    Single<BaseBean<WeatherBean>> getListWeather(@Body HashMap data);

    /**
     * A POST with no parameters, so the caller supplies no body object.
     */
    @POST("/api/my_app_iot/comfortPig/getNoticeAreaTree")
    Single<BaseBean<List<Place>>> getNoticeAreaTree();

    @GET("/api/my_app_iot/evcBaseFieldUnit/getRoomTypeUnitTreeByField/{fiedlId}")
    Single<BaseBean<List<Place>>> getRoomTypeUnitTreeByField(@Path("fiedlId") String fiedlId);

    /**
     * Shares the getRegionAreaFieldTree endpoint name with the next method, but uses another path
     * and has no isBuilding flag.
     */
    @GET("/api/my_app_iot/evcBaseFieldUnit/getRegionAreaFieldTree")
    Single<BaseBean<List<Place>>> getRegionAreaFieldTreeComfortLevel();


    /**
     * The boolean is sent as the text true or false.
     */
    @GET("/api/my_app_iot/zhmy/znsb/hkq/getRegionAreaFieldTree")
    Single<BaseBean<List<Place>>> getRegionAreaFieldTree(@Query("isBuilding") boolean isBuilding);

    @GET("/api/my_app_iot/sprayCleaning/getSprayType")
    Single<BaseBean<List<SprayHeadTypeBean>>> getSprayHeadType(@Query("roomTypeId") String roomTypeId);

    /**
     * Sends its filter as a POST body, while getCurrentCleanedList sends a query map to a GET
     * path.
     */
    @POST("/api/my_app_iot/sprayCleaning/getList")
    Single<BaseBean<ShowerCleanResultBean>> getShowerCleaningRecordList(@Body ShowerCleanedReq cleanedReq);

    @GET("/api/my_app_iot/comfortPig/getCurrentLoginList")
    Single<BaseBean<ShowerCleanResultBean>> getCurrentCleanedList(@QueryMap Map<String, Object> map);

    /**
     * Typed as BaseBean<Object>, so only the wrapper fields are useful to callers; the data
     * payload is left untyped.
     */
    @POST("/api//my_app_iot/sprayCleaning/add")
    Single<BaseBean<Object>> showerCleaningCameraAdd(@Body ShowerCleaningReportBean params);

    /**
     * Takes fieldId as a query parameter, whereas getRoomTypeUnitTreeByField puts its id in the
     * path.
     */
    @GET("/api/my_app_iot/sprayCleaning/getRoomTypeUnitTreeByFieldOwn")
    Single<BaseBean<List<Place>>> getRoomTypeUnitTreeByFieldClean(@Query("fieldId") String fieldId);

    @GET("/api/my_app_iot/sprayCleaning/getAlgorithmUrl")
    Single<BaseBean<String>> getAlgorithmUrl(@Query("type") String type);

    /*=========================巡察==============================*/

    @GET("/api/my_app_iot/unitTempWatch/getRoomTypeUnitTreeByFieldOwn")
    Single<BaseBean<List<Place>>> getRoomTypeUnitTreeByFieldCwdos(@Query("fieldId") String fieldId);

    /**
     * Adds one patrol record, while getUnitTempWatchList below posts a UnitTempWatchReq filter and
     * returns a UnitTempWatchListBean.
     */
    @POST("/api/my_app_iot/unitTempWatch/add")
    Single<BaseBean<Object>> addUnitTempWatch(@Body UnitTempWatchBean unitTempWatchBean);

    @POST("/api/my_app_iot/unitTempWatch/getList")
    Single<BaseBean<UnitTempWatchListBean>> getUnitTempWatchList(@Body UnitTempWatchReq req);
    /*=========================巡察==============================*/


    /*============================自动喷淋树统计=============================*/

    /**
     * 获取车间树
     */
    @POST("/api/my_app_iot/api/myBaseInfo/getListDataForTree")
    Single<BaseBean<List<AreaLevel>>> GDgetListDataForTree(@Body ReqAreaLevel reqAreaLevel);
    /*============================自动喷淋树统计=============================*/

    /*=========================空气过滤==========================*/

    /**
     * 获取拍照位置信息
     */
    @GET("/api/my_app_iot/airFilterCamera/getLocationList")
    Single<BaseBean<List<TakePhotoLocation>>> airFilterLocationList();

    /**
     * 根据当前栋舍获取记录信息
     */
    @GET("/api/my_app_iot/airFilterCamera/getUnitInfo")
    Single<BaseBean<AirFilterUnitInfor>> airFilterCameraUnitInfo(@QueryMap HashMap<String, String> data);

    /**
     * 提交记录
     */

    @POST("/api//my_app_iot/airFilterCamera/add")
    Single<BaseBean<Object>> airFilterCameraAdd(@Body AirFilterUnitInfor airFilterUnitInfor);


    /**
     * 查询当前登录人过滤的记录
     */
    @GET("/api/my_app_iot/airFilterCamera/getMyList")
    Single<BaseBean<List<AirFilterRecord>>> getairFilterRecordList();

    /*=========================空气过滤==========================*/

    /*============================自动喷淋树统计=============================*/
    @POST("api/bar_patrol/statistics/getStyListByFieldIdAndSegmentId")
    Single<BaseBean<List<KeyValue>>> getStyListByFieldIdAndSegmentId(@Body ReqUnitId getStyListByFieldIdAndSegmentId);

    /**
     * 根据Id获取统计
     */
    @POST("api/bar_patrol/statistics/getUnitListByFieldIdAndSegmentId")
    Single<BaseBean<List<Unit>>> getUnitListByFieldIdAndSegmentId(@Body ReqFieldIdAndSegmentId getStyListByFieldIdAndSegmentId);

    /*============================自动喷淋树统计=============================*/
    //========================工作事务====================================

    /**
     * 获取工单记录列表
     */
    @POST("api/my_app_iot/myWaterCamera/getPageList")
    Single<BaseBean<AffairsRecordBean>> affairsRecordList(@Body AffairsRecordRequest affairsRecordRequest);


    /**
     * 审核通过
     */
    @POST("/api/my_app_iot/myWaterCamera/reviewPassFor")
    Single<BaseBean<String>> reviewPass(@Body CheckRemarkRequest request);

    /**
     * 工作事务待办理总数
     */
    @GET("/api/my_app_iot//myWaterCamera/getCount")
    Single<BaseBean<AffairsCountBean>> getAffairsCount();

    /**
     * 工作事务车间树
     */
    @GET("api/my_app_iot//myWaterCamera/treeForField")
    Single<BaseBean<List<AffairsMyArea>>> treeToAffairs();

    /**
     * 工作事务提交数据
     */
    @POST("/api/my_app_iot/myWaterCamera/add")
    Single<BaseBean<Object>> submitAffairsPigHerdInfo(@Body AffairsCameraRequest watchDetailSubmitRequest);
    //========================工作事务====================================
}
