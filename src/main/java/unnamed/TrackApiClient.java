/*
 * Implements TrackRepository by forwarding each call, with its arguments in the same order, to one
 * TrackApiService that the constructor builds from the given Retrofit. No method changes its
 * inputs or outputs, keeps state or handles errors. Each returns the service's Single unchanged,
 * so scheduling, retries and error handling are left to whoever subscribes. The apiService field
 * is set once in the constructor and shared by every method. The Retrofit must be able to produce
 * every return type used here: Single of a BaseBean envelope for most calls, and Single of a
 * JsonObject or a DownloadProgressResponseBody for two of them.
 */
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
import com.solmetix.track.http.api.TrackApiService;

import java.util.HashMap;
import java.util.List;

import retrofit2.Retrofit;

public class TrackApiClient extends TrackRepository {

    public final Retrofit retrofit;

    /**
     * The proxy from retrofit.create is built once and used by every method, so that Retrofit's
     * base URL, converters and call adapters decide how each request is sent and parsed.
     */
    public final TrackApiService apiService;

    /**
     * The Retrofit must already have a call adapter that yields Single and converters for the
     * bodies and results below. Unless it validates eagerly, a service method it cannot adapt
     * fails only when that method is first called, not here.
     */
    public TrackApiClient(Retrofit retrofit) {
        this.retrofit = retrofit;
        this.apiService = retrofit.create(TrackApiService.class);
    }

    /**
     * The request object goes to the service as built by the caller; nothing is filled in or
     * checked. The new attention comes back as a MyAttention payload.
     */
    @Override
    public Single<BaseBean<MyAttention>> GDAddAttention(GDAddAttentionReq req) {
        return apiService.GDAddAttention(req);
    }

    /**
     * current is a boxed Integer and may be null, while size is a primitive int and cannot be. Six
     * of the eight arguments are Strings, so a swapped pair would still compile; keep this order
     * matched to the service's.
     */
    @Override
    public Single<BaseBean<GDMyAttention>> GDGetAttentionList(String unitId, String taskTypeId, String deviceId, String breedObj, String startTime, String endTime, Integer current, int size) {
        return apiService.GDGetAttentionList(unitId, taskTypeId, deviceId, breedObj, startTime, endTime, current, size);
    }

    /**
     * Takes no filter arguments, unlike GDGetAttentionList, and yields a single MYAttentionNew
     * rather than a GDMyAttention.
     */
    @Override
    public Single<BaseBean<MYAttentionNew>> GDGetAttentionListV3() {
        return apiService.GDGetAttentionListV3();
    }

    /**
     * Takes no parameters and returns a bare list of MyAttention, the same element type that
     * HKGetAttentionList yields.
     */
    @Override
    public Single<BaseBean<List<MyAttention>>> GDGetAttentionList_newVoiceEquip() {
        return apiService.GDGetAttentionList_newVoiceEquip();
    }

    /**
     * The HashMap is raw, so its keys and value types are not checked at compile time and must be
     * the ones the service expects. This method adds nothing to the map.
     */
    @Override
    public Single<BaseBean<FileSearchBean>> GDSearch(HashMap hashMap) {
        return apiService.GDSearch(hashMap);
    }

    /**
     * The result is a raw BaseBean with no typed payload, so callers can read only the envelope.
     */
    @Override
    public Single<BaseBean> GDUpDateAttention(HashMap hashMap) {
        return apiService.GDUpDateAttention(hashMap);
    }

    @Override
    public Single<BaseBean<List<AreaLevel>>> GDgetListDataForTree(ReqAreaLevel reqAreaLevel) {
        return apiService.GDgetListDataForTree(reqAreaLevel);
    }

    /**
     * Takes the same ReqAreaLevel input as GDgetListDataForTree, but the tree nodes come back as
     * AreaLevel_new instead of AreaLevel.
     */
    @Override
    public Single<BaseBean<List<AreaLevel_new>>> GDgetListDataForTree_New(ReqAreaLevel reqAreaLevel) {
        return apiService.GDgetListDataForTree_New(reqAreaLevel);
    }

    /**
     * The request type differs from GDAddAttention, but the result type is the same MyAttention.
     */
    @Override
    public Single<BaseBean<MyAttention>> HKAddAttention(HKAddAttentionReq req) {
        return apiService.HKAddAttention(req);
    }

    /**
     * attentionType is a primitive int, so it cannot be null; every call must pick a type.
     */
    @Override
    public Single<BaseBean<List<MyAttention>>> HKGetAttentionList(int attentionType) {
        return apiService.HKGetAttentionList(attentionType);
    }

    /**
     * Both the id and processStatus are plain Strings in this order, so swapping them would still
     * compile.
     */
    @Override
    public Single<BaseBean> HKUpDateAttention(String id, String processStatus) {
        return apiService.HKUpDateAttention(id, processStatus);
    }

    /**
     * Returns a raw BaseBean, whereas deleteAttention returns a Boolean payload for the same kind
     * of String id.
     */
    @Override
    public Single<BaseBean> HKdeleteAttention(String id) {
        return apiService.HKdeleteAttention(id);
    }

    /**
     * Takes the same ReqAreaLevel as the GD and Rose tree queries but yields HKAreaLevel nodes.
     */
    @Override
    public Single<BaseBean<List<HKAreaLevel>>> HKgetListDataForTree(ReqAreaLevel reqAreaLevel) {
        return apiService.HKgetListDataForTree(reqAreaLevel);
    }

    @Override
    public Single<BaseBean> NVRcontrolPtz(HashMap hashMap) {
        return apiService.NVRcontrolPtz(hashMap);
    }

    /**
     * The call passes no arguments, so nothing identifying the session travels as a parameter
     * here. It returns the same LoginBean.DataBean type as login.
     */
    @Override
    public Single<BaseBean<LoginBean.DataBean>> RefreshToken() {
        return apiService.RefreshToken();
    }

    @Override
    public Single<BaseBean<List<AreaLevel>>> RoseGetListDataForTree(ReqAreaLevel reqAreaLevel) {
        return apiService.RoseGetListDataForTree(reqAreaLevel);
    }

    /**
     * Unlike RoseGetListDataForTree, this takes unitId and areaId as two Strings rather than a
     * ReqAreaLevel, though the nodes are still AreaLevel.
     */
    @Override
    public Single<BaseBean<List<AreaLevel>>> RoseHarmlessGetListDataForTree(String unitId, String areaId) {
        return apiService.RoseHarmlessGetListDataForTree(unitId, areaId);
    }

    @Override
    public Single<BaseBean> UpdateRealTime(HashMap hashMap) {
        return apiService.UpdateRealTime(hashMap);
    }

    @Override
    public Single<BaseBean> addPerson(HashMap hashMap) {
        return apiService.addPerson(hashMap);
    }

    /**
     * The only call here that has a typed bean on both sides for a trouble report:
     * CommitTroubleBean in, CommitTroubleResultBean out.
     */
    @Override
    public Single<BaseBean<CommitTroubleResultBean>> addTrouble(CommitTroubleBean commitTroubleBean) {
        return apiService.addTrouble(commitTroubleBean);
    }

    /**
     * The result is a TrackUnitVistLogBean built from the raw map; endVistUnit, by contrast, takes
     * only a visitId String.
     */
    @Override
    public Single<BaseBean<TrackUnitVistLogBean>> addVisitUnit(HashMap hashMap) {
        return apiService.addVisitUnit(hashMap);
    }

    @Override
    public Single<BaseBean> carControl(CarControlRequest request) {
        return apiService.carControl(request);
    }

    @Override
    public Single<BaseBean> changeMobileBindUnit(ReqChangeMobileBindUnit request) {
        return apiService.changeMobileBindUnit(request);
    }

    @Override
    public Single<BaseBean> changePresetDot(CameraPresetRequest request) {
        return apiService.changePresetDot(request);
    }

    @Override
    public Single<BaseBean<VoiceCheckBean>> checkBpSoundDevice(HashMap hashMap) {
        return apiService.checkBpSoundDevice(hashMap);
    }

    @Override
    public Single<BaseBean> controlIscUrl(HashMap hashMap) {
        return apiService.controlIscUrl(hashMap);
    }

    /**
     * Four Strings come first, then a primitive boolean. onlyOpen cannot be null, and the Strings
     * must stay in this order because a swap still compiles.
     */
    @Override
    public Single<BaseBean> controlLightOpenClose(String cameraSn, String lightId, String type, String lightSourceType, boolean onlyOpen) {
        return apiService.controlLightOpenClose(cameraSn, lightId, type, lightSourceType, onlyOpen);
    }

    /**
     * Unlike HKdeleteAttention, the result carries a Boolean payload.
     */
    @Override
    public Single<BaseBean<Boolean>> deleteAttention(String id) {
        return apiService.deleteAttention(id);
    }

    @Override
    public Single<BaseBean> endVistUnit(String visitId) {
        return apiService.endVistUnit(visitId);
    }

    @Override
    public Single<BaseBean<JSHKTrack>> getAppletParam(String paramCode, String appId) {
        return apiService.getAppletParam(paramCode, appId);
    }

    /**
     * Takes a typed HashMap<String, Object>, unlike most map-taking methods here, which use a raw
     * HashMap. The answer is a Boolean payload.
     */
    @Override
    public Single<BaseBean<Boolean>> getBigRoomUnit(HashMap<String, Object> body) {
        return apiService.getBigRoomUnit(body);
    }

    @Override
    public Single<BaseBean> getBindImgUrl() {
        return apiService.getBindImgUrl();
    }

    @Override
    public Single<BaseBean<VoiceDeviceNumBean>> getBpSoundDevice_DeviceNum(HashMap hashMap) {
        return apiService.getBpSoundDevice_DeviceNum(hashMap);
    }

    /**
     * One of only two methods whose Single is not a BaseBean envelope; getUserLimit is the other.
     * The result is the response body type itself, and the three Strings are forwarded in this
     * order.
     */
    @Override
    public Single<DownloadProgressResponseBody> getBpSoundDevice_export(String unitname, String storagename, String deviceName) {
        return apiService.getBpSoundDevice_export(unitname, storagename, deviceName);
    }

    @Override
    public Single<BaseBean<VoiceListBean>> getBpSoundDevice_list(HashMap hashMap) {
        return apiService.getBpSoundDevice_list(hashMap);
    }

    /**
     * page and size are Strings, not numbers, so callers must format them. serverUrl is forwarded
     * like the other seven arguments, all in this order.
     */
    @Override
    public Single<BaseBean<TrackReportListBean>> getBpSymptomMarkersList(String reportType, String areaId, String reportStatus, String reportInfo, String userId, String page, String size, String serverUrl) {
        return apiService.getBpSymptomMarkersList(reportType, areaId, reportStatus, reportInfo, userId, page, size, serverUrl);
    }

    /**
     * All four ids are Strings, unit first; breederCode is last.
     */
    @Override
    public Single<BaseBean<BreederInfoBean>> getBreederInfo(String unitId, String areaId, String taskTypeId, String breederCode) {
        return apiService.getBreederInfo(unitId, areaId, taskTypeId, breederCode);
    }

    @Override
    public Single<BaseBean<CarCameraEntity.DataBean>> getCarCameraInfo(HashMap hashMap) {
        return apiService.getCarCameraInfo(hashMap);
    }

    @Override
    public Single<BaseBean> getCarVersion(String sn) {
        return apiService.getCarVersion(sn);
    }

    /**
     * Four String filters in this order. getDeviceCountRoadAndTrack takes the same ones except
     * deviceType.
     */
    @Override
    public Single<BaseBean<DeviceCountBean>> getDeviceCount(String unitId, String belongToArea, String deviceType, String categoryOfBreeding) {
        return apiService.getDeviceCount(unitId, belongToArea, deviceType, categoryOfBreeding);
    }

    @Override
    public Single<BaseBean<DeviceCountBean>> getDeviceCountRoadAndTrack(String unitId, String belongToArea, String categoryOfBreeding) {
        return apiService.getDeviceCountRoadAndTrack(unitId, belongToArea, categoryOfBreeding);
    }

    /**
     * Sixteen String arguments are forwarded in order, pageNo and pageSize included. Here
     * tunnelCode comes before belongToArea, the reverse of the intranet and _dm variants, so a
     * call copied between them needs those two swapped.
     */
    @Override
    public Single<BaseBean<DeviceListResp.DataBean>> getDeviceListData(String unitId, String deviceType, String deviceStatus, String deviceVideoType, String pageNo, String pageSize, String isAlarm, String categoryOfBreeding, String recordingType, String tunnelCode, String belongToArea, String detectionStatus, String unitRole, String deviceId, String startTime, String endTime) {
        return apiService.getDeviceListData(unitId, deviceType, deviceStatus, deviceVideoType, pageNo, pageSize, isAlarm, categoryOfBreeding, recordingType, tunnelCode, belongToArea, detectionStatus, unitRole, deviceId, startTime, endTime);
    }

    @Override
    public Single<BaseBean<DeviceListResp.DataBean>> getDeviceListDataIntrannet(String unitId, String deviceType, String deviceStatus, String deviceVideoType, String pageNo, String pageSize, String isAlarm, String categoryOfBreeding, String belongToArea, String tunnelCode, String isIntranetCamera) {
        return apiService.getDeviceListDataIntrannet(unitId, deviceType, deviceStatus, deviceVideoType, pageNo, pageSize, isAlarm, categoryOfBreeding, belongToArea, tunnelCode, isIntranetCamera);
    }

    /**
     * Same eleven String parameters in the same order as getDeviceListDataIntrannet; only the
     * service method called differs.
     */
    @Override
    public Single<BaseBean<DeviceListResp.DataBean>> getDeviceListData_dm(String unitId, String deviceType, String deviceStatus, String deviceVideoType, String pageNo, String pageSize, String isAlarm, String categoryOfBreeding, String belongToArea, String tunnelCode, String isIntranetCamera) {
        return apiService.getDeviceListData_dm(unitId, deviceType, deviceStatus, deviceVideoType, pageNo, pageSize, isAlarm, categoryOfBreeding, belongToArea, tunnelCode, isIntranetCamera);
    }

    @Override
    public Single<BaseBean<DeviceNumBean>> getDeviceNum(String unitId, String deviceType, String checkStatus, String belongToArea, String categoryOfBreeding) {
        return apiService.getDeviceNum(unitId, deviceType, checkStatus, belongToArea, categoryOfBreeding);
    }

    /**
     * The payload is UnitDeviceStatuBean.DataBean for one unit, filtered by recordingType and
     * camerasType Strings.
     */
    @Override
    public Single<BaseBean<UnitDeviceStatuBean.DataBean>> getDevicesStats(String unitId, String recordingType, String camerasType) {
        return apiService.getDevicesStats(unitId, recordingType, camerasType);
    }

    @Override
    public Single<BaseBean<EarlyWarningBean>> getEarlyWarningGrade(String unitId, String belongToArea) {
        return apiService.getEarlyWarningGrade(unitId, belongToArea);
    }

    /**
     * Seven Strings forwarded in this order. snNo comes before unitId, and curQueryTime and
     * isSensor are Strings like the rest.
     */
    @Override
    public Single<BaseBean<EnvDataEntity.DataBean>> getEnvData(String snNo, String unitId, String checkStatus, String tunnelCode, String belongToArea, String curQueryTime, String isSensor) {
        return apiService.getEnvData(snNo, unitId, checkStatus, tunnelCode, belongToArea, curQueryTime, isSensor);
    }

    /**
     * Returns List<DeviceTroubleFilterBean>, the same type as getOfflineDeviceNum and
     * getUnPloyedDeviceNum.
     */
    @Override
    public Single<BaseBean<List<DeviceTroubleFilterBean>>> getFaultDeviceNum(String unitId, String categoryOfBreeding, String belongToArea) {
        return apiService.getFaultDeviceNum(unitId, categoryOfBreeding, belongToArea);
    }

    @Override
    public Single<BaseBean<TrackStockInfoBean>> getFieldStockInfo(String unitId, String areaIds) {
        return apiService.getFieldStockInfo(unitId, areaIds);
    }

    @Override
    public Single<BaseBean<FilterConditionBean.DataBean>> getFilterCondition(HashMap hashMap) {
        return apiService.getFilterCondition(hashMap);
    }

    /**
     * The body is a typed HashMap<String, Object>, like getHandWeightWarningTopRank, which returns
     * a ranked list instead of one entity.
     */
    @Override
    public Single<BaseBean<HandWeightWarningDataEntity>> getHandWeightDataWarning(HashMap<String, Object> body) {
        return apiService.getHandWeightDataWarning(body);
    }

    @Override
    public Single<BaseBean<List<HandWeightWarningRankEntity>>> getHandWeightWarningTopRank(HashMap<String, Object> body) {
        return apiService.getHandWeightWarningTopRank(body);
    }

    /**
     * segmentId comes first and unitId second, the reverse of the unit-first order most methods
     * here use. The payload is a plain String.
     */
    @Override
    public Single<BaseBean<String>> getIpBySegmentId(String segmentId, String unitId) {
        return apiService.getIpBySegmentId(segmentId, unitId);
    }

    @Override
    public Single<BaseBean<ISCUrlBean>> getIscPreviewUrl(HashMap hashMap) {
        return apiService.getIscPreviewUrl(hashMap);
    }

    /**
     * The payload is typed only as Object, unlike the ISCUrlBean from getIscPreviewUrl, so callers
     * must check or cast it themselves.
     */
    @Override
    public Single<BaseBean<Object>> getIscUrl(HashMap hashMap) {
        return apiService.getIscUrl(hashMap);
    }

    /**
     * The whole request is a single String rather than a bean or a map.
     */
    @Override
    public Single<BaseBean<GetLatestRFIDResponse.DataBean>> getLatestRFID(String request) {
        return apiService.getLatestRFID(request);
    }

    @Override
    public Single<BaseBean<String>> getLatestSty_dm(String unitId) {
        return apiService.getLatestSty_dm(unitId);
    }

    @Override
    public Single<BaseBean<MainteancePersonBean>> getManitenancePerson(String unitId, String categoryOfBreeding, String belongToArea, String deviceType) {
        return apiService.getManitenancePerson(unitId, categoryOfBreeding, belongToArea, deviceType);
    }

    @Override
    public Single<BaseBean<List<NoPloyedStatuBean>>> getNotPloyedStatus() {
        return apiService.getNotPloyedStatus();
    }

    /**
     * Unlike getFaultDeviceNum, this starts with recordingType and takes no unitId at all,
     * although the result type is the same.
     */
    @Override
    public Single<BaseBean<List<DeviceTroubleFilterBean>>> getOfflineDeviceNum(String recordingType, String categoryOfBreeding, String belongToArea) {
        return apiService.getOfflineDeviceNum(recordingType, categoryOfBreeding, belongToArea);
    }

    /**
     * Six Strings in this order; unitId is fourth here, not first.
     */
    @Override
    public Single<BaseBean<DeviceServiceBean>> getOperationDeviceList(String recordingType, String categoryOfBreeding, String breedingHouseUuid, String unitId, String snNo, String createTime) {
        return apiService.getOperationDeviceList(recordingType, categoryOfBreeding, breedingHouseUuid, unitId, snNo, createTime);
    }

    @Override
    public Single<BaseBean> getPreSetCarVersion(String killScreenStatus) {
        return apiService.getPreSetCarVersion(killScreenStatus);
    }

    @Override
    public Single<BaseBean<List<TrackSymptomCodeBean>>> getSymptomCodeTree(String reportCode) {
        return apiService.getSymptomCodeTree(reportCode);
    }

    @Override
    public Single<BaseBean<SymptomTypeBean>> getSymptomTypes() {
        return apiService.getSymptomTypes();
    }

    @Override
    public Single<BaseBean<TrackRecodeDetailBean>> getTrackReportDetail(String markerId) {
        return apiService.getTrackReportDetail(markerId);
    }

    @Override
    public Single<BaseBean<List<DeviceTroubleFilterBean>>> getUnPloyedDeviceNum(String unitId) {
        return apiService.getUnPloyedDeviceNum(unitId);
    }

    @Override
    public Single<BaseBean<List<UnlineUnKnowBean>>> getUnlineUnKnowStatus() {
        return apiService.getUnlineUnKnowStatus();
    }

    /**
     * Returns the JsonObject itself rather than a BaseBean, so the caller reads any envelope
     * fields from the JSON directly.
     */
    @Override
    public Single<JsonObject> getUserLimit(String noproblem) {
        return apiService.getUserLimit(noproblem);
    }

    @Override
    public Single<BaseBean> infraredCameraSetCurrentAnglePreSet(HashMap hashMap) {
        return apiService.infraredCameraSetCurrentAnglePreSet(hashMap);
    }

    @Override
    public Single<BaseBean> infraredCameramoveToPreSet(HashMap hashMap) {
        return apiService.infraredCameramoveToPreSet(hashMap);
    }

    /**
     * Credentials travel in a raw HashMap, so the keys are not checked here. The result type
     * matches RefreshToken.
     */
    @Override
    public Single<BaseBean<LoginBean.DataBean>> login(HashMap hashMap) {
        return apiService.login(hashMap);
    }

    @Override
    public Single<BaseBean> mobileBindUnit(SoundEquipmentBind request) {
        return apiService.mobileBindUnit(request);
    }

    @Override
    public Single<BaseBean> moveCarToPostion(MoveCarToPostionParams request) {
        return apiService.moveCarToPostion(request);
    }

    /**
     * The typed TrackRecordRequestBean is passed as is, and the created record comes back as a
     * TrackRecordAddBean.
     */
    @Override
    public Single<BaseBean<TrackRecordAddBean>> myBpSymptomMarkersAdd(TrackRecordRequestBean str) {
        return apiService.myBpSymptomMarkersAdd(str);
    }

    @Override
    public Single<BaseBean> sendAlertSymptomMarkersById(String markerId) {
        return apiService.sendAlertSymptomMarkersById(markerId);
    }

    /**
     * Eight Strings in this order. Because all of them are Strings, a swapped pair still compiles
     * and sends the wrong values.
     */
    @Override
    public Single<BaseBean> sendWarnRecord(String areaId, String fieldId, String segmentId, String roomTypeId, String unitId, String unitName, String sty, String eventType) {
        return apiService.sendWarnRecord(areaId, fieldId, segmentId, roomTypeId, unitId, unitName, sty, eventType);
    }

    @Override
    public Single<BaseBean> setCurrentAngleCameraPreset(HashMap hashMap) {
        return apiService.setCurrentAngleCameraPreset(hashMap);
    }

    @Override
    public Single<BaseBean> setSpeed(HashMap hashMap) {
        return apiService.setSpeed(hashMap);
    }

    @Override
    public Single<BaseBean> skipCameraPreset(HashMap hashMap) {
        return apiService.skipCameraPreset(hashMap);
    }

    /**
     * The payload is a plain String, not a LoginBean.DataBean like login and RefreshToken.
     */
    @Override
    public Single<BaseBean<String>> tokenByClientId(String clientId) {
        return apiService.tokenByClientId(clientId);
    }

    @Override
    public Single<BaseBean> trackEnd(HashMap hashMap) {
        return apiService.trackEnd(hashMap);
    }

    /**
     * Starting returns a TrackEnterBean payload, while trackEnd returns a raw BaseBean; both take
     * raw maps.
     */
    @Override
    public Single<BaseBean<TrackEnterBean>> trackStart(HashMap hashMap) {
        return apiService.trackStart(hashMap);
    }

    @Override
    public Single<BaseBean> updateCameralStatus(HashMap hashMap) {
        return apiService.updateCameralStatus(hashMap);
    }

    /**
     * Both upload methods take a RequestBody but return different result types: FileInfor
     * here.
     */
    @Override
    public Single<BaseBean<FileInfor>> upload(RequestBody request) {
        return apiService.upload(request);
    }

    /**
     * Returns UpLoadImageBean.RowsDTO. The RequestBody is neither built nor wrapped here, so the
     * caller must supply the complete multipart or raw body.
     */
    @Override
    public Single<BaseBean<UpLoadImageBean.RowsDTO>> uploadSingleImage(RequestBody request) {
        return apiService.uploadSingleImage(request);
    }

}
