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
import io.reactivex.Single;
import okhttp3.RequestBody;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The watermark part's farm-platform requests, one method each (WaterMarkRepository makes them
 * through Retrofit).
 */
public abstract class WatermarkApi {
    public abstract Single<BaseBean<LoginBean.DataBean>> login(HashMap paramMap);
    public abstract Single<BaseBean<List<Place>>> getRegionAreaFieldTree(boolean isWatchStatus);
    public abstract Single<BaseBean<ReportRecordBean>> loadReportRecord(Map<String, Object> map);
    public abstract Single<BaseBean<Object>> submitPigHerdInfo(ReportRecordBean.RowsBean req);
    public abstract Single<BaseBean<Object>> addPigHerdInfo(ReportRecordBean.RowsBean rowsBean);
    public abstract Single<BaseBean<Object>> submitAffairsPigHerdInfo(AffairsCameraRequest request);
    public abstract Single<BaseBean<CountBean>> getCount();
    public abstract Single<BaseBean<FileInfor>> upload(RequestBody request);
    public abstract Single<BaseBean<ReportRecordBean>> getCurrentLoginList(Map<String, Object> paramHashMap);
    public abstract Single<BaseBean<FileDataBean>> getByFileName(String fileName);
    public abstract Single<BaseBean<String>> getConfirm(Map<String, Object> paramHashMap);
    public abstract Single<BaseBean<String>> getNoConfirm(Map<String, Object> paramHashMap);
    public abstract Single<BaseBean<List<Place>>> getNoticeAreaTree();
    public abstract Single<BaseBean<String>> getAlgorithmUrl(String showerId);
    public abstract Single<JsonObject> getUserLimit(String showerId);
    public abstract Single<BaseBean<String>> getCurrentIntegral(String id);
    public abstract Single<BaseBean<List<Place>>> getRoomTypeUnitTreeByField(String roomType);
    public abstract Single<BaseBean<List<AreaLevel>>> GDgetListDataForTree(ReqAreaLevel reqAreaLevel);
    public abstract Single<BaseBean<List<KeyValue>>> getStyListByFieldIdAndSegmentId(ReqUnitId reqUnitId);
    public abstract Single<BaseBean<List<Unit>>> getUnitListByFieldIdAndSegmentId(ReqFieldIdAndSegmentId reqFieldIdAndSegmentId);
    public abstract Single<BaseBean<RankBean>> getDayRank();
    public abstract Single<BaseBean<RankBean>> getNewRank();
    public abstract Single<BaseBean<AffairsCountBean>> getAffairsCount();
    public abstract Single<BaseBean<FileInfor>> uploadAffairs(RequestBody fileUploadRequest);
    public abstract Single<BaseBean<List<Place>>> getRegionAreaFieldTreeComfortLevel();
    public abstract Single<BaseBean<UnitEnvironmentData>> getUnitEnvironmentData(HashMap<String, String> data);
    public abstract Single<BaseBean<AffairsRecordBean>> affairsRecordList(AffairsRecordRequest request);
    public abstract Single<BaseBean<List<AffairsMyArea>>> treeToAffairs();
    public abstract Single<BaseBean<String>> reviewPass(CheckRemarkRequest checkRemarkRequest);
    public abstract Single<BaseBean<WeatherBean>> getListWeather(HashMap data);
    public abstract Single<BaseBean<List<Place>>> getRoomTypeUnitTreeByFieldClean(String roomType);
    public abstract Single<BaseBean<List<Place>>> getRoomTypeUnitTreeByFieldCwdos(String roomType);
    public abstract Single<BaseBean<List<SprayHeadTypeBean>>> getSprayHeadType(String id);
    public abstract Single<BaseBean<Object>> showerCleaningCameraAdd(ShowerCleaningReportBean showerCleaningReportBean);
    public abstract Single<BaseBean<ShowerCleanResultBean>> getShowerCleaningRecordList(ShowerCleanedReq showerCleanedReq);
    public abstract Single<BaseBean<ShowerCleanResultBean>> getCurrentCleanedList(Map<String, Object> query);
    public abstract Single<BaseBean<UnitTempWatchListBean>> getUnitTempWatchList(UnitTempWatchReq unitTempWatchReq);
    public abstract Single<BaseBean<Object>> addUnitTempWatch(UnitTempWatchBean unitTempWatchBean);
    public abstract Single<BaseBean<Object>> airFilterCameraAdd(AirFilterUnitInfor airFilterUnitInfor);
    public abstract Single<BaseBean<AirFilterUnitInfor>> airFilterCameraUnitInfo(HashMap<String, String> data);
    public abstract Single<BaseBean<List<TakePhotoLocation>>> airFilterLocationList();
    public abstract Single<BaseBean<List<AirFilterRecord>>> getairFilterRecordList();
}
