/*
 * Declares, through Retrofit annotations, the HTTP endpoints the app calls for ear-tag binding and
 * lookup, pen and unit location, mating, gestation, birth, weaning, death reporting and boar
 * evaluation, so Retrofit can generate one implementation of this interface. Every method except
 * the token refresh returns an RxJava Single wrapping a BaseBean envelope; nothing is sent until
 * the Single is subscribed, and each subscription sends a fresh request. Each argument becomes a
 * query string, a request body passed through the configured converter, or a header, depending on
 * its annotation. The interface holds no state: the base URL, converters and interceptors belong
 * to the Retrofit instance that builds it. Several paths are shared by more than one method, and
 * those methods differ only in the inputs they send or the type they read the reply as.
 */
package com.solmetix.http;

import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.common.enty.bean.LoginBean;
import com.solmetix.entity.AddChildBirthBody;
import com.solmetix.entity.AddWeanningBean;
import com.solmetix.entity.AddWeanningResultBean;
import com.solmetix.entity.AliVideoBody;
import com.solmetix.entity.AreaResponseBean;
import com.solmetix.entity.AuthBean;
import com.solmetix.entity.BabyPigInfoBean;
import com.solmetix.entity.BatchListBean;
import com.solmetix.entity.BatchListData;
import com.solmetix.entity.BatchNoBean;
import com.solmetix.entity.BatchOrNewBean;
import com.solmetix.entity.BirthCount;
import com.solmetix.entity.BoarIdInfor;
import com.solmetix.entity.BoarPreDayOldBean;
import com.solmetix.entity.BoarUnitStyListEntity;
import com.solmetix.entity.BoarsEartagIsEistBean;
import com.solmetix.entity.BoarsMeasureList;
import com.solmetix.entity.BreedingFatBean;
import com.solmetix.entity.CheckEarCardPinpointBody;
import com.solmetix.entity.CheckOtherFeildBody;
import com.solmetix.entity.CheckPinpointEartagBody;
import com.solmetix.entity.ChildBirthBillBean;
import com.solmetix.entity.ChildBirthMainListBean;
import com.solmetix.entity.ChildFieldBean;
import com.solmetix.entity.ChildInforBean;
import com.solmetix.entity.ChoseAddressBean;
import com.solmetix.entity.DataCountMoreBean;
import com.solmetix.entity.DelEarTagBean;
import com.solmetix.entity.DelpartBody;
import com.solmetix.entity.DieBatchListBean;
import com.solmetix.entity.DieBatchListBody;
import com.solmetix.entity.DieMainBean;
import com.solmetix.entity.DieReasonBean;
import com.solmetix.entity.DocumentShowBean;
import com.solmetix.entity.EarTagCardInfor;
import com.solmetix.entity.EarTagUserArea;
import com.solmetix.entity.EartagAddNewBody;
import com.solmetix.entity.EartagBatchInfor;
import com.solmetix.entity.EartagRecordBean;
import com.solmetix.entity.EartaglookupPopBody;
import com.solmetix.entity.FactoryAreaBean;
import com.solmetix.entity.FieldInfoBean;
import com.solmetix.entity.FieldUnitEntity;
import com.solmetix.entity.FieldUnitTmpStyEntity;
import com.solmetix.entity.FindEarTagBean;
import com.solmetix.entity.GestationBillBean;
import com.solmetix.entity.GestationMainBean;
import com.solmetix.entity.GestationMainListBody;
import com.solmetix.entity.GrstationBatchNoBean;
import com.solmetix.entity.GrstationInputBody;
import com.solmetix.entity.HBRelaBatch;
import com.solmetix.entity.HRUserInfor;
import com.solmetix.entity.HandleStyleBean;
import com.solmetix.entity.InEndEvalDetailBean;
import com.solmetix.entity.InEndEvalResultBean;
import com.solmetix.entity.InformationEchoBean;
import com.solmetix.entity.InseminationStyleBean;
import com.solmetix.entity.InsterSucess;
import com.solmetix.entity.MateinfoBody;
import com.solmetix.entity.MatingBatchNo;
import com.solmetix.entity.MatingUnitDetailBean;
import com.solmetix.entity.MatingUnitDetailNewBean;
import com.solmetix.entity.MeasureSearchItemBean;
import com.solmetix.entity.MidwifeBean;
import com.solmetix.entity.MidwifeBody;
import com.solmetix.entity.ModifyWeaningBody;
import com.solmetix.entity.ModifyWeaningDataBean;
import com.solmetix.entity.ModifyWeaningnumBean;
import com.solmetix.entity.MotherPigInfoBean;
import com.solmetix.entity.NewNoEartagNumBody;
import com.solmetix.entity.NoEartagModifyBean;
import com.solmetix.entity.NoEartagModifyBody;
import com.solmetix.entity.NoEartagModifyResult;
import com.solmetix.entity.OestrusBody;
import com.solmetix.entity.PigDetailInfoBean;
import com.solmetix.entity.PinpointEarcardSearchBean;
import com.solmetix.entity.PinpointListDataBean;
import com.solmetix.entity.PinpointListDataBody;
import com.solmetix.entity.PinpointMainFactoryBean;
import com.solmetix.entity.PinpointMainFactoryBody;
import com.solmetix.entity.PinpointMainListBean;
import com.solmetix.entity.PinpointMainListBody;
import com.solmetix.entity.PinpointNewUnitBean;
import com.solmetix.entity.PinpointUnitDetailBean;
import com.solmetix.entity.PinpointUnitUnColumnBean;
import com.solmetix.entity.PregnancyDetailBean;
import com.solmetix.entity.ReqBoarsMeasureList;
import com.solmetix.entity.SampleEartagIDBean;
import com.solmetix.entity.SearchEartagListBean;
import com.solmetix.entity.SearchMainBody;
import com.solmetix.entity.SeePigInfoBean;
import com.solmetix.entity.SowBreedsBean;
import com.solmetix.entity.UnitInfoBean;
import com.solmetix.entity.UpPigBean;
import com.solmetix.entity.UpPigBody;
import com.solmetix.entity.WeaningEarCardBean;
import com.solmetix.entity.WeaningEarCardSearchBean;
import com.solmetix.entity.WeaningPageBean;
import com.solmetix.entity.WeanningDetailBean;
import com.solmetix.entity.addChildBirthBean;
import com.solmetix.entity.bindElecTagStyNoBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

import io.reactivex.Single;
import okhttp3.RequestBody;

/**
 * Retrofit reads each method's HTTP and parameter annotations reflectively the first time that
 * method is invoked, unless the builder validates eagerly. A bad declaration, such as an
 * unannotated parameter or two body parameters, therefore fails at runtime on first use, not at
 * compile time. Adding a method needs only a new annotated signature here.
 */
public interface EarApiService {



    @POST("api/auth/jwt/refresh")
    Call<BaseBean<LoginBean.DataBean>> refreshToken();

    /**
     * env is the only input and goes out as a query string. Retrofit leaves out a query parameter
     * whose value is null, so passing null requests the bare path with no env, not env=null.
     */
    @GET("api/electron_eartag/earTagAuth/validateAuth")
    Single<BaseBean<AuthBean>> getValidateAuth(@Query("env") String  env);

    /**
     * An okhttp3 RequestBody bypasses the converter and is sent exactly as the caller built it, so
     * the content type and any multipart framing are the caller's job. The url_address argument
     * travels as an HTTP header with that name. The reply's data is typed Object, so the signature
     * fixes no shape for it.
     */
    @POST("api/solmetix-zhmy-app/my/upload/file")
    Single<BaseBean<Object>> uploadImage(@Header("url_address") String header, @Body RequestBody fileUploadRequest);

    /**
     * 批次耳标查询
     *
     * @param fbatchNo     批次号
     * @return
     */
    @GET("api/electron_eartag/location/getEarCardId")
    Single<BaseBean<List<String>>> getBatchEartagList(@Query("fbatchNo") String fbatchNo);



    /**
     * 获取耳标定位列表厂址数据
     *
     * @param body 登陆人账号表示
     * @return
     */
    @POST("api/electron_eartag/common/getCWRegInfo")
    Single<BaseBean<PinpointMainFactoryBean>> getPinpointMainFactory(@Body PinpointMainFactoryBody body);

    /**
     * 获取定位列表厂址列表数据
     *
     * @param body 搜索条件
     * @return
     */
    @POST("api/electron_eartag/location/getPageBatchs")
    Single<BaseBean<PinpointMainListBean>> getPinpointMainList(@Body PinpointMainListBody body);

    /**
     * Posts to the same getPageBatchs path as getPinpointMainList and reads the reply into the
     * same PinpointMainListBean; only the body class differs. EartaglookupPopBody must therefore
     * serialize to fields that endpoint accepts, and any change to the response bean affects both
     * methods.
     */
    @POST("api/electron_eartag/location/getPageBatchs")
    Single<BaseBean<PinpointMainListBean>> getPinpointEartaglookupList(@Body EartaglookupPopBody body);


    /**
     * 耳标定位厂址页面数据项
     *
     * @param body 查询数据的入参
     * @return
     */
    @POST("api/electron_eartag/location/getPageUnit")
    Single<BaseBean<PinpointListDataBean>> getPinpointListData(@Body PinpointListDataBody body);

    /**
     * 根据批次号查询耳标信息
     *
     * @param body 查询数据的入参
     * @return
     */
    @POST("api/electron_eartag/earMark/getPigBatchEarCardInfoList")
    Single<BaseBean<BatchListData>> getPigBatchEarCardInfoList(@Body Map<String, String> body);

    /**
     * 根据瘟栏号elastic信息
     *
     * @param feedingField         饲养舍
     * @param funitDesignPigAmount 定义工号段
     * @param funit                瘟栏号
     * @param fbatchNo             批次号
     * @return 查询批次和圈舍下对应的耳标集合
     */
    @GET("api/electron_eartag/location/getStyUnitDetail")
    Single<BaseBean<List<PinpointUnitDetailBean>>> getPinpointUnitDetail(@Query("feedingField") String feedingField,@Query("funitDesignPigAmount") String funitDesignPigAmount, @Query("funit") String funit,@Query("fbatchNo") String fbatchNo);

    /**
     * 根据栏舍号elastic信息
     * @return
     */
    @GET("api/electron_eartag/location/getStyUnitDetail")
    Single<BaseBean<PinpointUnitUnColumnBean>> getStyUnitDetail(@Query("feedingField") String feedingField, @Query("froomType") String froomType, @Query("funit") String funit, @Query("fbindType") String fbindType, @Query("pageType") int pageType);

    /**
     * 根据瘟栏号elastic信息
     * @return
     */
    @GET("api/electron_eartag/location/getStyUnitDetail")
    Single<BaseBean<PinpointNewUnitBean>> getPinpointUnitNewDetail(@Query("feedingField") String feedingField, @Query("froomType") String froomType, @Query("funit") String funit, @Query("fbindType") String fbindType, @Query("pageType") String pageType);

    /**
     * 搜索耳标
     *
     * @param body 搜索条件入参
     * @return 搜索的耳标返回信息
     */
    @POST("api/electron_eartag/location/earCardSearch")
    Single<BaseBean<PinpointListDataBean.RecordsDTO>> getSearchEartagMainList(@Body SearchMainBody body);

    /**
     * 查询当前绑定所有耳标类型
     *
     * @return 查询出所有的耳标类型
     */
    @GET("api/electron_eartag/elecEarTagCommon/getSowBreeds")
    Single<BaseBean<List<SowBreedsBean>>> getSowBreeds();

    /**
     * 耳标信息录入
     *
     * @param body 耳标录入信息的入参
     * @return 录入成功
     */
    @POST("api/electron_eartag/elecEarTagCommon/informationEntry")
    Single<BaseBean<Integer>> inputInformation(@Body HashMap body);

    /**
     * 耳标信息录入
     *
     * @param earCard 耳标id
     * @return 成功
     */
    @GET("api/electron_eartag/elecEarTagCommon/getInformationEntry")
    Single<BaseBean<SampleEartagIDBean>> getSampleEartagID(@Query("earCardId") String earCard,@Query("fieldId") String fieldId,@Query("fsegmentIDs") String fsegmentIDs);

    /**
     * 耳标定位手动搜索 模糊搜索接口
     *
     * @param type      0 为模糊查询 4 为精准查询
     * @param key       查询的文本
     * @param batchCode 批次id
     * @return 模糊查询
     */
    @GET("api/electron_eartag/location/getBindElecSearch")
    Single<BaseBean<List<SearchEartagListBean>>> getSearchEartagList(@Query("type") String type, @Query("key") String key, @Query("funit") String batchCode, @Query("fieldId") String fieldId);

    /**
     * 耳标定位手动搜索 模糊搜索接口
     *
     * @param type      0 为模糊查询 4 为精准查询
     * @param key       查询的文本
     * @param batchCode 批次id
     * @return 模糊查询
     */
    @GET("api/electron_eartag/common/getBindElecSearch")
    Single<BaseBean<List<SearchEartagListBean>>> queryEartag(@Query("type") String type, @Query("fbatchNO") String batchCode, @Query("key") String key, @Query("fieldId") String fieldId, @Query("fsegmentId") String fsegmentId);

    /**
     * 耳标定位手动搜索 模糊搜索接口
     *
     * @param type      0 为模糊查询 4 为精准查询
     * @param key       查询的文本
     * @param batchCode 批次id
     * @return 模糊查询
     */
    @GET("api/electron_eartag/location/getBindElecSearch")
    Single<BaseBean<List<SearchEartagListBean>>> queryEartag2(@Query("type") String type, @Query("fbatchNO") String batchCode, @Query("key") String key, @Query("fieldId") String fieldId, @Query("fsegmentId") String fsegmentId);

    /**
     * 查询圈舍下面所有耳标
     *
     * @param fbatchNo 批次id
     * @return 模糊查询
     */
    @GET("api/electron_eartag/location/getEarCardId")
    Single<BaseBean<List<String>>> queryBatchEratag(@Query("fbatchNo") String fbatchNo);

    /**
     * 新增解除绑定耳标接口
     *
     * @param body 解除绑定请求参数
     * @return 解除绑定返回参数
     */
    @POST("api/electron_eartag/earMark/unbindEarCard")
    Single<BaseBean> unbindEarCard(@Body Map<String, String> body);
    /**
     * Counterpart of unbindEarCard at the /V2 path, with the same String map body and raw BaseBean
     * reply. Each map entry becomes a top-level body field, so key names must match what the
     * endpoint reads. The raw BaseBean leaves the payload type unspecified, so callers can rely
     * only on the envelope's own fields.
     */
    @POST("api/electron_eartag/earMark/unbindEarCard/V2")
    Single<BaseBean> unbindEarCardV2(@Body Map<String, String> body);
    /**
     * 新增批量绑定耳标接口
     *
     * @param body 批量绑定参数
     * @return 批量绑定返回参数
     */
    @POST("api/electron_eartag/earMark/bindEarCard")
    Single<BaseBean> bindEarCard(@Body Map<String, String> body);

    /**
     * Same signature as bindEarCard apart from the /V2 path, so a caller can switch between the
     * two without changing how it builds the map. Which of the pair is called decides which server
     * path handles the binding.
     */
    @POST("api/electron_eartag/earMark/bindEarCard/V2")
    Single<BaseBean> bindEarCardV2(@Body Map<String, String> body);
    /**
     * 获取耳标标类型
     *
     * @param body 耳标定位拉取耳标类型的请求参数
     * @return 耳标的类型列表
     */
    @POST("api/electron_eartag/common/getCWRegInfo")
    Single<BaseBean<EarTagUserArea>> getCWRegInfo(@Body Map<String, String> body);

    /**
     * 获取绑定耳标搜索信息
     *
     * @param key    请求key
     * @param type   类型
     * @param fieldId 分段id
     * @return 耳标类型列表
     */
    @GET("api/electron_eartag/earMark/getBindElecSearch")
    Single<BaseBean<List<String>>> getBindElecSearch(@Query("key") String key, @Query("type") String type, @Query("fieldId") String fieldId, @Query("flag") String flag);

    /**
     * The /V2 path of getBindElecSearch, with the same four query strings and the same
     * List<String> reply. As with the others, flag is left out of the URL when it is null.
     */
    @GET("api/electron_eartag/earMark/getBindElecSearch/V2")
    Single<BaseBean<List<String>>> getBindElecSearchV2(@Query("key") String key, @Query("type") String type, @Query("fieldId") String fieldId, @Query("flag") String flag);


    /**
     * 获取绑定耳标搜索信息
     *
     * @param key    请求key
     * @param type   类型
     * @param fbatchNo 批次号
     * @return 耳标类型列表
     */
    @GET("api/electron_eartag/location/getBindElecSearch")
    Single<BaseBean<List<PinpointEarcardSearchBean>>> getBindElecSearchNew(@Query("type") int type, @Query("key") String key, @Query("fbatchNO") String fbatchNo, @Query("fieldId") String fieldId,@Query("funit") String funit,@Query("froomType") String froomType);

    /**
     * 换取新耳标主列表搜索信息
     *
     * @param body 请求key
     * @return 耳标类型列表
     */
    @POST("api/electron_eartag/earMark/getPigBatchEarCardInfoList")
    Single<BaseBean<BatchListData>> getEarCardInfoList(@Body EartagAddNewBody body);

    /**
     * 绑定信息的分页查询展示
     *
     * @param map 前端展示的入参信息
     * @return 耳标类型列表
     */
    @POST("api/electron_eartag/earMark/getBindEarInfoPageList")
    Single<BaseBean<EartagRecordBean>> getBindEarInfoPageList(@Body Map<String, String> map);

    /**
     * The /V2 twin of getBindEarInfoPageList. Both read the reply as EartagRecordBean, so a change
     * to that bean has to fit both endpoints' responses.
     */
    @POST("api/electron_eartag/earMark/getBindEarInfoPageList/V2")
    Single<BaseBean<EartagRecordBean>> getBindEarInfoPageListV2(@Body Map<String, String> map);

    /**
     * 根据批次查询当前耳标是否在一个批次
     *
     * @param batchNo 批次号
     * @return 批次下所有耳标
     */
    @GET("api/electron_eartag/earMark/getEarCardIdListByBatchNo")
    Single<BaseBean<EartagBatchInfor>> getEarCardIdListByBatchNo(@Query("batchNo") String batchNo);

    /**
     * The /V2 twin of getEarCardIdListByBatchNo. It sends batchNo as the only query string and
     * parses the reply into the same EartagBatchInfor.
     */
    @GET("api/electron_eartag/earMark/getEarCardIdListByBatchNo/V2")
    Single<BaseBean<EartagBatchInfor>> getEarCardIdListByBatchNoV2(@Query("batchNo") String batchNo);

    /**
     * 查询耳标的绑定信息
     */
    @POST("api/electron_eartag/earMark/getEarCardBindInfo")
    Single<BaseBean<EarTagCardInfor>> getEarCardBindInfo(@Body Map<String, String> body);

    /**
     * The /V2 twin of getEarCardBindInfo. The map's keys become the posted body fields, and the
     * reply shares the EarTagCardInfor type with the non-V2 call.
     */
    @POST("api/electron_eartag/earMark/getEarCardBindInfo/V2")
    Single<BaseBean<EarTagCardInfor>> getEarCardBindInfoV2(@Body Map<String, String> body);

    /**
     * 修改耳标号码
     * @param body 公司代码，耳标类型id,原耳标号，修改耳标号码
     * @return 修改结果
     */
    @POST("api/electron_eartag/earMark/updateBindEarCard")
    Single<BaseBean> modufyEarCard(@Body Map<String, String> body);

    /**
     * The /V2 twin of modufyEarCard, taking the same String map body. It returns a raw BaseBean,
     * so the signature does not fix the type of any data in the reply.
     */
    @POST("api/electron_eartag/earMark/updateBindEarCard/V2")
    Single<BaseBean> modufyEarCardV2(@Body Map<String, String> body);

    /**
     * 查询所有耳标类型修改成功
     *
     * @return 成功
     */
    @GET("api/electron_eartag/mate/matefat")
    Single<BaseBean<List<BreedingFatBean>>> getBreedingFat();

    /**
     * Posts the same OestrusBody class that getMateUserFromHr and getOestrus take and reads the
     * same List<BreedingFatBean>; only the path differs among the three. One body type can
     * therefore be built once and sent to any of them, and changing BreedingFatBean affects all
     * three replies.
     */
    @POST("api/electron_eartag/mate/matepeops")
    Single<BaseBean<List<BreedingFatBean>>> getMata(@Body OestrusBody query);

    /**
     * 请求公猪专员和母猪专员工号
     *
     * @param query    配种公猪专员和母猪专员工号
     * @return 成功
     */
    @POST("api/electron_eartag/mate/getMateUserFromHr")
    Single<BaseBean<List<BreedingFatBean>>> getMateUserFromHr(@Body OestrusBody query);

    /**
     * 查询发情时间
     *
     * @param query    配种查寻发情时间
     * @return 成功
     */
    @POST("api/electron_eartag//mate/oestrus")
    Single<BaseBean<List<BreedingFatBean>>> getOestrus(@Body OestrusBody query);

    /**
     * 配种新增
     *
     * @param body    配种新增的内容
     * @return 配种新增成功
     */
    @POST("api/electron_eartag/mate/insertMateBillV2")
    Single<BaseBean<InsterSucess>> addNewMting(@Body MateinfoBody body);

    /**
     * 请求对比耳标
     *
     * @param earCard    请求类型
     * @return 请求对比耳标成功
     */
    @GET("api/electron_eartag/mate/getInformationEcho")
    Single<BaseBean<InformationEchoBean>> getInformationEcho(@Query("mateNo") String earCard);

    /**
     * 请求耳标号输入
     *
     * @param   earCard 耳标id userNo 用户工号
     * @return 请求输入耳标成功
     */
    @GET("api/electron_eartag/elecEarTagCommon/getInformationEntry")
    Single<BaseBean<SampleEartagIDBean>> getInputedList(@Query("enterUserNo") String userNo,@Query("earCardId") String earCard,
                                                              @Query("startDate")String startDate,@Query("endDate") String endDate ,@Query("page") String page,@Query("limit") String limit);

    /**
     * 配种更新
     *
     * @param body    配种更新的内容
     * @return 配种更新成功
     */
    @POST("api/electron_eartag/mate/updateMateBillV2")
    Single<BaseBean<Boolean>> updata(@Body MateinfoBody body);

    /**
     * 更新取消单据
     *
     * @param body    单据主键信息
     * @return 配种更新成功
     */
    @POST("api/electron_eartag/mate/updatePartialMateBill")
    Single<BaseBean<Boolean>> updatePartialMateBill(@Body HashMap<String,String> body);

    /**
     * Sends the semen value as a single query string, percent-encoded by Retrofit. The reply's
     * data is typed String, so any result has to be read from that string or from BaseBean's own
     * fields.
     */
    @GET("api/electron_eartag/mate/validateSemenExist")
    Single<BaseBean<String>> validateSemenExist(@Query("semen") String semen);


    /**
     * 当前用户查询有耳标提交的批次
     * @param userNo 用户编号
     */
    @GET("api/electron_eartag/deadRecord/getBatchInfoByUserNo")
    Single<BaseBean<List<DieMainBean>>> getDieList(@Query("userNo") String userNo);

    /**
     * 根据肥猪批次或批次下瘟栏号的耳号录入情况
     * @param batchNo 肥猪批次
     * @return 耳号录入情况数据集合
     */
    @GET("api/electron_eartag/deadRecord/getDeadUnit")
    Single<BaseBean<String[]>> getDieUnitBean(@Query("batchNo") String batchNo);


    /**
     * 根据肥猪批次查询上报耳标信息
     * @param dieBatchListBody 死亡列表查询入参
     * @return 上报数据集合
     */
    @POST("api/electron_eartag/deadRecord/getDeadInfoListByBatchNo")
    Single<BaseBean<DieBatchListBean>> getDieBatchList(@Body DieBatchListBody dieBatchListBody);


    /**
     * 获取死亡原因列表
     * @return 查询出所有的死亡类型
     */
    @GET("api/electron_eartag/deadRecord/getDeadReasonList")
    Single<BaseBean<List<DieReasonBean>>> getDieReason();


    /**
     * 提交数据，解析完耳标，组装入库请求参数
     * @param newNoEartagNumBody 死亡弹窗提交请求参数
     */
    @POST("api/electron_eartag/deadRecord/insertDeadInfo")
    Single<BaseBean<Object>> commitNoEartag(@Body NewNoEartagNumBody newNoEartagNumBody);

    /**
     * Sends finterID to the deadRecord deleteMySaleById path as a GET, so the id travels in the
     * URL's query string rather than in a body. If finterID is null, Retrofit omits the parameter
     * and the request carries no id at all.
     */
    @GET("api/electron_eartag/deadRecord/deleteMySaleById")
    Single<BaseBean<Object>> delBatch(@Query("finterID") String finterID);

    /**
     * 根据入参查询匹配数据
     * @param interID 死亡批次唯一id
     * @param entryID 死亡明细唯一id
     * @param billNo 死亡单据编号
     * @return 死亡修改返回值
     */
    @GET("api/electron_eartag/deadRecord/getDeadInfo")
    Single<BaseBean<NoEartagModifyBean>> getNOEartagDetail(@Query("interID") String interID, @Query("entryID") String entryID,@Query("billNo") String billNo);

    /**
     * 修改死亡上报数据
     * @param mBody 修改数据body
     * @return 修改结果
     */
    @POST("api/electron_eartag/deadRecord/updateDeadInfo")
    Single<BaseBean<NoEartagModifyResult>> commitModify(@Body NoEartagModifyBody mBody);

    /**
     * 根据筛选条件请求断奶列表任务批次模块数据
     *
     * @param query 查询筛选的入参
     * @return 查询出对应的分页数据
     */
    @POST("api/electron_eartag/weaning/getWeaningBatchList")
    Single<BaseBean<WeaningPageBean>> getWeaningBatchList(@Query("page") int page, @Query("limit") int limit, @Body GestationMainListBody query);


    /**
     * 根据批次号和仔猪id请求仔猪信息详情
     *
     * @param body 查询条件批次id beforeProdBatchNoId 和仔猪id  cowFId
     * @return ApiCall 详情入口
     */
    @POST("api/electron_eartag/childbirth/changeBatchV2")
    Single<BaseBean<UpPigBean>> changeBatchV2(@Body UpPigBody body);

    /**
     * 根据批次号和仔猪id请求仔猪信息详情
     *
     * @param beforeProdBatchNoId 查询条件批次id
     * @return ApiCall 详情入口
     */
    @GET("api/electron_eartag/weaning/getEarCardInfoList")
    Single<BaseBean<List<ModifyWeaningnumBean>>> getModifyWeaningnum(@Query("earCard") String beforeProdBatchNoId, @Query("fieldId") String fieldId);

    /**
     * 根据圈栏号查询中批次和圈栏下对应的耳标
     * @return ApiCall 详情入口
     */
    @POST("api/electron_eartag/weaning/updateWeaningDetail")
    Single<BaseBean<ModifyWeaningDataBean>> ModifyWeaningData(@Body ModifyWeaningBody body);


    /**
     * 根据圈栏号查询中批次和圈栏下对应的耳标
     *
     * @param ablactNo 当前选中的断奶批次
     * @return ApiCall 详情入口
     */
    @GET("api/electron_eartag/weaning/getWeaningDetail")
    Single<BaseBean<WeanningDetailBean>> getWeaningDetail(@Query("ablactNo") String ablactNo);

    /**
     * 获取对应断奶列表
     *
     * @param ablactNo 断奶批次号
     * @param earCard 耳标卡号
     * @param startDate 开始时间
     * @param endDate 结束时间
     * @return ApiCall 详情入口
     */
    @GET("api/electron_eartag/weaning/getWeaningEarCardList")
    Single<BaseBean<List<WeaningEarCardBean>>> getWeaningEarCardList(@Query("batchNo") String ablactNo, @Query("earCard") String earCard,@Query("startDate") String startDate,@Query("endDate") String endDate);


    /**
     * 获取对应表单信息
     * @param body 耳标类型id,原耳标号，修改耳标号码
     * @return 修改结果
     */
    @POST("api/electron_eartag/weaning/insertWeaningDetail")
    Single<BaseBean<AddWeanningResultBean>> insertWeaningDetail(@Body AddWeanningBean body);

    /**
     * 断奶记录删除
     * @param fbill 断奶记录单据
     * @param jobNO 工号
     * @return 断奶删除的数据结果
     */
    @GET("/api/electron_eartag/weaning/del")
    Single<BaseBean<String>> getWeaningDel(@Query("fbill") String fbill,@Query("jobNo") String jobNO);





    /**
     * @param mBody 检查数据
     */
    @POST("api/electron_eartag/location/checkEarCard")
    Single<BaseBean<Object>> checkOtherField(@Body CheckOtherFeildBody mBody);

    /**
     * One of four methods posting to the checkEarCard path, with checkOtherField,
     * checkPinpointEartag and checkBindOtherFeild. This one sends a plain String map and reads a
     * raw BaseBean. Because four body shapes go to one server path, any change to the fields that
     * path expects touches all four signatures.
     */
    @POST("api/electron_eartag/location/checkEarCard")
    Single<BaseBean> checkEarCardNew(@Body HashMap<String, String> map);

    /**
     * 检查橘色耳标是否重复
     *
     * @param mBody 检查数据
     * @return 验证耳标的结果
     */
    @POST("api/electron_eartag/location/checkEarCard")
    Single<BaseBean<Object>> checkPinpointEartag(@Body CheckPinpointEartagBody mBody);

    /**
     * 上传耳标到栏舍中
     *
     * @param mBody 检查数据
     * @return 上传结果
     */
    @POST("api/electron_eartag/location/bindPig")
    Single<BaseBean<CheckEarCardPinpointBody>> upPigPinpoint(@Query("type") String type, @Body CheckEarCardPinpointBody mBody);

    /**
     * 清理猪绑定中的页面耳号
     *
     * @param map           耳号
     * @return 是否清理成功
     */
    @POST("api/electron_eartag/location/bindPig")
    Single<BaseBean<Object>> bindPig(@Body HashMap<String, String> map);

    /**
     * 是否耳标重复
     *
     * @param mBody 检查数据
     * @return 上传结果
     */
    @POST("api/electron_eartag/location/checkEarCard")
    Single<BaseBean<String>> checkBindOtherFeild(@Body CheckEarCardPinpointBody mBody);




    /**
     * 上传耳标到栏舍中
     *
     * @return 拉取数据结果
     */
    @GET("api/electron_eartag/location/updateCheckUp")
    Single<BaseBean<Object>> updateCheckUpNew(@Query("ffieldId") String ffieldId,@Query("froomType") String froomType,@Query("funit") String funit,@Query("earCard") String earCard);

    /**
     * 从当前栏舍中删除一只猪 ,相当于客户修改了耳标
     *
     * @param funit     当前猪号
     * @return 栏舍中在删除一只之后的猪
     */
    @GET("api/electron_eartag/location/delUnitStyRel")
    Single<BaseBean<Object>> driveOutPigPinpoint(@Query("earCard") String funit);


    /**
     * 获取批次下的栏舍集合
     *
     * @param feedingField         饲养舍
     * @param funitDesignPigAmount 定义工号段
     * @param fbatchNo             批次号
     * @return 查询批次和圈舍下对应的耳标集合
     */
    @GET("api/electron_eartag/location/clearAllStyUnit")
    Single<BaseBean<Object>> delAllData(@Query("feedingField") String feedingField,@Query("funitDesignPigAmount") String funitDesignPigAmount, @Query("funit") String funit, @Query("fbatchNo") String fbatchNo);



    /**
     * 获取批次下的栏舍集合
     *
     * @param feedingField         饲养舍
     * @param froomType 定义工号段
     * @param funit             批次号
     * @return 查询批次和圈舍下对应的耳标集合
     */
    @GET("api/electron_eartag/location/clearAllStyUnit")
    Single<BaseBean<Object>> clearAllStyUnitNew(@Query("feedingField") String feedingField,@Query("froomType") String froomType, @Query("funit") String funit);

    /**
     * 清空指定栏舍上的猪
     */
    @POST("api/electron_eartag/location/batchDelStyUnit")
    Single<BaseBean<Object>> batchDelStyUnitNew(@Body Map<String, List<String>> map);

    /**
     * 当前批次下面选中的栏舍
     *
     * @param body 入参集合
     * @return 查询批次和圈舍下对应的耳标集合
     */
    @POST("api/electron_eartag/location/clearPartStyUnit")
    Single<BaseBean<Object>> delpartData(@Body DelpartBody body);


    /**
     * 修改信息
     * @param body 商品编码  采购单号  购入单号
     * @retur 修改的信息
     */
    @POST("api/electron_eartag/childbirth/updateChildBirthApp")
    Single<BaseBean<addChildBirthBean>> modifyChildBirt(@Body AddChildBirthBody body);

    /**
     * 新增仔猪出生信息
     * @param body 商品编码  采购单号  购入单号
     * @retur 添加的信息
     */
    @POST("api/electron_eartag/childbirth/insertChildBirth")
    Single<BaseBean<addChildBirthBean>> addChildBirt(@Body AddChildBirthBody body);

    /**
     * Asks for the birth count of the one batch named by batchNo, sent as a query string that
     * Retrofit percent-encodes. The reply is read as BirthCount.
     */
    @GET("api/electron_eartag/childbirth/getBatchBirchCnt")
    Single<BaseBean<BirthCount>> getBirthCount(@Query("batchNo") String batchNo);

    /**
     * 查询配种单据信息主列表数据
     *
     * @param fieldId    分段id
     * @param page       页码
     * @param limit      一页多少条数据
     * @param batchNo    批次
     * @param startDate  开始时间
     * @param endDate    结束时间
     * @param matingUser 当前单据所属人工号
     * @return 查询的主列表信息数据
     */
    @GET("/api/electron_eartag/matingBill/getBatch")
    Single<BaseBean<BatchListBean>> getMatingMainList(@Query("fieldId") String fieldId, @Query("page") int page, @Query("limit") int limit, @Query("batchNo") String batchNo
            , @Query("startDate") String startDate, @Query("endDate") String endDate, @Query("unitNo") String matingUser);

    /**
     * 配种单据信息
     *
     * @param batchNo 批次id
     * @param unitNo  单元
     * @return 相应的单据
     */
    @GET("api/electron_eartag/matingBill/getStyDetailInfo")
    Single<BaseBean<List<DocumentShowBean>>> getStyDetailInfo(@Query("batchNo") String batchNo, @Query("unitNo") String unitNo);

    /**
     * 配种批次信息查询
     *
     * @param batchNo 批次id
     * @param page 页码
     * @param field 栏舍
     * @param limit 条数
     * @return 相应的单据
     */
    @GET("api/electron_eartag/gestation/getEmptyPregBatchList")
    Single<BaseBean<GrstationBatchNoBean>> getGrstationBatchNo(@Query("field")String field, @Query("page") int page, @Query("limit") int limit, @Query("batchInfo") String batchNo);

    /**
     * 根据批次号拉取批次下配种信息
     *
     * @return 批次下的所有单据信息
     */
    @GET("api/electron_eartag/matingBill/getUnitInfoByBatchNo")
    Single<BaseBean<UnitInfoBean>> getUnitInfoByBatchNo(@Query("batchNo") String batchNo);

    /**
     * 查询断奶任务中批次栏舍耳标编号
     *
     * @return 断奶记录查看列表
     */
    @GET("api/electron_eartag/weaning/getEarCardInfoList")
    Single<BaseBean<List<WeaningEarCardSearchBean>>> getEarCardInfoList(@Query("earCard") String funit, @Query("fieldId") String fieldId);


    /**
     * 查询配种的批次信息
     *
     * @return 批次号集合
     */
    @GET("api/electron_eartag/matingBill/getFilterBatch")
    Single<BaseBean<BatchNoBean>> getBatchNoList(@Query("fieldId") String ffieldId, @Query("batchNo") String batchNo, @Query("startDate") String startDate, @Query("endDate") String endDate);


    /**
     * 是否过期多久
     */
    @GET("api/electron_eartag/mate/getNotProdDays")
    Single<BaseBean<DataCountMoreBean>> getDataCountMore(@Query("boarid") String boarid, @Query("date") String date);

    /**
     * 是否过期多久
     */
    @GET("api/electron_eartag/mate/getMateBoarCurFetus")
    Single<BaseBean<DataCountMoreBean>> getMateBoarCurFetus(@Query("boarId") String funit);

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path
     * segment in the base URL, unlike the relative api/... paths. If the base URL carries a path
     * prefix, this call skips it.
     */
    @GET("/api/electron_eartag/mate/getHbRelBatchNo")
    Single<BaseBean<HBRelaBatch>> getHbRelBatchNo(@Query("hbBatchNo") String hbBatchNo);


    /**
     * 前置栏舍请求
     *
     * @param region 区域
     * @return 操作成功
     */
    @GET("api/electron_eartag/baseData/getFieldList")
    Single<BaseBean<List<ChoseAddressBean>>> getBoarChoseAddress(@Query("FAreaID") String region);

    /**
     * 用户选择地址为
     *
     * @return 所有地址
     */
    @GET("/api/my_app_iot/myBaseFieldUnit/treeForSelectV4")
    Single<BaseBean<AreaResponseBean>> getAreaTree();


    /**
     * 新增怀孕批次
     *
     * @param body 所有地址
     * @return 操作成功
     */
    @POST("api/electron_eartag/gestation/insertPregnancyDetail")
    Single<BaseBean<InsterSucess>> addGrstationBill(@Body GrstationInputBody body);

    /**
     * 更新怀孕批次
     *
     * @param body 所有地址
     * @return 操作成功
     */
    @POST("api/electron_eartag/gestation/updatePregnancyDetail")
    Single<BaseBean<Boolean>> againGrstationBill(@Body GrstationInputBody body);

    /**
     * 获取怀孕批次列表
     *
     * @return Record
     */
    @POST("api/electron_eartag/gestation/getGestationBatchList")
    Single<BaseBean<GestationMainBean>> getGestationMainList(@Query("page") int page, @Query("limit") int limit, @Body GestationMainListBody query);


    /**
     * Also an absolute path, outside api/electron_eartag, so it too bypasses any base-URL path
     * prefix. A single request carries three inputs: the url_address header, a type query string
     * and the CheckOtherFeildBody as the body. checkOtherField posts the same body class to
     * checkEarCard, so one object can serve both calls.
     */
    @POST("/my-rangeland-api/location/bindPigWithTmpSty")
    Single<BaseBean<Object>> upNewPigWithTmpSty(@Header("url_address") String header, @Query("type") String type,
                                                 @Body CheckOtherFeildBody mBody);

    /**
     * Both arguments go out as query strings named ifetus and ffatherid. The Java parameter names
     * differ from these wire names, so changing what the server receives means editing the
     * annotation values, not renaming the parameters.
     */
    @GET("api/electron_eartag/mate/handway")
    Single<BaseBean<List<HandleStyleBean>>> gethandleStyle(@Query("ifetus") String fetusType, @Query("ffatherid") String ffatherid);

    /**
     * Takes no arguments, so the request is the bare transway path. The reply is read as a list of
     * InseminationStyleBean.
     */
    @GET("api/electron_eartag/mate/transway")
    Single<BaseBean<List<InseminationStyleBean>>> getTransWay();

    /**
     * Looks up units for one batch through the mate getRoomFunit path, with fbatchNo as the only
     * query value. Items are read as MatingUnitDetailBean, while getUnitDetail returns
     * MatingUnitDetailNewBean from a different path.
     */
    @GET("api/electron_eartag/mate/getRoomFunit")
    Single<BaseBean<List<MatingUnitDetailBean>>> getUnitData(@Query("fbatchNo") String fbatchNo);

    /**
     * 怀孕新增
     *
     * @param body 所有地址
     * @return 操作成功
     */
    @POST("api/electron_eartag/gestation/pregnancyDiagnosisAlgorithm")
    Single<BaseBean<Object>> putVideoToAli(@Body AliVideoBody body);

    /**
     * The body is a raw HashMap, so neither key nor value types are checked at compile time.
     * Whatever entries the caller puts in are serialized as the posted fields, and a misspelled
     * key only shows up in the server's reply.
     */
    @POST("api/electron_eartag/gestation/getPregnancyDetail")
    Single<BaseBean<PregnancyDetailBean>> getPregnancyDetail(@Body HashMap body);

    /**
     * 怀孕查看
     *
     * @return Record
     */
    @GET("api/electron_eartag/gestation/getGesDetailInfo")
    Single<BaseBean<List<GestationBillBean>>> getGesDetailInfo(@Query("batchNo") String batchNo, @Query("unitNo") String unitNo);

    /**
     * 查询配种单据信息主列表数据
     *
     * @return Record
     */
    @GET("api/electron_eartag/childbirth/getChildBirthDetailInfo")
    Single<BaseBean<List<ChildBirthBillBean>>> getFieldInfo(@Query("batchNo") String batchNo, @Query("unitNo") String unitNo);

    /**
     * 配种信息修改
     *
     * @return Record
     */
    @GET("api/electron_eartag/mate/mateDetail")
    Single<BaseBean<MatingUnitDetailNewBean>> getUnitDetail(@Query("feedingField") String feedingField, @Query("froomType") String froomType, @Query("funit") String funit);

    /**
     * 查询建材
     *
     * @return 建材
     */
    @GET("api/electron_eartag/elecEarTagCommon/getFieldInfoForBoarEvaluate")
    Single<BaseBean<List<ChildFieldBean>>> getChildField(@Query("userNo") String userNo, @Query("companyCode") String companyCode);

    /**
     * Same path, parameters and response type as getChildBirthMainListChildBirth below. page and
     * limit travel in the query string while the filter object is posted as the body, so moving to
     * another page reuses the same body instance unchanged.
     */
    @POST("api/electron_eartag/childbirth/getChildBirthList")
    Single<BaseBean<ChildBirthMainListBean>> getChildBirthMainList(@Query("page") int page, @Query("limit") int limit, @Body GestationMainListBody gestationMainListBody);


    /**
     * 繁殖中查询仔猪批次名列表
     *
     * @return 批次名
     */
    @POST("api/electron_eartag/childbirth/getChildBirthList")
    Single<BaseBean<ChildBirthMainListBean>> getChildBirthMainListChildBirth(@Query("page") int page, @Query("limit") int limit, @Body GestationMainListBody gestationMainListBody);


    /**
     * 带出已选择栏舍的地址
     *
     * @return ApiCall 详情入口
     */
    @GET("api/electron_eartag/elecEarTagCommon/getFieldInfo")
    Single<BaseBean<FieldInfoBean>> getFieldInfo(@Query("userNo") String userNo);

    /**
     * 获取猪场建材
     *
     * @return ApiCall 详情入口
     */
    @GET("api/electron_eartag/elecEarTagCommon/getFieldInfo")
    Single<BaseBean<FactoryAreaBean>> getFactoryArea(@Query("userNo") String userNo);

    /**
     * Sends jobNo as a query string to the getHrField path and reads the reply as a list of
     * HRUserInfor, so an empty list and several entries are both possible results.
     */
    @GET("api/electron_eartag/elecEarTagCommon/getHrField")
    Single<BaseBean<List<HRUserInfor>>> getHrField(@Query("jobNo") String jobNo);

    /**
     * 获取母猪胎次信息
     *
     * @return 母猪胎次信息
     */
    @GET("api/electron_eartag/childbirth/getChildBirthInfo")
    Single<BaseBean<BabyPigInfoBean>> getBabyPigInfo(@Query("realteBatch") String realteBatch);


    /**
     * 获取母猪胎次信息
     *
     * @return 母猪胎次信息
     */
    @GET("api/electron_eartag/childbirth/getBoarInfo")
    Single<BaseBean<List<MotherPigInfoBean>>> getMotherPigInfo(@Query("earCard") String realteBatch);


    /**
     * 根据耳标获取城河存着
     *
     * @return 母猪胎次信息
     */
    @GET("/my-rangeland-boar/ocr/childInfo")
    Single<BaseBean<ChildInforBean>> getchildInfo(@Query("boarid") String boarid, @Query("fdate") String fdate, @Query("batchno") String batchno);


    /**
     * 获取查看断奶批次耳号
     *
     * @param funit    断奶批次号
     * @param fieldId
     * @return 耳号信息
     */
    @GET("api/electron_eartag/location/getEarCard")
    Single<BaseBean<List<String>>> getLookBatchEartagList(@Query("jobNo") String funit, @Query("ffieldId") String fieldId, @Query("type") String type, @Query("searchKey") String searchKey);

    /**
     * 获取查看断奶批次耳号
     *
     * @param funit    断奶批次号
     * @return 耳号信息
     */
    @POST("api/electron_eartag/childbirth/midwife")
    Single<BaseBean<List<MidwifeBean>>> getMidwife(@Body MidwifeBody funit);


    /**
     * 查询数组中每个数组中猪超出预定时间
     *
     * @param data 需要查询的耳号数组
     * @return 所有超出日期的信息集合
     */
    @POST("/api/electron_eartag/location/boarPreDayold")
    Single<BaseBean<List<BoarPreDayOldBean>>> getBoarPreDayOld(@Body List<String> data);


    /**
     * 获取查看断奶批次耳号
     *
     * @param fbatchNo    用户账号秘密
     * @return 耳号信息
     */
    @GET("/api/electron_eartag/location/getBatchOrgNew")
    Single<BaseBean<BatchOrNewBean>> getBatchOrgNew(@Query("batchNo") String fbatchNo);

    /**
     * 获取复核猪栏表格信息
     *
     * @param page             当前页
     * @param limit            每页大小
     * @param reqBoarsMeasureList 需要查询的条件
     * @return 复核猪栏相关表格信息
     */
    @POST("api/boar_evaluate/boarEvaluate/getBoarEarCardInfoList")
    Single<BaseBean<BoarsMeasureList>> getBoarEarCardInfoList(@Query("page") int page, @Query("limit") int limit, @Body ReqBoarsMeasureList reqBoarsMeasureList);

    /**
     * 获取复核猪栏表格信息
     *
     * @param earCard             耳号
     * @return 复核猪信息
     */
    @GET("api/boar_evaluate/boarEvaluate/getBoarUnitSty")
    Single<BaseBean<BoarUnitStyListEntity>> getBoarUnitSty(@Query("fieldId") String fieldId, @Query("boarId") String earCard);

    /**
     * The earCard and fieldId arguments map directly to query names of the same spelling. The
     * reply is a list of MeasureSearchItemBean, so both no match and several matches can be
     * represented.
     */
    @GET("api/boar_evaluate/boarEvaluate/getBoarBaseInfo")
    Single<BaseBean<List<MeasureSearchItemBean>>> getBoarBaseInfo(@Query("earCard") String earCard, @Query("fieldId") String fieldId);

    /**
     * Unlike its relative boarEvaluate neighbours, this path has a leading slash, so it resolves
     * from the host root and ignores any base-URL path prefix. fpigTypeName is sent as a plain
     * query value that Retrofit percent-encodes.
     */
    @GET("/api/boar_evaluate/boarEvaluate/getFieldUnitSty")
    Single<BaseBean<FieldUnitEntity>> getFieldUnitSty(@Query("fieldId") String fieldId, @Query("funit") String funit, @Query("fpigTypeName") String fpigTypeName);

    /**
     * dataType and baseType are primitive ints, so unlike the String queries they can never be
     * null and are always sent, written in decimal. For example, 1 and 0 produce
     * dataType=1&baseType=0.
     */
    @GET("api/boar_evaluate/boarEvaluate/getInEndEvalData")
    Single<BaseBean<InEndEvalDetailBean>> getInEndEvalData(@Query("boarId") String boarId, @Query("dataType") int dataType, @Query("baseType") int baseType);

    /**
     * Posts a String-to-String map. addEndEvalData and updEndEvalData take Map<String, Object>
     * instead, so only those end-evaluation calls can carry numbers, lists or nested values.
     */
    @POST("api/boar_evaluate/boarEvaluate/addInEvalData")
    Single<BaseBean<InEndEvalResultBean>> addInEvalData(@Body Map<String, String> body);

    /**
     * Same body and reply types as addInEvalData, with only the path changed to updInEvalData. The
     * caller picks insert or update simply by which method it invokes.
     */
    @POST("api/boar_evaluate/boarEvaluate/updInEvalData")
    Single<BaseBean<InEndEvalResultBean>> updInEvalData(@Body Map<String, String> body);

    /**
     * Object values let this map hold numbers, lists or nested maps, each serialized according to
     * its runtime type by the converter.
     */
    @POST("api/boar_evaluate/boarEvaluate/addEndEvalData")
    Single<BaseBean<InEndEvalResultBean>> addEndEvalData(@Body Map<String, Object> body);

    /**
     * Update counterpart of addEndEvalData, with the same Map<String, Object> body and the same
     * InEndEvalResultBean reply.
     */
    @POST("api/boar_evaluate/boarEvaluate/updEndEvalData")
    Single<BaseBean<InEndEvalResultBean>> updEndEvalData(@Body Map<String, Object> body);


    /**
     * 新增猪栏
     *
     * @param body           耳号
     * @return 是否清理成功
     */
    @POST("/my-rangeland-api/myFieldUnitTmpSty/add")
    Single<BaseBean<FieldUnitTmpStyEntity.Record>> addFieldUnitTmpSty(@Header("url_address") String header, @Body HashMap<String,Object> body);


    /**
     * 删除猪栏
     *
     * @param body           耳号
     * @return 是否清理成功
     */
    @POST("/my-rangeland-api/myFieldUnitTmpSty/del")
    Single<BaseBean<Object>>  delFieldUnitTmpSty(@Header("url_address") String header,@Body HashMap<String,Object> body);

    /**
     * 绑定猪栏和模板关系
     *
     * @param body           耳号
     * @return 是否清理成功
     */
    @POST("/my-rangeland-api/myFieldUnitTmpSty/styBindEarCard")
    Single<BaseBean<Object>> fieldUnitTmpStyBindEarCard(@Header("url_address") String header, @Body HashMap<String,Object> body);


    /**
     * 获取猪栏
     *
     * @param body           耳号
     * @return 商品号
     */
    @POST("/my-rangeland-api/myFieldUnitTmpSty/getPageList")
    Single<BaseBean<FieldUnitTmpStyEntity>> getFieldUnitTmpSty(@Header("url_address") String header,@Body HashMap<String,Object> body);




    /**
     * Raw HashMap body under the parameter name funit. The map's entries, not the parameter name,
     * decide which fields are posted to the matingBill bindElecTagStyNo path.
     */
    @POST("api/electron_eartag/matingBill/bindElecTagStyNo")
    Single<BaseBean<bindElecTagStyNoBean>> bindElecTagStyNo(@Body HashMap funit);


    /**
     * 批次号查询猪对象
     *
     * @param funit           耳号
     */
    @GET("api/electron_eartag/location/boarChgInfo")
    Single<BaseBean<List<BoarIdInfor>>> boarChgInfo(@Query("boarId") String funit);


    /**
     * Posts the whole DelEarTagBean list as one body, so every item goes in a single request. An
     * empty list still sends a request, carrying an empty collection. The Boolean in the reply
     * reports the outcome for the batch as a whole.
     */
    @POST("api/electron_eartag/matingBill/delElecEarTagBatch")
    Single<BaseBean<Boolean>> delElecEarTag(@Body List<DelEarTagBean> body);

    /**
     * 新增配种
     */
    @GET("/api/electron_eartag/matingBill/getBatchInfo")
    Single<BaseBean<List<MatingBatchNo>>> getBatchInfo(@Query("ffieldID")String ffieldID,@Query("fsegmentID")String fsegmentID);



    /**
     *
     * @param jobNo           耳号
     */
    @GET("/api/electron_eartag/mate/del")
    Single<BaseBean<String>> getMateDel(@Query("fbill") String fbill,@Query("jobNo") String jobNo);


    /**
     * billType is a String query like earCard and fieldId, so any of the three that is null is
     * dropped from the URL rather than sent empty.
     */
    @GET("api/boar_evaluate/boarEvaluate/existsBill")
    Single<BaseBean<BoarsEartagIsEistBean>> isUserEartag(@Query("earCard") String earCard, @Query("fieldId") String fieldId, @Query("billType") String billType);


    /**
     * 获取猪信息
     *
     * @param funit           耳号
     */
    @GET("api/electron_eartag/location/pigDetail")
    Single<BaseBean<PigDetailInfoBean>> getPigDetailInfo(@Query("earCard") String funit, @Query("fbatchNo") String fbatchNo, @Query("fsegmentId")String fsegmentId);


    /**
     * 查看仔猪信息
     *
     * @param childbirthno 单据号
     */
    @GET("api/electron_eartag/childbirth/getChildBirthDetail")
    Single<BaseBean<SeePigInfoBean>> getPigInfo(@Query("childbirthno") String childbirthno);

    /**
     * Absolute path, resolved from the host root. elecCardId is the only query value, and the
     * reply is read as FindEarTagBean.
     */
    @GET("/api/electron_eartag/elecEarTagCommon/getEarCardByElecCard")
    Single<BaseBean<FindEarTagBean>> getEarCardByElecCard(@Query("elecCardId") String elecCardId);


}
