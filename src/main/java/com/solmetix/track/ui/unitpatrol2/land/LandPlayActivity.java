/*
 * Full-screen landscape player for one unit's camera car, with camera, car and recording controls.
 * It reads the unit JSON and stream options from the launching intent, then asks
 * UnitPatrolPresenter for unit parameters. The presenter's callbacks fill the shared fields:
 * unitRow, carInfo, envData, stockInfo and breederInfo. When withDvr is "0", video plays through
 * the ISC helper on the TextureView; for any other value it plays through the NVR helper on the
 * SurfaceView, after a best-IP lookup. Touch buttons send PTZ commands. Click buttons drive the
 * car, switch quality, line or light mode, take a screenshot that opens a record screen, or start
 * and stop screen recording. Most car actions are refused until env data says the car is online
 * and its battery is not in warning.
 */
package com.solmetix.track.ui.unitpatrol2.land;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalsabex.util.ScreenRecordHelper;
import com.hikvision.open.hikvideoplayer.HikVideoPlayerFactory;
import com.lxj.xpopup.XPopup;
import com.solmetix.common.base.baseactivity.BaseActivity;
import com.solmetix.common.base.dialog.SwitchDialogFragment;
import com.solmetix.track.entity.BreederInfoBean;
import com.solmetix.track.entity.CarCameraEntity;
import com.solmetix.track.entity.DeviceListResp;
import com.solmetix.track.entity.EarlyWarningBean;
import com.solmetix.track.entity.EnvDataEntity;
import com.solmetix.track.entity.ISCUrlBean;
import com.solmetix.track.entity.JSHKTrack;
import com.solmetix.track.entity.TrackStockInfoBean;
import com.solmetix.track.popup.UnitLanWeiPop;
import com.solmetix.track.ui.record.make.MakeTrackRecordActivity;
import com.solmetix.track.ui.unitpatrol.HikIscControlHelper;
import com.solmetix.track.ui.unitpatrol.HikNVRControlHelper;
import com.solmetix.track.ui.unitpatrol.UnitPatrolActivityContract;
import com.solmetix.track.ui.unitpatrol.UnitPatrolPresenter;
import com.solmetix.track.util.MediaService;
import com.solmetix.track.util.NetworkChangeReceiver;
import com.solmetix.track.widget.TrackIPWayPop;
import com.solmetix.track.widget.TrackVisibleLightPop;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonUtils;
import unnamed.LayoutIds;
import unnamed.NativeBridge;
import com.permissionx.guolindev.PermissionX;
import unnamed.StorageDirs;
import unnamed.StringIds;
import unnamed.ViewIds3;

/**
 * Acts as the presenter's view and as the touch listener for the PTZ buttons; presenter results
 * arrive through the overridden contract methods.
 */
public class LandPlayActivity extends BaseActivity implements UnitPatrolActivityContract.View, View.OnTouchListener {

    /**
     * Shown only for ISC playback (withDvr "0"); the SurfaceView below is shown for NVR playback
     * instead.
     */
    public TextureView textureView;
    public SurfaceView surfaceView;
    /**
     * Holds the latest status message from either player helper; updateLoadingState sets its text
     * even while it is hidden.
     */
    public TextView errorText;
    public ProgressBar loadingBar;
    //全屏画质
    public TextView qualityText;
    //小车控制面板
    public LinearLayout carControlLayout;
    //盒子展开关闭
    public ImageView boxToggleIcon;
    //小车控制
    public TextView controlText;
    //录像
    public TextView recordText;
    //控制面板
    public LinearLayout controlLayout;
    //线路
    public TextView ipWayText;
    //可见光
    public TextView visibleLightText;
    //摄像头状态
    public TextView statusText;
    /**
     * Set only in getCameraInfoSuccess, and only when the activity is active; while null, PTZ, the
     * quality toggle and the stall popup refuse to act.
     */
    public CarCameraEntity.DataBean.NormalBean carInfo = null;

    //缩小
    public Button smallSetButton;

    //放大
    public Button bigSetButton;

    //获取后台的参数
    public DeviceListResp.DataBean.RowsBean unitRow;

    //温湿度信息
    public TextView tempHumiText;

    /**
     * Raw unit JSON from the intent; onBackPressed parses it again to post it back through
     * NativeBridge.
     */
    public String unitData = "";
    /**
     * Stays empty when unitData is empty, and the empty id is then sent to fetchAppletParams.
     */
    public String unitId = "";
    public UnitPatrolPresenter presenter;

    /**
     * True selects the lower-quality stream, labelled "标清"; the quality button flips it and
     * replays.
     */
    public boolean subcodeStream = true;

    /**
     * True hides the zoom buttons and, on the NVR path, sends PTZ through
     * presenter.controlDirectionTouch instead of nvrHelper.
     */
    public boolean thermalImaging = false;

    //摄像头速度
    public int cameraSpeed = 3;

    /**
     * Connection details copied from carInfo; cameraIp and cameraPort can later be replaced by the
     * best-IP result or a chosen line.
     */
    public String cameraPort = "";
    public String cameraUser = "";
    public String cameraPassword = "";
    public String cameraChannel;

    /**
     * Built lazily in showIpWayPop and reset to null whenever cameraIpList is replaced, so the
     * next popup shows the new list.
     */
    public TrackIPWayPop ipWayPop;
    public TrackVisibleLightPop visibleLightPop;
    public EnvDataEntity.DataBean envData = null;
    public BreederInfoBean breederInfo;
    public TrackStockInfoBean.RowsDTO stockInfo = null;
    /**
     * At most one observer is registered at a time; registerNetworkObserver removes the old one
     * first.
     */
    public NetworkChangeReceiver.NetStateChangeObserver netStateObserver;
    /**
     * Never set back to true, so only the first mobile-connect event in this activity is skipped;
     * every later one triggers detectIpOperator.
     */
    public boolean autoReconnect = true;
    /**
     * Created with the activity, so onDestroy can pause it without a null check of its own.
     */
    public final HikIscControlHelper iscHelper = new HikIscControlHelper();
    /**
     * Created in bindControls; stopPlayer and onDestroy dereference it, so bindControls must have
     * run before either is called.
     */
    public HikNVRControlHelper nvrHelper;

    //录屏
    public ScreenRecordHelper screenRecordHelper;
    /**
     * Result of the last screenshot; the record screen opens only when it is true.
     */
    public boolean recordSaved = false;
    /**
     * "0" selects ISC playback and presenter PTZ; any other value, null included, selects the NVR
     * path.
     */
    public String withDvr;
    public String cameraIp = "";
    //摄像头线路
    public List<CarCameraEntity.DataBean.FieldCameraIpVosBean> cameraIpList = new ArrayList<>();


    @Override
    public void beforeSetContent() {
        super.beforeSetContent();
        HikVideoPlayerFactory.initLib(null, false);
        Intent intent = getIntent();
        if (intent != null) {
            unitData = intent.getStringExtra("unitData");
            if (!TextUtils.isEmpty(unitData)) {
                unitId = JsonUtils.getString(unitData, "unitId");
            }
            // Missing extras fall back to sub-stream true, thermal false and speed 3.
            subcodeStream = intent.getBooleanExtra("isSubcodeStream", true);
            thermalImaging = intent.getBooleanExtra("isThermalImaging", false);
            cameraSpeed = intent.getIntExtra("cameraSpeed", 3);
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.track_activity_land_play;
    }

    @Override
    public void initArguments(@Nullable Bundle savedInstanceState) {
        initView();
        bindControls();
    }

    @Override
    public void onBackPressed() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("unitData", new JSONObject(unitData));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NativeBridge.getInstance().getFusion().postMessage(jsonObject);
        super.onBackPressed();
    }

    //获取最佳线路IP
    private void fetchBestIp(CarCameraEntity.DataBean.NormalBean carCameraBean) {
        // Runs on the thread started in getCameraInfoSuccess; its result returns through
        // getBestIPResult.
        presenter.getBestIP(carCameraBean);
    }

    //切换线路后重新播放
    private void showIpWayText(String cameraIpName) {
        //停止播放
        stopPlayer();
        //播放视频
        playVideo();
        ipWayText.setText(cameraIpName);
    }

    @Override
    public void onDestroy() {
        // Player resources are released after super.onDestroy. Exceptions from
        // HikVideoPlayerFactory.finish are swallowed so teardown still completes.
        super.onDestroy();
        nvrHelper.stopPreviewAndLogout();
        // The ISC player is paused only on the ISC path.
        if ("0".equals(withDvr) && iscHelper != null) {
            iscHelper.pause();
        }
        if (netStateObserver != null) {
            NetworkChangeReceiver.removeObserver(netStateObserver);
        }
        // Ends any screen recording and its MediaService along with the screen.
        stopScreenRecord();
        try {
            HikVideoPlayerFactory.finish();
        } catch (Exception e) {
        }
    }


    @Override
    public boolean showToolBar() {
        return false;
    }

    @Override
    public void initView2() {
        // The presenter must exist before initData, which uses it straight away.
        presenter = new UnitPatrolPresenter(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Passes true; getAppletParamsSuccess does nothing when its flag is false.
        presenter.fetchAppletParams(unitId, "", true);//获取单元参数
    }

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // 保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // 隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Display cutout mode exists only from Android P, so older versions skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        //横屏适配底部全面屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        super.onCreate(savedInstanceState);
    }

    /**
     * Finds the landscape views, makes the landscape bar visible, and routes every click here to
     * onViewClicked.
     */
    public final void initView() {
        textureView = findViewById(ViewIds3.mTexture_view);
        surfaceView = findViewById(ViewIds3.msurfaceView);
        errorText = findViewById(ViewIds3.tv_hk_erro);
        loadingBar = findViewById(ViewIds3.pb_loading);
        LinearLayout rlLand = findViewById(ViewIds3.rl_land);
        rlLand.setVisibility(View.VISIBLE);
        qualityText = findViewById(ViewIds3.tv_qxd_land);
        carControlLayout = findViewById(ViewIds3.ll_car_control);
        boxToggleIcon = findViewById(ViewIds3.iv_show_box);
        boxToggleIcon.setOnClickListener(this::onViewClicked);
        controlText = findViewById(ViewIds3.tv_control_land);
        recordText = findViewById(ViewIds3.tv_record_land);
        View captureButton = findViewById(ViewIds3.tv_cut_land);
        captureButton.setOnClickListener(this::onViewClicked);
        controlLayout = findViewById(ViewIds3.ll_control_land);
        ipWayText = findViewById(ViewIds3.tv_ip_way_land);
        View lanWeiText = findViewById(ViewIds3.tv_lanwei_land);
        lanWeiText.setOnClickListener(this::onViewClicked);
        findViewById(ViewIds3.bt_car_left_land).setOnClickListener(this::onViewClicked);
        findViewById(ViewIds3.bt_car_stop_land).setOnClickListener(this::onViewClicked);
        findViewById(ViewIds3.bt_car_right_land).setOnClickListener(this::onViewClicked);
        statusText = findViewById(ViewIds3.tv_statu);
        recordText.setOnClickListener(this::onViewClicked);
        qualityText.setOnClickListener(this::onViewClicked);
        findViewById(ViewIds3.HalfScreenBtn).setOnClickListener(this::onViewClicked);
        controlText.setOnClickListener(this::onViewClicked);
        ipWayText.setOnClickListener(this::onViewClicked);
        visibleLightText = findViewById(ViewIds3.visiblelightLand);
        visibleLightText.setOnClickListener(this::onViewClicked);
        tempHumiText = findViewById(ViewIds3.tv_temp_humi);
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void bindControls() {

        smallSetButton = findViewById(ViewIds3.bt_camera_set_small_land);
        smallSetButton.setOnTouchListener(this);
        bigSetButton = findViewById(ViewIds3.bt_camera_set_big_land);
        bigSetButton.setOnTouchListener(this);
        findViewById(ViewIds3.bt_camera_up_land).setOnTouchListener(this);
        findViewById(ViewIds3.bt_camera_left_land).setOnTouchListener(this);
        findViewById(ViewIds3.bt_camera_down_land).setOnTouchListener(this);
        findViewById(ViewIds3.bt_camera_right_land).setOnTouchListener(this);
        // Applies the thermal flag from the intent to the label and the zoom buttons.
        updateVisibleLightMode(!thermalImaging);
        nvrHelper = new HikNVRControlHelper();
        // Both helpers report status through onPlayerStatus, which moves the UI update onto the
        // main thread.
        nvrHelper.setStatusListener((loading, error, message) -> onPlayerStatus(loading, error, message));
        iscHelper.setStatusListener((loading, error, message) -> onPlayerStatus(loading, error, message));
    }

    /**
     * Sets thermalImaging to the inverse of the argument, and only visible-light mode shows the
     * zoom buttons.
     */
    public final void updateVisibleLightMode(boolean visibleLightMode) {
        if (visibleLightMode) {
            thermalImaging = false;
            visibleLightText.setText("可见光");
            bigSetButton.setVisibility(View.VISIBLE);
            smallSetButton.setVisibility(View.VISIBLE);
        } else {
            thermalImaging = true;
            visibleLightText.setText("热成像");
            bigSetButton.setVisibility(View.GONE);
            smallSetButton.setVisibility(View.GONE);
        }
    }

    //落位
    private void moveCarToPosition(int position) {
        // Called by the stall popup with the chosen stall position.
        presenter.moveCarToPostion(position);
    }

    //云台控制
    public void sendPtzTouch(int command, MotionEvent event) {
        if (!hasCarInfo()) {
            showToast("当前摄像头离线,无法操作");
            return;
        }
        //根据是否带DVR选择控制方式
        if ("0".equals(withDvr)) {
            presenter.controlPtzTouch(carInfo.getC_id(), event, command, cameraSpeed);
        } else if (thermalImaging) {
            presenter.controlDirectionTouch(carInfo.getCar_number(), event, command, cameraSpeed);
        } else {
            nvrHelper.onPtzTouch(command, event, cameraSpeed);
        }
    }

    //控制小车
    public void controlCarMove(int viewId, String cmdName) {
        if (!isDeviceOnline()) {
            showToast("当前小车不在线,无法操作");
            unitSetFragmentUpdateSwitchStatus(viewId, false);
            return;
        }
        if (!isBatteryOk()) {
            showToast("小车电量低,暂时无法操作");
            unitSetFragmentUpdateSwitchStatus(viewId, false);
            return;
        }
        presenter.controlCar(viewId, cmdName);
    }

    /**
     * False until env data arrives; any nonzero status_online counts as online.
     */
    public boolean isDeviceOnline() {
        if (envData == null) return false;
        return envData.getStatus_online() != 0;
    }
    /**
     * False without env data; otherwise false only when electricWarning is exactly "1", so null or
     * other values pass.
     */
    public boolean isBatteryOk() {
        EnvDataEntity.DataBean envData = this.envData;
        if (envData == null) return false;
        return !"1".equals(envData.getElectricWarning());
    }

    //获取单元参数
    @Override
    public void getAppletParamsSuccess(JSHKTrack jshkTrack, boolean takeUnitFromResponse) {
        // Calls with takeUnitFromResponse false are ignored. A missing track, bar params or unit shows
        // a confirm popup and loads nothing.
        if (!takeUnitFromResponse) return;
        if (jshkTrack == null || jshkTrack.getBarParamVo() == null || jshkTrack.getBarParamVo().getUnit() == null) {
            new XPopup.Builder(this).dismissOnTouchOutside(Boolean.FALSE).dismissOnBackPressed(Boolean.FALSE)
                    .asConfirm("提示", "未获取到数据!", null, "知道了", null, null, true).show();
            return;
        }
        // Kept for switchVisibleLight and the report screen; loadUnitData then starts the camera,
        // stock and breeder requests.
        unitRow = jshkTrack.getBarParamVo();
        loadUnitData(unitRow);
    }

    @Override
    public void getBestIPResult(String bestIp, String port, String ipWayName) {
        // The result may arrive on the background thread that ran fetchBestIp, so the playback
        // restart is posted to the UI thread.
        if (!isActive()) return;
        cameraIp = bestIp;
        cameraPort = port;
        runOnUiThread(() -> showIpWayText(ipWayName));
    }

    //获取到camara信息并播放视频
    @Override
    public void getCameraInfoSuccess(CarCameraEntity.DataBean.NormalBean carCameraBean, String barpWeight) {
        //隐藏加载框
        dismissLoading();
        if (carCameraBean == null) return;
        if (isActive()) {
            this.carInfo = carCameraBean;
            withDvr = carInfo.getWithDVR();
            cameraIp = carInfo.getCameral_ip();
            cameraPort = carInfo.getCameral_port();
            cameraUser = carInfo.getCameral_user();
            cameraPassword = carInfo.getCameral_pwd();
            cameraChannel = carInfo.getCameral_channel();
            // Hides the camera status text once camera info has arrived.
            statusText.setVisibility(View.GONE);
            if ("0".equals(withDvr)) {
                // ISC path: playVideo requests the stream URL, and the texture view is handed to
                // the helper only if its player is not ready yet.
                playVideo();
                if (!iscHelper.isPlayerReady()) {
                    iscHelper.setTextureView(textureView);
                }
            } else {

                // NVR path: playback does not start here. It starts when the best IP comes back
                // through getBestIPResult and showIpWayText.
                new Thread(() -> fetchBestIp(carCameraBean)).start();
                // Replacing the list and clearing ipWayPop forces the line popup to be rebuilt
                // from these lines.
                cameraIpList = carCameraBean.getFieldCameraIpVos();
                ipWayPop = null;
                registerNetworkObserver();
            }
        }
    }

    //获取视频流url成功
    @Override
    public void getIscUrlResult(ISCUrlBean iscUrlBean) {
        // The line list is rebuilt from the ISC response, and the cached popup is dropped for the
        // same reason as on the NVR path.
        cameraIpList = presenter.buildCameraIpList(iscUrlBean);
        ipWayPop = null;
        if (iscUrlBean != null && iscUrlBean.getOutPreviewUrl() != null) {
            iscHelper.play(iscUrlBean.getOutPreviewUrl());
            ipWayText.setText("外网(专线1)");
        } else {
            // A missing URL is shown as an error through the same status path the helper uses.
            iscHelper.notifyStatus(false, true, "未获取到视频流");
        }
    }

    //获取环境数据
    @Override
    public void getEnvDataSuccess(EnvDataEntity.DataBean envDataBean, boolean visibleLight) {
        // Replaces the env data that the online and battery checks read.
        this.envData = envDataBean;
        String temperature1 = envData.getTemperature_inner_1();
        String humidity1 = envData.getHumiditie_inner_1();
        String temperature2 = envData.getTemperature_inner_2();
        String humidity2 = envData.getHumiditie_inner_2();
        // Empty or null readings are shown as "--" in the front and back temperature and humidity
        // text.
        tempHumiText.setText(getString(StringIds.track_front_back_temp_humi,
                TextUtils.isEmpty(temperature1) ? "--" : temperature1,
                TextUtils.isEmpty(humidity1) ? "--" : humidity1,
                TextUtils.isEmpty(temperature2) ? "--" : temperature2,
                TextUtils.isEmpty(humidity2) ? "--" : humidity2));
    }

    @Override
    public void getFieldStockInfoResult(TrackStockInfoBean.RowsDTO fieldStockInfo) {
        // Kept only to pass the batch day age to the report screen.
        stockInfo = fieldStockInfo;
    }

    //保存饲养员信息
    @Override
    public void getBreederInfoResult(BreederInfoBean breederSearch) {
        this.breederInfo = breederSearch;

    }

    @Override
    public void onEarlyWarningSuccess(EarlyWarningBean earlyWarningBean) {
    }

    @Override
    public void tokenByClientIdSuccess(String unifyCode, String token) {
    }

    //获取截图权限后显示上报对话框
    @Override
    public void getShotPicPermission(boolean isOK) {
        // The report dialog appears only when the screenshot permission is granted.
        if (isOK) {
            showReportDialog();
        }
    }

    @Override
    public void getCarVersion(boolean isNewVersion) {
    }

    @Override
    public void updateVisibleLightStatus(boolean isShow) {
        // Shows or hides the visible-light switch as the presenter decides.
        if (isShow) {
            visibleLightText.setVisibility(View.VISIBLE);
        } else {
            visibleLightText.setVisibility(View.GONE);
        }
    }

    public boolean hasCarInfo() {
        return carInfo != null;
    }

    //唤起栏位弹窗
    public final void showLanWeiPop() {
        // Checks run in order: online, battery, then camera info, each with its own toast.
        if (!isDeviceOnline()) {
            showToast("当前小车离线,无法操作");
            return;
        }
        if (!isBatteryOk()) {
            showToast("小车电量低,暂时无法操作");
            return;
        }
        if (carInfo == null) {
            ToastUtils.showShort("暂无数据");
            return;
        }

        // The popup lists as many stalls as getSty_amount_int returns, and a tap moves the car to
        // that position.
        UnitLanWeiPop unitLanWeiPop = new UnitLanWeiPop(currentActivity, carInfo.getSty_amount_int(), true);
        unitLanWeiPop.setItemClickListener(this::moveCarToPosition);
        unitLanWeiPop.showRightPopupWindow(contentLayout, 0,0);
    }

    private void updateLoadingState(boolean loading, boolean hasError, String errorMsg) {
        // Updates are dropped once the activity is no longer active, because helpers may report
        // late.
        if (isActive()) {
            loadingBar.setVisibility(loading ? View.VISIBLE : View.GONE);
            errorText.setVisibility(hasError ? View.VISIBLE : View.GONE);
            errorText.setText(errorMsg);
        }
    }

    //播放状态回调
    public final void onPlayerStatus(boolean loading, boolean hasError, String errorMsg) {
        // Every status message is logged, then applied on the UI thread.
        LogUtils.e("mes = " + errorMsg);
        runOnUiThread(() -> updateLoadingState(loading, hasError, errorMsg));
    }


    /**
     * Called on each NVR camera-info result; removing the old observer keeps repeated calls from
     * stacking observers.
     */
    public final void registerNetworkObserver() {
        if (netStateObserver != null) {
            NetworkChangeReceiver.removeObserver(netStateObserver);
        }
        netStateObserver = new NetworkChangeReceiver.NetStateChangeObserver() {
            @Override
            public void onMobileConnect() {
                if (!autoReconnect) {
                    // Re-checks the carrier with the current carInfo on every mobile reconnect
                    // after the first.
                    presenter.detectIpOperator(carInfo);
                }
                autoReconnect = false;
            }

            @Override
            public void onDisconnect() {
                showToast("网络已断开");
            }
        };
        NetworkChangeReceiver.addObserver(netStateObserver);
    }

    //停止播放
    public final void stopPlayer() {
        // Stops only NVR playback; the ISC player is not touched here.
        nvrHelper.stopRealPlay();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int id = v.getId();
        if (id == ViewIds3.bt_camera_up_land) {
            sendPtzTouch(21, event);
        } else if (id == ViewIds3.bt_camera_down_land) {
            sendPtzTouch(22, event);
        } else if (id == ViewIds3.bt_camera_left_land) {
            sendPtzTouch(23, event);
        } else if (id == ViewIds3.bt_camera_right_land) {
            sendPtzTouch(24, event);
        } else if (id == ViewIds3.bt_camera_set_big_land) {
            sendPtzTouch(11, event);
        } else if (id == ViewIds3.bt_camera_set_small_land) {
            sendPtzTouch(12, event);
        }
        return false;
    }


    //根据withDvr选择播放方式
    public final void playVideo() {
        // ISC path shows the TextureView and requests a stream URL for c_id, answered in
        // getIscUrlResult; it needs carInfo set.
        if ("0".equals(withDvr)) {
            showVideoView(true);
            presenter.get_IscUrl(carInfo.getC_id(), subcodeStream);
        } else {
            // NVR path logs in and previews with the current connection fields, so a new IP or
            // quality takes effect on each call.
            showVideoView(false);
            if (surfaceView != null) {
                nvrHelper.loginAndPreview(surfaceView, cameraIp, cameraPort, cameraUser, cameraPassword, withDvr, cameraChannel, subcodeStream);
            }
        }
    }

    //显示线路选择弹窗
    public final void showIpWayPop() {
        // An empty line list shows a toast instead of a popup.
        if (cameraIpList.size() == 0) {
            showToast("没有可选数据");
            return;
        }
        // The line popup is built on first use and reused until the line list is replaced; with
        // an empty list it is never built.
        if (ipWayPop == null) {
            ipWayPop = new TrackIPWayPop(currentActivity, cameraIpList);
            ipWayPop.setListener((position) -> selectCameraIp(position));
        }
        ipWayPop.showUpViewPopupWindow(ipWayText);
    }

    //选择线路
    private void selectCameraIp(int position) {
        // Builds the label: "内网" is shown alone, and any other name gets the special-line name in
        // brackets, for example "外网" with "专线2" giving "外网(专线2)".
        CarCameraEntity.DataBean.FieldCameraIpVosBean fieldCameraIp = cameraIpList.get(position);
        String cameralName = fieldCameraIp.getCameraIpName();
        String bw = "内网".equals(cameralName) ? "" : "(" + fieldCameraIp.getSpecialLineName() + ")";
        cameralName += bw;
        ipWayText.setText(cameralName);
        applyCameraIp(fieldCameraIp);
    }

    //切换摄像头IP
    public final void applyCameraIp(CarCameraEntity.DataBean.FieldCameraIpVosBean fieldCameraIp) {
        // ISC plays the chosen line's cameraIp value directly; NVR swaps in the new IP, keeps the
        // port, and restarts playback.
        if ("0".equals(withDvr)) {
            iscHelper.play(fieldCameraIp.getCameraIp());
        } else {
            cameraIp = fieldCameraIp.getCameraIp();
            stopPlayer();
            playVideo();
        }
    }

    //截图上传
    public final void showReportDialog() {
        // The file name is the current time in milliseconds, giving <picture dir>/<millis>.jpg; it
        // is fixed when the dialog opens.
        String imagePath = StorageDirs.getPictureDir() + File.separator + System.currentTimeMillis() + ".jpg";
        SwitchDialogFragment switchDialogFragment
                = new SwitchDialogFragment("是否继续上传报告", "否", "是");
        switchDialogFragment.show(getSupportFragmentManager(), "");
        switchDialogFragment.setOnBtClickListener(new SwitchDialogFragment.OnBtClickListener() {
            @Override
            public void leftClick() {

            }

            @Override
            public void rightClick() {
                // Only "是" captures; "否" does nothing. Missing breeder, env or stock data become
                // empty strings in the extras.
                String breederName = breederInfo == null ? "" : breederInfo.getBreederName();
                String breederNumber = breederInfo == null ? "" : breederInfo.getBreederNumber();
                if ("0".equals(withDvr)) {
                    // The capture goes through whichever helper is playing, chosen by withDvr as
                    // for playback.
                    recordSaved = iscHelper.captureAndSave(new WeakReference<>(LandPlayActivity.this), imagePath);
                } else {
                    recordSaved = nvrHelper.capturePicture(new WeakReference<>(LandPlayActivity.this), imagePath);
                }
                if (recordSaved) {
                    Intent i = new Intent(currentActivity, MakeTrackRecordActivity.class);
                    // The report screen also reads carInfo's car number, so carInfo must be set by
                    // this point.
                    i.putExtra("unitInfo", unitRow)
                            .putExtra("carNum", carInfo.getCar_number())
                            .putExtra("imagePath", imagePath)
                            .putExtra("breederName", breederName)
                            .putExtra("breederNumber", breederNumber)
                            .putExtra("temperature1", envData == null ? "" : envData.getTemperature_inner_1())
                            .putExtra("temperature2", envData == null ? "" : envData.getTemperature_inner_2())
                            .putExtra("humiditie1", envData == null ? "" : envData.getHumiditie_inner_1())
                            .putExtra("humiditie2", envData == null ? "" : envData.getHumiditie_inner_2())
                            .putExtra("dayAge", stockInfo == null ? "" : "" + stockInfo.getBatchDayOld());
                    startActivity(i);
                }
            }
        });
    }

    //点击事件
    @SuppressLint({"NonConstantResourceId"})
    public void onViewClicked(View view) {
        // Dispatches every click wired in initView by view id.
        int id = view.getId();
        if (id == ViewIds3.tv_lanwei_land) {
            showLanWeiPop();
        } else if (id == ViewIds3.tv_qxd_land) {//切换高清/标清
            // Ignored before camera info. For example, when subcodeStream is true (labelled "标清"),
            // a click sets it false, shows "高清" and replays with false.
            if (carInfo == null) return;
            if (subcodeStream) {
                subcodeStream = false;
                qualityText.setText("高清");
            } else {
                subcodeStream = true;
                qualityText.setText("标清");
            }
            playVideo();
        } else if (id == ViewIds3.HalfScreenBtn) {
            onBackPressed();
        } else if (id == ViewIds3.tv_control_land) {
            // The selected state of the control text is the only record of whether the car panel
            // is open.
            controlText.setSelected(!controlText.isSelected());
            if (controlText.isSelected()) {
                carControlLayout.setVisibility(View.VISIBLE);
            } else {
                carControlLayout.setVisibility(View.GONE);
            }
        } else if (id == ViewIds3.tv_record_land) {//录像
            // The record text becomes selected only in the recorder's onStartRecord callback, so a
            // tap before recording really starts requests permission again.
            if (!recordText.isSelected()) {
                requestRecordPermission();
            } else {
                stopRecord();
            }
        } else if (id == ViewIds3.tv_cut_land) {//截图
            presenter.requestShotPicPermission();
        } else if (id == ViewIds3.iv_show_box) {
            // Toggles the control box and flips the icon's selected state to match.
            controlLayout.setVisibility(controlLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            boxToggleIcon.setSelected(!boxToggleIcon.isSelected());
        }
        else if (id == ViewIds3.bt_car_left_land) {
            // Car buttons pass -1 as the view id, which is forwarded to controlCar and to the
            // failure callback.
            controlCarMove(-1, "后退");
        } else if (id == ViewIds3.bt_car_stop_land) {
            controlCarMove(-1, "停止");
        } else if (id == ViewIds3.bt_car_right_land) {
            controlCarMove(-1, "前进");
        } else if (id == ViewIds3.tv_ip_way_land) {
            showIpWayPop();
        } else if (id == ViewIds3.visiblelightLand) {
            showVisibleLightPop();
        }
    }

    public final void showVisibleLightPop() {
        // Built once and reused for the life of the activity.
        if (visibleLightPop == null) {
            visibleLightPop = new TrackVisibleLightPop(currentActivity);
            visibleLightPop.setListener(this::switchVisibleLight);
        }
        visibleLightPop.showUpViewPopupWindow(visibleLightText);
    }

    private void switchVisibleLight(int position) {
        // Position 1 selects visible light, and any other position selects thermal; camera info is
        // fetched again with the matching flag. Needs unitRow set.
        if (position == 1) {
            presenter.getCarCameraInfo(unitRow.getUnitId(), true);
            updateVisibleLightMode(true);
        } else {
            presenter.getCarCameraInfo(unitRow.getUnitId(), false);
            updateVisibleLightMode(false);
        }
    }
    //切换是否视频/监控
    public final void showVideoView(boolean useTextureView) {
        // Only one of the two video views is visible at a time; nothing happens if either view is
        // missing.
        if (textureView != null && surfaceView != null) {
            if (useTextureView) {
                textureView.setVisibility(View.VISIBLE);
                surfaceView.setVisibility(View.GONE);
            } else {
                textureView.setVisibility(View.GONE);
                surfaceView.setVisibility(View.VISIBLE);
            }
        }
    }

    //请求获取需要的权限以开启录屏
    public final void requestRecordPermission() {
        // Storage and microphone permissions are requested together, and the result goes to
        // startScreenRecord.
        PermissionX.init(this)
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                .request((allGranted, grantedList, deniedList) ->
                        LandPlayActivity.this.startScreenRecord(allGranted, grantedList, deniedList));
    }
    //结果为成功于是执行录像
    private void startScreenRecord(boolean allGranted, List grantedList, List deniedList) {
        // MediaService starts before recording, and stopScreenRecord stops it. The helper is
        // rebuilt after each stop, because stopScreenRecord clears it.
        if (allGranted) {
            startService(new Intent(this, MediaService.class));
            if (screenRecordHelper == null) {
                screenRecordHelper = new ScreenRecordHelper(new ScreenRecordHelper.OnVideoRecordListener() {
                    @Override
                    public void onBeforeRecord() {

                    }

                    @Override
                    public void onStartRecord() {
                        recordText.setSelected(true);
                    }

                    @Override
                    public void onEndRecord() {

                    }

                    @Override
                    public void onCancelRecord() {

                    }
                }, StorageDirs.getRootDir() + "/solmetix");
            }
            // Audio recording is switched on before each start.
            screenRecordHelper.setRecordAudio(true);
            screenRecordHelper.startRecord();
        } else {
            ToastUtils.showShort("权限被拒绝");
        }
    }

    //停止录像
    public final void stopRecord() {
        // Clears the recording mark first, so the next tap requests a new recording.
        recordText.setSelected(false);
        stopScreenRecord();
    }

    //停止录像
    public final void stopScreenRecord() {
        // Does nothing when no recording helper exists, so onDestroy can call it unconditionally.
        if (screenRecordHelper != null) {
            screenRecordHelper.stopRecord(0L, 0L, null);
            screenRecordHelper = null;
            stopService(new Intent(LandPlayActivity.this, MediaService.class));
        }
    }

    //录像--更新
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed to the recorder only when it exists and data is present.
        if (data != null && screenRecordHelper != null) {
            screenRecordHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    //更新显示
    public final void loadUnitData(DeviceListResp.DataBean.RowsBean rowsBean) {
        // Camera info uses !thermalImaging as its visible-light flag, the same mapping
        // switchVisibleLight uses.
        if (rowsBean == null) return;
        presenter.getCarCameraInfo(rowsBean.getUnitId(), !thermalImaging);
        presenter.getFieldStockInfo(rowsBean.getFieldId(), rowsBean.getUnitId());
        // Stock and breeder requests fill stockInfo and breederInfo for the report screen.
        presenter.getBreederInfo(rowsBean.getFieldId(), rowsBean.getSegmentId(), rowsBean.getUnit(), rowsBean.getRoomTypeId());
    }

    //小车控制相应
    @Override
    public void unitSetFragmentUpdateSwitchStatus(int viewId, boolean isOpen) {
    }


    @Override
    public UnitPatrolPresenter getPresenter() {
        return presenter;
    }


}
