package unnamed;

import io.reactivex.Single;
import okhttp3.RequestBody;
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

/**
 * The track part's requests, one method per endpoint of TrackApiService. TrackApiClient is the
 * implementation that forwards to Retrofit; TrackRepository2 wraps it with the status check and
 * the schedulers.
 */
public abstract class TrackRepository {
    public abstract Single<BaseBean<MyAttention>> GDAddAttention(GDAddAttentionReq req);

    public abstract Single<BaseBean<GDMyAttention>> GDGetAttentionList(String unitId, String taskTypeId, String deviceId, String breedObj, String startTime, String endTime, Integer current, int size);

    public abstract Single<BaseBean<MYAttentionNew>> GDGetAttentionListV3();

    public abstract Single<BaseBean<List<MyAttention>>> GDGetAttentionList_newVoiceEquip();

    public abstract Single<BaseBean<FileSearchBean>> GDSearch(HashMap hashMap);

    public abstract Single<BaseBean> GDUpDateAttention(HashMap hashMap);

    public abstract Single<BaseBean<List<AreaLevel>>> GDgetListDataForTree(ReqAreaLevel reqAreaLevel);

    public abstract Single<BaseBean<List<AreaLevel_new>>> GDgetListDataForTree_New(ReqAreaLevel reqAreaLevel);

    public abstract Single<BaseBean<MyAttention>> HKAddAttention(HKAddAttentionReq req);

    public abstract Single<BaseBean<List<MyAttention>>> HKGetAttentionList(int attentionType);

    public abstract Single<BaseBean> HKUpDateAttention(String id, String processStatus);

    public abstract Single<BaseBean> HKdeleteAttention(String id);

    public abstract Single<BaseBean<List<HKAreaLevel>>> HKgetListDataForTree(ReqAreaLevel reqAreaLevel);

    public abstract Single<BaseBean> NVRcontrolPtz(HashMap hashMap);

    public abstract Single<BaseBean<LoginBean.DataBean>> RefreshToken();

    public abstract Single<BaseBean<List<AreaLevel>>> RoseGetListDataForTree(ReqAreaLevel reqAreaLevel);

    public abstract Single<BaseBean<List<AreaLevel>>> RoseHarmlessGetListDataForTree(String unitId, String areaId);

    public abstract Single<BaseBean> UpdateRealTime(HashMap hashMap);

    public abstract Single<BaseBean> addPerson(HashMap hashMap);

    public abstract Single<BaseBean<CommitTroubleResultBean>> addTrouble(CommitTroubleBean commitTroubleBean);

    public abstract Single<BaseBean<TrackUnitVistLogBean>> addVisitUnit(HashMap hashMap);

    public abstract Single<BaseBean> carControl(CarControlRequest request);

    public abstract Single<BaseBean> changeMobileBindUnit(ReqChangeMobileBindUnit request);

    public abstract Single<BaseBean> changePresetDot(CameraPresetRequest request);

    public abstract Single<BaseBean<VoiceCheckBean>> checkBpSoundDevice(HashMap hashMap);

    public abstract Single<BaseBean> controlIscUrl(HashMap hashMap);

    public abstract Single<BaseBean> controlLightOpenClose(String cameraSn, String lightId, String type, String lightSourceType, boolean onlyOpen);

    public abstract Single<BaseBean<Boolean>> deleteAttention(String id);

    public abstract Single<BaseBean> endVistUnit(String visitId);

    public abstract Single<BaseBean<JSHKTrack>> getAppletParam(String paramCode, String appId);

    public abstract Single<BaseBean<Boolean>> getBigRoomUnit(HashMap<String, Object> body);

    public abstract Single<BaseBean> getBindImgUrl();

    public abstract Single<BaseBean<VoiceDeviceNumBean>> getBpSoundDevice_DeviceNum(HashMap hashMap);

    public abstract Single<DownloadProgressResponseBody> getBpSoundDevice_export(String unitname, String storagename, String deviceName);

    public abstract Single<BaseBean<VoiceListBean>> getBpSoundDevice_list(HashMap hashMap);

    public abstract Single<BaseBean<TrackReportListBean>> getBpSymptomMarkersList(String reportType, String areaId, String reportStatus, String reportInfo, String userId, String page, String size, String serverUrl);

    public abstract Single<BaseBean<BreederInfoBean>> getBreederInfo(String unitId, String areaId, String taskTypeId, String breederCode);

    public abstract Single<BaseBean<CarCameraEntity.DataBean>> getCarCameraInfo(HashMap hashMap);

    public abstract Single<BaseBean> getCarVersion(String sn);

    public abstract Single<BaseBean<DeviceCountBean>> getDeviceCount(String unitId, String belongToArea, String deviceType, String categoryOfBreeding);

    public abstract Single<BaseBean<DeviceCountBean>> getDeviceCountRoadAndTrack(String unitId, String belongToArea, String categoryOfBreeding);

    public abstract Single<BaseBean<DeviceListResp.DataBean>> getDeviceListData(String unitId, String deviceType, String deviceStatus, String deviceVideoType, String pageNo, String pageSize, String isAlarm, String categoryOfBreeding, String recordingType, String tunnelCode, String belongToArea, String detectionStatus, String unitRole, String deviceId, String startTime, String endTime);

    public abstract Single<BaseBean<DeviceListResp.DataBean>> getDeviceListDataIntrannet(String unitId, String deviceType, String deviceStatus, String deviceVideoType, String pageNo, String pageSize, String isAlarm, String categoryOfBreeding, String belongToArea, String tunnelCode, String isIntranetCamera);

    public abstract Single<BaseBean<DeviceListResp.DataBean>> getDeviceListData_dm(String unitId, String deviceType, String deviceStatus, String deviceVideoType, String pageNo, String pageSize, String isAlarm, String categoryOfBreeding, String belongToArea, String tunnelCode, String isIntranetCamera);

    public abstract Single<BaseBean<DeviceNumBean>> getDeviceNum(String unitId, String deviceType, String checkStatus, String belongToArea, String categoryOfBreeding);

    public abstract Single<BaseBean<UnitDeviceStatuBean.DataBean>> getDevicesStats(String unitId, String recordingType, String camerasType);

    public abstract Single<BaseBean<EarlyWarningBean>> getEarlyWarningGrade(String unitId, String belongToArea);

    public abstract Single<BaseBean<EnvDataEntity.DataBean>> getEnvData(String snNo, String unitId, String checkStatus, String tunnelCode, String belongToArea, String curQueryTime, String isSensor);

    public abstract Single<BaseBean<List<DeviceTroubleFilterBean>>> getFaultDeviceNum(String unitId, String categoryOfBreeding, String belongToArea);

    public abstract Single<BaseBean<TrackStockInfoBean>> getFieldStockInfo(String unitId, String areaIds);

    public abstract Single<BaseBean<FilterConditionBean.DataBean>> getFilterCondition(HashMap hashMap);

    public abstract Single<BaseBean<HandWeightWarningDataEntity>> getHandWeightDataWarning(HashMap<String, Object> body);

    public abstract Single<BaseBean<List<HandWeightWarningRankEntity>>> getHandWeightWarningTopRank(HashMap<String, Object> body);

    public abstract Single<BaseBean<String>> getIpBySegmentId(String segmentId, String unitId);

    public abstract Single<BaseBean<ISCUrlBean>> getIscPreviewUrl(HashMap hashMap);

    public abstract Single<BaseBean<Object>> getIscUrl(HashMap hashMap);

    public abstract Single<BaseBean<GetLatestRFIDResponse.DataBean>> getLatestRFID(String request);

    public abstract Single<BaseBean<String>> getLatestSty_dm(String unitId);

    public abstract Single<BaseBean<MainteancePersonBean>> getManitenancePerson(String unitId, String categoryOfBreeding, String belongToArea, String deviceType);

    public abstract Single<BaseBean<List<NoPloyedStatuBean>>> getNotPloyedStatus();

    public abstract Single<BaseBean<List<DeviceTroubleFilterBean>>> getOfflineDeviceNum(String recordingType, String categoryOfBreeding, String belongToArea);

    public abstract Single<BaseBean<DeviceServiceBean>> getOperationDeviceList(String recordingType, String categoryOfBreeding, String breedingHouseUuid, String unitId, String snNo, String createTime);

    public abstract Single<BaseBean> getPreSetCarVersion(String killScreenStatus);

    public abstract Single<BaseBean<List<TrackSymptomCodeBean>>> getSymptomCodeTree(String reportCode);

    public abstract Single<BaseBean<SymptomTypeBean>> getSymptomTypes();

    public abstract Single<BaseBean<TrackRecodeDetailBean>> getTrackReportDetail(String markerId);

    public abstract Single<BaseBean<List<DeviceTroubleFilterBean>>> getUnPloyedDeviceNum(String unitId);

    public abstract Single<BaseBean<List<UnlineUnKnowBean>>> getUnlineUnKnowStatus();

    public abstract Single<JsonObject> getUserLimit(String noproblem);

    public abstract Single<BaseBean> infraredCameraSetCurrentAnglePreSet(HashMap hashMap);

    public abstract Single<BaseBean> infraredCameramoveToPreSet(HashMap hashMap);

    public abstract Single<BaseBean<LoginBean.DataBean>> login(HashMap hashMap);

    public abstract Single<BaseBean> mobileBindUnit(SoundEquipmentBind request);

    public abstract Single<BaseBean> moveCarToPostion(MoveCarToPostionParams request);

    public abstract Single<BaseBean<TrackRecordAddBean>> myBpSymptomMarkersAdd(TrackRecordRequestBean str);

    public abstract Single<BaseBean> sendAlertSymptomMarkersById(String markerId);

    public abstract Single<BaseBean> sendWarnRecord(String areaId, String fieldId, String segmentId, String roomTypeId, String unitId, String unitName, String sty, String eventType);

    public abstract Single<BaseBean> setCurrentAngleCameraPreset(HashMap hashMap);

    public abstract Single<BaseBean> setSpeed(HashMap hashMap);

    public abstract Single<BaseBean> skipCameraPreset(HashMap hashMap);

    public abstract Single<BaseBean<String>> tokenByClientId(String clientId);

    public abstract Single<BaseBean> trackEnd(HashMap hashMap);

    public abstract Single<BaseBean<TrackEnterBean>> trackStart(HashMap hashMap);

    public abstract Single<BaseBean> updateCameralStatus(HashMap hashMap);

    public abstract Single<BaseBean<FileInfor>> upload(RequestBody request);

    public abstract Single<BaseBean<UpLoadImageBean.RowsDTO>> uploadSingleImage(RequestBody request);
}
