/*
 * Runs the patrol screen for one livestock unit: it shows a live camera stream, drives the camera
 * and the rail car, and hosts info, control, settings and record tabs. The intent first picks one
 * of three external entry modes or the normal mode that carries a unit object. initData then asks
 * the presenter for applet parameters, warning grade and unit data. Presenter callbacks fill
 * shared state such as cameraBean, envData, withDvr and the camera address. withDvr "0" sends
 * video through iscControlHelper on the TextureView, and any other value sends it through
 * nvrControlHelper on the SurfaceView.
 */
package com.solmetix.track.ui.unitpatrol;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.dalsabex.util.ScreenRecordHelper;
import com.hikvision.open.hikvideoplayer.HikVideoPlayerFactory;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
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
import com.solmetix.track.ui.record.list.UnitRecordListFragment;
import com.solmetix.track.ui.record.make.MakeTrackRecordActivity;
import com.solmetix.track.ui.unitlist.UnitListActivity;
import com.solmetix.track.util.MediaService;
import com.solmetix.track.util.NetworkChangeReceiver;
import com.solmetix.track.util.webrtc.WebrtcManager;
import com.solmetix.track.widget.TrackIPWayPop;
import com.solmetix.track.widget.TrackVisibleLightPop;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.blankj.utilcode.util.ScreenUtils;
import unnamed.JsCallback;
import unnamed.LayoutIds;
import unnamed.MainScheduler;
import unnamed.NativeBridge;
import com.permissionx.guolindev.PermissionX;
import unnamed.RxBus;
import com.blankj.utilcode.util.ScreenUtils;
import unnamed.StorageDirs;
import unnamed.UrlRouter;
import unnamed.UserSession;
import unnamed.ViewIds3;
import unnamed.DateFormatter;

public class UnitPatrolActivity extends BaseActivity implements UnitPatrolActivityContract.View, View.OnTouchListener {
    // 视图组件
    public TabLayout tabLayout;
    public NoScrollViewViewPager viewPager;
    public SurfaceView surfaceView;
    public TextView hkErrorText;
    /**
     * One Runnable instance is kept so that removeCallbacks in updatePlayerStatus can cancel the
     * hide that was scheduled before.
     */
    private final Runnable hideHkErrorTask = this::hideHkError;
    public ProgressBar loadingBar;
    public RelativeLayout videoContainer;
    public LinearLayout landLayout;
    public LinearLayout verticalControlLayout;
    public TextView definitionText;
    public TextView landDefinitionText;
    public LinearLayout carControlLayout;
    public ImageView showBoxImage;
    public TextView controlLandText;
    public TextView recordLandText;
    public LinearLayout landControlLayout;
    public TextView ipWayText;
    public TextView landIpWayText;
    public TextView fullscreenVoiceText;
    public TextView statusText;
    public TextureView textureView;
    public TextView webrtcVoiceText;
    public TextView landVisibleLightText;
    public TextView visibleLightText;

    public Button cameraSetBigButton;
    public Button cameraSetSmallButton;
    public UnitInfoFragment infoFragment;
    public UnitOperaFragment operaFragment;
    public UnitSetFragment setFragment;

    // 其他字段
    public DeviceListResp.DataBean.RowsBean currentUnit;
    /**
     * This bean starts non-null and is only ever replaced by a non-null bean in
     * getCameraInfoSuccess, so hasCameraInfo() also reads cameraInfoLoaded, which is set only when
     * a camera response arrives. Getters on this empty bean can return null.
     */
    public CarCameraEntity.DataBean.NormalBean cameraBean = new CarCameraEntity.DataBean.NormalBean();
    /**
     * Set only in getCameraInfoSuccess and never cleared, so once a camera response arrives, later
     * null responses do not make hasCameraInfo false.
     */
    private boolean cameraInfoLoaded = false;
    /**
     * Address, port and login for the NVR preview start empty. getCameraInfoSuccess,
     * getBestIPResult and switchCameraIp overwrite them before refreshVideoSource reads them.
     */
    public String cameraIp = "";
    public String cameraPort = "";
    public String cameraUser = "";
    public String cameraPassword = "";
    /**
     * Null until camera info arrives; every branch tests it as "0".equals(withDvr), so a null
     * value takes the NVR path in most places and skips the ISC pause in onDestroy.
     */
    public String withDvr;
    public String cameraChannel;
    /**
     * Starts true. handleDefinitionToggle flips it, and refreshVideoSource passes it to both
     * players.
     */
    public boolean isHighDefinition = true;

    /**
     * PTZ speed sent with every touch control; setPtzSpeed replaces it.
     */
    public int ptzSpeed = 3;

    public TrackIPWayPop ipWayPop;
    public TrackVisibleLightPop visibleLightPop;

    /**
     * Starts as an empty bean so isCarOnline and isCarBatteryOk can read it before the first
     * environment response arrives.
     */
    public EnvDataEntity.DataBean envData = new EnvDataEntity.DataBean();
    /**
     * Read once when the activity object is built. Later changes to the session user type do not
     * reach this screen.
     */
    public int appMode = UserSession.getInstance().getUserType();
    public TrackStockInfoBean.RowsDTO stockInfo = new TrackStockInfoBean.RowsDTO();
    /**
     * Rows for the line picker; ipWayPop is built from this exact list, so each code path that
     * replaces it also sets ipWayPop to null.
     */
    public List<CarCameraEntity.DataBean.FieldCameraIpVosBean> cameraIpList = new ArrayList<>();
    public HikNVRControlHelper nvrControlHelper;
    public NetworkChangeReceiver.NetStateChangeObserver netStateObserver;
    /**
     * Starts true so that the first mobile-connect callback after registration is skipped and only
     * later reconnects run IP detection.
     */
    public boolean pendingNetworkRefresh = true;
    public BreederInfoBean breederInfo;

    public final HikIscControlHelper iscControlHelper = new HikIscControlHelper();
    // 外部传入字段
    public boolean isJsEnter = false;
    public String jsUnitId = "";
    public String jsFieldId = "";
    public boolean isJsReport = false;
    public boolean isAttentionEnter = false;
    public UnitPatrolPresenter presenter;

    /**
     * RxBus subscription from initControls, disposed in onDestroy so record results stop reaching
     * a destroyed activity.
     */
    public Disposable recordDisposable;
    public JSHKTrack trackInfo;

    public ScreenRecordHelper screenRecordHelper;
    public JsMenuPopup jsMenuPopup;

    public WebrtcManager webrtcManager;

    /**
     * Holds the result of the last screenshot capture; a new record page opens only when it is
     * true.
     */
    public boolean uploadSuccess = false;

    @Override
    public void initView2() {
        // The presenter is created here, and every later lifecycle step and callback in this
        // activity calls through it.
        presenter = new UnitPatrolPresenter(this);
    }

    @Override
    public void beforeSetContent() {
        super.beforeSetContent();
        // Picks the entry mode: the attention flag wins first, then either external key, and only
        // if neither is present is the unit object read.
        Intent intent = getIntent();
        if (intent != null) {
            // 关注入口进入
            isAttentionEnter = intent.getBooleanExtra("attention_enter", false);
            if (isAttentionEnter) {
                jsUnitId = intent.getStringExtra("js_unitid");
                // External entries start the video player library here and end it with
                // HikVideoPlayerFactory.finish in onDestroy; the normal entry does neither.
                HikVideoPlayerFactory.initLib(null, false);
                return;
            }

            // 外部跳转
            if (intent.hasExtra("js_enterflag") || intent.hasExtra("js_is_report")) {
                isJsEnter = intent.getBooleanExtra("js_enterflag", false);
                jsUnitId = intent.getStringExtra("js_unitid");
                jsFieldId = intent.getStringExtra("js_fieldid");
                isJsReport = intent.getBooleanExtra("js_is_report", false);
                HikVideoPlayerFactory.initLib(null, false);
                return;
            }

            // 内部传入正常
            currentUnit = (DeviceListResp.DataBean.RowsBean) intent.getSerializableExtra("devObj");
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.track_activity_unit_patrol;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Yesterday's date: Calendar moves one day back from now, and DateFormatter turns that
        // moment into the day string sent for the warning grade.
        Calendar myCal = Calendar.getInstance();
        myCal.add(Calendar.DATE, -1);
        if (isJsEnter || isJsReport || isAttentionEnter) {
            // The true flag makes getAppletParamsSuccess take the unit from the response, since
            // external entries carry only an id.
            presenter.fetchAppletParams(jsUnitId, "", true);
            presenter.getEarlyWarningGrade(jsUnitId, DateFormatter.formatDate(myCal.getTimeInMillis()));
        } else {
            // Here the unit is already known, so the flag is false and onUnitSelected starts the
            // camera, stock and breeder requests at once.
            presenter.fetchAppletParams(currentUnit.getUnitId(), "", false);
            presenter.getEarlyWarningGrade(currentUnit.getUnitId(), DateFormatter.formatDate(myCal.getTimeInMillis()));
            onUnitSelected(currentUnit);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initArguments(@Nullable Bundle savedInstanceState) {
        // The toolbar sends every child click to onTitleRightClicked, and that method only acts on
        // the right image.
        toolBar.setChildClickListener(this::onTitleRightClicked);
        // Order matters: initView finds the pager, tab layout and video container, and
        // initViewPager and initControls use them right away.
        initView();
        initViewPager();
        initControls();
    }

    @Override
    public void onBackPressed() {
        // External entry from a field list reopens that list with the same field id, and only when
        // that id is non-empty; the activity finishes either way.
        if (isJsEnter) {
            if (!TextUtils.isEmpty(jsFieldId)) {
                startActivity(new Intent(this, UnitListActivity.class)
                        .putExtra("js_enterflag", true)
                        .putExtra("js_fieldid", jsFieldId)
                        .putExtra("Track_flag", "gd"));
            }
            finish();
        } else if (isJsReport) {
            // Report mode tells the web side it is leaving through the exit callback, with module
            // name and code 1, before finishing.
            JsCallback exit = NativeBridge.getInstance().getExit();
            if (exit != null) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("module", "solmetix.module.track");
                    jsonObject.put("code", 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                exit.invoke(jsonObject);
            }
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        //常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Portrait gives the video a 16:9 box by screen width, for example 1080 px wide gives 1080
        // * 9 / 16 = 607 px tall after integer division; landscape fills the parent.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoContainer.getLayoutParams();
            params.height = ScreenUtils.getScreenWidth() * 9 / 16;
            videoContainer.setLayoutParams(params);
            exitFullScreen();
        } else {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoContainer.getLayoutParams();
            params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            videoContainer.setLayoutParams(params);
            enterFullScreen();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // appMode 1 never logs visits in onUnitSelected, and here it also skips cancelling the
        // current request.
        if (appMode != 1) presenter.cancelCurrentRequest();
        // nvrControlHelper is created in initControls, so this assumes initArguments has run.
        nvrControlHelper.stopPreviewAndLogout();
        if ("0".equals(withDvr) && iscControlHelper != null) iscControlHelper.pause();
        if (netStateObserver != null) NetworkChangeReceiver.removeObserver(netStateObserver);
        stopScreenRecord();
        if (isJsEnter || isJsReport || isAttentionEnter) {
            // Matches the initLib call made for these entry modes in beforeSetContent; any error
            // from finish is swallowed so the rest of the teardown still runs.
            try { HikVideoPlayerFactory.finish(); } catch (Exception ignored) {}
        }
        if (recordDisposable != null) recordDisposable.dispose();
        if (webrtcManager != null) {
            // Disconnect comes before release, and the field is set to null so initWebrtc would
            // build a new manager.
            webrtcManager.disconnect();
            webrtcManager.release();
            webrtcManager = null;
        }
    }

    // ====== UI 控制与回调 ======
    @Override
    public void getAppletParamsSuccess(JSHKTrack hkTrack, boolean takeUnitFromResponse) {
        trackInfo = hkTrack;
        // Only external entries use the response unit. The bar parameter object must carry a
        // non-null unit, otherwise the user gets a "no data" prompt.
        if (takeUnitFromResponse) {
            if (hkTrack != null && hkTrack.getBarParamVo() != null && hkTrack.getBarParamVo().getUnit() != null) {
                currentUnit = hkTrack.getBarParamVo();
                onUnitSelected(currentUnit);
            } else {
                // The prompt cannot be closed by touching outside it or by pressing back; its
                // confirm button goes through onBackPressed so each entry mode leaves its own way.
                new XPopup.Builder(this)
                        .dismissOnTouchOutside(false).dismissOnBackPressed(false).autoDismiss(false)
                        .asConfirm("提示", "未获取到数据!", "取消", "知道了", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                onBackPressed();
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {
                                // no-op
                            }
                        }, true).show();
            }
        }
    }

    @Override
    public void getShotPicPermission(boolean isSuccess) {
        // A granted screenshot permission leads to the confirm dialog that captures the frame and
        // opens the record page.
        if (isSuccess) showUploadRecordDialog();
    }

    @Override
    public void getCameraInfoSuccess(CarCameraEntity.DataBean.NormalBean bean, String barpWeight) {
        // The loading state and the weight are handled before the null check, so even an empty
        // response clears loading and updates the weight.
        dismissLoading();
        if (infoFragment != null && infoFragment.isAdded()) infoFragment.setBarpWeight(barpWeight);
        // A null bean, or a response that arrives after the screen stops being active, keeps the
        // previous camera data unchanged.
        if (bean == null || !isActive()) return;
        //赋值cameraBean
        cameraBean = bean;
        cameraInfoLoaded = true;
        if (cameraBean != null) {
            // Connection fields are copied out of the bean; refreshVideoSource and the NVR helper
            // read these copies, not the bean.
            cameraIp = cameraBean.getCameral_ip();
            cameraPort = cameraBean.getCameral_port();
            cameraUser = cameraBean.getCameral_user();
            cameraPassword = cameraBean.getCameral_pwd();
            withDvr = cameraBean.getWithDVR();
            cameraChannel = cameraBean.getCameral_channel();
            // The car version reply comes back in getCarVersion, which decides whether the control
            // tab shows its preset views.
            presenter.getCarVersion(bean.getCar_number());
            // 传递预设数据给opera
            if (operaFragment != null && operaFragment.isAdded()) operaFragment.setCameraBean(bean);
        } else {
            if (nvrControlHelper != null) nvrControlHelper.notifyStatus(false, true, "未获取到摄像头信息");
        }
    }

    @Override
    public void getCarVersion(boolean isNewVersion) {
        // The control tab shows its preset views only for the newer car version.
        if (operaFragment != null && operaFragment.isAdded()) operaFragment.showPresetViews(isNewVersion);
    }

    @Override
    public void getEnvDataSuccess(EnvDataEntity.DataBean bean, boolean visibleLight) {
        envData = bean;
        // Without camera info the status label is shown but disabled and no stream starts; the
        // fragments below still receive the environment data.
        if (!hasCameraInfo()) {
            statusText.setVisibility(View.VISIBLE);
            statusText.setEnabled(false);
        } else {
            statusText.setVisibility(View.GONE);
            if ("0".equals(withDvr)) {
                // ISC path: the URL request goes out, and the TextureView is attached only if the
                // player is not ready yet, so repeated responses do not attach it again.
                refreshVideoSource();
                if (!iscControlHelper.isPlayerReady()) iscControlHelper.setTextureView(textureView);
            } else {
                // NVR path: the best-IP search runs on its own thread and reports back through
                // getBestIPResult. The list is replaced and the popup reset so they stay in step,
                // and the network observer is registered once.
                new Thread(this::loadBestIp).start();
                cameraIpList = cameraBean.getFieldCameraIpVos();
                ipWayPop = null;
                registerNetworkObserver();
            }
        }
        // cameraBean may still be the empty starting bean here, so the segment id can be null.
        if (infoFragment != null && infoFragment.isAdded()) infoFragment.bindEnvData(cameraBean.getSegment_id(), bean);
        if (setFragment != null && setFragment.isAdded()) setFragment.updateEnvData(bean);
    }

    @Override
    public void getFieldStockInfoResult(TrackStockInfoBean.RowsDTO bean) {
        stockInfo = bean;
        if (infoFragment != null && infoFragment.isAdded()) infoFragment.bindStockInfo(bean);
    }

    @Override
    public void getBestIPResult(String ip, String port, String ipWayName) {
        // Results that arrive after the screen stops being active are dropped before they touch
        // the camera fields.
        if (!isActive()) return;
        cameraIp = ip;
        cameraPort = port;
        // The stream is restarted and the labels updated on the main thread, because this callback
        // can follow the background best-IP search.
        runOnUiThread(() -> updateIpWayText(ipWayName));
    }

    @Override
    public void getIscUrlResult(ISCUrlBean bean) {
        // 构造可选ip列表
        cameraIpList = presenter.buildCameraIpList(bean);
        ipWayPop = null;
        if (bean == null || bean.getOutPreviewUrl() == null) {
            iscControlHelper.notifyStatus(false, true, "未获取到视频流");
            return;
        }
        // On success the preview URL plays at once and both line labels show the fixed default
        // line text.
        iscControlHelper.play(bean.getOutPreviewUrl());
        landIpWayText.setText("外网(专线1)");
        ipWayText.setText("外网(专线1)");
    }

    @Override
    public void getBreederInfoResult(BreederInfoBean bean) {
        breederInfo = bean;
        if (infoFragment != null && infoFragment.isAdded()) infoFragment.bindBreederInfo(bean);
    }

    @Override
    public void onEarlyWarningSuccess(EarlyWarningBean bean) {
        if (infoFragment != null && infoFragment.isAdded()) infoFragment.bindEarlyWarning(bean);
    }

    public void updateCameraStatus(boolean isWork) {
        // "1" is reported while the camera plays or loads, "0" once playback has failed.
        if (cameraBean != null) presenter.upDateCameraStaus(cameraBean.getCar_number(), "", isWork ? "1" : "0");
    }

    @Override
    public void updateVisibleLightStatus(boolean isShow) {
        if (isShow) {
            visibleLightText.setVisibility(View.VISIBLE);
            landVisibleLightText.setVisibility(View.VISIBLE);
        } else {
            visibleLightText.setVisibility(View.GONE);
            landVisibleLightText.setVisibility(View.GONE);
        }
    }

    @Override
    public void unitSetFragmentUpdateSwitchStatus(int viewId, boolean isChecked) {
        // A viewId of -1 means there is no switch to echo. The landscape car buttons pass -1.
        if (setFragment != null && setFragment.isActive() && viewId != -1) {
            setFragment.setSwitchChecked(viewId, isChecked);
        }
        if (operaFragment != null && operaFragment.isActive() && viewId != -1) {
            operaFragment.setLightChecked(viewId, isChecked);
        }
    }

    @Override
    public void tokenByClientIdSuccess(String unifyCode, String token) {
        // The token is appended as an encrypt query parameter to the code, and UrlRouter opens the
        // result.
        UrlRouter.open(this, unifyCode + "&encrypt=" + token);
    }

    // ====== 点击事件 ======
    public void onViewClicked(View view) {
        int vid = view.getId();
        if (vid == ViewIds3.tv_lanwei) {
            // The flag only chooses where the pen popup is placed: false for portrait, true for
            // landscape.
            showLanWeiPop(false);
        } else if (vid == ViewIds3.tv_lanwei_land) {
            showLanWeiPop(true);
        } else if (vid == ViewIds3.tv_qxd || vid == ViewIds3.tv_qxd_land) {
            handleDefinitionToggle();
        } else if (vid == ViewIds3.fullScreenBtn) {
            toggleOrientation();
        } else if (vid == ViewIds3.HalfScreenBtn) {
            toggleOrientation();
        } else if (vid == ViewIds3.tv_control_land) {
            // The selected state of the control label doubles as the on/off state of the landscape
            // car panel.
            controlLandText.setSelected(!controlLandText.isSelected());
            carControlLayout.setVisibility(controlLandText.isSelected() ? View.VISIBLE : View.GONE);
        } else if (vid == ViewIds3.tv_record_land) {
            // The record label's selected state tells whether recording is on; it becomes selected
            // only when the recorder reports that recording has started.
            if (!recordLandText.isSelected()) startRecordWithPermission();
            else stopRecordUi();
        } else if (vid == ViewIds3.tv_cut_land) {
            presenter.requestShotPicPermission();
        } else if (vid == ViewIds3.iv_show_box) {
            landControlLayout.setVisibility(landControlLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            showBoxImage.setSelected(!showBoxImage.isSelected());
        } else if (vid == ViewIds3.bt_car_left_land) {
            // Landscape car buttons pass -1 as the view id, so a blocked command has no switch to
            // reset.
            controlCar(-1, "后退");
        } else if (vid == ViewIds3.bt_car_stop_land) {
            controlCar(-1, "停止");
        } else if (vid == ViewIds3.bt_car_right_land) {
            controlCar(-1, "前进");
        } else if (vid == ViewIds3.tv_ip_way || vid == ViewIds3.tv_ip_way_land) {
            showIpWayPop();
        } else if (vid == ViewIds3.webrtc_voice || vid == ViewIds3.webrtc_voice_fullscreen) {
            requestRecordPermission();
        } else if (vid == ViewIds3.visiblelight || vid == ViewIds3.visiblelightLand) {
            showVisibleLightPop();
        } else if (vid == ViewIds3.jsMenu) {
            showJsMenu();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int vid = v.getId();
        if (vid == ViewIds3.bt_camera_up_land) {
            // Each raw touch event is forwarded, so the receiver sees both press and release of a
            // direction. Codes are 21 up, 22 down, 23 left and 24 right, and 11 and 12 come from
            // the two preset buttons.
            controlCameraByTouch(21, event);
        } else if (vid == ViewIds3.bt_camera_down_land) {
            controlCameraByTouch(22, event);
        } else if (vid == ViewIds3.bt_camera_left_land) {
            controlCameraByTouch(23, event);
        } else if (vid == ViewIds3.bt_camera_right_land) {
            controlCameraByTouch(24, event);
        } else if (vid == ViewIds3.bt_camera_set_big_land) {
            controlCameraByTouch(11, event);
        } else if (vid == ViewIds3.bt_camera_set_small_land) {
            controlCameraByTouch(12, event);
        }
        // Returning false leaves the event unconsumed, so the button's own press handling still
        // runs.
        return false;
    }

    @Override
    @RequiresApi(api = 21)
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Screen capture results are passed on only when data is present and a recorder exists.
        if (data != null && screenRecordHelper != null) screenRecordHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public UnitPatrolPresenter getPresenter() {
        return presenter;
    }

    /**
     * 初始化控件
     */
    public final void initView() {
        // TabLayout
        tabLayout = findViewById(ViewIds3.tab_layout);
        viewPager = findViewById(ViewIds3.channel_view_pager);

        // video container and views
        surfaceView = findViewById(ViewIds3.msurfaceView);
        hkErrorText = findViewById(ViewIds3.tv_hk_erro);
        loadingBar = findViewById(ViewIds3.pb_loading);
        videoContainer = findViewById(ViewIds3.video_container);

        //全屏
        findViewById(ViewIds3.fullScreenBtn).setOnClickListener(this::onViewClicked);

        landLayout = findViewById(ViewIds3.rl_land);
        verticalControlLayout = findViewById(ViewIds3.ll_vetical_conctol);
        findViewById(ViewIds3.tv_lanwei).setOnClickListener(this::onViewClicked);
        definitionText = findViewById(ViewIds3.tv_qxd);
        landDefinitionText = findViewById(ViewIds3.tv_qxd_land);
        carControlLayout = findViewById(ViewIds3.ll_car_control);
        showBoxImage = findViewById(ViewIds3.iv_show_box);
        showBoxImage.setOnClickListener(this::onViewClicked);
        controlLandText = findViewById(ViewIds3.tv_control_land);
        recordLandText = findViewById(ViewIds3.tv_record_land);
        findViewById(ViewIds3.tv_cut_land).setOnClickListener(this::onViewClicked);
        landControlLayout = findViewById(ViewIds3.ll_control_land);
        ipWayText = findViewById(ViewIds3.tv_ip_way);
        landIpWayText = findViewById(ViewIds3.tv_ip_way_land);
        findViewById(ViewIds3.tv_lanwei_land).setOnClickListener(this::onViewClicked);
        fullscreenVoiceText = findViewById(ViewIds3.webrtc_voice_fullscreen);
        findViewById(ViewIds3.bt_car_left_land).setOnClickListener(this::onViewClicked);
        findViewById(ViewIds3.bt_car_stop_land).setOnClickListener(this::onViewClicked);
        findViewById(ViewIds3.bt_car_right_land).setOnClickListener(this::onViewClicked);
        statusText = findViewById(ViewIds3.tv_statu);
        textureView = findViewById(ViewIds3.mTexture_view);

        recordLandText.setOnClickListener(this::onViewClicked);
        definitionText.setOnClickListener(this::onViewClicked);
        landDefinitionText.setOnClickListener(this::onViewClicked);
        findViewById(ViewIds3.HalfScreenBtn).setOnClickListener(this::onViewClicked);
        controlLandText.setOnClickListener(this::onViewClicked);
        ipWayText.setOnClickListener(this::onViewClicked);
        landIpWayText.setOnClickListener(this::onViewClicked);

        // webrtc voice
        webrtcVoiceText = findViewById(ViewIds3.webrtc_voice);
        webrtcVoiceText.setOnClickListener(this::onViewClicked);
        fullscreenVoiceText.setOnClickListener(this::onViewClicked);

        // visible light
        landVisibleLightText = findViewById(ViewIds3.visiblelightLand);
        landVisibleLightText.setOnClickListener(this::onViewClicked);
        visibleLightText = findViewById(ViewIds3.visiblelight);
        visibleLightText.setOnClickListener(this::onViewClicked);

        findViewById(ViewIds3.jsMenu).setOnClickListener(this::onViewClicked);
    }

    /**
     * 初始化ViewPager
     */
    public final void initViewPager() {
        ArrayList<String> tabList = new ArrayList<>();
        tabList.add("信息");
        tabList.add("控制");
        tabList.add("设置");
        tabList.add("记录");

        infoFragment = new UnitInfoFragment();
        operaFragment = new UnitOperaFragment();
        setFragment = new UnitSetFragment();
        UnitRecordListFragment recordFragment = new UnitRecordListFragment();
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(infoFragment);
        fragmentList.add(operaFragment);
        fragmentList.add(setFragment);
        fragmentList.add(recordFragment);

        // The tab titles and fragments are passed in the same order, info, control, settings and
        // records, so index 3 is the records tab used by handleRecordResult.
        FragmenAdapter fragmenAdapter = new FragmenAdapter(getSupportFragmentManager(), fragmentList, tabList);
        viewPager.setAdapter(fragmenAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // With four pages, an offscreen limit of 3 keeps every page alive once it is created;
        // callers still check isAdded because callbacks can arrive before creation.
        viewPager.setOffscreenPageLimit(3);
    }

    public final void initControls() {
        //预置部分
        cameraSetSmallButton = findViewById(ViewIds3.bt_camera_set_small_land);
        // The activity is the touch listener for these buttons, and onTouch maps each id to a
        // command code.
        cameraSetSmallButton.setOnTouchListener(this);
        cameraSetBigButton = findViewById(ViewIds3.bt_camera_set_big_land);
        cameraSetBigButton.setOnTouchListener(this);

        //控制的部分 21上 22下 23左 24右
        findViewById(ViewIds3.bt_camera_up_land).setOnTouchListener(this);
        findViewById(ViewIds3.bt_camera_left_land).setOnTouchListener(this);
        findViewById(ViewIds3.bt_camera_down_land).setOnTouchListener(this);
        findViewById(ViewIds3.bt_camera_right_land).setOnTouchListener(this);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoContainer.getLayoutParams();
        // Gives the initial portrait 16:9 video height; onConfigurationChanged repeats this when
        // the screen returns to portrait.
        layoutParams.height = ScreenUtils.getScreenWidth() * 9 / 16;
        videoContainer.setLayoutParams(layoutParams);

        // Record results posted on RxBus are observed on the main thread, so handleRecordResult
        // can change views directly.
        recordDisposable = RxBus.getDefault().toObservable(MakeTrackRecordBean.class).observeOn(MainScheduler.mainThread())
                .subscribe(bean -> handleRecordResult(bean));

        nvrControlHelper = new HikNVRControlHelper();
        // Both players report status through the same path, postPlayerStatus and then
        // updatePlayerStatus, on the main thread.
        nvrControlHelper.setStatusListener(this::onNvrPlayerStatus);
        iscControlHelper.setStatusListener(this::onIscPlayerStatus);
    }

    public final void initWebrtc() {
        if (webrtcManager == null) {
            WebrtcServerConfig cfg = presenter.loadWebrtcServerConfig(this);
            // The signal server and TURN address must both be present; otherwise a toast is shown
            // and no manager is created or toggled.
            if (cfg == null || TextUtils.isEmpty(cfg.getSignalServerIp()) || TextUtils.isEmpty(cfg.getTurnUri())) {
                ToastUtils.showShort("语音对讲初始化链接地址失败...");
                return;
            }
            webrtcManager = new WebrtcManager();
            webrtcManager.setServerConfig(cfg);
            // The manager and its listener are set up only once; later taps reuse them and only
            // toggle the connection.
            webrtcManager.init(this);

            webrtcManager.setConnectedListener(new WebrtcManager.ConnectedListener() {
                @Override
                public void connectedStatus(boolean isConnected) {
                    // Connection changes can arrive off the main thread, so the selected state of
                    // both voice labels is set on the UI thread.
                    UnitPatrolActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isConnected) {
                                webrtcVoiceText.setSelected(true);
                                fullscreenVoiceText.setSelected(true);
                            } else {
                                webrtcVoiceText.setSelected(false);
                                fullscreenVoiceText.setSelected(false);
                            }
                        }
                    });
                }
            });
            webrtcManager.registerHttpListener();
        }
        // The selected state means connected, so each tap disconnects a live call or starts
        // signing in when there is none.
        toggleWebrtc(webrtcVoiceText.isSelected());
    }

    // ====== 业务辅助方法 ======

    /** 是否已获取摄像头信息 */
    public boolean hasCameraInfo() {
        return (cameraBean != null && cameraInfoLoaded);
    }

    /** 按客户端ID获取令牌 */
    public void requestToken(String phone) {
        // The token result returns in tokenByClientIdSuccess, which opens the page.
        presenter.tokenByClientId("YOUR_CLIENT_ID", phone);
    }

    /** 发送控制语音对讲消息的请求 */
    public final void toggleWebrtc(boolean isSpoke) {
        if (isSpoke) {
            // Called only after initWebrtc has created the manager.
            webrtcManager.disconnect();
        } else {
            ToastUtils.showShort("正在启动链接...");
            webrtcManager.signIn("zh", "MYRAB21062200001");
        }
    }

    /** 开启根据最优IP提供的地址进行视频流预览 */
    public final void refreshVideoSource() {
        if ("0".equals(withDvr)) {
            switchVideoView(true);
            // The ISC path gets a stream URL from the presenter for this camera id and quality; it
            // plays in getIscUrlResult.
            presenter.get_IscUrl(cameraBean.getC_id(), isHighDefinition);
        } else {
            switchVideoView(false);
            if (surfaceView != null) {
                // Logs in and previews with whatever address is current, which the best-IP search
                // or the line picker may have replaced.
                nvrControlHelper.loginAndPreview(
                        surfaceView, cameraIp, cameraPort, cameraUser, cameraPassword,
                        withDvr, cameraChannel, isHighDefinition
                );
            }
        }
    }

    /** 拉取单元部分基础信息 */
    public final void onUnitSelected(DeviceListResp.DataBean.RowsBean bean) {
        if (bean != null) {
            // With room type name "A" and unit "3" the title becomes "A3单元". The camera request
            // passes true, which matches the visible-light mode chosen in onVisibleLightSwitched.
            if (appMode != 1) presenter.addUnitVisitLog(bean);
            updateToolbarTitle(String.format("%s%s单元", bean.getRoomTypeName(), bean.getUnit()));
            presenter.getCarCameraInfo(bean.getUnitId(), true);
            presenter.getFieldStockInfo(bean.getFieldId(), bean.getUnitId());
            presenter.getBreederInfo(bean.getFieldId(), bean.getSegmentId(), bean.getUnit(), bean.getRoomTypeId());
            // The control tab refreshes its light switches from the selected unit.
            if (operaFragment != null && operaFragment.isAdded()) operaFragment.updateLightStatus(bean);
        }
    }

    /** 搜索可选IP */
    private void loadBestIp() {
        // Runs on the thread started in getEnvDataSuccess and hands the whole camera bean to the
        // presenter.
        presenter.getBestIP(cameraBean);
    }

    /** 跳转到相机预置位 */
    public void moveCameraPreset(HashMap<String, Object> params) {
        // Adds the car number to the caller's map. For thermal imaging the "cmd" entry is renamed
        // "preset", so {cmd: 2} becomes {carNumber, preset: 2}; the visible-light call keeps
        // "cmd".
        params.put("carNumber", cameraBean.getCar_number());
        if (isThermalImaging()) {
            params.put("preset", params.get("cmd"));
            params.remove("cmd");
            presenter.moveInfraredCameraToPreset(params);
        } else {
            presenter.skipCameraPreset(params);
        }
    }

    /** 将当前角度设为预置位 */
    public void sendCameraPreset(HashMap<String, Object> params) {
        // Same key change as moveCameraPreset, but sent to the requests that save the current
        // angle as a preset.
        params.put("carNumber", cameraBean.getCar_number());
        if (isThermalImaging()) {
            params.put("preset", params.get("cmd"));
            params.remove("cmd");
            presenter.setInfraredCameraAnglePreset(params);
        } else {
            presenter.setCurrentAngleCameraPreset(params);
        }
    }

    /** 相机各种功能的控制 */
    public void controlCameraByTouch(int value, MotionEvent view) {
        // Without loaded camera info every touch is refused with a toast.
        if (!hasCameraInfo()) {
            showToast("当前摄像头离线,无法操作");
            return;
        }
        // Three routes: ISC sends PTZ by camera id, thermal imaging sends direction by car number,
        // and the NVR path drives the helper locally; all use ptzSpeed.
        if ("0".equals(withDvr)) {
            presenter.controlPtzTouch(cameraBean.getC_id(), view, value, ptzSpeed);
        } else {
            if (isThermalImaging()) {
                presenter.controlDirectionTouch(cameraBean.getCar_number(), view, value, ptzSpeed);
            } else {
                nvrControlHelper.onPtzTouch(value, view, ptzSpeed);
            }
        }
    }

    /** 开启和关闭红外 */
    public void toggleRedCamera(int viewId, boolean isCheck) {
        presenter.controlRedCamera(viewId, isCheck);
    }

    /** 开关灯光 */
    public void toggleLight(int viewId, boolean isOpen) {
        presenter.toggleLight(viewId, isOpen);
    }

    /** 发送预警记录 */
    public void sendWarnRecord(String sty, String warnType) {
        // Needs currentUnit to be set; every location field comes from it.
        presenter.sendWarnRecord(currentUnit.getAreaId(), currentUnit.getFieldId(), currentUnit.getSegmentId(),
                currentUnit.getRoomTypeId(), currentUnit.getUnitId(), currentUnit.getUnit(), sty, warnType);
    }

    /** 对小车设置速度 */
    public void setCarSpeed(int speed) {
        // The car speed goes to the car first and is then saved as the "carSpeed" parameter.
        presenter.setCarspeed(speed);
        uploadSpeedParam("carSpeed", speed + "");
    }

    /** 相机设置速度 */
    public void setPtzSpeed(int speed) {
        // The PTZ speed is kept locally for later touches and saved as "cameralPTZSpeed"; no
        // command is sent to the camera.
        ptzSpeed = speed;
        uploadSpeedParam("cameralPTZSpeed", speed + "");
    }

    /** 上传参数 */
    public void uploadSpeedParam(String mode, String value) {
        HashMap<String, Object> map = new HashMap<>();
        // Each upload is a two-entry map: car number plus one named value.
        map.put("carNumber", cameraBean.getCar_number());
        map.put(mode, value);
        presenter.upLoadSpeed(map);
    }

    /** 小车移动到指定栏位 */
    public void moveCarToPosition(int position) {
        presenter.moveCarToPostion(position);
    }

    /** 控制小车 */
    public void controlCar(int viewId, String cmdName) {
        // Online is checked before battery. Either failure shows a toast and resets the switch
        // that sent the command, and a view id of -1 resets nothing.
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
        presenter.controlCar(viewId, cmdName);
    }

    /** 切换Camera预置位置 */
    public void changeCameraPreset(int cameraStatus) {
        if (!isCarOnline()) {
            showToast("当前小车离线,操作无效");
            return;
        }
        if (!isCarBatteryOk()) {
            showToast("小车电量低,暂时无法操作");
            return;
        }
        // The car checks come first and the camera check last; the presenter gets the car number
        // and the requested preset state.
        if (cameraBean != null) {
            if (!hasCameraInfo()) {
                showToast("该摄像头离线,无法操作");
            } else {
                presenter.changePreset(cameraBean.getCar_number(), cameraStatus);
            }
        }
    }

    /** 热成像判断逻辑 */
    public final boolean isThermalImaging() {
        // Thermal mode is read from label text that only switchVisibleLightMode sets, so the
        // labels are the source of truth for the current camera mode.
        return visibleLightText.getText().equals("热成像") || landVisibleLightText.getText().equals("热成像");
    }

    /** 处理设备状态 */
    private void updatePlayerStatus(boolean isLoading, boolean playFail, String errorMsg) {
        // Every call replaces the pending 5000 ms delayed hide, and every call reports camera status
        // to the server.
        if (!isActive()) return;
        // The error text is updated on every call, even when playFail hides it.
        loadingBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        hkErrorText.setVisibility(playFail ? View.VISIBLE : View.GONE);
        hkErrorText.setText(errorMsg);
        hkErrorText.removeCallbacks(hideHkErrorTask);
        hkErrorText.postDelayed(hideHkErrorTask, 5000);
        updateCameraStatus(!playFail);
    }

    /** 停止NVR预览 */
    public final void resetNvrPlayer() {
        // Stops the NVR preview; refreshVideoSource starts it again.
        nvrControlHelper.stopRealPlay();
    }

    /** 设置IP线路 */
    public final void showIpWayPop() {
        // The popup is created again whenever cameraIpList is replaced. A chosen position
        // indexes the current cameraIpList, so the two must line up.
        if (cameraIpList.size() == 0) {
            showToast("没有可选数据");
            return;
        }
        if (ipWayPop == null) {
            // Built from the list as it is now; onIpWaySelected reads the same list by position.
            ipWayPop = new TrackIPWayPop(currentActivity, cameraIpList);
            ipWayPop.setListener(this::onIpWaySelected);
        }
        // The popup is placed on the label that is visible in the current orientation.
        if (ScreenUtils.isLandscape()) {
            ipWayPop.showUpViewPopupWindow(landIpWayText);
        } else {
            ipWayPop.showUpViewPopupWindow(ipWayText);
        }
    }

    private void onIpWaySelected(int position) {
        CarCameraEntity.DataBean.FieldCameraIpVosBean bean = cameraIpList.get(position);
        // The label is the line name, followed by the special line name in parentheses unless the
        // line is the intranet entry ("内网"). For example, "外网" with "专线1" gives "外网(专线1)".
        String lineText = bean.getCameraIpName() + ("内网".equals(bean.getCameraIpName()) ? "" : "(" + bean.getSpecialLineName() + ")");
        ipWayText.setText(lineText);
        landIpWayText.setText(lineText);
        switchCameraIp(bean);
    }

    public final void switchCameraIp(CarCameraEntity.DataBean.FieldCameraIpVosBean bean) {
        if ("0".equals(withDvr)) {
            // The ISC path plays the chosen entry's address directly as the stream.
            iscControlHelper.play(bean.getCameraIp());
        } else {
            // The NVR path keeps the current port, replaces only the address, stops the preview
            // and logs in again.
            cameraIp = bean.getCameraIp();
            resetNvrPlayer();
            refreshVideoSource();
        }
    }

    private void updateIpWayText(String info) {
        // The stream is stopped before it restarts so the new address from getBestIPResult is
        // used.
        resetNvrPlayer();
        refreshVideoSource();
        ipWayText.setText(info);
        landIpWayText.setText(info);
    }

    /** 监听网络变化 */
    public final void registerNetworkObserver() {
        // The observer is registered only once, and onDestroy removes it.
        if (netStateObserver != null) return;
        netStateObserver = new NetworkChangeReceiver.NetStateChangeObserver() {
            @Override
            public void onMobileConnect() {
                if (!pendingNetworkRefresh) {
                    // Each later mobile connect asks the presenter to detect the line operator
                    // again for this camera.
                    presenter.detectIpOperator(cameraBean);
                }
                pendingNetworkRefresh = false;
            }
            @Override
            public void onDisconnect() {
                showToast("网络已断开");
            }
        };
        NetworkChangeReceiver.addObserver(netStateObserver);
    }

    /** 全屏时隐藏所有部分，半屏时恢复 */
    public final void enterFullScreen() {
        // Landscape hides the toolbar, tabs, pager and portrait controls and shows the landscape
        // overlay; exitFullScreen reverses each step.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        toolBar.setVisibility(View.GONE);
        landLayout.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        verticalControlLayout.setVisibility(View.GONE);
    }

    public final void exitFullScreen() {
        // Leaving full screen always stops recording, because the record control exists only in
        // the landscape overlay.
        stopRecordUi();
        toolBar.setVisibility(View.VISIBLE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        landLayout.setVisibility(View.GONE);
        tabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
        verticalControlLayout.setVisibility(View.VISIBLE);
    }

    /** 切换清晰度 */
    private void handleDefinitionToggle() {
        if (cameraBean == null) return;
        // The labels name the quality a tap will switch to: while high definition plays they read
        // "标清", and after switching to standard they read "高清".
        if (isHighDefinition) {
            isHighDefinition = false;
            definitionText.setText("高清");
            landDefinitionText.setText("高清");
        } else {
            isHighDefinition = true;
            definitionText.setText("标清");
            landDefinitionText.setText("标清");
        }
        // Each toggle restarts the stream at the new quality.
        refreshVideoSource();
    }

    /** 跳转界面 */
    public final void openFeedingPage() {
        if (trackInfo == null || trackInfo.getFeedingParamVo() == null) {
            ToastUtils.showLong("暂无数据!");
            return;
        }
        // The route carries unit id, field id and station number from the feeding parameters;
        // openH5Page encodes it before handing it over.
        String enc = "intelligent-feeding/pages/all/ZNSW/swxzs/unitDetail/index/index?unitId=" + trackInfo.getFeedingParamVo().getUnitId() +
                "&fieldId=" + trackInfo.getFeedingParamVo().getFieldId() +
                "&stationNo=" + trackInfo.getFeedingParamVo().getStationNo();
        openH5Page(enc);
    }

    public final void openEnvControlPage() {
        if (trackInfo == null || trackInfo.getEvcParamVo() == null) {
            ToastUtils.showLong("暂无数据!");
            return;
        }
        String enc = "environmental-control/pages/routePageIndex/routePageIndex?unitId=" + trackInfo.getEvcParamVo().getUnitId();
        openH5Page(enc);
    }

    public final void openH5Page(String url) {
        try {
            // The whole route is URL-encoded as one value, so for example "?" becomes "%3F" and
            // "&" becomes "%26".
            String enc = URLEncoder.encode(url, "UTF-8");
            if (NativeBridge.getInstance().getHome() != null) {
                JsCallback home = NativeBridge.getInstance().getHome();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("module", "solmetix.module.track");
                    jsonObject.put("code", 1);
                    jsonObject.put("pageInfo", enc);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The home callback receives the encoded page in pageInfo, the close callback is
                // invoked after it, and then every activity finishes, even when neither callback
                // is set.
                home.invoke(jsonObject);
            }
            if (NativeBridge.getInstance().getClose() != null) {
                JsCallback close = NativeBridge.getInstance().getClose();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("module", "solmetix.module.track");
                    jsonObject.put("code", 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                close.invoke(jsonObject);
            }
            com.blankj.utilcode.util.ActivityUtils.finishAllActivities();
        } catch (UnsupportedEncodingException e) {
            ToastUtils.showLong("跳转异常，请重新尝试!");
        }
    }

    // 记录提交结果
    private void handleRecordResult(MakeTrackRecordBean bean) throws Exception {
        // Only result "1" acts: full screen ends, the orientation is flipped, and the pager moves
        // to the records tab at index 3.
        if ("1".equals(bean.getResult())) {
            exitFullScreen();
            toggleOrientation();
            viewPager.setCurrentItem(3);
        }
    }

    // ====== 内部帮助方法与回调 ======

    /** 截图并确认上传报告 */
    public final void showUploadRecordDialog() {
        // The file name is the timestamp taken when the dialog opens, not when the capture
        // happens.
        final String path = StorageDirs.getPictureDir() + File.separator + System.currentTimeMillis() + ".jpg";
        SwitchDialogFragment stop = new SwitchDialogFragment("是否继续上传报告", "否", "是");
        stop.show(getSupportFragmentManager(), "");
        stop.setOnBtClickListener(new SwitchDialogFragment.OnBtClickListener() {
            @Override
            public void leftClick() { }
            @Override
            public void rightClick() {
                // A missing breeder becomes empty strings so the extras are never null.
                String breederName = breederInfo == null ? "" : breederInfo.getBreederName();
                String breederNumber = breederInfo == null ? "" : breederInfo.getBreederNumber();
                if ("0".equals(withDvr)) {
                    // The capture uses the helper that matches the current video path, and only a
                    // successful capture opens the record page with its image path.
                    uploadSuccess = iscControlHelper.captureAndSave(new WeakReference<>(UnitPatrolActivity.this), path);
                } else {
                    uploadSuccess = nvrControlHelper.capturePicture(new WeakReference<>(UnitPatrolActivity.this), path);
                }
                if (uploadSuccess) {
                    Intent intent = new Intent(currentActivity, MakeTrackRecordActivity.class);
                    // The record page gets the unit, car number, image path, breeder, the two
                    // inner temperature and humidity readings, and the batch day age as text.
                    intent.putExtra("unitInfo", currentUnit)
                            .putExtra("carNum", cameraBean.getCar_number())
                            .putExtra("imagePath", path)
                            .putExtra("breederName", breederName)
                            .putExtra("breederNumber", breederNumber)
                            .putExtra("temperature1", envData.getTemperature_inner_1())
                            .putExtra("temperature2", envData.getTemperature_inner_2())
                            .putExtra("humiditie1", envData.getHumiditie_inner_1())
                            .putExtra("humiditie2", envData.getHumiditie_inner_2())
                            .putExtra("dayAge", stockInfo.getBatchDayOld() + "");
                    startActivity(intent);
                }
            }
        });
    }

    public final void showJsMenu() {
        // The menu is built once, with the flags that hold at the first tap; later changes to
        // trackInfo do not rebuild it.
        if (jsMenuPopup == null) {
            HashMap<String, Integer> map = new HashMap<>();
            if (trackInfo == null || trackInfo.getEvcParamVo() == null || trackInfo.getEvcParamVo().getFieldId() == null) {
                // hk -1 is used when the environment parameters or their field id are missing,
                // otherwise 1; feed takes the feeding type or 0, and farrier is always 0.
                map.put("hk", -1);
            } else {
                map.put("hk", 1);
            }
            if (trackInfo == null || trackInfo.getFeedingParamVo() == null) {
                map.put("feed", 0);
            } else {
                map.put("feed", trackInfo.getFeedingParamVo().getType());
            }
            map.put("farrier", 0);
            jsMenuPopup = (JsMenuPopup) new XPopup.Builder(this)
                    .asCustom(new JsMenuPopup(this, map, new JsMenuPopup.ClickListener() {
                        @Override
                        public void viewClicked(int id) {
                            if (id == ViewIds3.Js_HK) openEnvControlPage();
                            else if (id == ViewIds3.Js_Feed) openFeedingPage();
                        }
                    }));
        }
        // Tapping again while the menu is showing does not show it twice.
        if (!jsMenuPopup.isShow()) jsMenuPopup.show();
    }

    public final void showVisibleLightPop() {
        // Created once and reused for every later tap.
        if (visibleLightPop == null) {
            visibleLightPop = new TrackVisibleLightPop(currentActivity);
            visibleLightPop.setListener(this::onVisibleLightSwitched);
        }
        if (ScreenUtils.isLandscape()) {
            visibleLightPop.showUpViewPopupWindow(landVisibleLightText);
        } else {
            visibleLightPop.showUpViewPopupWindow(visibleLightText);
        }
    }

    private void onVisibleLightSwitched(int position) {
        // Position 1 picks visible light; any other position picks thermal imaging. Camera info is
        // requested again with the matching flag, and the labels are switched.
        if (position == 1) {
            presenter.getCarCameraInfo(currentUnit.getUnitId(), true);
            switchVisibleLightMode(true);
        } else {
            presenter.getCarCameraInfo(currentUnit.getUnitId(), false);
            switchVisibleLightMode(false);
        }
    }

    /** 切换可见光/热成像显示 */
    public final void switchVisibleLightMode(boolean isVisibleLight) {
        if (isVisibleLight) {
            visibleLightText.setText("可见光");
            landVisibleLightText.setText("可见光");
            if (operaFragment != null && operaFragment.isAdded()) operaFragment.setSetPresetButtonsVisible(true);
            // The two landscape preset buttons and the control tab's preset set buttons are shown
            // only in visible-light mode.
            cameraSetBigButton.setVisibility(View.VISIBLE);
            cameraSetSmallButton.setVisibility(View.VISIBLE);
        } else {
            visibleLightText.setText("热成像");
            landVisibleLightText.setText("热成像");
            if (operaFragment != null && operaFragment.isAdded()) operaFragment.setSetPresetButtonsVisible(false);
            cameraSetBigButton.setVisibility(View.GONE);
            cameraSetSmallButton.setVisibility(View.GONE);
        }
    }

    public final void showLanWeiPop(boolean isLand) {
        if (!isCarOnline()) {
            showToast("当前小车离线,无法操作");
            return;
        }
        if (!isCarBatteryOk()) {
            showToast("小车电量低,暂时无法操作");
            return;
        }
        if (cameraBean == null) {
            ToastUtils.showShort("暂无数据");
            return;
        }
        // The popup lists as many pens as the camera bean's pen count, and a tap moves the car to
        // that index.
        UnitLanWeiPop pop = new UnitLanWeiPop(currentActivity, cameraBean.getSty_amount_int(), isLand);
        pop.setItemClickListener(new UnitLanWeiPop.OnLanWeiItemClickListener() {
            @Override
            public void onItemClick(int index) {
                getPresenter().moveCarToPostion(index);
            }
        });
        // Landscape opens the popup to the right of the content, and portrait opens it above.
        if (isLand) pop.showRightPopupWindow(contentLayout, 0, 0);
        else pop.showUpContainsViewNoScale(contentLayout);
    }

    private void hideHkError() {
        // Runs up to 5000 ms later, so it checks that the screen is still active first.
        if (isActive()) hkErrorText.setVisibility(View.GONE);
    }

    public boolean isCarOnline() {
        if (envData == null) return false;
        // Any status other than 0 counts as online; with no environment data the car counts as
        // offline.
        return envData.getStatus_online() != 0;
    }

    public boolean isCarBatteryOk() {
        if (envData == null) return false;
        // An electric warning of "1" blocks car commands, and any other value, including null,
        // lets them run.
        return !"1".equals(envData.getElectricWarning());
    }

    public final void stopRecordUi() {
        recordLandText.setSelected(false);
        // Both the label and the recorder are reset, so the next tap starts a new recording.
        stopScreenRecord();
    }

    public final void requestRecordPermission() {
        // Voice calls need microphone and storage; only when both are granted does initWebrtc run.
        PermissionUtils.permission(PermissionConstants.MICROPHONE, PermissionConstants.STORAGE).callback(new PermissionUtils.SimpleCallback() {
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

    public final void startRecordWithPermission() {
        PermissionX.init(this)
                .permissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO")
                .request((granted, grantedList, deniedList) -> {
                    if (granted) {
                        // The media service is started before recording begins, and
                        // stopScreenRecord stops it.
                        startService(new Intent(this, MediaService.class));
                        if (screenRecordHelper == null) {
                            screenRecordHelper = new ScreenRecordHelper(new ScreenRecordHelper.OnVideoRecordListener() {
                                @Override public void onBeforeRecord() { }
                                @Override public void onStartRecord() { recordLandText.setSelected(true); }
                                @Override public void onEndRecord() { }
                                @Override public void onCancelRecord() { }
                            }, StorageDirs.getRootDir() + "/acme");
                        }
                        screenRecordHelper.setRecordAudio(true);
                        screenRecordHelper.startRecord();
                    } else {
                        ToastUtils.showShort("权限被拒绝");
                    }
                });
    }

    public final void stopScreenRecord() {
        if (screenRecordHelper != null) {
            // The helper is cleared after stopping, and the service is stopped only when a
            // recorder existed, so repeated calls do nothing.
            screenRecordHelper.stopRecord(0L,0L,null);
            screenRecordHelper = null;
            stopService(new Intent(this, MediaService.class));
        }
    }

    private void onTitleRightClicked(View v) {
        // Only the toolbar's right image acts, and it goes through onBackPressed.
        if (v.equals(toolBar.getRightImg())) onBackPressed();
    }

    public final void postPlayerStatus(boolean isLoading, boolean playFail, String errorMsg) {
        // Player callbacks can come from non-UI threads, so all status updates run on the main
        // thread.
        UnitPatrolActivity.this.runOnUiThread(() ->
                updatePlayerStatus(isLoading, playFail, errorMsg));
    }

    public String getActiveUnitId() {
        // Chooses by entry mode: external modes always return jsUnitId, even if it is null.
        // getPreferredUnitId falls back to currentUnit when jsUnitId is null or empty.
        if (isJsEnter || isJsReport || isAttentionEnter) return jsUnitId;
        return (currentUnit != null) ? currentUnit.getUnitId() : "";
    }

    public String getPreferredUnitId() {
        if (!TextUtils.isEmpty(jsUnitId)) return jsUnitId;
        if (currentUnit != null) return currentUnit.getUnitId();
        return "";
    }

    public final void toggleOrientation() {
        // Requests the opposite of the current orientation; the resulting configuration change
        // resizes the video and switches full screen in onConfigurationChanged.
        int requested = (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        setRequestedOrientation(requested);
    }

    private void onNvrPlayerStatus(boolean isLoading, boolean playFail, String errorMsg) {
        postPlayerStatus(isLoading, playFail, errorMsg);
    }
    private void onIscPlayerStatus(boolean isLoading, boolean playFail, String errorMsg) {
        postPlayerStatus(isLoading, playFail, errorMsg);
    }

    public final void switchVideoView(boolean useTexture) {
        // Exactly one of the two views is visible: TextureView for ISC and SurfaceView for NVR.
        if (textureView != null && surfaceView != null) {
            if (useTexture) {
                textureView.setVisibility(View.VISIBLE);
                surfaceView.setVisibility(View.GONE);
            } else {
                textureView.setVisibility(View.GONE);
                surfaceView.setVisibility(View.VISIBLE);
            }
        }
    }

}
