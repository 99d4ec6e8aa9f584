/*
 * Presenter for the pen patrol screen: it turns view actions into repository calls for a camera
 * car (control commands, speed, pen moves, lights, camera presets, PTZ and direction touches) and
 * passes results back to the view or shows them as short toasts. getCarCameraInfo is the entry
 * point that fills the shared cameraInfo field and then chains into loadEnvData. Most command
 * methods read cameraInfo and return early while it is still null, so that call must succeed
 * first. Several commands are gated: a user whose type is not 1 is stopped when ApiEndpoints
 * reports the named action as restricted. detectIpOperator stores a carrier keyword in preferences
 * and then calls getBestIP to pick a reachable camera address, while addUnitVisitLog opens a visit
 * record whose id, kept in clientToken, lets cancelCurrentRequest close it.
 */
package com.solmetix.track.ui.unitpatrol;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Xml;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.security.aopsdk.replace.okhttp3.OkHttpClient;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.common.http.SSLSocketClient;
import com.solmetix.common.http.util.HttpUtil;
import com.solmetix.track.entity.BreederInfoBean;
import com.solmetix.track.entity.CarCameraEntity;
import com.solmetix.track.entity.DeviceListResp;
import com.solmetix.track.entity.EarlyWarningBean;
import com.solmetix.track.entity.EnvDataEntity;
import com.solmetix.track.entity.ISCUrlBean;
import com.solmetix.track.entity.JSHKTrack;
import com.solmetix.track.entity.TrackStockInfoBean;
import com.solmetix.track.entity.TrackUnitVistLogBean;
import com.solmetix.track.entity.WebrtcServerConfig;
import com.solmetix.track.entity.request.CameraPresetRequest;
import com.solmetix.track.entity.request.CarControlRequest;
import com.solmetix.track.entity.request.MoveCarToPostionParams;

import io.reactivex.annotations.NonNull;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.net.ssl.SSLSocketFactory;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.xmlpull.v1.XmlPullParser;

import unnamed.ApiEndpoints;
import unnamed.ApiObserver;
import unnamed.BasePresenter2;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import unnamed.TrackRepository2;
import unnamed.UserSession;


/**
 * 栏舍巡检Presenter
 */
public class UnitPatrolPresenter extends BasePresenter2<UnitPatrolActivityContract.View> implements UnitPatrolActivityContract.Presenter {

    /**
     * Camera and car details of the current pen, set only by getCarCameraInfo as the normal or the
     * infrared variant; controlCar, controlRedCamera, moveCarToPostion, setCarspeed and
     * toggleLight copy the car number, field, segment and unit from it.
     */
    public CarCameraEntity.DataBean.NormalBean cameraInfo;

    /**
     * Id returned by the visit-log call in addUnitVisitLog; cancelCurrentRequest sends it to end
     * the visit and does nothing while it is null.
     */
    public String clientToken;

    /**
     * Read once when the presenter is created, so a later change in the session is not seen here;
     * type 1 skips every isRestricted gate in this class.
     */
    public int userType = UserSession.getInstance().getUserType();

    public UnitPatrolPresenter(UnitPatrolActivityContract.View view) {
        super(view);
    }

    // 摄像头预置点跳转
    @SuppressLint("CheckResult")
    @Override
    public void changePreset(String carNumber, int cmd) {

        // Gate shared by the command methods: type 1 users always pass, and others return
        // silently, with no toast, when ApiEndpoints reports "ChangePresetDot" as restricted.
        if (userType != 1 && ApiEndpoints.getInstance().isRestricted("ChangePresetDot")) {
            return;
        }

        // The request carries only the car number and preset command, not cameraInfo, so this
        // works even before getCarCameraInfo has succeeded.
        CameraPresetRequest request = new CameraPresetRequest();
        request.carNumber = carNumber;
        request.cmd = cmd;
        ((TrackRepository2) getModel()).changePresetDot(request)
                .subscribe(new ApiObserver<BaseBean>(this) {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        super.onSuccess(baseBean);

                        // Success needs both status 200 and isRel true; status 200 with isRel
                        // false and any other status both end in the failure toast.
                        if (baseBean.getStatus() == 200) {
                            if (baseBean.isRel()) {
                                showToast("设置成功");
                            } else {
                                showToast("设置失败");
                            }
                        } else {
                            showToast("设置失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void controlCar(int viewId, String cmdName) {

        // On restriction the view switch is set back to off, unlike changePreset, which just
        // returns.
        if (userType != 1 && ApiEndpoints.getInstance().isRestricted("CarControl")) {
            getView().unitSetFragmentUpdateSwitchStatus(viewId, false);
            return;
        }

        // Still null until getCarCameraInfo has succeeded, so the command cannot be built and the
        // switch is reset.
        if (cameraInfo == null) {
            showToast("获取数据异常!");
            getView().unitSetFragmentUpdateSwitchStatus(viewId, false);
            return;
        }

        CarControlRequest carControlRequest = new CarControlRequest();
        carControlRequest.setCar_number(cameraInfo.getCar_number());
        carControlRequest.setCar_type(cameraInfo.getCar_type());
        carControlRequest.setCmdName(cmdName);
        carControlRequest.setField_id(cameraInfo.getField_id());
        carControlRequest.setSegment_id(cameraInfo.getSegment_id());
        carControlRequest.setRoom_type_id(cameraInfo.getRoom_type_id());
        carControlRequest.setUnit(cameraInfo.getUnit());

        ((TrackRepository2) getModel()).controlCar(carControlRequest)
                .subscribe(new ApiObserver<BaseBean>(this) {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        super.onSuccess(baseBean);
                        // A null body counts as failure, the same as isRel false; only a confirmed
                        // isRel leaves the switch on.
                        if (baseBean != null && baseBean.isRel()) {
                            showToast("指令发送成功");
                            getView().unitSetFragmentUpdateSwitchStatus(viewId, true);
                        } else {
                            showToast("指令发送失败");
                            getView().unitSetFragmentUpdateSwitchStatus(viewId, false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Network or parse errors also turn the switch off, so the view never
                        // shows a switch as on that the server did not accept.
                        getView().unitSetFragmentUpdateSwitchStatus(viewId, false);
                    }
                });
    }

    // 控制红外摄像机
    @SuppressLint("CheckResult")
    @Override
    public void controlRedCamera(int viewId, boolean open) {
        if (userType != 1 && ApiEndpoints.getInstance().isRestricted("CarControl")) {
            getView().unitSetFragmentUpdateSwitchStatus(viewId, false);
            return;
        }

        if (cameraInfo == null) {
            getView().unitSetFragmentUpdateSwitchStatus(viewId, false);
            showToast("获取数据异常!");
            return;
        }

        // Goes to the same controlCar endpoint as controlCar, with the command name chosen by the
        // open flag.
        String cmdName = open ? "打开红外摄像机" : "关闭红外摄像机";
        CarControlRequest carControlRequest = new CarControlRequest();
        carControlRequest.setCar_number(cameraInfo.getCar_number());
        carControlRequest.setCar_type(cameraInfo.getCar_type());
        carControlRequest.setCmdName(cmdName);
        carControlRequest.setField_id(cameraInfo.getField_id());
        carControlRequest.setSegment_id(cameraInfo.getSegment_id());
        carControlRequest.setUnit(cameraInfo.getUnit());

        ((TrackRepository2) getModel()).controlCar(carControlRequest)
                .subscribe(new ApiObserver<BaseBean>(this) {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        super.onSuccess(baseBean);
                        if (baseBean != null && baseBean.isRel()) {
                            // The static showToastMessage helper ends in the same showToast call
                            // as the direct calls elsewhere.
                            showToastMessage(UnitPatrolPresenter.this, "指令发送成功");
                            getView().unitSetFragmentUpdateSwitchStatus(viewId, true);
                        } else {
                            showToastMessage(UnitPatrolPresenter.this, "指令发送失败");
                            getView().unitSetFragmentUpdateSwitchStatus(viewId, false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().unitSetFragmentUpdateSwitchStatus(viewId, false);
                    }
                });
    }

    // 申请截图权限
    public void requestShotPicPermission() {
        // Asks for the storage permission group; only a grant is reported to the view, while a
        // denial shows a toast and the view gets no callback.
        PermissionUtils.permission(PermissionConstants.STORAGE).callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                getView().getShotPicPermission(true);
            }

            @Override
            public void onDenied() {
                showToast("权限被拒绝");
            }
        }).request();
    }

    /**
     * Last response body read by detectIpOperator; it is written from the OkHttp callback thread
     * and stays empty until a request has succeeded.
     */
    public String ipInfo = "";

    //检测BestIp
    @Override
    public void getBestIP(CarCameraEntity.DataBean.NormalBean obj) {

        // Picks one camera address in three tiers and reports it through getBestIPResult: first an
        // entry whose name is contained in the stored carrier keyword and answers a ping, else the
        // lowest level among reachable isNetType 1 entries, else the last isNetType 1 entry in the
        // list without a ping. If none qualifies, the view gets no result.
        String ipByOperator = UserSession.getPrefs().getString("IpByOperator");

        // External port is used for isNetType 1 entries and the intranet port for every other
        // entry.
        String port = obj.getCameral_port();
        String inport = obj.getCameralIntranetPort();
        // 拿到ip列表
        List<CarCameraEntity.DataBean.FieldCameraIpVosBean> fieldCameraIpVosBeans =
                obj.getFieldCameraIpVos();
        List<CarCameraEntity.DataBean.FieldCameraIpVosBean> wangluo = new ArrayList<>();

        // 如果为空,直接返回
        if (fieldCameraIpVosBeans == null || fieldCameraIpVosBeans.size() <= 0) {
            // A missing or empty list ends here without calling the view.
            return;
        }

        for (int i = 0; i < fieldCameraIpVosBeans.size(); i++) {
            CarCameraEntity.DataBean.FieldCameraIpVosBean fieldCameraIpVosBean =
                    fieldCameraIpVosBeans.get(i);

            int isNetType = fieldCameraIpVosBean.getIsNetType();
            String cameraIp = fieldCameraIpVosBean.getCameraIp();

            String cameraIpName = fieldCameraIpVosBean.getCameraIpName();
            String specialLineName = fieldCameraIpVosBean.getSpecialLineName();

            // An empty carrier preference, as after a failed detection, skips the carrier tier for
            // every entry.
            if (!StringUtils.isEmpty(ipByOperator)) {
                // 2. 如果包含运营商，ping一下这个连接在通不通
                if (ipByOperator.contains(cameraIpName)) {
                    // A carrier match that does not answer falls through to the isNetType check
                    // below, so the same entry can still be chosen later by level.
                    boolean pingNet = isIpReachable(cameraIp);
                    if (pingNet) {
                        getView().getBestIPResult(cameraIp, isNetType == 1 ? port : inport,
                                cameraIpName + "(" + specialLineName + ")");
                        return;
                    }
                }
            }

            // Only isNetType 1 entries that answer a ping are collected; each ping runs on the
            // calling thread and can take up to 300 ms.
            if (isNetType == 1) {
                boolean pingNet = isIpReachable(cameraIp);
                LogUtils.d("pingNet2==" + pingNet);
                if (pingNet) {
                    wangluo.add(fieldCameraIpVosBean);
                }
            }
        }

        LogUtils.d("开始===");

        // Example: candidates with levels 3, 1, 2 give level1 = 1 after the first loop, and the
        // second loop reports the first candidate whose level is 1, here the second one.
        if (wangluo.size() > 0) {
            int level1 = -1;
            // 2.1 获得最小的level
            CarCameraEntity.DataBean.FieldCameraIpVosBean fieldCameraIpVosBean = wangluo.get(0);

            level1 = fieldCameraIpVosBean.getLevel();

            for (int i = 0; i < wangluo.size(); i++) {

                fieldCameraIpVosBean = wangluo.get(i);

                int operatorId = fieldCameraIpVosBean.getLevel();

                if (operatorId < level1) {
                    level1 = operatorId;
                }
            }

            for (int i = 0; i < wangluo.size(); i++) {
                fieldCameraIpVosBean = wangluo.get(i);
                int oid = fieldCameraIpVosBean.getLevel();

                String cameraIp = fieldCameraIpVosBean.getCameraIp();

                String cn =
                        fieldCameraIpVosBean.getCameraIpName() + "(" + fieldCameraIpVosBean.getSpecialLineName() + ")";
                // Ties on the minimum level go to the earliest candidate in list order; when the
                // minimum level is -1 this check matches no candidate and nothing is reported.
                if (level1 != -1 && level1 == oid) {
                    LogUtils.d("结束===");
                    getView().getBestIPResult(cameraIp, fieldCameraIpVosBean.isNetType == 1 ? port : inport, cn);
                    return;
                }
            }
        } else {
            // Reached when no external entry answered; scanning from the end, the first isNetType
            // 1 entry is reported without a ping, so the port here is always the external one.
            if (fieldCameraIpVosBeans.size() > 0) {
                //从后往前取第一个外网ip
                for (int i = fieldCameraIpVosBeans.size() - 1; i >= 0; i--) {
                    CarCameraEntity.DataBean.FieldCameraIpVosBean fieldCameraIp = fieldCameraIpVosBeans.get(i);
                    if (fieldCameraIp.isNetType == 1) {
                        String cameraIp = fieldCameraIp.getCameraIp();
                        String cn = fieldCameraIp.getCameraIpName() + "(" + fieldCameraIp.getSpecialLineName() + ")";
                        getView().getBestIPResult(cameraIp, fieldCameraIp.isNetType == 1 ? port : inport, cn);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Fetches the pen's camera data, decides which camera becomes cameraInfo and hands off to
     * loadEnvData, which closes the loading indicator once environment data returns.
     */
    @Override
    public void getCarCameraInfo(String unitId, boolean visibleLight) {
        HashMap<Object, Object> params = new HashMap<>();
        params.put("unitId", unitId);
        // Turned on here and turned off on every path below, or later inside loadEnvData.
        getView().setLoadingIndicator(true, false);

        ((TrackRepository2) getModel()).getCarCameraInfo(params)
                .subscribe(new ApiObserver<BaseBean<CarCameraEntity.DataBean>>(this) {
                    @Override
                    public boolean isShowLoading() {
                        return false;
                    }

                    @Override
                    public void onSuccess(BaseBean<CarCameraEntity.DataBean> dataBeanBaseBean) {
                        super.onSuccess(dataBeanBaseBean);
                        CarCameraEntity.DataBean data = dataBeanBaseBean.getData();
                        if (data != null) {
                            // An infrared entry means both cameras exist, so the view is told to
                            // offer the switch and visibleLight picks which one becomes
                            // cameraInfo; without it the normal camera is used whatever
                            // visibleLight says.
                            if (data.getInfrared() != null) {

                                getView().updateVisibleLightStatus(true);

                                if (visibleLight) {
                                    cameraInfo = data.getNormal();
                                } else {
                                    cameraInfo = data.getInfrared();
                                }
                                getView().getCameraInfoSuccess(cameraInfo, data.getBarpWeight());
                            } else {
                                getView().updateVisibleLightStatus(false);
                                cameraInfo = data.getNormal();
                                getView().getCameraInfoSuccess(cameraInfo, data.getBarpWeight());
                            }

                            // The chosen camera can still be null; the indicator is then closed
                            // here because loadEnvData is not called.
                            if (cameraInfo != null) {
                                loadEnvData(cameraInfo, visibleLight);
                            } else {
                                getView().setLoadingIndicator(false, true);
                            }

                        } else {
                            getView().updateVisibleLightStatus(false);
                            getView().setLoadingIndicator(false, true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().updateVisibleLightStatus(false);
                        getView().setLoadingIndicator(false, true);
                    }
                });

    }

    // 获取自动控制车版本信息
    @Override
    public void getCarVersion(String car_number) {
        ((TrackRepository2) getModel()).getCarVersion(car_number).subscribe(new ApiObserver<BaseBean>(this) {
            @Override
            public boolean isShowLoading() {
                return false;
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                super.onSuccess(baseBean);
                // The view receives true only when both this endpoint and the preset endpoint
                // queried by fetchCarVersion return data whose text is "new"; any other value, or
                // null data, gives false at once.
                if (baseBean.getData() != null) {
                    // String.valueOf compares the data by its text, so only a value printing
                    // exactly "new" continues to the second check.
                    if ("new".equals(String.valueOf(baseBean.getData()))) {
                        requestCarVersionCheck(UnitPatrolPresenter.this, car_number);
                    } else {
                        getView().getCarVersion(false);
                    }
                } else {
                    getView().getCarVersion(false);
                }
            }
        });
    }

    /**
     * Second version check against the preset endpoint, reached through requestCarVersionCheck;
     * its answer goes straight to the view, true for "new" and false for anything else or null.
     */
    public final void fetchCarVersion(String car_number) {
        ((TrackRepository2) getModel()).getPreSetCarVersion(car_number).subscribe(new ApiObserver<BaseBean>(this) {
            @Override
            public boolean isShowLoading() {
                return false;
            }

            @Override
            public void onSuccess(@NonNull BaseBean baseBean) {
                super.onSuccess(baseBean);
                if (baseBean.getData() != null) {
                    boolean isNewVersion = "new".equals(String.valueOf(baseBean.getData()));
                    getView().getCarVersion(isNewVersion);
                } else {
                    getView().getCarVersion(false);
                }
            }
        });
    }

    /**
     * Static bridge that lets the observer inside getCarVersion call fetchCarVersion on this
     * presenter.
     */
    public static void requestCarVersionCheck(UnitPatrolPresenter unitPatrolPresenter, String car_number) {
        unitPatrolPresenter.fetchCarVersion(car_number);
    }

    /**
     * 获取料塔信息
     *
     * @param fieldId   厂id
     * @param segmentId 段id
     */
    @Override
    public void getFieldStockInfo(String fieldId, String segmentId) {
        ((TrackRepository2) getModel()).getFieldStockInfo(fieldId, segmentId)
                .subscribe(new ApiObserver<BaseBean<TrackStockInfoBean>>(this) {
                    @Override
                    public boolean isShowLoading() {
                        return false;
                    }

                    @Override
                    public void onSuccess(@NonNull BaseBean<TrackStockInfoBean> trackStockInfoBeanBaseBean) {
                        super.onSuccess(trackStockInfoBeanBaseBean);
                        // Only the first row is passed to the view; null data or an empty row list
                        // produces no view call at all.
                        if (trackStockInfoBeanBaseBean.getData() != null &&
                                trackStockInfoBeanBaseBean.getData().getRows() != null &&
                                trackStockInfoBeanBaseBean.getData().getRows().size() > 0) {
                            TrackStockInfoBean.RowsDTO rowsDTO =
                                    trackStockInfoBeanBaseBean.getData().getRows().get(0);
                            getView().getFieldStockInfoResult(rowsDTO);
                        }
                    }
                });
    }

    @Override
    public void get_IscUrl(String cameraIndexCode, boolean isInnerNet) {

        // streamType is 0 when isInnerNet is true and 1 otherwise; the protocol, transmode and
        // expand keys are the same on every call.
        HashMap<Object, Object> params = new HashMap<>();
        params.put("cameraIndexCode", cameraIndexCode);
        params.put("streamType", isInnerNet ? 0 : 1);
        params.put("protocol", "rtsp");
        params.put("transmode", 1);
        params.put("expand", "streamform=rtp");

        ((TrackRepository2) getModel()).getIscPreviewUrl(params).subscribe(new ApiObserver<BaseBean<ISCUrlBean>>(this) {
            @Override
            public boolean isShowLoading() {
                return false;
            }

            @Override
            public void onSuccess(BaseBean<ISCUrlBean> iscUrlBeanBaseBean) {
                super.onSuccess(iscUrlBeanBaseBean);
                // The data inside the body can be null and is passed to the view as it is.
                if (iscUrlBeanBaseBean != null) {
                    getView().getIscUrlResult(iscUrlBeanBaseBean.getData());
                }
            }
        });

    }

    // 访问
    @SuppressLint("CheckResult")
    public void addUnitVisitLog(DeviceListResp.DataBean.RowsBean rowsBean) {
        // Without a stored visit id no visit is recorded and clientToken keeps whatever value it
        // had.
        String visitId = UserSession.getPrefs().getString("visitId", "");
        if (TextUtils.isEmpty(visitId)) {
            return;
        }
        HashMap map = new HashMap<String, Object>();
        map.put("usageLogId", visitId);
        map.put("areaId", rowsBean.getAreaId());
        map.put("areaName", rowsBean.getAreaName());
        map.put("fieldId", rowsBean.getFieldId());
        map.put("fieldName", rowsBean.getFieldName());
        map.put("segmentId", rowsBean.getSegmentId());
        map.put("segmentName", rowsBean.getSegmentName());
        map.put("unit", rowsBean.getUnit());
        map.put("unitId", rowsBean.getUnitId());
        map.put("description", "暂无描述");
        ((TrackRepository2) getModel()).addVisitUnit(map).subscribe(new ApiObserver<BaseBean<TrackUnitVistLogBean>>(this) {
            @Override
            public void onSuccess(BaseBean<TrackUnitVistLogBean> unitVistLogBeanBaseBean) {
                super.onSuccess(unitVistLogBeanBaseBean);
                // clientToken changes only when isRel is true; cancelCurrentRequest later uses it
                // to end this visit.
                if (unitVistLogBeanBaseBean.isRel()) {
                    clientToken = unitVistLogBeanBaseBean.getData().getId();
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });

    }

    // 发送调整摄像机指令
    public void controlPtzTouch(String cameraIndexCode, MotionEvent event,
                                int command,
                                int speed) {

        // Example: speed 3 is sent as "60"; command and speed are both sent as strings.
        HashMap param = new HashMap<String, Object>();
        param.put("cameraIndexCode", cameraIndexCode);
        param.put("command", command + "");
        param.put("speed", String.valueOf(speed * 20));

        // Press sends action "0" and release sends "1", so one touch gives a start and a stop
        // call; move and cancel events send nothing.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            param.put("action", "0");
            sendPtzCommand(param);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            param.put("action", "1");
            sendPtzCommand(param);
        }
    }

    // 栏位移动
    @SuppressLint("CheckResult")
    @Override
    public void moveCarToPostion(int sty) {

        // Restriction and a missing cameraInfo both return silently, with no toast and no view
        // call.
        if (userType != 1 && ApiEndpoints.getInstance().isRestricted("MoveCarToPostion")) {
            return;
        }

        if (cameraInfo == null) {
            return;
        }

        MoveCarToPostionParams params = new MoveCarToPostionParams();
        // The unit is always "1" here rather than cameraInfo's unit; only the car number and sty
        // vary between calls.
        params.unit = "1";
        params.carNumber = cameraInfo.getCar_number();
        params.sty = sty;

        ((TrackRepository2) getModel()).moveCarToPosition(params)
                .subscribe(new ApiObserver<BaseBean>(this) {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        super.onSuccess(baseBean);
                        if (baseBean.getStatus() == 200) {
                            if (baseBean.isRel()) {
                                showToastMessage(UnitPatrolPresenter.this, "栏位切换成功");
                            } else {
                                showToastMessage(UnitPatrolPresenter.this, "栏位切换失败");
                            }
                        } else {
                            showToastMessage(UnitPatrolPresenter.this, "栏位切换失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    /**
     * Shared by controlPtzTouch; the response is not examined beyond ApiObserver's own handling.
     */
    public final void sendPtzCommand(HashMap<Object, Object> param) {
        ((TrackRepository2) getModel()).controlIscUrl(param)
                .subscribe(new ApiObserver<BaseBean>(this) {
                    @Override
                    public boolean isShowLoading() {
                        return false;
                    }

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        super.onSuccess(baseBean);
                    }
                });
    }

    /**
     * 结束当前访问记录
     */
    public void cancelCurrentRequest() {
        // blockingGet waits for the end-visit call on the calling thread; any failure is swallowed
        // and clientToken is not cleared, so a repeat call sends the same id again.
        try {
            if (clientToken != null) {
                ((TrackRepository2) getModel()).api.endVistUnit(clientToken).blockingGet();
            }
        } catch (Exception e) {

        }
    }

    // 获取环境数据
    @SuppressLint("CheckResult")
    public void loadEnvData(CarCameraEntity.DataBean.NormalBean carCamera, boolean visibleLight) {

        // Unlike the switch commands, a restricted user only has the loading indicator hidden here.
        if (userType != 1 && ApiEndpoints.getInstance().isRestricted("GetEnvData")) {
            getView().setLoadingIndicator(false, true);
            return;
        }

        // A null camera returns without touching the indicator; getCarCameraInfo calls this only
        // with a non-null camera.
        if (carCamera == null) {
            return;
        }

        ((TrackRepository2) getModel()).getEnvData(carCamera.getCar_number(),
                        carCamera.getRegion_id(),
                        carCamera.getArea_id(),
                        carCamera.getField_id(),
                        carCamera.getSegment_id(),
                        carCamera.getRoom_type_id(),
                        carCamera.getUnit())
                .subscribe(new ApiObserver<BaseBean<EnvDataEntity.DataBean>>(this) {
                    @Override
                    public boolean isShowLoading() {
                        return false;
                    }

                    @Override
                    public void onSuccess(BaseBean<EnvDataEntity.DataBean> dataBeanBaseBean) {
                        super.onSuccess(dataBeanBaseBean);

                        EnvDataEntity.DataBean data = dataBeanBaseBean.getData();
                        // Null data skips the view update, but the indicator is still closed, on
                        // success and on error alike.
                        if (data != null) {
                            getView().getEnvDataSuccess(data, visibleLight);
                        }

                        getView().setLoadingIndicator(false, true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        getView().setLoadingIndicator(false, true);
                    }
                });
    }


    public String detectIpOperator(CarCameraEntity.DataBean.NormalBean obj) {
        // One-off client that uses the SSL socket factory and trust manager from SSLSocketClient
        // when a factory is available, else the builder defaults.
        okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();

        SSLSocketFactory sslSocketFactory =
                SSLSocketClient.INSTANCE.getNoSSLv3SocketFactory();

        if (sslSocketFactory != null) {
            builder.sslSocketFactory(sslSocketFactory, SSLSocketClient.INSTANCE.getX509TrustManager());
        }

        okhttp3.OkHttpClient client = OkHttpClient.Builder.build(builder);
        // Asks a public IP lookup service; the reply text is then searched for carrier keywords.
        Request.Builder url = new Request.Builder().url(HttpUtil.host("https://myip.ipip.net"));

        Call call = client.newCall(url.build());

        // The callbacks run on an OkHttp thread, so getBestIP and its pings run there as well.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed request clears the stored carrier, so getBestIP skips its carrier tier
                // until a later success.
                UserSession.getPrefs().put("IpByOperator", "");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    ipInfo = response.body().string();
                    if (!StringUtils.isEmpty(ipInfo)) {
                        // 获得ip信息,根据ip信息确定是哪个运营商
                        if (ipInfo.contains("移动")) {
                            UserSession.getPrefs().put("IpByOperator", "移动");
                        }
                        if (ipInfo.contains("联通")) {
                            UserSession.getPrefs().put("IpByOperator", "联通");
                        }
                        if (ipInfo.contains("电信")) {
                            UserSession.getPrefs().put("IpByOperator", "电信");
                        }

                        // getBestIP runs only after a successful reply with a non-empty body.
                        getBestIP(obj);
                    }
                } else {
                    // Unsuccessful responses are closed here; on the success path string() reads
                    // and releases the body.
                    response.close();
                }
            }
        });

        // Checked right after enqueue, so only a view that is already inactive at this moment
        // cancels the call.
        if (!getView().isActive()) {
            call.cancel();
        }

        // The request has not finished yet, so this returns ipInfo from an earlier completed call,
        // or the empty initial value on the first call.
        return ipInfo;
    }

    @Override
    public void sendWarnRecord(String areaId, String fieldId, String segmentId,
                               String roomTypeId, String unitId,
                               String unitName, String sty,
                               String warnType) {

        // Example: "缺料" becomes "3"; any label outside the six cases is sent as an empty code.
        switch (warnType) {
            case "缺水":
                warnType = "1";
                break;
            case "溢水":
                warnType = "2";
                break;
            case "缺料":
                warnType = "3";
                break;
            case "溢料":
                warnType = "4";
                break;
            case "空槽":
                warnType = "5";
                break;
            case "满槽":
                warnType = "6";
                break;
            default:
                warnType = "";
                break;
        }

        ((TrackRepository2) getModel()).sendWarnRecord(areaId, fieldId,
                        segmentId,
                        roomTypeId,
                        unitId, unitName, sty,
                        warnType)
                .subscribe(new ApiObserver<BaseBean>(this) {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        super.onSuccess(baseBean);
                        // The server message is shown whatever the outcome, and no status or isRel
                        // check is made.
                        showToastMessage(UnitPatrolPresenter.this, baseBean.getMessage());
                    }
                });
    }

    @Override
    public void upDateCameraStaus(String carNumber, String cameralType, String status) {
        HashMap<Object, Object> params = new HashMap<>();
        params.put("carNumber", carNumber);
        params.put("cameralType", "0");
        params.put("cameralStatus", status);
        ((TrackRepository2) getModel()).updateCameraStatus(params)
                .subscribe(new ApiObserver<BaseBean>(this) {
                    @Override
                    public boolean isShowLoading() {
                        return false;
                    }

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        super.onSuccess(baseBean);
                    }
                });
    }

    /**
     * Every toast in this class ends here through ToastUtils.showShort.
     */
    public final void showToast(String message) {
        ToastUtils.showShort(message);
    }

    /**
     * Static form used from inside the anonymous observers; same effect as calling showToast on
     * the presenter.
     */
    public static void showToastMessage(UnitPatrolPresenter presenter, String message) {
        presenter.showToast(message);
    }


    @SuppressLint("CheckResult")
    @Override
    public void upLoadSpeed(HashMap params) {
        // Gated on "UpdateRealTime"; params are forwarded unchanged and the reply is not used.
        if (userType != 1 && ApiEndpoints.getInstance().isRestricted("UpdateRealTime")) {
            return;
        }

        ((TrackRepository2) getModel()).updateRealTime(params)
                .subscribe(new ApiObserver<BaseBean>(this) {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        super.onSuccess(baseBean);
                        baseBean.getStatus();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    //控制方向
    public void controlDirectionTouch(String carNumber, MotionEvent event, int direction, int speed) {
        // Only the press sends a command; release and move events are ignored, unlike
        // controlPtzTouch, which also sends a stop.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            HashMap<Object, Object> param = new HashMap<>();
            param.put("carNumber", carNumber);
            // Mapping: 24 gives "0", 23 gives "1", 22 gives "2", 21 gives "3"; any other value
            // still sends the request, without a direction key.
            if (direction == 24) {
                param.put("direction", "0");
            } else if (direction == 23) {
                param.put("direction", "1");
            } else if (direction == 22) {
                param.put("direction", "2");
            } else if (direction == 21) {
                param.put("direction", "3");
            }
            sendDirectionCommand(param);
        }
    }

    /**
     * 发送方向指令
     *
     * @param param 参数
     */
    public final void sendDirectionCommand(HashMap<Object, Object> param) {
        ((TrackRepository2) getModel()).controlNvrPtz(param)
                .subscribe(new ApiObserver<BaseBean>(this) {
                    @Override
                    public boolean isShowLoading() {
                        return false;
                    }

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        super.onSuccess(baseBean);
                    }
                });
    }

    // 设置车速
    @SuppressLint("CheckResult")
    @Override
    public void setCarspeed(int speed) {
        if (userType != 1 && ApiEndpoints.getInstance().isRestricted("SetSpeed")) {
            return;
        }

        if (cameraInfo == null) {
            return;
        }
        HashMap<Object, Object> params = new HashMap<>();
        params.put("field_id", cameraInfo.getField_id());
        params.put("segment_id", cameraInfo.getSegment_id());
        params.put("room_type_id", cameraInfo.getRoom_type_id());
        params.put("unit", cameraInfo.getUnit());
        params.put("car_type", cameraInfo.getCar_type());

        params.put("car_number", cameraInfo.getCar_number());
        // Speed goes as a string under "Speed", next to the location fields copied from
        // cameraInfo.
        params.put("Speed", speed + "");
        ((TrackRepository2) getModel()).setSpeed(params)
                .subscribe(new ApiObserver<BaseBean>(this) {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        super.onSuccess(baseBean);
                        // Only the status is checked here, not isRel, unlike changePreset.
                        if (baseBean.getStatus() == 200) {
                            showToastMessage(UnitPatrolPresenter.this, "设置成功");
                        } else {
                            showToastMessage(UnitPatrolPresenter.this, "设置失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public WebrtcServerConfig loadWebrtcServerConfig(AppCompatActivity mActivity) {
        // Reads the bundled asset into a flat JSON object and maps it to WebrtcServerConfig with
        // Gson; any exception, including a missing asset, returns null.
        XmlPullParser xmlPullParser = Xml.newPullParser();
        try {
            InputStream open = mActivity.getAssets().open("webrtc_server_config_test.xml");
            //初始化json数据
            JSONObject json = new JSONObject();
            //查找解析对象
            xmlPullParser.setInput(open, "UTF-8");
            //事件类型标
            int eventType = xmlPullParser.getEventType();
            //判断事件类型是否是文档结束
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_TAG://如果等于开始类型
                        String tagName = xmlPullParser.getName();
                        //判断是否等于config
                        if ("config".equals(tagName)) {
                            //通过getAttributeValue(下标) 读取当前索引位置的属性值
                            String key = xmlPullParser.getAttributeValue(0);
                            String value = xmlPullParser.getAttributeValue(1);
                            LogUtils.d("-------------", "key:" + key + "-------value:" + value);
                            // A repeated key keeps the value of its last config tag.
                            json.put(key, value);
                        }
                        break;
                }
                eventType = xmlPullParser.next();
            }
            LogUtils.d("--------json:" + json.toJSONString());
            open.close();
            //返回json数据
            return GsonUtils.fromJson(json.toString(), WebrtcServerConfig.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void setCurrentAngleCameraPreset(HashMap params) {
        ((TrackRepository2) getModel()).setCurrentAngleCameraPreset(params)
                .subscribe(new ApiObserver<BaseBean>(this) {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        super.onSuccess(baseBean);
                        if (baseBean.isRel()) {
                            showToast("设置成功");
                        } else {
                            showToast("设置失败");
                        }
                    }
                });
    }

    /**
     * Infrared counterpart of setCurrentAngleCameraPreset; params are passed through unchanged and
     * only isRel decides the toast.
     */
    public void setInfraredCameraAnglePreset(HashMap params) {
        ((TrackRepository2) getModel()).setInfraredCameraAnglePreset(params)
                .subscribe(new ApiObserver<BaseBean>(this) {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        super.onSuccess(baseBean);
                        if (baseBean.isRel()) {
                            showToast("设置成功");
                        } else {
                            showToast("设置失败");
                        }
                    }
                });
    }

    /**
     * Params are passed through unchanged; isRel alone picks the success or failure toast.
     */
    public void moveInfraredCameraToPreset(HashMap params) {
        ((TrackRepository2) getModel()).moveInfraredCameraToPreset(params)
                .subscribe(new ApiObserver<BaseBean>(this) {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        super.onSuccess(baseBean);
                        if (baseBean.isRel()) {
                            showToast("设置成功");
                        } else {
                            showToast("设置失败");
                        }
                    }
                });
    }

    @Override
    public void getBreederInfo(String fieldId, String segmentId, String roomTypeId, String unit) {
        ((TrackRepository2) getModel()).getBreederInfo(fieldId, segmentId, roomTypeId, unit)
                .subscribe(new ApiObserver<BaseBean<BreederInfoBean>>(this) {
                    @Override
                    public boolean isShowLoading() {
                        return false;
                    }

                    @Override
                    public void onSuccess(BaseBean<BreederInfoBean> breederInfoBeanBaseBean) {
                        super.onSuccess(breederInfoBeanBaseBean);
                        // A null body or null data gives no view call, so the view keeps its
                        // previous breeder info.
                        if (breederInfoBeanBaseBean != null) {
                            if (breederInfoBeanBaseBean.getData() != null) {
                                getView().getBreederInfoResult(breederInfoBeanBaseBean.getData());
                            }
                        }
                    }
                });
    }

    @Override
    public void getEarlyWarningGrade(String areaId, String fieldId) {
        ((TrackRepository2) getModel()).getEarlyWarningGrade(areaId, fieldId)
                .subscribe(new ApiObserver<BaseBean<EarlyWarningBean>>(this) {
                    @Override
                    public void onSuccess(@NonNull BaseBean<EarlyWarningBean> earlyWarningBeanBaseBean) {
                        super.onSuccess(earlyWarningBeanBaseBean);
                        // The data is forwarded even when null, so the view must accept null here.
                        getView().onEarlyWarningSuccess(earlyWarningBeanBaseBean.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                });
    }

    /**
     * 检测网络是否可用的方法
     */
    public boolean isIpReachable(String ip) {
        try {
            // 设置超时时间（毫秒）
            int timeout = 300;

            // For a host name, getByName may do a DNS lookup that the 300 ms timeout does not
            // cover; isReachable then waits up to 300 ms, and any exception, such as an unknown
            // host, ends in false.
            InetAddress address = InetAddress.getByName(ip);
            // 使用 InetAddress 的 isReachable 方法进行 ping 操作
            boolean availableFlag = address.isReachable(timeout);

            if (availableFlag) {
                return true;
            }
        } catch (Throwable ignored) {

        }
        return false;
    }

    /**
     * 获取小程序的参数
     */
    public void fetchAppletParams(String unitId, String refresh, boolean takeUnitFromResponse) {
        ((TrackRepository2) getModel()).getAppletParam(unitId, refresh)
                .subscribe(new ApiObserver<BaseBean<JSHKTrack>>(this) {
                    @Override
                    public boolean isShowLoading() {
                        return true;
                    }

                    @Override
                    public void onSuccess(@NonNull BaseBean<JSHKTrack> TBean) {
                        super.onSuccess(TBean);
                        // isRel false gives no view callback, while an error calls the view with
                        // null data, so the view must treat null as failure.
                        if (TBean.isRel()) {
                            getView().getAppletParamsSuccess(TBean.getData(), takeUnitFromResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().getAppletParamsSuccess(null, takeUnitFromResponse);
                    }
                });
    }

    /**
     * 跳转摄像角度
     *
     * @param hashMap 参数
     */
    @Override
    public void skipCameraPreset(HashMap hashMap) {
        ((TrackRepository2) getModel()).skipCameraPreset(hashMap)
                .subscribe(new ApiObserver<BaseBean>(this) {

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        super.onSuccess(baseBean);
                        if (baseBean.isRel()) {
                            showToast("发送指令成功");
                        } else {
                            showToast("发送指失败");
                        }
                    }
                });
    }

    /**
     * 获取token
     *
     * @param clientId  clientId
     * @param unifyCode unifyCode
     */
    @Override
    public void tokenByClientId(String clientId, String unifyCode) {
        ((TrackRepository2) getModel()).getTokenByClientId(clientId)
                .subscribe(new ApiObserver<BaseBean<String>>(this) {

                    @Override
                    public void onSuccess(@NonNull BaseBean<String> stringBaseBean) {
                        super.onSuccess(stringBaseBean);
                        // unifyCode is not sent to the server; it is only handed back to the view
                        // together with the returned token.
                        getView().tokenByClientIdSuccess(unifyCode, stringBaseBean.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 构建摄像头的List封装到fieldCameraIpVos中
     *
     * @param data data
     */
    public List<CarCameraEntity.DataBean.FieldCameraIpVosBean> buildCameraIpList(ISCUrlBean data) {
        // Up to two entries: the outer URL first, then the inner one; only the outer entry gets a
        // special-line name, and isNetType and level are not set on either.
        List<CarCameraEntity.DataBean.FieldCameraIpVosBean> fieldCameraIpVosBeans =
                new ArrayList<>();

        if (data != null) {
            if (data.getOutPreviewUrl() != null) {
                CarCameraEntity.DataBean.FieldCameraIpVosBean fieldCameraIpVosBean =
                        new CarCameraEntity.DataBean.FieldCameraIpVosBean();
                fieldCameraIpVosBean.setCameraIp(data.getOutPreviewUrl());
                fieldCameraIpVosBean.setCameraIpName("外网");
                fieldCameraIpVosBean.setSpecialLineName("专线1");
                fieldCameraIpVosBeans.add(fieldCameraIpVosBean);
            }
            if (data.getInnerPreviewUrl() != null) {
                CarCameraEntity.DataBean.FieldCameraIpVosBean fieldCameraIpVosBean =
                        new CarCameraEntity.DataBean.FieldCameraIpVosBean();
                fieldCameraIpVosBean.setCameraIp(data.getInnerPreviewUrl());
                fieldCameraIpVosBean.setCameraIpName("内网");

                fieldCameraIpVosBeans.add(fieldCameraIpVosBean);
            }
        }

        return fieldCameraIpVosBeans;
    }

    /**
     * 处理灯光的开关
     *
     * @param viewId    viewId
     * @param lightFlag lightFlag
     */
    @Override
    public void toggleLight(int viewId, boolean lightFlag) {

        // Gated like controlCar: on restriction or a missing cameraInfo the switch is forced off
        // before returning.
        if (userType != 1 && ApiEndpoints.getInstance().isRestricted("ControlLightOpenClose")) {
            getView().unitSetFragmentUpdateSwitchStatus(viewId, false);
            return;
        }

        if (cameraInfo == null) {
            showToast("获取数据异常!");
            getView().unitSetFragmentUpdateSwitchStatus(viewId, false);
            return;
        }

        ((TrackRepository2) getModel()).controlLightOpenClose(cameraInfo.getField_id(), cameraInfo.getSegment_id(),
                        cameraInfo.getRoom_type_id(), cameraInfo.getUnit(),
                        lightFlag)
                .subscribe(new ApiObserver<BaseBean>(this) {
                               @Override
                               public void onSuccess(BaseBean baseBean) {
                                   super.onSuccess(baseBean);
                                   // A non-empty server message is shown whatever isRel is, and
                                   // the switch then follows isRel; a null body leaves the switch
                                   // as it was.
                                   if (baseBean != null) {
                                       if (!TextUtils.isEmpty(baseBean.getMessage()))
                                           showToastMessage(UnitPatrolPresenter.this, baseBean.getMessage());
                                   }
                                   if (baseBean != null) {
                                       getView().unitSetFragmentUpdateSwitchStatus(viewId, baseBean.isRel());
                                   }
                               }

                               @Override
                               public void onError(Throwable e) {
                                   super.onError(e);
                                   // Errors force the switch off, the same as the other switch
                                   // commands.
                                   getView().unitSetFragmentUpdateSwitchStatus(viewId, false);
                               }
                           }
                );
    }

}
