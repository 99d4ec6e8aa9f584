/*
 * Shows one farm unit's car-mounted camera as live video and lets the user drive the car, aim and
 * zoom the camera, switch video channels, record the screen, capture report pictures and talk over
 * WebRTC. Intent extras read in beforeSetContent choose an entry mode, and that mode decides how
 * the unit is found and what back and destroy do. The presenter's callbacks fill the shared state:
 * carInfo and the camera fields come from camera info, and envData comes from environment data.
 * getEnvDataSuccess then starts playback. The withDvr value routes every playback, capture and PTZ
 * call either to the ISC helper on the TextureView ("0") or to the NVR helper on the SurfaceView
 * (any other value). The presenter is created in initView2, and nvrControlHelper in initListeners,
 * so both must run before initData, bindUnit or onDestroy use them.
 */
package com.solmetix.track.ui.unitpatrol2;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.dalsabex.util.ScreenRecordHelper;
import com.hikvision.open.hikvideoplayer.HikVideoPlayerFactory;
import com.lxj.xpopup.XPopup;
import com.solmetix.common.base.adapter.FragmenAdapter;
import com.solmetix.common.base.baseactivity.BaseActivity;
import com.solmetix.common.base.dialog.SwitchDialogFragment;
import com.solmetix.common.base.widget.NoScrollViewViewPager;
import com.solmetix.track.entity.BreederInfoBean;
import com.solmetix.track.entity.CarCameraEntity;
import com.solmetix.track.entity.DeviceListResp;
import com.solmetix.track.entity.EarlyWarningBean;
import com.solmetix.track.entity.EnvDataEntity;
import com.solmetix.track.entity.ISCUrlBean;
import com.solmetix.track.entity.JSHKTrack;
import com.solmetix.track.entity.MakeTrackRecordBean;
import com.solmetix.track.entity.TrackStockInfoBean;
import com.solmetix.track.entity.WebrtcServerConfig;
import com.solmetix.track.popup.UnitLanWeiPop;
import com.solmetix.track.ui.record.make.MakeTrackRecordActivity;
import com.solmetix.track.ui.unitlist.UnitListActivity;
import com.solmetix.track.ui.unitpatrol.HikIscControlHelper;
import com.solmetix.track.ui.unitpatrol.HikNVRControlHelper;
import com.solmetix.track.ui.unitpatrol.UnitPatrolActivityContract;
import com.solmetix.track.ui.unitpatrol.UnitPatrolPresenter;
import com.solmetix.track.util.MediaService;
import com.solmetix.track.util.NetworkChangeReceiver;
import com.solmetix.track.util.webrtc.WebrtcManager;
import com.solmetix.track.widget.TrackIPWayPop;
import com.solmetix.track.widget.TrackVisibleLightPop;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AnimIds;
import unnamed.JsCallback;
import unnamed.JsonUtils;
import unnamed.LayoutIds;
import unnamed.MainScheduler;
import unnamed.NativeBridge;
import com.blankj.utilcode.util.DeviceUtils;
import unnamed.StringIds;
import unnamed.StorageDirs;
import unnamed.RxBus;
import com.blankj.utilcode.util.ScreenUtils;
import com.permissionx.guolindev.PermissionX;
import unnamed.UserSession;
import unnamed.ViewIds3;

/**
 * Acts as the presenter's view, which calls the result methods below, and as the touch listener
 * for the hold-to-move PTZ buttons registered in initListeners.
 */
public class UnitPatrolActivity extends BaseActivity implements UnitPatrolActivityContract.View, View.OnTouchListener {
    public String unitDataJson;
    public UnitPatrolPresenter presenter;
    /**
     * Starts as an empty bean so getters such as getCar_number can be called before camera info
     * arrives; hasCamera still reports false until cameraInfoReceived is set.
     */
    public CarCameraEntity.DataBean.NormalBean carInfo = new CarCameraEntity.DataBean.NormalBean();
    /**
     * Set only in getCameraInfoSuccess, and never cleared afterwards.
     */
    private boolean cameraInfoReceived = false;
    /**
     * Comes from the "devObj" extra in the plain entry mode, or from the applet params response in
     * the other modes; it stays null until one of those supplies it.
     */
    public DeviceListResp.DataBean.RowsBean unitInfo;
    public ImageView backButton;
    public TextView titleText;
    public ConstraintLayout topMenuLayout;
    public ConstraintLayout bottomMenuLayout;
    public TabLayout tabLayout;
    public NoScrollViewViewPager viewPager;
    public UnitOperaFragment operaFragment;
    public UnitSetFragment setFragment;
    public SurfaceView surfaceView;
    public TextureView textureView;
    public TextView errorText;
    /**
     * Kept as one Runnable instance so showPlayerStatus can cancel the hide that is still pending
     * before posting a new one.
     */
    private final Runnable hideErrorTask = this::hideErrorText;
    public ProgressBar loadingProgress;
    public LinearLayout verticalControlLayout;
    public LinearLayout landLayout;
    public TextView qualityText, qualityTextLand;
    public TextView tempHumiText;
    public TextView statusText;
    /**
     * NVR login values, first copied from camera info; cameraIp and cameraPort can later be
     * replaced by the best-IP result or by a chosen channel, and refreshPlayer reads whatever is
     * current.
     */
    public String cameraIp = "", cameraPort = "", cameraUser = "", cameraPassword = "";
    /**
     * withDvr "0" selects the ISC path; null or any other value selects the NVR path, because
     * every check is written as "0".equals(withDvr).
     */
    public String withDvr, channel;
    /**
     * true means standard definition (标清) and false means high definition (高清); it is passed to
     * both players when they start.
     */
    public boolean standardQuality = true;
    public Button bigSetButton, smallSetButton;
    /**
     * Sent with every PTZ command and stored by setPtzSpeed before it is uploaded.
     */
    public int ptzSpeed = 3;
    /**
     * Replaced by getEnvDataSuccess; isCarOnline and isCarBatteryOk read it to gate every car
     * command.
     */
    public EnvDataEntity.DataBean envData = new EnvDataEntity.DataBean();
    public TextView visibleLightText, visibleLightTextLand;
    public TrackVisibleLightPop visibleLightPop;
    public TextView ipWayText, ipWayTextLand;
    /**
     * Read once when the activity is constructed; the value 1 skips the unit visit log in bindUnit
     * and the request cancel in onDestroy.
     */
    public int deviceMode = UserSession.getInstance().getUserType();
    public TrackStockInfoBean.RowsDTO stockInfo = new TrackStockInfoBean.RowsDTO();
    /**
     * Feeds ipWayPop. Whenever this list is replaced, ipWayPop is set to null so that the next
     * open builds the popup from the new list.
     */
    public List<CarCameraEntity.DataBean.FieldCameraIpVosBean> cameraIpList = new ArrayList<>();
    public TrackIPWayPop ipWayPop;
    public TextView webrtcVoiceText, webrtcVoiceFullscreenText;
    public RelativeLayout videoContainer;
    /**
     * The first mobile-connect event only clears this flag; later events re-run IP operator
     * detection.
     */
    public boolean pendingMobileRefresh = true;
    public NetworkChangeReceiver.NetStateChangeObserver netStateObserver;
    /**
     * Created with the activity, unlike nvrControlHelper, so onDestroy can always reach it.
     */
    public final HikIscControlHelper iscControlHelper = new HikIscControlHelper();
    public ScreenRecordHelper screenRecordHelper;
    public Disposable busSubscription;
    public WebrtcManager webrtcManager;
    //fullscreen
    public ImageView showBoxButton;
    public LinearLayout carControlLayout;
    public LinearLayout controlLayoutLand;
    public TextView controlTextLand;
    public TextView recordTextLand;

    public BreederInfoBean breederInfo;
    public HikNVRControlHelper nvrControlHelper;

    /**
     * Entry mode flags set in beforeSetContent; getUnitId, onBackPressed and onDestroy all branch
     * on them.
     */
    public boolean isUnitDataEntry = false, attentionEnter = false;
    public String unitIdArg = "", fieldId = "";
    public boolean isReport = false;
    /**
     * -1 means no move is requested; any other value is a sty position the car is sent to once
     * environment data shows it online with enough battery. While it is set, the top and bottom
     * menus are hidden.
     */
    public int targetSty = -1;
    /**
     * Result of the last capture in the report dialog; the record screen opens only when it is
     * true.
     */
    public boolean pictureCaptured = false;

    @Override
    public UnitPatrolPresenter getPresenter() {
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.track_activity_unit_patrol_2;
    }

    @Override
    public boolean showToolBar() {
        return false;
    }

    @Override
    public void beforeSetContent() {
        super.beforeSetContent();
        Intent intent = getIntent();
        if (intent != null) {
            attentionEnter = intent.getBooleanExtra("attention_enter", false);
            unitDataJson = intent.getStringExtra("unitData");
            if (!TextUtils.isEmpty(unitDataJson)) {
                isUnitDataEntry = true;
                unitIdArg = JsonUtils.getString(unitDataJson, "unitId");
                targetSty = JsonUtils.getInt(unitDataJson, "toSty");   //targetSty !=-1 说明要移栏了
                HikVideoPlayerFactory.initLib(null, false);//视频
            } else if (attentionEnter) {
                unitIdArg = intent.getStringExtra("js_unitid");
                HikVideoPlayerFactory.initLib(null, false);//视频
            } else if (intent.hasExtra("js_enterflag") || intent.hasExtra("js_is_report")) {
                isUnitDataEntry = intent.getBooleanExtra("js_enterflag", false);
                unitIdArg = intent.getStringExtra("js_unitid");
                fieldId = intent.getStringExtra("js_fieldid");
                isReport = intent.getBooleanExtra("js_is_report", false);
                HikVideoPlayerFactory.initLib(null, false);//视频
            } else {
                unitInfo = (DeviceListResp.DataBean.RowsBean) intent.getSerializableExtra("devObj");
            }
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -1);
        if (isUnitDataEntry || isReport || attentionEnter) {  //跳转详情时先请求参数
            presenter.fetchAppletParams(unitIdArg, "", true);
        } else {
            presenter.fetchAppletParams(unitInfo.getUnitId(), "", false);
            bindUnit(unitInfo);
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initArguments(@Nullable Bundle extras) {
        // Only the toolbar's right image reacts (see onTitleRightClick); it is routed through
        // onBackPressed so the mode-specific exit logic applies.
        toolBar.setChildClickListener(this::onTitleRightClick);
        initView();
        initViewPager();
        initListeners();
    }

    /**
     * Single dispatcher for the click listeners registered in initView; each branch compares the
     * clicked view's id.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == ViewIds3.iv_back) {
            finish();
        } else if (id == ViewIds3.iv_close) {
            // Closing notifies the native bridge and moves the whole task to the back instead of
            // finishing, using the bottom slide animations.
            NativeBridge.getInstance().notifyExit();
            moveTaskToBack(true);
            overridePendingTransition(AnimIds.pop_enter_bottom_top, AnimIds.pop_exit_top_bottom);
        } else if (id == ViewIds3.tv_menu_msg) {
            // Each menu item hands the action and the unit JSON to the bridge, and then finishes
            // this screen (see sendMenuAction).
            sendMenuAction("bar_info");
        } else if (id == ViewIds3.tv_menu_healthy) {
            sendMenuAction("bar_health");
        } else if (id == ViewIds3.tv_menu_warning) {
            sendMenuAction("bar_alert");
        } else if (id == ViewIds3.tv_device_control) {
            sendMenuAction("top_control");
        } else if (id == ViewIds3.tv_equipment_maintenance) {
            sendMenuAction("top_maintain");
        } else if (id == ViewIds3.tv_param_setting) {
            sendMenuAction("top_args");
        } else if (id == ViewIds3.tv_lanwei) {
            showLanWeiPop(false);
        } else if (id == ViewIds3.tv_lanwei_land) {
            showLanWeiPop(true);
        } else if (id == ViewIds3.tv_qxd || id == ViewIds3.tv_qxd_land) {
            if (carInfo == null) return;
            // Flips the quality flag, sets the portrait and landscape labels to match, and
            // restarts the player so the new quality takes effect.
            if (standardQuality) {
                standardQuality = false;
                qualityText.setText("高清");
                qualityTextLand.setText("高清");
            } else {
                standardQuality = true;
                qualityText.setText("标清");
                qualityTextLand.setText("标清");
            }
            refreshPlayer();
        } else if (id == ViewIds3.fullScreenBtn) {
            toggleOrientation();
        } else if (id == ViewIds3.HalfScreenBtn) {
            toggleOrientation();
        } else if (id == ViewIds3.tv_control_land) {
            // The selected state of the control text doubles as the visibility flag for the car
            // control panel.
            controlTextLand.setSelected(!controlTextLand.isSelected());
            if (controlTextLand.isSelected()) {
                carControlLayout.setVisibility(View.VISIBLE);
            } else
                carControlLayout.setVisibility(View.GONE);
        } else if (id == ViewIds3.tv_record_land) {//开始录屏
            // A selected record button means a recording is running; ScreenRecordHelper's
            // onStartRecord sets it, and stopRecordingUi clears it.
            if (!recordTextLand.isSelected()) {
                requestRecordPermission();
            } else {
                stopRecordingUi();
            }
        } else if (id == ViewIds3.tv_cut_land) {//开始截图
            presenter.requestShotPicPermission();
        } else if (id == ViewIds3.iv_show_box) {
            controlLayoutLand.setVisibility(controlLayoutLand.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            showBoxButton.setSelected(!showBoxButton.isSelected());
        } else if (id == ViewIds3.bt_car_left_land) {
            // The landscape car buttons pass -1 as viewId, so a refused command does not touch any
            // fragment switch (see unitSetFragmentUpdateSwitchStatus).
            controlCar(-1, "后退");
        } else if (id == ViewIds3.bt_car_stop_land) {
            controlCar(-1, "停止");
        } else if (id == ViewIds3.bt_car_right_land) {
            controlCar(-1, "前进");
        } else if (id == ViewIds3.tv_ip_way_land || id == ViewIds3.tv_ip_way) {
            showIpWayPop();
        } else if (id == ViewIds3.webrtc_voice || id == ViewIds3.webrtc_voice_fullscreen) {
            requestAudioPermission();
        } else if (id == ViewIds3.visiblelightLand || id == ViewIds3.visiblelight) {
            showVisibleLightPop();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // While the back button is not shown, both down and up events of the hardware back key are
        // consumed, so onBackPressed never runs from the key.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && !backButton.isShown()) {
            //主动点击了硬件返回键
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    public final void bindUnit(DeviceListResp.DataBean.RowsBean unitInfo) {
        // A null unit is ignored. A non-empty field name is shortened by deleting or abbreviating
        // fixed words. The specific "…综合体" replacements run before the generic "综合体"→"综", so
        // "海安综合体" becomes "海综" rather than "海安综". An empty name becomes "--".
        if (unitInfo == null) return;
        if (deviceMode != 1)
            presenter.addUnitVisitLog(unitInfo);
        String fieldName = unitInfo.getFieldName();
        if (TextUtils.isEmpty(fieldName))
            fieldName = "--";
        else
            fieldName = fieldName.replace("种猪育种", "")
                    .replace("种猪", "").replace("示范", "").replace("生长场", "")
                    .replace("综合场", "").replace("繁殖场", "").replace("公猪舍", "")
                    .replace("内乡综合体", "内综").replace("海安综合体", "海综")
                    .replace("江宁综合体", "江综").replace("吴江综合体", "吴综")
                    .replace("汝州综合体", "汝综").replace("综合体", "综");
        // The title joins field name, segment name and unit, for example "海综-" followed by the
        // segment name and the unit text.
        titleText.setText(String.format("%s-%s%s", fieldName, unitInfo.getSegmentName(), unitInfo.getUnit()));
        //获取摄像头信息
        presenter.getCarCameraInfo(unitInfo.getUnitId(), true);
        //获取存栏信息
        presenter.getFieldStockInfo(unitInfo.getFieldId(), unitInfo.getUnitId());
        //获取繁殖员的信息
        presenter.getBreederInfo(unitInfo.getFieldId(), unitInfo.getSegmentId(), unitInfo.getUnit(), unitInfo.getRoomTypeId());
        // The fragment is only updated after it is attached, because bindUnit can run from
        // initData before the pager has created it.
        if (operaFragment != null && operaFragment.isAdded()) {
            operaFragment.updateLightFromDevice(unitInfo);
        }
    }

    /**
     * The null check keeps the observer from being added twice when environment data arrives
     * again; onDestroy removes it.
     */
    public final void registerNetworkObserver() {
        if (netStateObserver != null) return;
        netStateObserver = new NetworkChangeReceiver.NetStateChangeObserver() {
            @Override
            public void onMobileConnect() {
                // The first mobile connection after registration only clears the flag; each later
                // one detects the operator again for the current carInfo.
                if (!pendingMobileRefresh)
                    presenter.detectIpOperator(carInfo);
                pendingMobileRefresh = false;
            }

            @Override
            public void onDisconnect() {
                showToast("网络已断开");
            }
        };
        NetworkChangeReceiver.addObserver(netStateObserver);
    }

    @Override
    public void getCarVersion(boolean isNewVersion) {
        // Shows the fragment's preset views only for a new car version; the result is dropped if
        // the fragment is not attached yet.
        if (operaFragment != null && operaFragment.isAdded())
            operaFragment.setPresetViewsVisible(isNewVersion);
    }

    @Override
    public void getEnvDataSuccess(EnvDataEntity.DataBean dataBean, boolean visibleLight) {
        //记录前后温湿度
        envData = dataBean;
        // A pending move runs only when the car is online and has enough battery. Either refusal
        // returns from the whole method, so playback start, the settings fragment update and the
        // temperature text are skipped for that response.
        if (targetSty != -1) {
            //如果是移栏,移栏
            if (!isCarOnline()) {
                showToast("当前小车离线,无法操作");
                return;
            }
            if (!isCarBatteryOk()) {
                showToast("小车电量低,暂时无法操作");
                return;
            }
            presenter.moveCarToPostion(targetSty);
        }
        // Without camera info the status text is shown disabled and no player is started.
        if (!hasCamera()) {//无摄像头
            statusText.setVisibility(View.VISIBLE);
            statusText.setEnabled(false);
        } else {
            statusText.setVisibility(View.GONE);
            if ("0".equals(withDvr)) {  //无DVR
                // ISC path: refreshPlayer requests a stream URL, and getIscUrlResult plays it; the
                // TextureView is handed over only while the helper reports it is not ready.
                refreshPlayer();
                if (!iscControlHelper.isPlayerReady())
                    iscControlHelper.setTextureView(textureView);
            } else {  //有DVR
                // NVR path: the best IP is requested on a new thread, and getBestIPResult writes
                // the fields and posts the player restart to the UI thread.
                new Thread(this::requestBestIp).start();  //请求最优ip方式
                cameraIpList = carInfo.getFieldCameraIpVos();
                // Dropped so the next showIpWayPop builds the popup from the list just taken from
                // carInfo.
                ipWayPop = null;
                registerNetworkObserver();
            }
        }
        if (setFragment != null && setFragment.isAdded())
            setFragment.setEnvData(dataBean);
        //前后温湿度
        String temperature1 = dataBean.getTemperature_inner_1();
        String humidity1 = dataBean.getHumiditie_inner_1();
        String temperature2 = dataBean.getTemperature_inner_2();
        String humidity2 = dataBean.getHumiditie_inner_2();
        // Each of the four readings falls back to "--" when empty, so the format string always
        // gets four values.
        tempHumiText.setText(getString(StringIds.track_front_back_temp_humi, TextUtils.isEmpty(temperature1) ? "--" : temperature1,
                TextUtils.isEmpty(humidity1) ? "--" : humidity1, TextUtils.isEmpty(temperature2) ? "--" : temperature2,
                TextUtils.isEmpty(humidity2) ? "--" : humidity2));
    }

    @Override
    public void getShotPicPermission(boolean hasPermission) {
        if (hasPermission)
            showReportUploadDialog();
    }

    public final void showReportUploadDialog() {
        // The file name is the current time in milliseconds, fixed when the dialog opens, so every
        // dialog targets a new file in the picture directory.
        String path = StorageDirs.getPictureDir() + File.separator + System.currentTimeMillis() + ".jpg";
        SwitchDialogFragment switchDialogFragment = new SwitchDialogFragment("是否继续上传报告", "否", "是");
        switchDialogFragment.show(getSupportFragmentManager(), "");
        switchDialogFragment.setOnBtClickListener(new SwitchDialogFragment.OnBtClickListener() {
            @Override
            public void leftClick() {
            }

            @Override
            public void rightClick() {
                // Breeder fields fall back to empty strings when breeder info has not arrived.
                String breederName = breederInfo == null ? "" : breederInfo.getBreederName();
                String breederNumber = breederInfo == null ? "" : breederInfo.getBreederNumber();
                // Captures from whichever player is active, matching the withDvr routing used for
                // playback.
                if ("0".equals(withDvr)) {  //无DVR
                    pictureCaptured = iscControlHelper.captureAndSave(new WeakReference<>(UnitPatrolActivity.this), path);
                } else {  //有DVR
                    pictureCaptured = nvrControlHelper.capturePicture(new WeakReference<>(UnitPatrolActivity.this), path);
                }
                // The record screen opens only after a successful capture; it receives the picture
                // path with the unit, car, breeder, environment and day-age values.
                if (pictureCaptured) {
                    Intent intent = new Intent(currentActivity, MakeTrackRecordActivity.class);
                    intent.putExtra("unitInfo", unitInfo).putExtra("carNum", carInfo.getCar_number())
                            .putExtra("imagePath", path)
                            .putExtra("breederName", breederName)
                            .putExtra("breederNumber", breederNumber)
                            .putExtra("temperature1", envData.getTemperature_inner_1())
                            .putExtra("temperature2", envData.getTemperature_inner_2())
                            .putExtra("humiditie1", envData.getHumiditie_inner_1())
                            .putExtra("humiditie2", envData.getHumiditie_inner_2())
                            .putExtra("dayAge", "" + stockInfo.getBatchDayOld());
                    startActivity(intent);
                }
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result only when there is data and a recording helper exists; this is how
        // the helper receives the screen capture consent.
        if (data != null && screenRecordHelper != null)
            screenRecordHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onEarlyWarningSuccess(EarlyWarningBean warningBean) {
    }

    @Override
    public void getAppletParamsSuccess(JSHKTrack hkTrack, boolean takeUnitFromResponse) {
        // Acts only when the request asked for the unit (see initData). It binds the unit only
        // when the response carries bar params with a unit; otherwise it shows a confirm popup
        // that neither an outside touch nor back can dismiss.
        if (takeUnitFromResponse) {
            if (hkTrack != null && hkTrack.getBarParamVo() != null && hkTrack.getBarParamVo().getUnit() != null) {
                unitInfo = hkTrack.getBarParamVo();
                bindUnit(unitInfo);
            } else {
                new XPopup.Builder(this)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .asConfirm("提示", "未获取到数据!", null, "知道了", null, null, true).show();
            }
        }
    }

    @Override
    public void tokenByClientIdSuccess(String unifyCode, String token) {
    }

    @Override
    public void initView2() {
        presenter = new UnitPatrolPresenter(this);
    }


    /**
     * 初始化控件
     */
    public final void initView() {
        // Binds every view and wires its click listener to onViewClicked.
        tabLayout = findViewById(ViewIds3.tab_layout);
        viewPager = findViewById(ViewIds3.channel_view_pager);
        surfaceView = findViewById(ViewIds3.msurfaceView);
        errorText = findViewById(ViewIds3.tv_hk_erro);
        loadingProgress = findViewById(ViewIds3.pb_loading);
        videoContainer=findViewById(ViewIds3.video_container);
        findViewById(ViewIds3.fullScreenBtn).setOnClickListener(this::onViewClicked);
        landLayout = findViewById(ViewIds3.rl_land);
        verticalControlLayout = findViewById(ViewIds3.ll_vetical_conctol);
        findViewById(ViewIds3.tv_lanwei).setOnClickListener(this::onViewClicked);
        qualityText = findViewById(ViewIds3.tv_qxd);
        qualityTextLand = findViewById(ViewIds3.tv_qxd_land);
        carControlLayout = findViewById(ViewIds3.ll_car_control);
        showBoxButton = findViewById(ViewIds3.iv_show_box);
        showBoxButton.setOnClickListener(this::onViewClicked);
        controlTextLand = findViewById(ViewIds3.tv_control_land);
        recordTextLand = findViewById(ViewIds3.tv_record_land);
        findViewById(ViewIds3.tv_cut_land).setOnClickListener(this::onViewClicked);
        controlLayoutLand = findViewById(ViewIds3.ll_control_land);
        ipWayText = findViewById(ViewIds3.tv_ip_way);
        ipWayTextLand = findViewById(ViewIds3.tv_ip_way_land);
        findViewById(ViewIds3.tv_lanwei_land).setOnClickListener(this::onViewClicked);
        webrtcVoiceFullscreenText = findViewById(ViewIds3.webrtc_voice_fullscreen);
        findViewById(ViewIds3.bt_car_left_land).setOnClickListener(this::onViewClicked);
        findViewById(ViewIds3.bt_car_stop_land).setOnClickListener(this::onViewClicked);
        findViewById(ViewIds3.bt_car_right_land).setOnClickListener(this::onViewClicked);
        statusText = findViewById(ViewIds3.tv_statu);
        textureView = findViewById(ViewIds3.mTexture_view);
        recordTextLand.setOnClickListener(this::onViewClicked);
        qualityText.setOnClickListener(this::onViewClicked);
        qualityTextLand.setOnClickListener(this::onViewClicked);
        findViewById(ViewIds3.HalfScreenBtn).setOnClickListener(this::onViewClicked);
        controlTextLand.setOnClickListener(this::onViewClicked);
        ipWayText.setOnClickListener(this::onViewClicked);
        ipWayTextLand.setOnClickListener(this::onViewClicked);
        webrtcVoiceText = findViewById(ViewIds3.webrtc_voice);
        webrtcVoiceText.setOnClickListener(this::onViewClicked);
        webrtcVoiceFullscreenText.setOnClickListener(this::onViewClicked);
        visibleLightTextLand = findViewById(ViewIds3.visiblelightLand);
        visibleLightTextLand.setOnClickListener(this::onViewClicked);
        visibleLightText = findViewById(ViewIds3.visiblelight);
        visibleLightText.setOnClickListener(this::onViewClicked);
        backButton = findViewById(ViewIds3.iv_back);
        backButton.setOnClickListener(this::onViewClicked);
        titleText = findViewById(ViewIds3.tv_title);
        findViewById(ViewIds3.iv_close).setOnClickListener(this::onViewClicked);
        tempHumiText = findViewById(ViewIds3.tv_temp_humi);
        topMenuLayout = findViewById(ViewIds3.cl_top_menu);
        findViewById(ViewIds3.tv_device_control).setOnClickListener(this::onViewClicked);
        findViewById(ViewIds3.tv_equipment_maintenance).setOnClickListener(this::onViewClicked);
        findViewById(ViewIds3.tv_param_setting).setOnClickListener(this::onViewClicked);
        bottomMenuLayout = findViewById(ViewIds3.cl_bottom_menu);
        findViewById(ViewIds3.tv_menu_msg).setOnClickListener(this::onViewClicked);
        findViewById(ViewIds3.tv_menu_healthy).setOnClickListener(this::onViewClicked);
        findViewById(ViewIds3.tv_menu_warning).setOnClickListener(this::onViewClicked);
        //需要移栏时显示返回按钮并隐藏菜单
        if (targetSty != -1) {
            backButton.setVisibility(View.VISIBLE);
            titleText.setPadding(0, 0, 0, 0);
            topMenuLayout.setVisibility(View.GONE);
            bottomMenuLayout.setVisibility(View.GONE);
        }
    }

    public final void initViewPager() {
        // Titles and fragments are matched by index: control, settings, records.
        ArrayList<String> titles = new ArrayList<>();
        titles.add("控制");
        titles.add("设置");
        titles.add("记录");
        operaFragment = new UnitOperaFragment();
        setFragment = new UnitSetFragment();
        UnitRecordListFragment recordFragment = new UnitRecordListFragment();
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(operaFragment);
        fragments.add(setFragment);
        fragments.add(recordFragment);
        FragmenAdapter adapter = new FragmenAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // A limit of 3 keeps all three pages alive after they are first created, so operaFragment
        // and setFragment stay reachable; callers still check isAdded or isActive.
        viewPager.setOffscreenPageLimit(3);
    }

    /**
     * 监听
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void initListeners() {
        // The six PTZ buttons use touch rather than click so that press and release both reach
        // onPtzTouch.
        smallSetButton = findViewById(ViewIds3.bt_camera_set_small_land);
        smallSetButton.setOnTouchListener(this);
        bigSetButton = findViewById(ViewIds3.bt_camera_set_big_land);
        bigSetButton.setOnTouchListener(this);
        findViewById(ViewIds3.bt_camera_up_land).setOnTouchListener(this);
        findViewById(ViewIds3.bt_camera_left_land).setOnTouchListener(this);
        findViewById(ViewIds3.bt_camera_down_land).setOnTouchListener(this);
        findViewById(ViewIds3.bt_camera_right_land).setOnTouchListener(this);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) videoContainer.getLayoutParams();
        // Keeps the video at 16:9 in portrait, for example a width of 1080 gives 1080*9/16 = 607
        // pixels after integer division.
        int width = ScreenUtils.getScreenWidth() * 9 / 16;
        params.height = width;
        videoContainer.setLayoutParams(params);
        // Record results come back over RxBus on the main thread; the subscription is disposed in
        // onDestroy.
        busSubscription = RxBus.getDefault().toObservable(MakeTrackRecordBean.class)
                .observeOn(MainScheduler.mainThread())
                .subscribe(this::handleRecordResult);
        // Both helpers report through onHikPlayerStatus, so loading and error display works the
        // same for either player.
        nvrControlHelper = new HikNVRControlHelper();
        nvrControlHelper.setStatusListener(this::onHikPlayerStatus);
        iscControlHelper.setStatusListener(this::onHikPlayerStatus);
    }

    @Override
    public void onBackPressed() {
        // In data-entry mode with a field id, the unit list is reopened for that field before
        // finishing. Without a field id the screen only finishes.
        if (isUnitDataEntry) {
            if (!TextUtils.isEmpty(fieldId)) {
                Intent intent = new Intent(this, UnitListActivity.class);
                intent.putExtra("js_enterflag", true).putExtra("js_fieldid", fieldId).putExtra("Track_flag", "gd");
                startActivity(intent);
            }
            finish();
        } else if (isReport) {
            // In report mode the native exit callback, if one is registered, receives the module
            // name and code 1 before the screen finishes.
            JsCallback exit = NativeBridge.getInstance().getExit();
            if (exit != null) {
                JSONObject exitJson = new JSONObject();
                try {
                    exitJson.put("module", "solmetix.module.track");
                    exitJson.put("code", 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                exit.call(exitJson);
            }
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Portrait restores the 16:9 height and the portrait controls; landscape sets the height
        // to -1 (match parent) and shows the landscape overlay.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) videoContainer.getLayoutParams();
            int width = ScreenUtils.getScreenWidth() * 9 / 16;
            params.height = width;
            videoContainer.setLayoutParams(params);
            exitFullScreen();
        } else {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) videoContainer.getLayoutParams();
            params.height = -1;
            videoContainer.setLayoutParams(params);
            enterFullScreen();
        }
    }

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        //保持常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skipped for device mode 1, the same mode that skips the visit log.
        if (deviceMode != 1)
            presenter.cancelCurrentRequest();
        // Called with no null check, so this depends on initListeners having created the NVR
        // helper.
        nvrControlHelper.stopPreviewAndLogout();
        if ("0".equals(withDvr) && null != iscControlHelper) {//无DVR
            iscControlHelper.pause();
        }
        if (netStateObserver != null) {
            NetworkChangeReceiver.removeObserver(netStateObserver);
        }
        stopScreenRecord();
        // Finishes the Hik library only under the flags that initialised it in beforeSetContent;
        // any exception from the finish is ignored.
        if (isUnitDataEntry || isReport || attentionEnter) {
            try {
                HikVideoPlayerFactory.finish();
            } catch (Exception ignored) {
            }
        }
        if (busSubscription != null)
            busSubscription.dispose();
        // The WebRTC session is disconnected and released, and the field is cleared so nothing
        // uses it afterwards.
        if (webrtcManager != null) {
            webrtcManager.disconnect();
            webrtcManager.release();
            webrtcManager = null;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Maps each button to its direction code: 21 to 24 for up, down, left and right, and 11
        // and 12 for zoom in and out. Other views are ignored.
        int id = v.getId();
        if (id == ViewIds3.bt_camera_up_land)
            onPtzTouch(21, event);
        else if (id == ViewIds3.bt_camera_down_land)
            onPtzTouch(22, event);
        else if (id == ViewIds3.bt_camera_left_land)
            onPtzTouch(23, event);
        else if (id == ViewIds3.bt_camera_right_land)
            onPtzTouch(24, event);
        else if (id == ViewIds3.bt_camera_set_big_land)
            onPtzTouch(11, event);
        else if (id == ViewIds3.bt_camera_set_small_land)
            onPtzTouch(12, event);
        // Returning false leaves the event to the button's own handling, such as its pressed
        // state.
        return false;
    }


    public final void refreshPlayer() {
        // Shows the view that matches the player first. ISC only requests a URL here; NVR logs in
        // and previews at once with the current camera fields and quality.
        if ("0".equals(withDvr)) {//无DVR
            switchVideoView(true);
            presenter.get_IscUrl(carInfo.getC_id(), standardQuality);
        } else {
            switchVideoView(false);
            // The NVR preview is skipped when the SurfaceView is missing.
            if (surfaceView != null)
                nvrControlHelper.loginAndPreview(surfaceView, cameraIp, cameraPort, cameraUser, cameraPassword, withDvr, channel, standardQuality);
        }
    }

    private void onTitleRightClick(View view) {
        if (view.equals(toolBar.getRightImg())) {
            onBackPressed();
        }
    }

    //请求最优ip方式
    private void requestBestIp() {
        // Runs on the thread started in getEnvDataSuccess; the result arrives in getBestIPResult.
        presenter.getBestIP(carInfo);
    }

    //全屏显示
    public final void enterFullScreen() {
        // Landscape mode hides the tabs, pages, portrait controls and both menus behind the
        // full-screen overlay.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        landLayout.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        verticalControlLayout.setVisibility(View.GONE);
        topMenuLayout.setVisibility(View.GONE);
        bottomMenuLayout.setVisibility(View.GONE);
    }

    //竖屏
    public final void exitFullScreen() {
        // Any running recording stops when leaving full screen. The menus come back only when no
        // move target is set, matching initView.
        stopRecordingUi();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        landLayout.setVisibility(View.GONE);
        tabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
        verticalControlLayout.setVisibility(View.VISIBLE);
        if (targetSty == -1) {
            topMenuLayout.setVisibility(View.VISIBLE);
            bottomMenuLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 切换屏幕方向
     */
    @SuppressLint("SourceLockedOrientationActivity")
    public final void toggleOrientation() {
        // Locks the orientation to the opposite of the current one; the resulting configuration
        // change swaps the layouts in onConfigurationChanged.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        else
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    //展示栏位pop
    public final void showLanWeiPop(boolean isFullscreen) {
        // The car must be online and have enough battery. The item position the user picks in the
        // popup is passed straight on as the sty to move to.
        if (!isCarOnline()) {
            showToast("当前小车离线,无法操作");
            return;
        }
        if (!isCarBatteryOk()) {
            showToast("小车电量低,暂时无法操作");
            return;
        }
        if (carInfo == null) {
            ToastUtils.showShort("暂无数据");
            return;
        }
        UnitLanWeiPop pop = new UnitLanWeiPop(currentActivity, carInfo.getSty_amount_int(), isFullscreen);
        pop.setItemClickListener(position -> {
            presenter.moveCarToPostion(position);
        });
        // In full screen the popup opens on the right; in portrait it opens upward over the
        // content.
        if (isFullscreen)
            pop.showRightPopupWindow(contentLayout, 0, 0);
        else
            pop.showUpContainsViewNoScale(contentLayout);
    }

    //展示渠道切换Pop
    public final void showIpWayPop() {
        // The popup is created on first open after cameraIpList is replaced, with that list.
        if (cameraIpList.size() == 0) {
            showToast("没有可选数据");
            return;
        }
        // Tablets anchor the popup to the landscape label and phones to the portrait label.
        if (ipWayPop == null) {
            ipWayPop = new TrackIPWayPop(currentActivity, cameraIpList);
            ipWayPop.setListener(position -> onIpWaySelected(position));
        }
        if (DeviceUtils.isTablet())
            ipWayPop.showUpViewPopupWindow(ipWayTextLand);
        else
            ipWayPop.showUpViewPopupWindow(ipWayText);
    }

    //展示可见光Pop
    public final void showVisibleLightPop() {
        // The visible-light popup is built once and reused for the life of the activity.
        if (visibleLightPop == null) {
            visibleLightPop = new TrackVisibleLightPop(currentActivity);
            visibleLightPop.setListener(position -> onVisibleLightSelected(position));
        }
        if (DeviceUtils.isTablet())
            visibleLightPop.showUpViewPopupWindow(visibleLightTextLand);
        else
            visibleLightPop.showUpViewPopupWindow(visibleLightText);
    }

    /**
     * 请求录屏权限
     */
    public final void requestRecordPermission() {
        // Storage and audio permissions must all be granted. Then MediaService is started before
        // recording, and stopScreenRecord stops it again. An existing helper is reused; a new one
        // writes under the root storage directory in "/shifan".
        PermissionX.init(this)
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE
                        , Manifest.permission.WRITE_EXTERNAL_STORAGE
                        , Manifest.permission.RECORD_AUDIO)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        startService(new Intent(this, MediaService.class));
                        if (screenRecordHelper == null) {
                            screenRecordHelper = new ScreenRecordHelper(new ScreenRecordHelper.OnVideoRecordListener() {

                                @Override
                                public void onBeforeRecord() {

                                }

                                @Override
                                public void onStartRecord() {
                                    // Marks the record button selected only once recording has
                                    // actually started.
                                    recordTextLand.setSelected(true);
                                }

                                @Override
                                public void onEndRecord() {

                                }

                                @Override
                                public void onCancelRecord() {

                                }
                            }, StorageDirs.getRootDir() + "/shifan");
                        }
                        screenRecordHelper.setRecordAudio(true);
                        screenRecordHelper.startRecord();
                    } else {
                        ToastUtils.showShort("权限被拒绝");
                    }
                });
    }

    // 公共摄像头参数
    public boolean hasCamera() {
        // True only after camera info has been received; carInfo itself is never null after
        // construction in this code.
        return carInfo != null && cameraInfoReceived;
    }

    /**
     * 设置当前摄像头角度预制
     *
     * @param params
     */
    public void setCurrentAnglePreset(HashMap<String, Object> params) {
        // Changes the caller's map. In thermal mode the value is moved from "cmd" to "preset", so
        // {cmd:5} becomes {carNumber:…, preset:5} before it goes to the infrared request.
        params.put("carNumber", carInfo.getCar_number());
        if (isThermalMode()) {
            params.put("preset", params.get("cmd"));
            params.remove("cmd");
            presenter.setInfraredCameraAnglePreset(params);
        } else
            presenter.setCurrentAngleCameraPreset(params);
    }

    /**
     * Same key move as setCurrentAnglePreset, but thermal mode goes to moveInfraredCameraToPreset.
     */
    public void skipPreset(HashMap<String, Object> params) {
        // Changes the caller's map in the same way, so the caller must not reuse "cmd" afterwards.
        params.put("carNumber", carInfo.getCar_number());
        if (isThermalMode()) {
            params.put("preset", params.get("cmd"));
            params.remove("cmd");
            presenter.moveInfraredCameraToPreset(params);
        } else
            presenter.skipCameraPreset(params);
    }


    /**
     * 设置摄像头云台速度
     *
     * @param speed
     */
    public void setPtzSpeed(int speed) {
        // Stored before the upload so the next PTZ touch already uses the new speed.
        ptzSpeed = speed;
        uploadSpeedParam("cameralPTZSpeed", ptzSpeed + "");
    }

    /**
     * 设置小车速度
     *
     * @param speed
     */
    public void setCarSpeed(int speed) {
        // Applies the speed to the car through the presenter and also uploads it as the "carSpeed"
        // parameter.
        presenter.setCarspeed(speed);
        uploadSpeedParam("carSpeed", speed + "");
    }

    //设置小车预制位
    public void changePreset(int preset) {
        // Checks run in this order: car online, battery, camera info. Each refusal shows its own
        // toast and sends nothing.
        if (!isCarOnline()) {
            showToast("当前小车离线,操作无效");
            return;
        }
        if (!isCarBatteryOk()) {
            showToast("小车电量低,暂时无法操作");
            return;
        }
        if (carInfo == null) return;
        if (!hasCamera()) {
            showToast("该摄像头离线,无法操作");
            return;
        }
        presenter.changePreset(carInfo.getCar_number(), preset);
    }

    //指定的小车是否在线
    public boolean isCarOnline() {
        // Null data counts as offline; any non-zero status counts as online.
        if (envData == null) return false;
        else {
            return envData.getStatus_online() != 0;
        }
    }

    //小车电量是否低了
    public boolean isCarBatteryOk() {
        // Only an electric warning of exactly "1" blocks commands; a null or other value counts as
        // enough battery.
        if (envData == null) return false;
        else {
            return !"1".equals(envData.getElectricWarning());
        }
    }

    //当前单元id
    public String getUnitId() {
        // Chooses by entry mode. In the plain mode it uses the bound unit, or "" before binding;
        // in the id-based modes it returns the id from the intent even when that id is null.
        if (!isUnitDataEntry && !isReport && !attentionEnter) {
            if (unitInfo != null) {
                return unitInfo.getUnitId();
            }
            return "";
        }
        return unitIdArg;
    }

    //优先使用传入的单元id
    public String getEffectiveUnitId() {
        // Chooses by content instead of mode. For example, if an attention entry carries no
        // "js_unitid", getUnitId returns null, while this method falls back to the unit id once
        // the applet params have bound the unit.
        if (!TextUtils.isEmpty(unitIdArg)) {
            return unitIdArg;
        }
        if (unitInfo != null) {
            return unitInfo.getUnitId();
        }
        return "";
    }

    //记录可见光状态
    @Override
    public void updateVisibleLightStatus(boolean isShow) {
        // Both the portrait and the landscape visible-light labels are shown or hidden together.
        if (isShow) {
            visibleLightText.setVisibility(View.VISIBLE);
            visibleLightTextLand.setVisibility(View.VISIBLE);
        } else {
            visibleLightText.setVisibility(View.GONE);
            visibleLightTextLand.setVisibility(View.GONE);
        }
    }

    //记录存栏信息
    @Override
    public void getFieldStockInfoResult(TrackStockInfoBean.RowsDTO fieldStockInfo) {
        // Read later only as the day age sent to the record screen.
        stockInfo = fieldStockInfo;
    }

    //获取繁殖员信息
    @Override
    public void getBreederInfoResult(BreederInfoBean bean) {
        // May stay null; the report dialog then sends empty breeder fields.
        breederInfo = bean;
    }

    //获取最优ip
    @Override
    public void getBestIPResult(String cameraIp, String cameraPort, String ipWayName) {
        // The ipWayName argument is only used as label text. The channel field used for NVR login
        // keeps its value from the camera info. Fields are written on the calling thread and the
        // label and player restart are posted to the UI thread.
        if (isActive()) {
            this.cameraIp = cameraIp;
            this.cameraPort = cameraPort;
            runOnUiThread(() -> updateIpWayText(ipWayName));
        }
    }

    //保存摄像头信息
    @Override
    public void getCameraInfoSuccess(CarCameraEntity.DataBean.NormalBean bean, String barpWeight) {
        // The loading indicator is dismissed even when the result is dropped. A null bean or an
        // inactive screen leaves the earlier state unchanged.
        dismissLoading();
        if (bean == null || !isActive()) {
            return;
        }
        carInfo = bean;
        // Marks camera info as present for hasCamera, and copies the connection fields that
        // refreshPlayer and the NVR path read. Playback is started later from getEnvDataSuccess,
        // not here.
        cameraInfoReceived = true;
        cameraIp = bean.getCameral_ip();
        cameraPort = bean.getCameral_port();
        cameraUser = bean.getCameral_user();
        cameraPassword = bean.getCameral_pwd();
        withDvr = bean.getWithDVR();
        channel = bean.getCameral_channel();
        // The version reply arrives in getCarVersion, which toggles the fragment's preset views.
        presenter.getCarVersion(carInfo.getCar_number());
        if (operaFragment != null && operaFragment.isAdded()) {
            operaFragment.setCarCameraBean(bean);
        }
    }

    public void sendWarnRecord(String sty, String warnType) {
        // Requires a bound unit, because every location id comes from unitInfo.
        presenter.sendWarnRecord(unitInfo.getAreaId(), unitInfo.getFieldId(), unitInfo.getSegmentId(),
                unitInfo.getRoomTypeId(), unitInfo.getUnitId(), unitInfo.getUnit(), sty, warnType);
    }

    //移动小车到指定位置
    public void moveCarToPosition(int targetSty) {
        presenter.moveCarToPostion(targetSty);
    }

    //记录ipway名称
    @Override
    public void getIscUrlResult(ISCUrlBean iscUrlBean) {
        // Rebuilds the channel list from the URL response and drops the cached popup so it shows
        // the new list.
        cameraIpList = presenter.buildCameraIpList(iscUrlBean);
        ipWayPop = null;
        // Only the outer preview URL is played here, and the labels are set to the matching
        // outer-line text. A missing response or URL is reported as a stream error through the
        // helper.
        if (iscUrlBean != null && iscUrlBean.getOutPreviewUrl() != null) {
            iscControlHelper.play(iscUrlBean.getOutPreviewUrl());
            ipWayTextLand.setText("外网(专线1)");
            ipWayText.setText("外网(专线1)");
        } else {
            iscControlHelper.notifyStatus(false, true, "未获取到视频流");
        }
    }

    //跟换ipWay的文字内容
    private void updateIpWayText(String channel) {
        // The parameter is only label text and shadows the channel field, which keeps the channel
        // used for NVR login. The player is stopped and restarted so the new IP fields take
        // effect.
        stopNvrPlayer();
        refreshPlayer();
        ipWayText.setText(channel);
        ipWayTextLand.setText(channel);
    }

    //菜单点击后回传单元数据
    public final void sendMenuAction(String action) {
        // unitDataJson must hold a JSON object. If building the message throws JSONException, the
        // error is printed, nothing is sent and the screen stays open.
        try {
            JSONObject object = new JSONObject();
            object.put("action", action);
            object.put("unitData", new JSONObject(unitDataJson));
            NativeBridge.getInstance().getFusion().call(object);
            finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //记录上传速度
    public void uploadSpeedParam(String key, String value) {
        // Every upload carries the car number next to the one changed key.
        HashMap<String, Object> param = new HashMap<>();
        param.put("carNumber", carInfo.getCar_number());
        param.put(key, value);
        presenter.upLoadSpeed(param);
    }

    //记录拍照录像返回码
    private void handleRecordResult(MakeTrackRecordBean bean) throws Exception {
        // Only result "1" acts: it leaves full screen, flips the orientation and switches the
        // pager page.
        if ("1".equals(bean.getResult())) {
            exitFullScreen();
            toggleOrientation();
            viewPager.setCurrentItem(3);
        }
    }

    private void hideErrorText() {
        // The delayed hide can fire after the screen closes, so it only touches the view while the
        // activity is still active.
        if (isActive()) {
            errorText.setVisibility(View.GONE);
        }
    }

    public final void stopNvrPlayer() {
        nvrControlHelper.stopRealPlay();
    }

    //播放器状态监听
    public final void onHikPlayerStatus(boolean playing, boolean error, String message) {
        // Helpers may report from other threads, so the update is posted to the UI thread.
        runOnUiThread(() -> showPlayerStatus(playing, error, message));
    }

    //记录状态
    private void showPlayerStatus(boolean loading, boolean error, String message) {
        if (isActive()) {
            // The first flag drives the progress bar and the second drives the error text. Each
            // status also reports the camera to the server as normal when there is no error and
            // abnormal when there is one.
            loadingProgress.setVisibility(loading ? View.VISIBLE : View.GONE);
            errorText.setVisibility(error ? View.VISIBLE : View.GONE);
            errorText.setText(message);
            // Each status replaces the pending hide, so the error text disappears 5 seconds after
            // the last update.
            errorText.removeCallbacks(hideErrorTask);
            errorText.postDelayed(hideErrorTask, 5000);
            updateCameraStatus(!error);
        }
    }

    //选择ip通道
    private void onIpWaySelected(int i) {
        // The intranet entry ("内网") is labelled by name alone; any other entry adds its line name
        // in parentheses, for example "外网" with "专线1" gives "外网(专线1)".
        CarCameraEntity.DataBean.FieldCameraIpVosBean bean = cameraIpList.get(i);
        String name = bean.getCameraIpName();
        String channel = name + ("内网".equals(name) ? "" : "(" + bean.getSpecialLineName() + ")");
        ipWayText.setText(channel);
        ipWayTextLand.setText(channel);
        connectCamera(bean);
    }

    // 连接摄像头ip，nvr、isc不一样
    public final void connectCamera(CarCameraEntity.DataBean.FieldCameraIpVosBean bean) {
        // ISC plays the chosen address directly. NVR replaces only cameraIp, keeps the current
        // port, and restarts the player.
        if ("0".equals(withDvr)) {//无DVR
            iscControlHelper.play(bean.getCameraIp());
        } else {
            cameraIp = bean.getCameraIp();
            stopNvrPlayer();
            refreshPlayer();
        }
    }

    //切换可见光模式
    private void onVisibleLightSelected(int whichButton) {
        // Only value 1 means visible light; any other value selects thermal. Camera info is
        // requested again with the matching flag, and then the labels and buttons switch.
        if (whichButton == 1) {//可见光
            presenter.getCarCameraInfo(unitInfo.getUnitId(), true);
            switchCameraMode(true);
        } else {
            presenter.getCarCameraInfo(unitInfo.getUnitId(), false);//热成像
            switchCameraMode(false);
        }
    }

    //切换可见光或热成像
    public final void switchCameraMode(boolean isVisibleLight) {
        // The label text is also the mode state: isThermalMode compares it with "热成像". The zoom
        // buttons are hidden in thermal mode.
        if (isVisibleLight) {
            visibleLightText.setText("可见光");
            visibleLightTextLand.setText("可见光");
            // 可见光:
            if (operaFragment != null && operaFragment.isAdded())
                operaFragment.setCameraButtonsVisible(true);
            bigSetButton.setVisibility(View.VISIBLE);
            smallSetButton.setVisibility(View.VISIBLE);
        } else {
            visibleLightText.setText("热成像");
            visibleLightTextLand.setText("热成像");
            // 热成像:
            if (operaFragment != null && operaFragment.isAdded())
                operaFragment.setCameraButtonsVisible(false);
            bigSetButton.setVisibility(View.GONE);
            smallSetButton.setVisibility(View.GONE);
        }
    }

    public final void stopRecordingUi() {
        // Clears the button state before stopping, so the UI stays correct even when no recording
        // was running.
        recordTextLand.setSelected(false);
        stopScreenRecord();
    }

    //更新摄像头状态
    public void updateCameraStatus(boolean isNormal) {
        // Sends "1" for normal and "0" for abnormal, with an empty second argument.
        if (carInfo != null) {
            presenter.upDateCameraStaus(carInfo.getCar_number(), "",
                    isNormal ? "1" : "0");
        }
    }

    //权限申请
    public final void requestAudioPermission() {
        // Asks for the microphone and storage permission groups; only a full grant starts WebRTC.
        PermissionUtils.permission(android.Manifest.permission_group.MICROPHONE, android.Manifest.permission_group.STORAGE).callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                initWebrtc();
            }

            @Override
            public void onDenied() {
                ToastUtils.showShort("权限被拒绝");
            }
        }).request();
    }

    //语音对讲操作
    public final void toggleWebrtc(boolean connected) {
        // The voice button's selected state, set by the connected listener, is passed in as the
        // current connection state. A connected session is closed; otherwise sign-in is started.
        if (connected) {
            webrtcManager.disconnect();
        } else {
            ToastUtils.showShort("正在启动链接...");
            webrtcManager.signIn("zh", "YOUR_DEVICE_ID");
        }
    }

    public final void initWebrtc() {
        // The manager is created once and kept. If the config lacks the signal server IP or the
        // TURN URI, no manager is kept, so the next tap tries again.
        if (webrtcManager == null) {
            WebrtcServerConfig config = presenter.loadWebrtcServerConfig(this);
            if (config == null || TextUtils.isEmpty(config.getSignalServerIp()) || TextUtils.isEmpty(config.getTurnUri())) {
                ToastUtils.showShort("语音对讲初始化链接地址失败...");
                return;
            }
            webrtcManager = new WebrtcManager();
            webrtcManager.setServerConfig(config);
            webrtcManager.init(this);
            webrtcManager.setConnectedListener(new WebrtcManager.ConnectedListener() {
                @Override
                public void connectedStatus(boolean connect) {
                    // Connection events can come from any thread; both voice buttons are updated
                    // on the UI thread so they stay in step.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (connect) {
                                webrtcVoiceText.setSelected(true);
                                webrtcVoiceFullscreenText.setSelected(true);
                            } else {
                                webrtcVoiceText.setSelected(false);
                                webrtcVoiceFullscreenText.setSelected(false);
                            }
                        }
                    });
                }
            });
            webrtcManager.registerHttpListener();
        }
        // Runs on the first tap and on every later one, so each tap alternates between sign-in and
        // disconnect.
        toggleWebrtc(webrtcVoiceText.isSelected());
    }

    // 切换视频控件
    public final void switchVideoView(boolean isCloudPlayer) {
        // Does nothing until both views are bound; exactly one video view is shown at a time.
        if (textureView == null || surfaceView == null) return;
        if (isCloudPlayer) {
            textureView.setVisibility(View.VISIBLE);
            surfaceView.setVisibility(View.GONE);
        } else {
            textureView.setVisibility(View.GONE);
            surfaceView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 停止录屏
     */
    public final void stopScreenRecord() {
        // The null check makes repeated calls harmless. Clearing the helper means the next
        // recording builds a new one, and the media service is stopped together with it.
        if (screenRecordHelper != null) {
            screenRecordHelper.stopRecord(0, 0, null);
            screenRecordHelper = null;
            stopService(new Intent(this, MediaService.class));
        }
    }

    /**
     * 统一封装方向控制请求
     *
     * @param direction 21、22、23、24代表上、下、左、右，11、12对应放大、缩小按钮
     */
    public void onPtzTouch(int direction, MotionEvent event) {
        // Requires camera info. ISC is steered by the camera id through the presenter; NVR in
        // thermal mode goes through the presenter by car number; NVR in visible-light mode goes
        // straight to the NVR helper. The whole MotionEvent is passed on, so press and release are
        // both handled there.
        if (!hasCamera()) {
            showToast("当前摄像头离线,无法操作");
            return;
        }
        if ("0".equals(withDvr)) {//无DVR
            presenter.controlPtzTouch(carInfo.getC_id(), event, direction, ptzSpeed);
        } else {//有DVR
            if (isThermalMode()) {
                presenter.controlDirectionTouch(carInfo.getCar_number(), event, direction, ptzSpeed);
            } else {
                nvrControlHelper.onPtzTouch(direction, event, ptzSpeed);
            }
        }
    }

    public final boolean isThermalMode() {
        // The mode counts as thermal when either label reads "热成像".
        return visibleLightText.getText().equals("热成像") || visibleLightTextLand.getText().equals("热成像");
    }

    /**
     * 设置红外线灯开关
     */
    public void setRedCamera(int viewId, boolean lightValue) {
        presenter.controlRedCamera(viewId, lightValue);
    }

    /**
     * 设置灯开关
     */
    public void setLight(int viewId, boolean lightValue) {
        presenter.toggleLight(viewId, lightValue);
    }

    /**
     * 控制小车
     *
     * @param viewId
     * @param actionText 动作
     */
    public void controlCar(int viewId, String actionText) {
        // A refused command also resets the switch named by viewId to off, so the UI does not show
        // an action that was never sent.
        if (!isCarOnline()) {
            showToast("当前小车不在线,无法操作");
            unitSetFragmentUpdateSwitchStatus(viewId, false);
            return;
        }
        if (!isCarBatteryOk()) {
            showToast("小车电量低,暂时无法操作");
            unitSetFragmentUpdateSwitchStatus(viewId, false);
            return;
        }
        presenter.controlCar(viewId, actionText);
    }

    //小车灯开关相关
    @Override
    public void unitSetFragmentUpdateSwitchStatus(int viewId, boolean isChecked) {
        // A viewId of -1 marks a car command with no switch behind it, so neither fragment is
        // touched. Fragments not yet active are skipped.
        if (setFragment != null && setFragment.isActive() && viewId != -1) {
            setFragment.setSwitchCheck(viewId, isChecked);
        }
        if (operaFragment != null && operaFragment.isActive() && viewId != -1) {
            operaFragment.setLightStatus(viewId, isChecked);
        }
    }
}
