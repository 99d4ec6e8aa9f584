/*
 * Implements WatermarkApi by forwarding every call to a WaterMarkApiService proxy that Retrofit
 * builds once in the constructor. Each method passes its arguments through unchanged and returns
 * the service's Single as it is. There is no caching, retry, threading or error handling here:
 * subscribers and the Retrofit instance's configuration decide those. Most results arrive wrapped
 * in BaseBean, and the request shape of each call comes from the annotations on
 * WaterMarkApiService.
 */
package unnamed;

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
import com.solmetix.watermark.httpdata.api.WaterMarkApiService;

import io.reactivex.Single;
import okhttp3.RequestBody;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.QueryMap;

public class WaterMarkRepository extends WatermarkApi {
    public final Retrofit retrofit;
    public final WaterMarkApiService apiService;

    /**
     * retrofit.create is called once here, so all methods share one service proxy; the Retrofit
     * instance is kept alongside it.
     */
    public WaterMarkRepository(Retrofit retrofit) {
        this.retrofit = retrofit;
        this.apiService = retrofit.create(WaterMarkApiService.class);
    }

    /**
     * 用户登录接口
     */
    @Override
    public Single<BaseBean<LoginBean.DataBean>> login(HashMap paramMap) {
        // paramMap is a raw HashMap, so its key and value types are not checked at compile time;
        // it goes to the service as given.
        return apiService.login(paramMap);
    }

    @Override
    public Single<BaseBean<List<Place>>> getRegionAreaFieldTree(boolean isWatchStatus) {
        return apiService.getRegionAreaFieldTree(isWatchStatus);
    }


    /**
     * 猪只记录
     */
    @Override
    public Single<BaseBean<ReportRecordBean>> loadReportRecord(Map<String, Object> map) {
        // The Map<String, Object> goes to the service unchanged, and the caller chooses its keys
        // and values.
        return apiService.loadReportRecord(map);
    }

    /**
     *上报全部接口
     */
    @Override
    public Single<BaseBean<Object>> submitPigHerdInfo(ReportRecordBean.RowsBean req) {
        // submitPigHerdInfo and addPigHerdInfo take the same RowsBean type but are separate
        // service calls. BaseBean<Object> leaves the payload untyped, so callers can rely only on
        // the wrapper.
        return apiService.submitPigHerdInfo(req);
    }

    @Override
    public Single<BaseBean<Object>> addPigHerdInfo(ReportRecordBean.RowsBean rowsBean) {
        return apiService.addPigHerdInfo(rowsBean);
    }

    @Override
    public Single<BaseBean<Object>> submitAffairsPigHerdInfo(AffairsCameraRequest request) {
        // Affairs submissions use their own request type, AffairsCameraRequest, rather than
        // RowsBean.
        return apiService.submitAffairsPigHerdInfo(request);
    }

    /**
     * 获取所有数量
     */
    @Override
    public Single<BaseBean<CountBean>> getCount() {
        return apiService.getCount();
    }

    /**
     * 上传文件
     */
    @Override
    public Single<BaseBean<FileInfor>> upload(RequestBody request) {
        // The caller builds the RequestBody, content type included, and this method adds nothing
        // to it; uploadAffairs works the same way.
        return apiService.upload(request);
    }

    @Override
    public Single<BaseBean<ReportRecordBean>> getCurrentLoginList(Map<String, Object> paramHashMap) {
        // Returns the same ReportRecordBean result type as loadReportRecord, but from a separate
        // service method.
        return apiService.getCurrentLoginList(paramHashMap);
    }

    /**
     * 通过文件名称查询文件
     */
    @Override
    public Single<BaseBean<FileDataBean>> getByFileName(String fileName) {
        return apiService.getByFileName(fileName);
    }

    /**
     * 查询是否待确认
     */
    @Override
    public Single<BaseBean<String>> getConfirm(Map<String, Object> paramHashMap) {
        // getConfirm and getNoConfirm take the same kind of map and both return a BaseBean of
        // String.
        return apiService.getConfirm(paramHashMap);
    }

    @Override
    public Single<BaseBean<String>> getNoConfirm(Map<String, Object> paramHashMap) {
        return apiService.getNoConfirm(paramHashMap);
    }

    @Override
    public Single<BaseBean<List<Place>>> getNoticeAreaTree() {
        return apiService.getNoticeAreaTree();
    }

    /**
     * 获取算法地址
     */
    @Override
    public Single<BaseBean<String>> getAlgorithmUrl(String showerId) {
        return apiService.getAlgorithmUrl(showerId);
    }

    /**
     * 获取用户权限
     */
    @Override
    public Single<JsonObject> getUserLimit(String showerId){
        // Unlike the other calls, the result is a bare Gson JsonObject with no BaseBean wrapper,
        // so callers read its fields by name.
        return apiService.getUserLimit(showerId);
    }


    @Override
    public Single<BaseBean<String>> getCurrentIntegral(String id) {
        return apiService.getCurrentIntegral(id);
    }

    @Override
    public Single<BaseBean<List<Place>>> getRoomTypeUnitTreeByField(String roomType) {
        // This method and the Clean and Cwdos variants below take the same roomType string and
        // return the same tree type; only the service method differs.
        return apiService.getRoomTypeUnitTreeByField(roomType);
    }

    @Override
    public Single<BaseBean<List<AreaLevel>>> GDgetListDataForTree(ReqAreaLevel reqAreaLevel) {
        return apiService.GDgetListDataForTree(reqAreaLevel);
    }

    @Override
    public Single<BaseBean<List<KeyValue>>> getStyListByFieldIdAndSegmentId(ReqUnitId reqUnitId) {
        return apiService.getStyListByFieldIdAndSegmentId(reqUnitId);
    }

    // 获得栏位
    @Override
    public Single<BaseBean<List<Unit>>> getUnitListByFieldIdAndSegmentId(ReqFieldIdAndSegmentId reqFieldIdAndSegmentId) {
        return apiService.getUnitListByFieldIdAndSegmentId(reqFieldIdAndSegmentId);
    }

    @Override
    public Single<BaseBean<RankBean>> getDayRank() {
        // getDayRank and getNewRank take no arguments and share the RankBean result type.
        return apiService.getDayRank();
    }

    @Override
    public Single<BaseBean<RankBean>> getNewRank() {
        return apiService.getNewRank();
    }

    @Override
    public Single<BaseBean<AffairsCountBean>> getAffairsCount() {
        return apiService.getAffairsCount();
    }

    @Override
    public Single<BaseBean<FileInfor>> uploadAffairs(RequestBody fileUploadRequest) {
        return apiService.uploadAffairs(fileUploadRequest);
    }

    @Override
    public Single<BaseBean<List<Place>>> getRegionAreaFieldTreeComfortLevel() {
        return apiService.getRegionAreaFieldTreeComfortLevel();
    }

    @Override
    public Single<BaseBean<UnitEnvironmentData>> getUnitEnvironmentData(HashMap<String, String> data) {
        // Takes a String-to-String map, unlike the Object-valued maps used by the record queries.
        return apiService.getUnitEnvironmentData(data);
    }

    @Override
    public Single<BaseBean<AffairsRecordBean>> affairsRecordList(AffairsRecordRequest request) {
        return apiService.affairsRecordList(request);
    }

    @Override
    public Single<BaseBean<List<AffairsMyArea>>> treeToAffairs() {
        return apiService.treeToAffairs();
    }

    @Override
    public Single<BaseBean<String>> reviewPass(CheckRemarkRequest checkRemarkRequest) {
        return apiService.reviewPass(checkRemarkRequest);
    }

    @Override
    public Single<BaseBean<WeatherBean>> getListWeather(HashMap data) {
        // data is a raw HashMap, as in login, and is forwarded unchecked.
        return apiService.getListWeather(data);
    }

    @Override
    public Single<BaseBean<List<Place>>> getRoomTypeUnitTreeByFieldClean(String roomType) {
        return apiService.getRoomTypeUnitTreeByFieldClean(roomType);
    }

    @Override
    public Single<BaseBean<List<Place>>> getRoomTypeUnitTreeByFieldCwdos(String roomType) {
        return apiService.getRoomTypeUnitTreeByFieldCwdos(roomType);
    }

    @Override
    public Single<BaseBean<List<SprayHeadTypeBean>>> getSprayHeadType(String id) {
        return apiService.getSprayHeadType(id);
    }

    @Override
    public Single<BaseBean<Object>> showerCleaningCameraAdd(@Body ShowerCleaningReportBean showerCleaningReportBean) {
        return apiService.showerCleaningCameraAdd(showerCleaningReportBean);
    }

    @Override
    public Single<BaseBean<ShowerCleanResultBean>> getShowerCleaningRecordList(@Body ShowerCleanedReq showerCleanedReq) {
        return apiService.getShowerCleaningRecordList(showerCleanedReq);
    }

    @Override
    public Single<BaseBean<ShowerCleanResultBean>> getCurrentCleanedList(@QueryMap Map<String, Object> query) {
        return apiService.getCurrentCleanedList(query);
    }

    @Override
    public Single<BaseBean<UnitTempWatchListBean>> getUnitTempWatchList(UnitTempWatchReq unitTempWatchReq) {
        // The watch-list query and the add call each take their own request type, and adding
        // returns an untyped BaseBean<Object>.
        return apiService.getUnitTempWatchList(unitTempWatchReq);
    }

    @Override
    public Single<BaseBean<Object>> addUnitTempWatch(UnitTempWatchBean unitTempWatchBean) {
        return apiService.addUnitTempWatch(unitTempWatchBean);
    }

    @Override
    public Single<BaseBean<Object>> airFilterCameraAdd(@Body AirFilterUnitInfor airFilterUnitInfor) {
        return apiService.airFilterCameraAdd(airFilterUnitInfor);
    }

    /**
     * Query values are Strings here, while getCurrentCleanedList above takes an Object-valued map.
     */
    @Override
    public Single<BaseBean<AirFilterUnitInfor>> airFilterCameraUnitInfo(@QueryMap HashMap<String, String> data) {
        return apiService.airFilterCameraUnitInfo(data);
    }

    @Override
    public Single<BaseBean<List<TakePhotoLocation>>> airFilterLocationList() {
        return apiService.airFilterLocationList();
    }

    @Override
    public Single<BaseBean<List<AirFilterRecord>>> getairFilterRecordList() {
        // Like airFilterLocationList, this call takes no arguments, so the client cannot pass any
        // filter for the records returned.
        return apiService.getairFilterRecordList();
    }
}
