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

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Request facade over TrackRepository. Each call subscribes on the IO scheduler and delivers on
 * the main thread. Every call except exportBpSoundDevice turns a non-200 BaseBean status into an
 * error.
 */
public class TrackRepository2 extends DataReposity {


    /**
     * Null until init(Context) runs, and every request method dereferences it.
     */
    public TrackRepository api;

    /**
     * Created in init together with api.
     */
    public Gson gson;


    /**
     * Shared instance set by getInstance3. Once created, it keeps the Context from the first call.
     */
    public static TrackRepository2 instance;
    /**
     * 获取校验状态过滤非200的
     */
    public static SingleSource checkStatusSingle(BaseBean baseResult) throws Exception {
        // Only exactly 200 passes, so other 2xx codes are errors too. For example, status 404 with
        // message "x" becomes ApiException("x", 404). A null bean throws NullPointerException
        // here.
        if (baseResult.getStatus() != 200) {
            return ApiCall.error(new ApiException(baseResult.getMessage(), baseResult.getStatus()));
        }
        return ApiCall.success(baseResult);
    }
    public static SingleSource checkStatusSingleGeneric(BaseBean baseResult) throws Exception {
        // Same rule as checkStatusSingle. Keep the two in step, or typed and untyped calls will
        // judge responses differently.
        if (baseResult.getStatus() != 200) {
            return ApiCall.error(new ApiException(baseResult.getMessage(), baseResult.getStatus()));
        }
        return ApiCall.success(baseResult);
    }
 
   



    /**
     * 远程启动关闭灯光
     */
    public ApiCall<BaseBean> controlLightOpenClose(String unitId, String cameraName, String cameraId, String stop, boolean _switch) {
        // Every request below follows this chain: the status check, then IO subscription, then
        // main-thread delivery. Calls typed as raw BaseBean leave the payload type unchecked for
        // callers.
        return api.controlLightOpenClose(unitId, cameraName, cameraId, stop, _switch)
                .compose(statusCheckFunction()).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread());
    }

    /**
     * Raw HashMap: keys and value types are not checked here and go to the api as given. The same
     * holds for every map-taking method below.
     */
    public ApiCall<BaseBean> skipCameraPreset(HashMap map) {
        return api.skipCameraPreset(map)
                .compose(statusCheckFunction()).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread());
    }

    /**
     * Success only means status 200. A false data value still arrives as success, so callers must
     * read the Boolean.
     */
    public ApiCall<BaseBean<Boolean>> deleteAttention(String cameral_id) {
        return api.deleteAttention(
                cameral_id).compose(genericStatusCheckFunction()).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread());
    }

    public ApiCall<BaseBean> endVisitUnit(String progress_id) {
        return api.endVistUnit(progress_id).compose(statusCheckFunction()).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread());
    }
    public ApiCall<BaseBean> endTrack(HashMap params) {
        return api.trackEnd(  params).compose(statusCheckFunction()).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread());
    }

    /**
     * Uses the typed check so TrackEnterBean stays typed. endTrack returns a raw bean instead.
     */
    public ApiCall<BaseBean<TrackEnterBean>> startTrack(HashMap params) {
        return api.trackStart(  params).compose(genericStatusCheckFunction()).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread());
    }

    /**
     * As with deleteAttention, a 200 response with false data still counts as success.
     */
    public ApiCall<BaseBean<Boolean>> getBigRoomUnit(HashMap<String,Object> map) {
        return api.getBigRoomUnit(map).compose(genericStatusCheckFunction()).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread());
    }

    public ApiCall<BaseBean> getBindImgUrl() {
        return api.getBindImgUrl().compose(statusCheckFunction()).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread());
    }

    public ApiCall<BaseBean<VoiceDeviceNumBean>> getBpSoundDeviceNum(HashMap map) {
        return api.getBpSoundDevice_DeviceNum(map).compose(genericStatusCheckFunction()).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread());
    }
    public ApiCall<BaseBean<UpLoadImageBean.RowsDTO>> uploadSingleImage(FileUploadRequest request) {
        return api.uploadSingleImage( request).compose(genericStatusCheckFunction()).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread());
    }

    /**
     * No status check here. The response is a download body, not a BaseBean, so only failures
     * raised by the api call itself reach the subscriber.
     */
    public ApiCall<DownloadProgressResponseBody> exportBpSoundDevice(String orgId, String unitId, String name) {
        return api.getBpSoundDevice_export(orgId, unitId, name).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread());
    }

    public ApiCall<BaseBean<VoiceListBean>> getBpSoundDeviceList(HashMap map) {
        return api.getBpSoundDevice_list(map).compose(genericStatusCheckFunction()).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread());
    }

    public ApiCall<BaseBean<CarCameraEntity.DataBean>> getCarCameraInfo(HashMap params) {
        return api.getCarCameraInfo(
                params).compose(genericStatusCheckFunction()).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread());
    }

    public ApiCall<BaseBean> getCarVersion(String orgId) {
        return api.getCarVersion(orgId).compose(statusCheckFunction()).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread());
    }
 
    /**
     * All parameters are Strings passed by position. Reordering them here or in
     * api.getDeviceListData still compiles but sends values under the wrong names.
     */
    public ApiCall<BaseBean<DeviceListResp.DataBean>> getDeviceListData(String orgId, String unitId, String team_id, String batchLog_id, String deviceName, String cabinet, String state,
                                                                        String line, String manufacturerName, String direction, String position, String ip, String objecType, String section_id,
                                                                        String from_begin, String end) {
        return api.getDeviceListData(orgId, unitId, team_id, batchLog_id, deviceName, cabinet, state,
                line, manufacturerName, direction, position, ip, objecType, section_id,
                from_begin, end).compose(genericStatusCheckFunction()).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread());

    }


    public ApiCall<BaseBean<UnitDeviceStatuBean.DataBean>> getDevicesStats(String orgId, String unitIds, String bizType) {
        return api.getDevicesStats( orgId,  unitIds,  bizType).compose(genericStatusCheckFunction()).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread());
    }

    public ApiCall<BaseBean<EnvDataEntity.DataBean>> getEnvData(String areaId, String beginDate, String endDate,  String dateType, String orgId, String rindex, String unitId) {
        return api.getEnvData(areaId, beginDate, endDate,   dateType, orgId, rindex, unitId).compose(genericStatusCheckFunction()).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread());
    }

  
    public ApiCall<BaseBean<FilterConditionBean.DataBean>> getFilterCondition(HashMap map) {
        return api.getFilterCondition(map).compose(genericStatusCheckFunction()).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread());
    }

    public ApiCall<BaseBean<ISCUrlBean>> getIscPreviewUrl(HashMap map) {
        return api.getIscPreviewUrl(map).compose(genericStatusCheckFunction()).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread());
    }

    public ApiCall<BaseBean<GetLatestRFIDResponse.DataBean>> getLatestRfid(String typeofporkId) {
        return api.getLatestRFID(typeofporkId).compose(genericStatusCheckFunction()).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread());
    }

    public ApiCall<BaseBean<String>> getLatestStyDm(String cameralId) {
        return api.getLatestSty_dm(cameralId).compose(genericStatusCheckFunction()).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread());
    } 
    public ApiCall<BaseBean<MyAttention>> addGdAttention(GDAddAttentionReq body) {
        return api.GDAddAttention(body).compose(genericStatusCheckFunction()).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread());
    }

    public ApiCall<BaseBean<MYAttentionNew>> getGdAttentionListV3() {
        return api.GDGetAttentionListV3().compose(genericStatusCheckFunction()).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread());
    }

    
    public ApiCall<BaseBean> updateGdAttention(HashMap map) {
        return api.GDUpDateAttention(map).compose(statusCheckFunction()).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread());
    }

  

    @Override
    public void init(Context context) {
        // Builds the client from the track Retrofit instance. Until this runs, every request
        // method fails on a null api.
        api = new TrackApiClient(RepositoryModule.provideTrackRetrofit(context));
        gson = new Gson();
    }


    
    /**
     * 获取分组树
     */
    public ApiCall<BaseBean<List<AreaLevel>>> getAreaLevelTree( ReqAreaLevel body) {
        return api.GDgetListDataForTree(body).compose(genericStatusCheckFunction()).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread());
    }
    public ApiCall<BaseBean> getPreSetCarVersion(String unitId) {
        return api.getPreSetCarVersion(unitId).compose(statusCheckFunction()).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread());
    }
   
    
    public ApiCall<BaseBean> updateHkAttention(String id, String sort) {
        return api.HKUpDateAttention(id, sort).compose(statusCheckFunction()).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread());
    }

    
    public ApiCall<BaseBean> deleteHkAttention(String id) {
        return api.HKdeleteAttention(id).compose(statusCheckFunction()).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread());
    }

    public ApiCall<BaseBean> controlNvrPtz(HashMap map) {

        return api.NVRcontrolPtz(map).compose(statusCheckFunction()).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread());
    }
 
    
    public ApiCall<BaseBean<List<AreaLevel>>> getRoseAreaLevelTree(ReqAreaLevel map) {
        return api.RoseGetListDataForTree(map).compose(genericStatusCheckFunction()).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread());

    }

    public ApiCall<BaseBean> updateRealTime(HashMap map) {
        return api.UpdateRealTime(map).compose(statusCheckFunction()).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread());
    }
    
    public ApiCall<BaseBean> setInfraredCameraAnglePreset(HashMap map) {
        return api.infraredCameraSetCurrentAnglePreSet(map).compose(statusCheckFunction()).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread());
    }
    public ApiCall<BaseBean> moveInfraredCameraToPreset(HashMap map) {
        return api.infraredCameramoveToPreSet(map).compose(statusCheckFunction()).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread());
    }




    public ApiCall<BaseBean<TrackUnitVistLogBean>> addVisitUnit(HashMap params) {
        return api.addVisitUnit(
                params).compose(genericStatusCheckFunction()).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread());
    }
    public ApiCall<BaseBean> controlCar(CarControlRequest body ) {
        return api.carControl(body).compose(statusCheckFunction()).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread());
    }

    public ApiCall<BaseBean> bindMobileUnit(SoundEquipmentBind body) {
        return api.mobileBindUnit(body).compose(statusCheckFunction()).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread());
    }
    public ApiCall<BaseBean> changeMobileBindUnit(ReqChangeMobileBindUnit body) {
        return api.changeMobileBindUnit(body).compose(statusCheckFunction()).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread());
    }



    public ApiCall<BaseBean> moveCarToPosition(MoveCarToPostionParams body ) {
        return api.moveCarToPostion(body).compose(statusCheckFunction()).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread());
    }

 
    
    public ApiCall<BaseBean> changePresetDot(CameraPresetRequest body) {
        return api.changePresetDot(body).compose(statusCheckFunction()).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread());
    }
    public ApiCall<BaseBean> setCurrentAngleCameraPreset(HashMap map) {
        return api.setCurrentAngleCameraPreset(map).compose(statusCheckFunction()).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread());
    }

    
    
    public ApiCall<BaseBean> controlIscUrl(HashMap map) {
        return api.controlIscUrl(map).compose(statusCheckFunction()).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread());
    }

    
    public ApiCall<BaseBean> setSpeed(HashMap map) {
        return api.setSpeed(map).compose(statusCheckFunction()).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread());
    }

    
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
        // The class lock makes concurrent first calls create only one instance. Later calls return
        // that instance and ignore their own context.
        synchronized (TrackRepository2.class) {
            if (instance == null) {
                instance = new TrackRepository2(context);
            }
        }
        return instance;
    }

    
    public ApiCall<BaseBean<String>> getTokenByClientId(String clientID) {
        return api.tokenByClientId(clientID).compose(genericStatusCheckFunction()).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread());
    }


    public ApiCall<BaseBean<JSHKTrack>> getAppletParam(String u,String p) {
        return api.getAppletParam(u,p).compose(genericStatusCheckFunction()).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread());
    }


    public ApiCall<BaseBean> updateCameraStatus(HashMap map) {
        return api.updateCameralStatus(map).compose(statusCheckFunction()).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread());
    }

    public ApiCall<BaseBean<FileInfor>> uploadFile(FileUploadRequest mFileInternalInfor) {
        return api.upload(mFileInternalInfor).compose(genericStatusCheckFunction()).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread());
    }

    
    /**
     * Eight positional Strings. The dates, pageSize and ids must stay in the order
     * api.getBpSymptomMarkersList expects.
     */
    public ApiCall<BaseBean<TrackReportListBean>> getBpSymptomMarkersList(String unitId, String type, String startTime, String endTime, String pageSize, String symptomTypeId, String batchId, String symptomStatus) {
        return api.getBpSymptomMarkersList( unitId,type,startTime,endTime,pageSize,symptomTypeId,batchId,symptomStatus).compose(genericStatusCheckFunction()).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread());
    }

    
    public ApiCall<BaseBean<BreederInfoBean>> getBreederInfo(String breederId, String endDate, String pageSize, String startDate) {
        return api.getBreederInfo(  breederId,  endDate,  pageSize,  startDate).compose(genericStatusCheckFunction()).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread());
    }

    
    public ApiCall<BaseBean<DeviceCountBean>> getDeviceCount(String orgId, String unitId, String breedCycle, String breederId) {
        return api.getDeviceCount(orgId,  unitId,  breedCycle,  breederId).compose(genericStatusCheckFunction()).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread());
    }

    
    public ApiCall<BaseBean<DeviceCountBean>> getDeviceCountRoadAndTrack(String orgId, String unitId, String breedCycle) {
        return api.getDeviceCountRoadAndTrack(orgId,  unitId,  breedCycle).compose(genericStatusCheckFunction()).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread());
    }

    
    /**
     * Parameter order differs from getDeviceListData: here cabinet comes before deviceName. Match
     * each method to its own api call.
     */
    public ApiCall<BaseBean<DeviceListResp.DataBean>> getDeviceListDataDm(String orgId, String unitId, String team_id, String cabinet, String deviceName, String from_begin, String line, String manufacturerName, String position, String section_id, String time) {
        return api.getDeviceListData_dm(  orgId,  unitId, team_id,   cabinet,  deviceName,  from_begin,  line,  manufacturerName,  position,  section_id,   time).compose(genericStatusCheckFunction()).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread());
    }

    
    public ApiCall<BaseBean<DeviceNumBean>> getDeviceNum(String deviceName, String deviceType, String manufacturerName, String orgId, String unitId) {
        return api.getDeviceNum(  deviceName,  deviceType,  manufacturerName,  orgId,  unitId).compose(genericStatusCheckFunction()).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread());
    }

    
    public ApiCall<BaseBean<EarlyWarningBean>> getEarlyWarningGrade(String batchId, String breederId) {
        return api.getEarlyWarningGrade(  batchId,  breederId).compose(genericStatusCheckFunction()).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread());
    }

    
    public ApiCall<BaseBean<List<DeviceTroubleFilterBean>>> getFaultDeviceNum(String batchId, String endDate, String startDate) {
        return api.getFaultDeviceNum(  batchId,  endDate,  startDate).compose(genericStatusCheckFunction()).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread());
    }

    
    public ApiCall<BaseBean<TrackStockInfoBean>> getFieldStockInfo(String endDate, String startDate) {
        return api.getFieldStockInfo(  endDate,  startDate).compose(genericStatusCheckFunction()).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread());
    }

    /**
     * Both the map and the returned call are declared non-null.
     */
    @NotNull
    
    public ApiCall<BaseBean<HandWeightWarningDataEntity>> getHandWeightDataWarning( @NotNull  HashMap<String,Object> map) {
        return api.getHandWeightDataWarning(  map).compose(genericStatusCheckFunction()).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread());
    }

    @NotNull
    
    public ApiCall<BaseBean<List<HandWeightWarningRankEntity>>> getHandWeightWarningTopRank(@NotNull   HashMap<String,Object>map ) {
        return api.getHandWeightWarningTopRank(  map).compose(genericStatusCheckFunction()).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread());
    }

    
    public ApiCall<BaseBean<String>> getIpBySegmentId(String segmentId, String segmentIndex) {
        return api.getIpBySegmentId(  segmentId,  segmentIndex).compose(genericStatusCheckFunction()).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread());
    }

    
    /**
     * Paging values are passed as Strings without checks and reach the api as given.
     */
    public ApiCall<BaseBean<MainteancePersonBean>> getManitenancePerson(String keyWord, String orgId, String pageSize, String page) {
        return api.getManitenancePerson(  keyWord,  orgId,  pageSize,  page).compose(genericStatusCheckFunction()).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread());
    }

    
    public ApiCall<BaseBean<List<NoPloyedStatuBean>>> getNotPloyedStatus() {
        return api.getNotPloyedStatus().compose(genericStatusCheckFunction()).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread());
    }

    
    public ApiCall<BaseBean<FileSearchBean>> searchGdFiles(HashMap map) {
        return api.GDSearch(map).compose(genericStatusCheckFunction()).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread());
    }

    
    public ApiCall<BaseBean<List<DeviceTroubleFilterBean>>> getOfflineDeviceNum(String batchId, String endDate, String startDate) {
        return api.getOfflineDeviceNum(  batchId,  endDate,  startDate).compose(genericStatusCheckFunction()).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread());
    }

    
    public ApiCall<BaseBean<DeviceServiceBean>> getOperationDeviceList(String batchId, String deviceType, String downUnitId, String orgId, String pageSize, String upUnitId) {
        return api.getOperationDeviceList(  batchId,  deviceType,  downUnitId,  orgId,  pageSize,  upUnitId).compose(genericStatusCheckFunction()).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread());
    }

    
    public ApiCall<BaseBean<List<AreaLevel_new>>> getAreaLevelTreeNew(ReqAreaLevel body) {
        return api.GDgetListDataForTree_New(body).compose(genericStatusCheckFunction()).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread());
    }

    
    public ApiCall<BaseBean<List<TrackSymptomCodeBean>>> getSymptomCodeTree(String type) {
        return api.getSymptomCodeTree(  type).compose(genericStatusCheckFunction()).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread());
    }

    
    public ApiCall<BaseBean<SymptomTypeBean>> getSymptomTypes() {
        return api.getSymptomTypes( ).compose(genericStatusCheckFunction()).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread());
    }

    
    public ApiCall<BaseBean<TrackRecodeDetailBean>> getTrackReportDetail(String symptomMarkersId) {
        return api.getTrackReportDetail(  symptomMarkersId).compose(genericStatusCheckFunction()).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread());

    }

    
    public ApiCall<BaseBean<List<DeviceTroubleFilterBean>>> getUnPloyedDeviceNum(String areaId) {
        return api.getUnPloyedDeviceNum(  areaId).compose(genericStatusCheckFunction()).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread());
    }

    
    public ApiCall<BaseBean<List<UnlineUnKnowBean>>> getUnlineUnknownStatus() {
        return api.getUnlineUnKnowStatus( ).compose(genericStatusCheckFunction()).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread());
    }

    
    public ApiCall<BaseBean> addPerson(HashMap map) {
        return api.addPerson( map).compose(statusCheckFunction()).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread());
    }

    
    public ApiCall<BaseBean<CommitTroubleResultBean>> addTrouble(CommitTroubleBean body) {
        return api.addTrouble( body).compose(genericStatusCheckFunction()).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread());

    } 
    
    public ApiCall<BaseBean<TrackRecordAddBean>> addMyBpSymptomMarker(TrackRecordRequestBean body) {
        return api.myBpSymptomMarkersAdd( body).compose(genericStatusCheckFunction()).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread());
    }

    
    /**
     * Returns a fresh lambda on each call. The raw BaseBean type leaves the payload unchecked for
     * callers.
     */
    public Function<BaseBean, SingleSource<BaseBean>> statusCheckFunction() {
        return baseResult -> checkStatusSingle(baseResult);
    }

    
    public ApiCall<BaseBean> sendAlertSymptomMarker(String markerId) {
        return api.sendAlertSymptomMarkersById(  markerId).compose(statusCheckFunction()).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread());
    }


    
    /**
     * This generic form keeps BaseBean<T> through compose, so typed calls need no cast. It
     * delegates to checkStatusSingleGeneric.
     */
    public <T> Function<BaseBean<T>, SingleSource<BaseBean<T>>> genericStatusCheckFunction() {
        return baseResult -> checkStatusSingleGeneric(baseResult);
    }

    /**
     * Eight String fields passed by position. Swapping two still compiles, so keep the order
     * identical to api.sendWarnRecord.
     */
    public ApiCall<BaseBean> sendWarnRecord(String symptomMarkersId, String note, String operator, String operatorEarsTag, String operatorPosition, String repairPerson, String repairPositionDesc, String repairRemark) {
        return api.sendWarnRecord(  symptomMarkersId,  note,  operator,  operatorEarsTag,  operatorPosition,  repairPerson,  repairPositionDesc,  repairRemark).compose(statusCheckFunction()).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread());
    }

 

    public ApiCall<BaseBean<VoiceCheckBean> >checkBpSoundDevice(HashMap map) {
        return api.checkBpSoundDevice(map).compose(genericStatusCheckFunction()).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread());
    }
}
