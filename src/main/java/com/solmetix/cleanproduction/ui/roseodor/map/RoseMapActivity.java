/*
 * Drives a map screen, hosted in an X5 WebView showing a local chart page, where the user either
 * records odor observations along a route and submits them, or views a saved record. In add mode,
 * location fixes fill currentLatitude and currentLongitude. Each recorded point goes into
 * valueList and travelList, is pushed to the page through MapJsBridge, and is saved under
 * UserSession keys built from the field's region number, so an interrupted session can be resumed.
 * The user then picks a center point and a farthest point by reading the page's map center through
 * JavaScript, and submitRose hands a RoseAddBean and the WebView to the presenter. In look mode
 * the presenter formats the saved row, and the page draws it once loading finishes; the mode comes
 * from the intent's "flag" extra.
 */
package com.solmetix.cleanproduction.ui.roseodor.map;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.internal.LinkedTreeMap;
import com.solmetix.cleanproduction.entity.AreaLevel;
import com.solmetix.cleanproduction.entity.LatlonBean;
import com.solmetix.cleanproduction.entity.RoseAddBean;
import com.solmetix.cleanproduction.entity.RoseOdorListBean;
import com.solmetix.cleanproduction.entity.RoseWaterMarkBean;
import com.solmetix.cleanproduction.ui.roseodor.jsmethod.JsAppCommon;
import com.solmetix.cleanproduction.ui.roseodor.pop.LevelpopuWindow;
import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.baseactivity.BaseActivity;
import com.solmetix.common.base.dialog.SwitchDialogFragment;
import com.solmetix.common.utils.MapLocationHelper;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import unnamed.ArrayResources;
import unnamed.ColorResources;
import unnamed.DrawableResources;
import unnamed.IdResources;
import com.blankj.utilcode.util.GsonUtils;
import unnamed.LayoutResources;
import unnamed.LogUtils;
import unnamed.MapJsBridge;
import com.permissionx.guolindev.PermissionX;
import com.blankj.utilcode.util.StringUtils;
import unnamed.UserSession;

public class RoseMapActivity extends BaseActivity implements RoseMapContract.View, MapLocationHelper.LocationCallBack,
    View.OnClickListener {
    /**
     * Created in initView2. initArguments (look mode) and initData both call into it, so it must
     * exist before either runs.
     */
    public RoseMapPresenter presenter;
    /**
     * Read from the intent extras "data", "data2" and "data3". In add mode fieldLevel must be
     * non-null, because its region number prefixes every cache key.
     */
    public AreaLevel regionLevel;
    public AreaLevel areaLevel;
    public AreaLevel fieldLevel;
    public RoseOdorListBean.RowsBean rowsBean;
    public String mode; //页面两种模式 新增/查看


    /**
     * Stays null until the location permissions are granted, which is why each use of it checks
     * for null first.
     */
    public MapLocationHelper locationHelper;
    public WebView webView;
    public ProgressBar progressBar;
    public LinearLayout llAdd, llDes;
    public TextView tvDesc;
    public EditText etPressure;
    public LinearLayout llDjContainer;
    public TextView tvOdorLevel, tvOdorSource, tvAdd;
    public ImageView ivStart, ivEnd, ivContinue;
    public LinearLayout llAddBottomContainer, llBeginEndContainer, llPressureContainer;
    public ImageView ivSetCenter, ivSetFar, ivReset;
    public TextView tvSetCenter, tvSetFar, tvReset, tvDefineCenter, tvDanger, tvComplaint;
    public LinearLayout llSubmits, llCenterContainer, llSetCenter, llSetFar;
    public ImageView ivMapCenter;
    public LevelpopuWindow gradePopup, sourcePopup, dangerPopup;
    /**
     * Wraps webView, so it can only be built after initView has looked the WebView up.
     */
    public MapJsBridge mapBridge;

    //手机坐标，默认值
    public double defaultLatitude = 33.028398;
    /**
     * Used only to center the page when it finishes loading in add mode.
     */
    public double defaultLongitude = 112.428628;
    /**
     * Starts at zero, meaning no fix yet, and is overwritten by each location fix.
     */
    public double currentLatitude = 0;
    public double currentLongitude = 0;
    /**
     * startTime is set when recording starts and is also saved, so a restored session keeps its
     * original start; endTime is set only by finishPoint.
     */
    public String startTime, endTime;
    /**
     * The last grade picked from the popup. toggleRecordUi clears only the TextView, so this value
     * outlives a cleared screen.
     */
    public String odorLevel;
    public String odorSource;

    /**
     * Holds the same points as travelList: beans for the upload here, and maps for the page and
     * the cache there. recordPoint appends to both in step.
     */
    public List<RoseAddBean.ValueBean> valueList = new ArrayList<>();
    public List<LinkedTreeMap<Object, Object>> travelList = new ArrayList<>();
    /**
     * Formatted from rowsBean in look mode and sent to the page by loadSavedPoints.
     */
    public String rowInfo;

    /**
     * Zero means not yet picked. submitRose refuses to submit while any of these four is zero, and
     * resetSelection sets them back to zero.
     */
    public double centerLatitude = 0, centerLongitude = 0;
    public double farLatitude = 0, farLongitude = 0;
    /**
     * Stored when a set button is tapped and handed to fetchMapCenter on confirm, so the confirm
     * tap knows which point it sets.
     */
    public int selectStep = -1; //1:设置中心点2：设置最远点

    /**
     * JSON text read back in askRestoreRecord; an empty string means nothing is cached for this
     * field.
     */
    public String cachedRoseList;
    public String cachedTravelList;
    /**
     * A local asset page. When it finishes loading, showDefaultCenter and loadSavedPoints run.
     */
    public String chartUrl = "file:///android_asset/rosemap/odorChart.html";
    public boolean pointAdded = false; //起始点是否已经加了
    /**
     * Chooses the branch in addOdorPoint and whether recordPoint keeps the odor source; the add
     * button sets it to 1.
     */
    public int locateMode = -1; //1：手动添加，记录点带来源；2：记录点不带来源

    /**
     * Set once the WebChromeClient reports 100% progress. Restoring a session is refused until
     * then, because points are sent to the page.
     */
    public boolean pageLoaded = false;

    @Override
    public int getLayoutId() {
        return LayoutResources.clean_activity_rose_map;
    }

    @Override
    public void initView2() {
        presenter = new RoseMapPresenter();
    }

    @Override
    public void beforeSetContent() {
        Intent intent = getIntent();
        // Parcelable region levels from broad to narrow; all three are read by submitRose when it
        // builds the upload bean.
        regionLevel = intent.getParcelableExtra("data");
        areaLevel = intent.getParcelableExtra("data2");
        fieldLevel = intent.getParcelableExtra("data3");
        // Used only in look mode, to format the chart and its description.
        rowsBean = (RoseOdorListBean.RowsBean) intent.getSerializableExtra("mRowsBean");
        mode = intent.getStringExtra("flag");
    }

    @Override
    public boolean canGoBack() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Only add mode loads sources, the watermark data and permissions. The WebView setup below
        // runs in both modes and needs webView to have been found by initView.
        if (isAddMode()) {
            presenter.loadOrderSource();
            // The field's stock and weather, which the saved chart's watermark shows.
            presenter.getRoseOdorWaterInfo(fieldLevel.getRegionNum());
            // Location updates start only from the permission callback, so currentLatitude and
            // currentLongitude stay zero until the user grants location access.
            requestPermissions();
        }
        setHardwareLayer();
        initWebView();
    }

    @Override
    public void getRoseOdorWaterInfoResult(RoseWaterMarkBean bean) {

    }

    //根据页面模式初始化界面
    @Override
    public void initArguments(@Nullable Bundle savedInstanceState) {

        // Must come first, because the visibility calls below and the MapJsBridge constructor use
        // the views it looks up.
        initView();
        if (fieldLevel != null) {
            updateToolbarTitle(fieldLevel.getRegionName());
        }
        mapBridge = new MapJsBridge(webView);
        //新增的流程
        if (isAddMode()) {
            llAdd.setVisibility(View.VISIBLE);
            llDes.setVisibility(View.GONE);
            // Offers to resume only when a cached point list exists for this field.
            askRestoreRecord();

        } else if (isLookMode()) {
            //查看的流程
            llDes.setVisibility(View.VISIBLE);
            llAdd.setVisibility(View.GONE);
            // rowInfo is kept for loadSavedPoints, which can only send it after the page has
            // loaded.
            rowInfo = presenter.formatOdorCharts(rowsBean);
            if (tvDesc != null) {
                String desc = presenter.buildWaterInfo(rowsBean);
                tvDesc.setText(desc);
            }

        }


        // Routes the toolbar's back arrow to the same confirmation dialog as the system back key.
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitDialog();
            }
        });
    }

    /**
     * 新增的流程中断恢复记录
     */
    public final void askRestoreRecord() {
        SwitchDialogFragment switchDialog =
            new SwitchDialogFragment("是否继续上次记录？", "否", "是");
        // Keys are the region number followed by a fixed suffix: for region number "F01" they are
        // "F01roseList" and "F01roseTravleList". The dialog is shown only when the point list is
        // non-empty, though the listener is attached in either case.
        cachedRoseList = UserSession.instance().getString(fieldLevel.getRegionNum() + "roseList", "");
        cachedTravelList = UserSession.instance().getString(fieldLevel.getRegionNum() + "roseTravleList", "");
        if (!TextUtils.isEmpty(cachedRoseList)) {
            switchDialog.show(getSupportFragmentManager(), "");
        }
        switchDialog.setOnBtClickListener(new SwitchDialogFragment.OnBtClickListener() {
            @Override
            public void leftClick() {
                // Choosing "否" discards this field's cached session, so the next visit will not
                // ask again.
                clearCache();
            }

            @Override
            public void rightClick() {
                // Restoring replays points to the page, so it waits for pageLoaded. Before that
                // the cache is left untouched and only a toast is shown.
                if (pageLoaded) {
                    restoreCache();
                    // Puts the buttons into the recording-in-progress state: start is hidden, and
                    // end and continue are shown.
                    ivStart.setVisibility(View.INVISIBLE);
                    ivEnd.setVisibility(View.VISIBLE);
                    ivContinue.setVisibility(View.VISIBLE);
                } else {
                    showToast("页面初始完成才能继续，请稍后再试");
                }
            }
        });

    }

    /**
     * 恢复记录
     */
    public final void restoreCache() {
        // Parsing with the raw ArrayList class makes Gson return each element as a LinkedTreeMap.
        // Each travel map is then replayed to the page one point at a time.
        valueList = GsonUtils.fromJson(cachedRoseList, ArrayList.class);
        startTime = UserSession.instance().getString(fieldLevel.getRegionNum() + "mStartTime", "");
        travelList = GsonUtils.fromJson(cachedTravelList, ArrayList.class);
        for (int i = 0; i < travelList.size(); i++) {
            LinkedTreeMap<Object, Object> map = travelList.get(i);
            sendRecordToMap(map);
        }
    }

    /**
     * 清除缓存
     */
    public final void clearCache() {
        // The keys are overwritten with empty strings rather than removed; askRestoreRecord treats
        // an empty string as no saved session.
        UserSession.instance().putString(fieldLevel.getRegionNum() + "mStartTime", "");
        UserSession.instance().putString(fieldLevel.getRegionNum() + "roseList", "");
        UserSession.instance().putString(fieldLevel.getRegionNum() + "roseTravleList", "");
    }

    /**
     * 向地图传递已存在的点位
     */
    public final void loadSavedPoints() {
        // Only look mode has a saved row to draw. Center and far points are passed longitude
        // first, then latitude.
        if (isLookMode()) {
            mapBridge.getOldList2(rowInfo);
            mapBridge.centerPoint2(rowsBean.getCenterLon(), rowsBean.getCenterDim());
            mapBridge.farPoint2(rowsBean.getFarLon(), rowsBean.getFarDim());
        }
    }

    @Override
    public void roseAddResult(boolean flag) {
        if (flag) {
            showToast("上传成功");
            // The cache is cleared only on success, so after a failed upload the points can still
            // be restored later.
            clearCache();
            finish();
        } else {
            showToast("上传失败");
        }
    }

    @Override
    public void onCallLocationSuc(Location location) {
        // A null fix is ignored. Every fix overwrites the current position, but only add mode
        // forwards it to the page.
        if (location != null) {
            currentLatitude = location.getLatitude();
            currentLongitude = location.getLongitude();

            LogUtils.log("===latitude=" + currentLatitude);
            LogUtils.log("===longitude=" + currentLongitude);
            if (isAddMode()) sendLocationToMap(currentLatitude, currentLongitude);
        }
    }

    @Override
    public void onCallLocationFail() {

    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // The WebView is detached from its parent, stopped and has JavaScript disabled before
            // destroy. Location updates and the presenter's bitmap are released before the base
            // class tears down.
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();
        }
        if (locationHelper != null) locationHelper.stopLocation();
        presenter.recycleBitmap();
        super.onDestroy();
    }

    /**
     * 发送位置给底图
     *
     * @param lat 纬度
     * @param lon 经度
     */
    public final void sendLocationToMap(double lat, double lon) {
        // The page receives a JSON object with "lon" and "lat" number fields.
        HashMap<String, Double> point = new HashMap<>();
        point.put("lon", lon);
        point.put("lat", lat);
        String json = GsonUtils.toJson(point);
        // Skipped if the WebView is gone or serialization returned null.
        if (webView != null && json != null) mapBridge.getLocation2(json);

    }

    public final void initView() {
        // Binds every view the screen uses. Each click target is routed to onClick on this
        // activity.
        webView = findViewById(IdResources.x5_webview);
        progressBar = findViewById(IdResources.progressbar);
        llAdd = findViewById(IdResources.ll_add);
        tvDesc = findViewById(IdResources.tv_desc);
        llDes = findViewById(IdResources.ll_des);
        etPressure = findViewById(IdResources.et_pressure);
        llDjContainer = findViewById(IdResources.ll_dj_ly_container);
        tvOdorLevel = findViewById(IdResources.tv_odor_level);
        tvOdorSource = findViewById(IdResources.tv_odor_source);
        tvAdd = findViewById(IdResources.tv_add);

        ivEnd = findViewById(IdResources.iv_end);
        ivStart = findViewById(IdResources.iv_start);
        ivContinue = findViewById(IdResources.iv_continue);
        llAddBottomContainer = findViewById(IdResources.ll_add_bottom_container);
        llBeginEndContainer = findViewById(IdResources.ll_begin_end_container);
        llPressureContainer = findViewById(IdResources.ll_pressure_container);

        ivSetCenter = findViewById(IdResources.iv_setcenter);
        tvSetCenter = findViewById(IdResources.tv_setcenter);
        ivSetFar = findViewById(IdResources.iv_setfar);
        tvSetFar = findViewById(IdResources.tv_setfar);
        ivReset = findViewById(IdResources.iv_reset);
        tvReset = findViewById(IdResources.tv_reset);
        llSubmits = findViewById(IdResources.ll_submmits);
        llCenterContainer = findViewById(IdResources.ll_center_continer);
        llSetCenter = findViewById(IdResources.ll_setcenter);
        llSetFar = findViewById(IdResources.ll_setfar);
        ivMapCenter = findViewById(IdResources.iv_map_center);
        tvDefineCenter = findViewById(IdResources.tv_define_center);
        tvDanger = findViewById(IdResources.tv_danger);
        tvComplaint = findViewById(IdResources.tv_complaint);

        //点击事件
        ivStart.setOnClickListener(this);
        ivEnd.setOnClickListener(this);
        ivContinue.setOnClickListener(this);
        llSubmits.setOnClickListener(this);
        tvAdd.setOnClickListener(this);
        tvOdorLevel.setOnClickListener(this);
        tvOdorSource.setOnClickListener(this);
        tvSetCenter.setOnClickListener(this);
        tvSetFar.setOnClickListener(this);
        tvReset.setOnClickListener(this);
        tvDefineCenter.setOnClickListener(this);
        tvDanger.setOnClickListener(this);
        tvComplaint.setOnClickListener(this);

    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void initWebView() {
        WebSettings webSetting;
        // The drawing cache is turned on for the same WebView that submitRose later passes to
        // presenter.captureAndSave.
        webView.setDrawingCacheEnabled(true);
        webView.loadUrl(chartUrl);
        // WebView 基础设置
        webSetting = webView.getSettings();
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setUseWideViewPort(true);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setCacheMode(-1);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setBlockNetworkImage(false);
        webSetting.setBlockNetworkLoads(false);
        // The page can call into JsAppCommon through the JavaScript name "android".
        webView.addJavascriptInterface(new JsAppCommon(this), "android");
        webSetting.setGeolocationEnabled(true);

        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        IX5WebViewExtension ix5 = webView.getX5WebViewExtension();
        if (ix5 != null) {
            ix5.setScrollBarFadingEnabled(false);
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView itself load every link, instead of handing it
                // to another app.
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            //加载完成后显示默认中心点并加载已有点位
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs on each finished load: add mode centers on the default point, and look mode
                // draws the saved route.
                showDefaultCenter();
                loadSavedPoints();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            // 处理 webview 中的进度条

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Reaching 100 is what sets pageLoaded; below that the bar is shown with the
                // current percentage.
                if (newProgress == 100) {
                    pageLoaded = true;
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
                // Grants geolocation to the requesting origin without remembering the choice
                // (allow true, retain false), so the page can ask without a user prompt.
                callback.invoke(origin, true, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            // 处理网页的标题 title
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }


        });
    }

    /**
     * 页面加载完成后将默认中心点位置发给地图
     */
    public final void showDefaultCenter() {
        if (isAddMode()) {
            // With the defaults this sends "33.028398,112.428628,15" and then sends the same point
            // as a location.
            String loc = defaultLatitude + "," + defaultLongitude + ",15";
            mapBridge.loadMap2(loc);
            sendLocationToMap(defaultLatitude, defaultLongitude);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Dispatches on the clicked view's id. The set-center and set-far branches only prepare
        // the UI; the point is read from the map on the later confirm tap.
        if (id == IdResources.iv_start) { //开启记录
            startRecording();
        } else if (id == IdResources.iv_continue) { //继续记录
            toggleRecordUi(true);
        } else if (id == IdResources.iv_end) { //结束记录
            finishPoint();
        } else if (id == IdResources.tv_add) {
            // Setting manual mode first makes addOdorPoint check the grade and the location fix.
            locateMode = 1;
            addOdorPoint();
        } else if (id == IdResources.tv_odor_level) { //选择等级
            showGradePicker();
        } else if (id == IdResources.tv_odor_source) { //选择来源
            showSourcePicker();
        } else if (id == IdResources.tv_setcenter) { //设置中心
            showToast("请设置中心点");
            // Highlights the center button, shows the confirm overlay, hides the bottom bar and
            // remembers step 1 for the confirm tap.
            updateCenterUi(1);
            updateConfirmUi(1);
            llCenterContainer.setVisibility(View.VISIBLE);
            llAddBottomContainer.setVisibility(View.GONE);
            selectStep = 1;
        } else if (id == IdResources.tv_setfar) { //设置最远点
            showToast("请设置最远点");
            updateFarUi(1);
            updateConfirmUi(2);
            llCenterContainer.setVisibility(View.VISIBLE);
            llAddBottomContainer.setVisibility(View.GONE);
            selectStep = 2;
        } else if (id == IdResources.tv_reset) { //重置
            resetSelection();
        } else if (id == IdResources.tv_define_center) { //点击确定当前选点
            // Reads the map center for the remembered step. If no step was chosen (-1), no point
            // is stored, but the overlays still swap back.
            fetchMapCenter(selectStep);
            llAddBottomContainer.setVisibility(View.VISIBLE);
            llCenterContainer.setVisibility(View.GONE);
        } else if (id == IdResources.ll_submmits) { //提交
            submitRose();
        } else if (id == IdResources.tv_danger) {
            showLevelPicker(tvDanger);
        } else if (id == IdResources.tv_complaint) {
            showLevelPicker(tvComplaint);

        }
    }

    /**
     * 显示危险等级或投诉选择
     *
     * @param target 显示所选结果的控件
     */
    public final void showLevelPicker(TextView target) {
        // A single popup is shared by the danger and complaint fields. The click listener is
        // replaced on every call, so a pick goes to whichever field opened it last.
        List<String> items = Arrays.asList(StringUtils.getStringArray(ArrayResources.clean_ordor_select));
        if (dangerPopup == null) {
            dangerPopup = new LevelpopuWindow(currentActivity, items, "请选择");
        }
        dangerPopup.showUpContainsViewNoScale(contentLayout);
        dangerPopup.setItemClickListener(new LevelpopuWindow.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                target.setText(items.get(position));
            }
        });
    }

    /**
     * 开启记录
     */
    public final void startRecording() {
        toggleRecordUi(true);
        // The start time is saved right away under the field's key, so an interrupted session can
        // restore it.
        startTime = presenter.currentTime();
        UserSession.instance().putString(fieldLevel.getRegionNum() + "mStartTime", startTime);
    }

    /**
     * 点击添加
     */
    public final void addOdorPoint() {
        // This local copy is read from the TextView and hides the field of the same name. Mode 2
        // uses the field instead and skips every check.
        String odorLevel = tvOdorLevel.getText().toString();
        if (locateMode == 2) {
            recordPoint(currentLatitude, currentLongitude, this.odorLevel);
            return;
        }
        if (locateMode == 1) {
            if (TextUtils.isEmpty(odorLevel)) {
                showToast("请选择臭气等级");
                return;
            }
            // A zero coordinate means no location fix has arrived yet, so no point is recorded.
            if (currentLatitude == 0 || currentLongitude == 0) {
                showToast("暂未获取到定位");
                return;
            }
            recordPoint(currentLatitude, currentLongitude, odorLevel);
            // After a manual add, the grade/source panel is hidden and both picks are cleared, so
            // each point needs a fresh grade.
            toggleRecordUi(false);
            ivStart.setVisibility(View.INVISIBLE);
            ivEnd.setVisibility(View.VISIBLE);
            ivContinue.setVisibility(View.VISIBLE);
            pointAdded = true;


        }
    }

    /**
     * 记录点的结束
     */
    public final void finishPoint() {
        // Ending switches the bottom area from the start/end buttons to the pressure input and the
        // submit controls.
        endTime = presenter.currentTime();
        llBeginEndContainer.setVisibility(View.GONE);
        llPressureContainer.setVisibility(View.VISIBLE);
        llAddBottomContainer.setVisibility(View.VISIBLE);
        if (currentLatitude != 0 && currentLongitude != 0) {
            // The closing point is recorded with an empty odor grade, and only if a location fix
            // exists.
            recordPoint(currentLatitude, currentLongitude, "");
        } else {
            showToast("暂未获取到定位");
        }
        // Stopping updates freezes the position after the route ends.
        if (locationHelper != null) locationHelper.stopLocation();
    }

    /**
     * 显示来源选择
     */
    public final void showSourcePicker() {
        List<String> sourceList = presenter.getSourceList();
        // With no sources loaded yet, a reload is started and the popup is not shown; the user has
        // to tap again later.
        if (sourceList == null || sourceList.size() == 0) {
            showToast("未获取到来源");
            presenter.loadOrderSource();
            return;
        }
        // The popup is built once, with the first non-empty list. Later calls reuse it, but the
        // listener reads from this call's list.
        if (sourcePopup == null) {
            sourcePopup = new LevelpopuWindow(currentActivity, sourceList, "选择臭气来源");
        }
        sourcePopup.showUpContainsViewNoScale(contentLayout);

        sourcePopup.setItemClickListener(new LevelpopuWindow.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                odorSource = sourceList.get(position);
                tvOdorSource.setText(odorSource);
            }
        });
    }

    /**
     * 显示臭气等级选择
     */
    public final void showGradePicker() {
        List<String> levels = Arrays.asList(StringUtils.getStringArray(ArrayResources.clean_ordor_grade));
        if (gradePopup == null) {
            gradePopup = new LevelpopuWindow(currentActivity, levels, "选择臭气等级");
        }
        gradePopup.showUpContainsViewNoScale(contentLayout);
        gradePopup.setItemClickListener(new LevelpopuWindow.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                odorLevel = levels.get(position);
                tvOdorLevel.setText(odorLevel);

            }
        });
    }

    /**
     * 记录点位
     *
     * @param lat        纬度
     * @param lon        经度
     * @param odorLevel2 臭气等级
     */
    public final void recordPoint(double lat, double lon, String odorLevel2) {
        // The odor source is taken from the TextView on screen, not from the odorSource field.
        String odorSource2 = tvOdorSource.getText().toString();
        RoseAddBean.ValueBean rc = new RoseAddBean.ValueBean();
        rc.setDimensionality(String.valueOf(lat));
        rc.setLongitude(String.valueOf(lon));
        rc.setOdorLevel(odorLevel2);
        // In mode 2 the point is stored without a source.
        rc.setOdorSource(locateMode == 2 ? "" : odorSource2);
        valueList.add(rc);
        LinkedTreeMap<Object, Object> mapTravel = new LinkedTreeMap<>();
        mapTravel.put("dimensionality", lat);
        mapTravel.put("longitude", lon);
        mapTravel.put("odorLevel", odorLevel2);
        mapTravel.put("odorSource", odorSource2);
        // This second put replaces the value just stored, so in mode 2 the map's "odorSource" is
        // "" as well.
        mapTravel.put("odorSource", locateMode == 2 ? "" : odorSource2);
        travelList.add(mapTravel);
        // Sending and caching after every point keeps the page and the saved session in step with
        // both lists.
        sendRecordToMap(mapTravel);
        saveCache();
    }

    public final void saveCache() {
        // Both lists are serialized in full on every call, replacing the previous cached text.
        UserSession.instance().putString(fieldLevel.getRegionNum() + "roseList", GsonUtils.toJson(valueList));
        UserSession.instance().putString(fieldLevel.getRegionNum() + "roseTravleList", GsonUtils.toJson(travelList));
    }

    /**
     * 提交记录
     */
    public final void submitRose() {
        String pressure = etPressure.getText().toString();
        // Checks run in order: pressure first, then all four center/far coordinates; the first
        // failure shows a toast and stops.
        if (TextUtils.isEmpty(pressure)) {
            showToast("请输入气压");
            return;
        }
        String dangerSource = tvDanger.getText().toString();
        String dangerPeople = tvComplaint.getText().toString();
        if (centerLatitude == 0 || centerLongitude == 0 || farLatitude == 0 || farLongitude == 0) {
            showToast("请选择中心点或最远点");
            return;
        }
        //根据中心点和最远点的经纬度计算扩散距离
        double distance = presenter.distance(centerLatitude, centerLongitude, farLatitude, farLongitude);
        RoseAddBean roseAddBean = new RoseAddBean();
        roseAddBean.setDiffusionDistance(String.valueOf(distance));
        roseAddBean.setFieldId(fieldLevel == null ? "" : fieldLevel.getRegionNum()); //所选地块id
        roseAddBean.setPressure(pressure);// 气压
        roseAddBean.setStartTime(startTime);
        roseAddBean.setEndTime(endTime);
        roseAddBean.setCenterLon(String.valueOf(centerLongitude));
        roseAddBean.setCenterDim(String.valueOf(centerLatitude));
        roseAddBean.setFarLon(String.valueOf(farLongitude));
        roseAddBean.setFarDim(String.valueOf(farLatitude));
        roseAddBean.setRegionName(regionLevel.getRegionName());
        roseAddBean.setRegionId(regionLevel.getRegionNum());
        roseAddBean.setAreaName(areaLevel.getRegionName());
        roseAddBean.setAreaId(areaLevel.getRegionNum());
        roseAddBean.setFieldName(fieldLevel.getRegionName());
        // Only the exact text "是" maps to "1", so an unpicked field (empty text) is sent as "0".
        roseAddBean.setIsComplain(dangerPeople.equals("是") ? "1" : "0");
        roseAddBean.setIsTrouble(dangerSource.equals("是") ? "1" : "0");
        roseAddBean.setValue(valueList);
        // The presenter receives the WebView with the bean; the upload's outcome comes back
        // through roseAddResult.
        presenter.captureAndSave(currentActivity, webView, roseAddBean);

    }

    /**
     * 给底层传递路线数据
     *
     * @param mapTravel 单个记录点
     */
    public final void sendRecordToMap(LinkedTreeMap<Object, Object> mapTravel) {
        String travelJson = GsonUtils.toJson(mapTravel);
        // Sends a single point as JSON; restoreCache calls this once per cached point.
        mapBridge.getList2(travelJson);
    }

    /**
     * 中心点或最远点的更新
     *
     * @param step 1：中心点 2：最远点
     */
    public final void fetchMapCenter(int step) {
        // The page's getMapCenterPoint() result arrives as a JSON-encoded string literal.
        webView.evaluateJavascript("javascript:getMapCenterPoint()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                // Removes the outer quotes and the escaping backslashes: a result of
                // "{\"lat\":\"30.1\",\"lon\":\"120.2\"}" becomes {"lat":"30.1","lon":"120.2"}
                // before it is parsed.
                LatlonBean latlonBean = GsonUtils.fromJson(s.substring(1, s.length() - 1).replace("\\", ""), LatlonBean.class);

                // Step 1 stores the center and step 2 the farthest point. Any other step, such as
                // -1, stores nothing.
                if (step == 1) {
                    centerLatitude = Double.parseDouble(latlonBean.getLat());
                    centerLongitude = Double.parseDouble(latlonBean.getLon());
                    updateCenterUi(3);

                    // The bridge takes longitude before latitude, the reverse of how the fields
                    // are read.
                    mapBridge.centerPoint2(centerLongitude, centerLatitude);
                } else if (step == 2) {
                    farLatitude = Double.parseDouble(latlonBean.getLat());
                    farLongitude = Double.parseDouble(latlonBean.getLon());
                    updateFarUi(3);
                    mapBridge.farPoint2(farLongitude, farLatitude);
                }
            }
        });
    }

    /**
     * 中心点设置的ui更新
     *
     * @param step 1：选择中 2：默认 3：选点完成
     */
    public final void updateCenterUi(int step) {
        LogUtils.log("---centerui" + step);
        // Step 1 highlights the button while the user is choosing, step 2 restores the grey idle
        // look, and step 3 shows a check mark once a point is set.
        if (step == 1) {
            ivSetCenter.setBackgroundResource(DrawableResources.clean_ic_rose_light_center);
            tvSetCenter.setText("请选择中心点");
            tvSetCenter.setTextColor(getResources().getColor(ColorResources.color_00F0C7));
            llSetCenter.setBackgroundResource(DrawableResources.shape_00f0c7_4dp);
        } else if (step == 2) {
            tvSetCenter.setText("请选择中心点");
            ivSetCenter.setBackgroundResource(DrawableResources.clean_ic_rose_grey_center);
            tvSetCenter.setTextColor(getResources().getColor(ColorResources.color_666666_dbdbdb));
            llSetCenter.setBackgroundResource(DrawableResources.shape_242526);
        } else if (step == 3) {
            llSetCenter.setBackgroundResource(DrawableResources.shape_242526);
            ivSetCenter.setBackgroundResource(DrawableResources.clean_ic_green_right);
            tvSetCenter.setText("中心点");
            tvSetCenter.setTextColor(getResources().getColor(ColorResources.color_00F0C7));
        }

    }

    /**
     * 最远点设置的ui
     *
     * @param step 1：选择中 2：默认 3：选点完成
     */
    public final void updateFarUi(int step) {
        LogUtils.log("---setfarUI" + step);

        // Same three states as updateCenterUi, using the far-point icons.
        if (step == 1) {
            ivSetFar.setBackgroundResource(DrawableResources.clean_ic_rose_far_light);
            tvSetFar.setText("请选择最远点");
            tvSetFar.setTextColor(getResources().getColor(ColorResources.color_00F0C7));
            llSetFar.setBackgroundResource(DrawableResources.shape_00f0c7_4dp);
        } else if (step == 2) {
            tvSetFar.setText("请选择最远点");
            ivSetFar.setBackgroundResource(DrawableResources.clean_ic_rose_far);
            llSetFar.setBackgroundResource(DrawableResources.shape_242526);
            tvSetFar.setTextColor(getResources().getColor(ColorResources.color_666666_dbdbdb));
        } else if (step == 3) {
            llSetFar.setBackgroundResource(DrawableResources.shape_242526);
            ivSetFar.setBackgroundResource(DrawableResources.clean_ic_green_right);
            tvSetFar.setText("最远点");
            tvSetFar.setTextColor(getResources().getColor(ColorResources.color_00F0C7));
        }
    }

    /**
     * @param step 1:设置中心点 2：设置最远点
     */
    public final void updateConfirmUi(int step) {
        // The confirm overlay's icon, text and button style change with the point being set; steps
        // other than 1 and 2 only make it visible.
        llCenterContainer.setVisibility(View.VISIBLE);
        if (step == 1) {
            ivMapCenter.setBackgroundResource(DrawableResources.clean_ic_rose_center);
            tvDefineCenter.setText("点击确定中心点");
            tvDefineCenter.setBackgroundResource(DrawableResources.shape_2a7_3a9_3dp);
        } else if (step == 2) {
            tvDefineCenter.setBackgroundResource(DrawableResources.shape_00b_2dc_3dp);
            ivMapCenter.setBackgroundResource(DrawableResources.clean_ic_rose_center_far);
            tvDefineCenter.setText("点击确定最远点");
        }

    }

    /**
     * 重置中心点，最远点，清除数据
     */
    public final void resetSelection() {
        // Both buttons return to their idle look, the coordinates are zeroed and the page's
        // markers are cleared, so submitRose stays blocked until both points are picked again.
        updateFarUi(2);
        updateCenterUi(2);
        centerLatitude = 0;
        centerLongitude = 0;
        farLatitude = 0;
        farLongitude = 0;
        mapBridge.cleanCenterOrFarPoint2();
    }

    /**
     * 点击返回时弹出退出确认
     */
    @Override
    public void onBackPressed() {
        // The system back key no longer closes the screen directly; it asks for confirmation
        // first.
        showExitDialog();
    }

    //退出的弹窗
    public final void showExitDialog() {
        SwitchDialogFragment switchDialog =
            new SwitchDialogFragment("确定退出吗？", "否", "是");
        // "否" does nothing, and "是" finishes the activity without touching the cached session.
        switchDialog.show(getSupportFragmentManager(), "");
        switchDialog.setOnBtClickListener(new SwitchDialogFragment.OnBtClickListener() {
            @Override
            public void leftClick() {

            }

            @Override
            public void rightClick() {
                finish();
            }
        });
    }

    /**
     * 动态申请权限
     */
    @SuppressLint("WrongConstant")
    public final void requestPermissions() {
        // Location and storage permissions are requested together. The callback receives whether
        // all were granted, plus the granted and denied lists.
        PermissionX.init(this)
            .permissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").request(
            this::onLocationPermission
        );
    }

    /**
     * @param result 是否授权成功，失败时提示被拒绝的权限
     */
    private void onLocationPermission(boolean result, List grantedList, List allow) {
        if (result) {
            // The location helper is created only once every permission is granted, with this
            // activity as its callback.
            locationHelper = new MapLocationHelper(currentActivity, this);
        } else {
            // The tip names each denied group: denying fine location and write storage gives "请开启
            // 定位 存储 权限!". With an empty denied list, a generic message is shown instead.
            if (allow != null && allow.size() > 0) {
                StringBuilder permissionTip = new StringBuilder();
                permissionTip.append("请开启 ");
                if (allow.contains("android.permission.ACCESS_FINE_LOCATION")) {
                    permissionTip.append("定位 ");
                }
                if (allow.contains("android.permission.READ_EXTERNAL_STORAGE") || allow.contains("android.permission.WRITE_EXTERNAL_STORAGE")) {
                    permissionTip.append("存储 ");
                }
                permissionTip.append("权限!");

                ToastUtils.showLong(permissionTip.toString());
            } else {
                ToastUtils.showShort("需要开启“定位/读写”权限");
            }
            // Any denial closes the screen, because recording needs both location and storage.
            finish();
        }
    }


    @SuppressLint("ObsoleteSdkInt")
    public final void setHardwareLayer() {
        try {
            // A failure while switching to a hardware layer is ignored, and the WebView keeps its
            // default layer.
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } catch (Exception e) {
        }
    }

    /**
     * 切换记录界面的ui更新
     *
     * @param flag true:开启 false:结束
     */
    public final void toggleRecordUi(boolean flag) {
        // Besides showing or hiding the picker panel, this always clears the grade and source
        // shown on screen.
        llDjContainer.setVisibility(flag ? View.VISIBLE : View.GONE);
        tvOdorSource.setText("");
        tvOdorLevel.setText("");
    }

    /**
     * The intent must carry a "flag" extra, since equals is called on mode; any value other than
     * "ADD" or "LOOK" matches neither mode.
     */
    public final boolean isAddMode() {
        return mode.equals("ADD");
    }

    public final boolean isLookMode() {
        return mode.equals("LOOK");
    }


}
