/*
 * Declares the Retrofit endpoints for the clean-production module. They cover login and token
 * refresh, site info, rose-chart livestock, source, paging, area-tree, add and delete calls,
 * harmless-treatment areas, followed-site add, delete and list, the outside-air record list and
 * its review, edit, delete and add calls, and file upload. Each method returns an RxJava Single
 * that emits one BaseBean, typed with the expected data where the response carries any. Request
 * bodies are model objects, raw HashMaps, a String array or a prebuilt OkHttp RequestBody, so
 * callers choose the HashMap key names themselves.
 */
package com.solmetix.cleanproduction.http;

import com.solmetix.cleanproduction.entity.AreaLevel;
import com.solmetix.cleanproduction.entity.FactoryInfoBean;
import com.solmetix.cleanproduction.entity.MyAttention;
import com.solmetix.cleanproduction.entity.OutAirListBean;
import com.solmetix.cleanproduction.entity.ReqAreaLevel;
import com.solmetix.cleanproduction.entity.RoseAddAttentionReq;
import com.solmetix.cleanproduction.entity.RoseAddBean;
import com.solmetix.cleanproduction.entity.RoseOdorListBean;
import com.solmetix.cleanproduction.entity.RoseWaterMarkBean;
import com.solmetix.common.enty.FileInfor;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.common.enty.bean.LoginBean;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import io.reactivex.Single;
import okhttp3.RequestBody;

/**
 * Retrofit API for the clean-production module; every call returns a Single of BaseBean.
 * Paths that start with "/" resolve from the host root, while paths without it resolve under the
 * base URL's path, so check this before moving a path between the two styles.
 */
public interface CleanApiService {

    /**
     * The login body is an untyped HashMap, so Retrofit's converter serializes whatever keys the
     * caller puts in it. The token data comes back as LoginBean.DataBean inside the BaseBean.
     */
    @POST("api/auth/jwt/token")//登录
    Single<BaseBean<LoginBean.DataBean>> login(@Body HashMap data);

    /**
     * This method takes no parameters, so the refresh request carries no body, query or header
     * from this declaration.
     */
    @POST("api/auth/jwt/refresh")//刷新token
    Single<BaseBean<LoginBean.DataBean>> RefreshToken();


    /**
     * The site id goes out as the fieldId query parameter. The path has no leading slash, so it is
     * resolved under the base URL's path.
     */
    @GET("api/my_app_iot/api/evp/epRegion/getFieldInfo")// 获取场区基础信息
    Single<BaseBean<FactoryInfoBean>> getFieldInfo(@Query("fieldId") String fieldId);

    //-------------------------------玫瑰图----------------------------------------
    /**
     * 获取养殖种类
     */
    @GET("/api/my_app_iot/odorChart/getLivestock")
    Single<BaseBean<RoseWaterMarkBean>> getRoseOdorWaterInfo(@Query("fieldId") String fieldId);

    /*
     获取来源分类
     */
    @GET("/api/my_app_iot/odorChart/getOrderSource")
    Single<BaseBean<List<String>>> getOrderSource();

    /**
     * 获取玫瑰图数据列表
     */
    @GET("/api/my_app_iot/odorChart/pageList")
    Single<BaseBean<RoseOdorListBean>> getRoseList(@Query("fieldId") String fieldId,
                                                    @Query("page") String page,
                                                    @Query("limit") String rows);

    /**
     * 查询区域列表
     */
    @POST("/api/my_app_iot/odorChart/getOdorChartTree")
    Single<BaseBean<List<AreaLevel>>> RoseGetListDataForTree(@Body ReqAreaLevel reqAreaLevel);

    /**
     * 玫瑰图添加
     */
    @POST("/api/my_app_iot/odorChart/add")
    Single<BaseBean> roseAdd(@Body RoseAddBean areaLevels);

    /**
     * 玫瑰图删除
     */

    @POST("/api/my_app_iot/odorChart/del")
    Single<BaseBean> roseDel(@Body String[] ids);


    //-------------------------------无害化----------------------------------------

    /**
     * 无害化获取区域
     */
    @GET("/api/my_app_iot/api/evp/epRegion/getHarmlessField")
    Single<BaseBean<List<AreaLevel>>> RoseHarmlessGetListDataForTree(@Query("regionId") String regionId, @Query("areaId") String areaId);


    //-------------------------------添加我的关注  并查询列表----------------------------------------

    /**
     * 添加我的关注
     */
    @POST("/api/my_app_iot/myAttention/insertByField")
    Single<BaseBean<MyAttention>> RoseAddAttention(@Body RoseAddAttentionReq roseAddAttentionReq);

    /**
     * 删除我的关注
     */
    @DELETE("api/my_app_iot/myAttention/deleteByFieldIds")
    Single<BaseBean> RosedeleteAttention(@Query("fieldId") String fieldId);

    /**
     * 查询我的关注
     */
    @GET("/api/my_app_iot/myAttention/select")
    Single<BaseBean<List<MyAttention>>> RoseGetAttentionList();


    //-------------------------------车外空气----------------------------------------

    /**
     * 获取车外空气数据
     */
    @POST("api/my_app_iot/zhmy/zssj/cwkqzb/getPageList")
    Single<BaseBean<OutAirListBean>> getOutAirList(@Body HashMap data);

    /**
     * 车外空气 通过审核
     */
    @POST("api/my_app_iot/zhmy/zssj/cwkqzb/check")
    Single<BaseBean> check_OutAir(@Body HashMap data);

    /**
     * 车外空气 未通过审核
     */
    @POST("api/my_app_iot/zhmy/zssj/cwkqzb/uncheck")
    Single<BaseBean> uncheck_OutAir(@Body HashMap data);

    /**
     * 车外空气 编辑
     */
    @POST("/api/my_app_iot/zhmy/zssj/cwkqzb/edit")
    Single<BaseBean> cwkqzb_edit(@Body HashMap data);

    /**
     * 车外空气 删除
     */
    @POST("api/my_app_iot/zhmy/zssj/cwkqzb/del")
    Single<BaseBean> del_OutAir(@Body HashMap data);

    /**
     * 车外空气 列表新增
     */
    @POST("/api/my_app_iot/zhmy/zssj/cwkqzb/add")
    Single<BaseBean> cwkqzb_add(@Body HashMap data);

    /**
     * The appCode header is added to this one request only. The caller must build the whole
     * RequestBody, including any multipart boundary, and the file metadata returns as FileInfor.
     */
    @Headers({"appCode: clean-produce"})//上传文件
    @POST("file/oss/object/upload")
    Single<BaseBean<FileInfor>> uploadImage(@Body RequestBody fileUploadRequest);


}
