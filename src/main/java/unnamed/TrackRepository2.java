/*
 * Wraps each remote call of the tracking module in an RxJava Single: a method forwards its
 * arguments to the api client built in init and, except for the export download, passes the reply
 * through a status check that turns any status other than 200 into an ApiException error. Work is
 * subscribed on the io scheduler and observed on MainScheduler.mainThread(), so subscribers get
 * success or error there. getInstance3 keeps one shared object, and init must run before any
 * request because it creates api. The two status-check variants differ only in the element type
 * they keep.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;
import com.solmetix.common.enty.FileInfor;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.common.http.DataReposity;
import com.solmetix.common.http.RepositoryModule;
import com.solmetix.common.http.exception.ApiException;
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
import com.solmetix.track.entity.GetLatestRFIDResponse;
import com.solmetix.track.entity.HandWeightWarningDataEntity;
import com.solmetix.track.entity.HandWeightWarningRankEntity;
import com.solmetix.track.entity.ISCUrlBean;
import com.solmetix.track.entity.JSHKTrack;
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

import io.reactivex.Single;
import okhttp3.RequestBody;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class TrackRepository2 extends DataReposity {


    /**
     * Assigned in init and dereferenced at once by every request method, so a request made while
     * it is still null throws NullPointerException before any Single exists.
     */
    public TrackRepository api;

    public Gson gson;


    public static TrackRepository2 instance;
    /**
     * 获取校验状态过滤非200的
     */
    public static SingleSource checkStatusSingle(BaseBean baseResult) throws Exception {
        // Only an exact 200 passes. For example, status 201 or 500 with message "x" becomes
        // Single.error(new ApiException("x", 201)) or (..., 500), so the subscriber's onError
        // fires and onSuccess does not.
        if (baseResult.getStatus() != 200) {
            return Single.error(new ApiException(baseResult.getMessage(), baseResult.getStatus()));
        }
        // The same object is emitted unchanged, so after flatMap the reply itself stays the
        // downstream value.
        return Single.just(baseResult);
    }
    /**
     * Same logic as checkStatusSingle; genericStatusCheckFunction passes it a BaseBean<T>, and its
     * raw SingleSource is what the typed lambda returns.
     */
    public static SingleSource checkStatusSingleGeneric(BaseBean baseResult) throws Exception {
        if (baseResult.getStatus() != 200) {
            return Single.error(new ApiException(baseResult.getMessage(), baseResult.getStatus()));
        }
        return Single.just(baseResult);
    }
 
   



    /**
     * 远程启动关闭灯光
     */
    public Single<BaseBean> controlLightOpenClose(String unitId, String cameraName, String cameraId, String stop, boolean _switch) {
        // Arguments go to the api in the same order, and the first four are all Strings, so
        // swapping unitId, cameraName, cameraId or stop still compiles but sends the wrong values.
        return api.controlLightOpenClose(unitId, cameraName, cameraId, stop, _switch)
                .flatMap(statusCheckFunction()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    /**
     * The raw HashMap is forwarded unchanged as the request parameters; keys and value types are
     * not checked here.
     */
    public Single<BaseBean> skipCameraPreset(HashMap map) {
        return api.skipCameraPreset(map)
                .flatMap(statusCheckFunction()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    /**
     * The typed check delivers the Boolean payload, so a false payload with status 200 still
     * arrives as success, not as an error.
     */
    public Single<BaseBean<Boolean>> deleteAttention(String cameral_id) {
        return api.deleteAttention(
                cameral_id).flatMap(genericStatusCheckFunction()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    /**
     * Delegates to api.endVistUnit; any reply with status 200 counts as success, whatever its
     * payload.
     */
    public Single<BaseBean> endVisitUnit(String progress_id) {
        return api.endVistUnit(progress_id).flatMap(statusCheckFunction()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }
    /**
     * Raw check: only the status decides success, and the reply reaches the subscriber as an
     * untyped BaseBean.
     */
    public Single<BaseBean> endTrack(HashMap params) {
        return api.trackEnd(  params).flatMap(statusCheckFunction()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    /**
     * The typed check keeps TrackEnterBean as the payload type for the subscriber.
     */
    public Single<BaseBean<TrackEnterBean>> startTrack(HashMap params) {
        return api.trackStart(  params).flatMap(genericStatusCheckFunction()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    public Single<BaseBean<Boolean>> getBigRoomUnit(HashMap<String,Object> map) {
        return api.getBigRoomUnit(map).flatMap(genericStatusCheckFunction()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    /**
     * Takes no arguments, so every call sends the same request.
     */
    public Single<BaseBean> getBindImgUrl() {
        return api.getBindImgUrl().flatMap(statusCheckFunction()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    public Single<BaseBean<VoiceDeviceNumBean>> getBpSoundDeviceNum(HashMap map) {
        return api.getBpSoundDevice_DeviceNum(map).flatMap(genericStatusCheckFunction()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }
    /**
     * The caller builds the RequestBody; this method only sends it and checks the status.
     */
    public Single<BaseBean<UpLoadImageBean.RowsDTO>> uploadSingleImage(RequestBody request) {
        return api.uploadSingleImage( request).flatMap(genericStatusCheckFunction()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    /**
     * The only method here without a status check: the download body is emitted as the api returns
     * it, no ApiException is raised, and any error comes from the api Single itself.
     */
    public Single<DownloadProgressResponseBody> exportBpSoundDevice(String orgId, String unitId, String name) {
        return api.getBpSoundDevice_export(orgId, unitId, name).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    /**
     * The map is passed as the query parameters; a non-200 reply ends the Single with
     * ApiException.
     */
    public Single<BaseBean<VoiceListBean>> getBpSoundDeviceList(HashMap map) {
        return api.getBpSoundDevice_list(map).flatMap(genericStatusCheckFunction()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    public Single<BaseBean<CarCameraEntity.DataBean>> getCarCameraInfo(HashMap params) {
        return api.getCarCameraInfo(
                params).flatMap(genericStatusCheckFunction()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    /**
     * Raw check, so the version arrives inside an untyped BaseBean.
     */
    public Single<BaseBean> getCarVersion(String orgId) {
        return api.getCarVersion(orgId).flatMap(statusCheckFunction()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }
 
    /**
     * Sixteen String parameters are forwarded positionally in the same order, so a misplaced
     * argument compiles and silently sends one filter in another's slot.
     */
    public Single<BaseBean<DeviceListResp.DataBean>> getDeviceListData(String orgId, String unitId, String team_id, String batchLog_id, String deviceName, String cabinet, String state,
                                                                        String line, String manufacturerName, String direction, String position, String ip, String objecType, String section_id,
                                                                        String from_begin, String end) {
        return api.getDeviceListData(orgId, unitId, team_id, batchLog_id, deviceName, cabinet, state,
                line, manufacturerName, direction, position, ip, objecType, section_id,
                from_begin, end).flatMap(genericStatusCheckFunction()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());

    }


    /**
     * unitIds is a single String passed through as is; any joining of several ids is left to the
     * caller.
     */
    public Single<BaseBean<UnitDeviceStatuBean.DataBean>> getDevicesStats(String orgId, String unitIds, String bizType) {
        return api.getDevicesStats( orgId,  unitIds,  bizType).flatMap(genericStatusCheckFunction()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    /**
     * Seven Strings in a fixed order, with beginDate before endDate; the dates are sent without
     * parsing or range checks.
     */
    public Single<BaseBean<EnvDataEntity.DataBean>> getEnvData(String areaId, String beginDate, String endDate,  String dateType, String orgId, String rindex, String unitId) {
        return api.getEnvData(areaId, beginDate, endDate,   dateType, orgId, rindex, unitId).flatMap(genericStatusCheckFunction()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

  
    /**
     * Map forwarded unchanged; the typed check keeps FilterConditionBean.DataBean as the payload
     * type.
     */
    public Single<BaseBean<FilterConditionBean.DataBean>> getFilterCondition(HashMap map) {
        return api.getFilterCondition(map).flatMap(genericStatusCheckFunction()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    /**
     * The typed check keeps ISCUrlBean as the payload type; status 200 with empty content still
     * counts as success.
     */
    public Single<BaseBean<ISCUrlBean>> getIscPreviewUrl(HashMap map) {
        return api.getIscPreviewUrl(map).flatMap(genericStatusCheckFunction()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    /**
     * Calls api.getLatestRFID with the single id.
     */
    public Single<BaseBean<GetLatestRFIDResponse.DataBean>> getLatestRfid(String typeofporkId) {
        return api.getLatestRFID(typeofporkId).flatMap(genericStatusCheckFunction()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    /**
     * Calls api.getLatestSty_dm; the payload is a plain String.
     */
    public Single<BaseBean<String>> getLatestStyDm(String cameralId) {
        return api.getLatestSty_dm(cameralId).flatMap(genericStatusCheckFunction()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    } 
    /**
     * Sends the request object as the body; the reply is typed MyAttention, while the list call
     * below returns MYAttentionNew.
     */
    public Single<BaseBean<MyAttention>> addGdAttention(GDAddAttentionReq body) {
        return api.GDAddAttention(body).flatMap(genericStatusCheckFunction()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    /**
     * No arguments; the payload type is MYAttentionNew.
     */
    public Single<BaseBean<MYAttentionNew>> getGdAttentionListV3() {
        return api.GDGetAttentionListV3().flatMap(genericStatusCheckFunction()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    
    /**
     * Raw check: only the status tells the caller whether the update took effect.
     */
    public Single<BaseBean> updateGdAttention(HashMap map) {
        return api.GDUpDateAttention(map).flatMap(statusCheckFunction()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

  

    @Override
    public void init(Context context) {
        // Calling init again replaces api and gson; Singles created earlier keep the client they
        // were built with, because each method calls api at creation time.
        api = new TrackApiClient(RepositoryModule.provideTrackRetrofit(context));
        gson = new Gson();
    }


    
    /**
     * 获取分组树
     */
    public Single<BaseBean<List<AreaLevel>>> getAreaLevelTree( ReqAreaLevel body) {
        // Returns AreaLevel elements, while getAreaLevelTreeNew posts the same ReqAreaLevel type
        // to another endpoint and returns AreaLevel_new.
        return api.GDgetListDataForTree(body).flatMap(genericStatusCheckFunction()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }
    /**
     * Takes a unitId, while getCarVersion takes an orgId; both use the raw check.
     */
    public Single<BaseBean> getPreSetCarVersion(String unitId) {
        return api.getPreSetCarVersion(unitId).flatMap(statusCheckFunction()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }
   
    
    /**
     * id and sort are both Strings in that order, so swapping them compiles.
     */
    public Single<BaseBean> updateHkAttention(String id, String sort) {
        return api.HKUpDateAttention(id, sort).flatMap(statusCheckFunction()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    
    /**
     * Raw check; a non-200 reply ends the Single with ApiException.
     */
    public Single<BaseBean> deleteHkAttention(String id) {
        return api.HKdeleteAttention(id).flatMap(statusCheckFunction()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    public Single<BaseBean> controlNvrPtz(HashMap map) {

        // The control map goes to api.NVRcontrolPtz unchanged.
        return api.NVRcontrolPtz(map).flatMap(statusCheckFunction()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }
 
    
    /**
     * Same request type as getAreaLevelTree but a different endpoint, api.RoseGetListDataForTree.
     */
    public Single<BaseBean<List<AreaLevel>>> getRoseAreaLevelTree(ReqAreaLevel map) {
        return api.RoseGetListDataForTree(map).flatMap(genericStatusCheckFunction()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());

    }

    /**
     * Map forwarded unchanged; only the status is checked.
     */
    public Single<BaseBean> updateRealTime(HashMap map) {
        return api.UpdateRealTime(map).flatMap(statusCheckFunction()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }
    
    public Single<BaseBean> setInfraredCameraAnglePreset(HashMap map) {
        // Stores the current angle as a preset, whereas moveInfraredCameraToPreset below calls the
        // move endpoint; both take a raw map.
        return api.infraredCameraSetCurrentAnglePreSet(map).flatMap(statusCheckFunction()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }
    public Single<BaseBean> moveInfraredCameraToPreset(HashMap map) {
        return api.infraredCameramoveToPreSet(map).flatMap(statusCheckFunction()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }




    /**
     * The typed check keeps TrackUnitVistLogBean as the payload type.
     */
    public Single<BaseBean<TrackUnitVistLogBean>> addVisitUnit(HashMap params) {
        return api.addVisitUnit(
                params).flatMap(genericStatusCheckFunction()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }
    public Single<BaseBean> controlCar(CarControlRequest body ) {
        // The CarControlRequest object is sent as the body unchanged.
        return api.carControl(body).flatMap(statusCheckFunction()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    public Single<BaseBean> bindMobileUnit(SoundEquipmentBind body) {
        // Sends a SoundEquipmentBind, while changeMobileBindUnit sends a ReqChangeMobileBindUnit;
        // both use the raw check.
        return api.mobileBindUnit(body).flatMap(statusCheckFunction()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }
    public Single<BaseBean> changeMobileBindUnit(ReqChangeMobileBindUnit body) {
        return api.changeMobileBindUnit(body).flatMap(statusCheckFunction()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }



    public Single<BaseBean> moveCarToPosition(MoveCarToPostionParams body ) {
        // Delegates to api.moveCarToPostion with the params object as the body.
        return api.moveCarToPostion(body).flatMap(statusCheckFunction()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

 
    
    public Single<BaseBean> changePresetDot(CameraPresetRequest body) {
        // Sends a CameraPresetRequest body, whereas setCurrentAngleCameraPreset sends a raw map.
        return api.changePresetDot(body).flatMap(statusCheckFunction()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }
    public Single<BaseBean> setCurrentAngleCameraPreset(HashMap map) {
        return api.setCurrentAngleCameraPreset(map).flatMap(statusCheckFunction()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    
    
    public Single<BaseBean> controlIscUrl(HashMap map) {
        // Raw check; the map is not inspected here.
        return api.controlIscUrl(map).flatMap(statusCheckFunction()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    
    public Single<BaseBean> setSpeed(HashMap map) {
        // The speed map is forwarded unchanged; only the reply status is checked.
        return api.setSpeed(map).flatMap(statusCheckFunction()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    
    /**
     * Public, so objects other than the shared one can be built; api is an instance field, so each
     * object uses whatever its own init assigned.
     */
    public TrackRepository2(Context context) {
        super(context);
    }


    /**
     * Returns the shared instance, creating it on first use.
     *
     * @param context the context
     * @return the shared instance
     */
    public static TrackRepository2 getInstance3(Context context) {
        // The lock makes racing first calls create a single object. The Context from the first
        // call is kept and later ones are ignored, and getInstance3 does not call init itself.
        synchronized (TrackRepository2.class) {
            if (instance == null) {
                instance = new TrackRepository2(context);
            }
        }
        return instance;
    }

    
    public Single<BaseBean<String>> getTokenByClientId(String clientID) {
        // The payload is a plain String, delivered only when the status is 200.
        return api.tokenByClientId(clientID).flatMap(genericStatusCheckFunction()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }


    public Single<BaseBean<JSHKTrack>> getAppletParam(String u,String p) {
        // u and p are passed on in that order.
        return api.getAppletParam(u,p).flatMap(genericStatusCheckFunction()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }


    public Single<BaseBean> updateCameraStatus(HashMap map) {
        return api.updateCameralStatus(map).flatMap(statusCheckFunction()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    public Single<BaseBean<FileInfor>> uploadFile(RequestBody mFileInternalInfor) {
        // Sends the caller-built RequestBody; the typed check keeps FileInfor as the payload type.
        return api.upload(mFileInternalInfor).flatMap(genericStatusCheckFunction()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    
    public Single<BaseBean<TrackReportListBean>> getBpSymptomMarkersList(String unitId, String type, String startTime, String endTime, String pageSize, String symptomTypeId, String batchId, String symptomStatus) {
        // Eight Strings in a fixed order, with pageSize also passed as a String, so a swap
        // compiles unnoticed.
        return api.getBpSymptomMarkersList( unitId,type,startTime,endTime,pageSize,symptomTypeId,batchId,symptomStatus).flatMap(genericStatusCheckFunction()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    
    public Single<BaseBean<BreederInfoBean>> getBreederInfo(String breederId, String endDate, String pageSize, String startDate) {
        // Parameter order is breederId, endDate, pageSize, startDate, with endDate before
        // startDate, so callers must match it.
        return api.getBreederInfo(  breederId,  endDate,  pageSize,  startDate).flatMap(genericStatusCheckFunction()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    
    public Single<BaseBean<DeviceCountBean>> getDeviceCount(String orgId, String unitId, String breedCycle, String breederId) {
        // Four arguments including breederId, while getDeviceCountRoadAndTrack below sends only
        // the first three.
        return api.getDeviceCount(orgId,  unitId,  breedCycle,  breederId).flatMap(genericStatusCheckFunction()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    
    public Single<BaseBean<DeviceCountBean>> getDeviceCountRoadAndTrack(String orgId, String unitId, String breedCycle) {
        // Same payload type as getDeviceCount but a different endpoint, with no breederId.
        return api.getDeviceCountRoadAndTrack(orgId,  unitId,  breedCycle).flatMap(genericStatusCheckFunction()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    
    public Single<BaseBean<DeviceListResp.DataBean>> getDeviceListDataDm(String orgId, String unitId, String team_id, String cabinet, String deviceName, String from_begin, String line, String manufacturerName, String position, String section_id, String time) {
        // Unlike getDeviceListData, cabinet comes before deviceName here, so arguments cannot be
        // copied across in the same order.
        return api.getDeviceListData_dm(  orgId,  unitId, team_id,   cabinet,  deviceName,  from_begin,  line,  manufacturerName,  position,  section_id,   time).flatMap(genericStatusCheckFunction()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    
    public Single<BaseBean<DeviceNumBean>> getDeviceNum(String deviceName, String deviceType, String manufacturerName, String orgId, String unitId) {
        // Five Strings forwarded positionally; the typed check keeps DeviceNumBean as the payload
        // type.
        return api.getDeviceNum(  deviceName,  deviceType,  manufacturerName,  orgId,  unitId).flatMap(genericStatusCheckFunction()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    
    public Single<BaseBean<EarlyWarningBean>> getEarlyWarningGrade(String batchId, String breederId) {
        // Forwards batchId then breederId.
        return api.getEarlyWarningGrade(  batchId,  breederId).flatMap(genericStatusCheckFunction()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    
    public Single<BaseBean<List<DeviceTroubleFilterBean>>> getFaultDeviceNum(String batchId, String endDate, String startDate) {
        // endDate precedes startDate in the signature; getOfflineDeviceNum uses the same shape on
        // another endpoint.
        return api.getFaultDeviceNum(  batchId,  endDate,  startDate).flatMap(genericStatusCheckFunction()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    
    public Single<BaseBean<TrackStockInfoBean>> getFieldStockInfo(String endDate, String startDate) {
        // endDate again comes before startDate.
        return api.getFieldStockInfo(  endDate,  startDate).flatMap(genericStatusCheckFunction()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    @NotNull
    
    public Single<BaseBean<HandWeightWarningDataEntity>> getHandWeightDataWarning( @NotNull  HashMap<String,Object> map) {
        // The map is declared @NotNull and passed straight through without further checks here.
        return api.getHandWeightDataWarning(  map).flatMap(genericStatusCheckFunction()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    @NotNull
    
    public Single<BaseBean<List<HandWeightWarningRankEntity>>> getHandWeightWarningTopRank(@NotNull   HashMap<String,Object>map ) {
        // The payload is a list of rank entries; the map is forwarded unchanged.
        return api.getHandWeightWarningTopRank(  map).flatMap(genericStatusCheckFunction()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    
    public Single<BaseBean<String>> getIpBySegmentId(String segmentId, String segmentIndex) {
        // segmentId and segmentIndex are both Strings in that order.
        return api.getIpBySegmentId(  segmentId,  segmentIndex).flatMap(genericStatusCheckFunction()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    
    public Single<BaseBean<MainteancePersonBean>> getManitenancePerson(String keyWord, String orgId, String pageSize, String page) {
        // pageSize comes before page in the parameter order.
        return api.getManitenancePerson(  keyWord,  orgId,  pageSize,  page).flatMap(genericStatusCheckFunction()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    
    public Single<BaseBean<List<NoPloyedStatuBean>>> getNotPloyedStatus() {
        // No arguments; the typed check keeps the List<NoPloyedStatuBean> payload type.
        return api.getNotPloyedStatus().flatMap(genericStatusCheckFunction()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    
    public Single<BaseBean<FileSearchBean>> searchGdFiles(HashMap map) {
        // Delegates to api.GDSearch with the map unchanged.
        return api.GDSearch(map).flatMap(genericStatusCheckFunction()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    
    public Single<BaseBean<List<DeviceTroubleFilterBean>>> getOfflineDeviceNum(String batchId, String endDate, String startDate) {
        // Same signature and payload type as getFaultDeviceNum, so the endpoint is the only
        // difference.
        return api.getOfflineDeviceNum(  batchId,  endDate,  startDate).flatMap(genericStatusCheckFunction()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    
    public Single<BaseBean<DeviceServiceBean>> getOperationDeviceList(String batchId, String deviceType, String downUnitId, String orgId, String pageSize, String upUnitId) {
        // Six Strings forwarded positionally, with downUnitId before orgId and upUnitId last.
        return api.getOperationDeviceList(  batchId,  deviceType,  downUnitId,  orgId,  pageSize,  upUnitId).flatMap(genericStatusCheckFunction()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    
    public Single<BaseBean<List<AreaLevel_new>>> getAreaLevelTreeNew(ReqAreaLevel body) {
        // The same request type as getAreaLevelTree, typed to AreaLevel_new.
        return api.GDgetListDataForTree_New(body).flatMap(genericStatusCheckFunction()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    
    public Single<BaseBean<List<TrackSymptomCodeBean>>> getSymptomCodeTree(String type) {
        // The type string is forwarded as is; the reply is a list of code nodes.
        return api.getSymptomCodeTree(  type).flatMap(genericStatusCheckFunction()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    
    public Single<BaseBean<SymptomTypeBean>> getSymptomTypes() {
        // No arguments; the payload type is SymptomTypeBean.
        return api.getSymptomTypes( ).flatMap(genericStatusCheckFunction()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    
    public Single<BaseBean<TrackRecodeDetailBean>> getTrackReportDetail(String symptomMarkersId) {
        // Looks up a single report by symptomMarkersId.
        return api.getTrackReportDetail(  symptomMarkersId).flatMap(genericStatusCheckFunction()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());

    }

    
    public Single<BaseBean<List<DeviceTroubleFilterBean>>> getUnPloyedDeviceNum(String areaId) {
        // Only areaId narrows the request; the result type matches the fault and offline counts.
        return api.getUnPloyedDeviceNum(  areaId).flatMap(genericStatusCheckFunction()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    
    public Single<BaseBean<List<UnlineUnKnowBean>>> getUnlineUnknownStatus() {
        // Delegates to api.getUnlineUnKnowStatus.
        return api.getUnlineUnKnowStatus( ).flatMap(genericStatusCheckFunction()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    
    public Single<BaseBean> addPerson(HashMap map) {
        // Raw check, so success carries no typed payload.
        return api.addPerson( map).flatMap(statusCheckFunction()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    
    public Single<BaseBean<CommitTroubleResultBean>> addTrouble(CommitTroubleBean body) {
        // The typed check keeps CommitTroubleResultBean as the payload type for the caller.
        return api.addTrouble( body).flatMap(genericStatusCheckFunction()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());

    } 
    
    public Single<BaseBean<TrackRecordAddBean>> addMyBpSymptomMarker(TrackRecordRequestBean body) {
        // Delegates to api.myBpSymptomMarkersAdd with the body unchanged.
        return api.myBpSymptomMarkersAdd( body).flatMap(genericStatusCheckFunction()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    
    /**
     * Builds a new lambda on each call, typed on raw BaseBean to match the untyped endpoints.
     */
    public Function<BaseBean, SingleSource<BaseBean>> statusCheckFunction() {
        return baseResult -> checkStatusSingle(baseResult);
    }

    
    public Single<BaseBean> sendAlertSymptomMarker(String markerId) {
        // Raw check; the markerId is forwarded as is.
        return api.sendAlertSymptomMarkersById(  markerId).flatMap(statusCheckFunction()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }


    
    /**
     * T is inferred from the flatMap receiver, so the payload type survives. The raw SingleSource
     * is accepted through an unchecked conversion, so no runtime type check happens.
     */
    public <T> Function<BaseBean<T>, SingleSource<BaseBean<T>>> genericStatusCheckFunction() {
        return baseResult -> checkStatusSingleGeneric(baseResult);
    }

    public Single<BaseBean> sendWarnRecord(String areaId, String fieldId, String segmentId, String roomTypeId, String unitId, String unitName, String sty, String eventType) {
        // Eight Strings forwarded positionally; unitName travels alongside unitId.
        return api.sendWarnRecord(  areaId,  fieldId,  segmentId,  roomTypeId,  unitId,  unitName,  sty,  eventType).flatMap(statusCheckFunction()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

 

    public Single<BaseBean<VoiceCheckBean> >checkBpSoundDevice(HashMap map) {
        // The map is forwarded unchanged; the typed check keeps VoiceCheckBean as the payload
        // type.
        return api.checkBpSoundDevice(map).flatMap(genericStatusCheckFunction()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }
}
