/*
 * Runs a landscape camera screen that lays a live text watermark over the preview, takes picture
 * or video snapshots, and submits a watermarked photo with a record for one of four modes chosen
 * from the intent's type extra. Watermark data reaches the screen from an event-bus observer, from
 * saved instance state, or from edit screens. Each update method stores that data, stamps the
 * location and fills the two watermark text views, while a main-looper handler rewrites the
 * time-dependent first line once a second between onResume and onPause. Submitting captures the
 * watermark layout as a bitmap on the main thread, saves it on a worker thread, and then has the
 * presenter upload the original and watermarked files. The presenter's callbacks
 * uploadImageSuccess and submitSuccess fill in the image URLs, submit the record and reset the
 * photo state.
 */
package com.solmetix.watermark.camera;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.alibaba.wireless.security.aopsdk.replace.android.os.Build;
import com.blankj.utilcode.util.CrashUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.solmetix.common.base.baseactivity.BaseActivity;
import com.solmetix.common.enty.FileInfor;
import com.solmetix.watermark.camera.airfilter.edit.AirFilterEditActivity;
import com.solmetix.watermark.camera.airfilter.record.AirFilterRecordActivity;
import com.solmetix.watermark.camera.constant.WatermarkCameraType;
import com.solmetix.watermark.camera.edit.WatermarkEditActivity;
import com.solmetix.watermark.camera.report.record.ReportRecordCustomActivity;
import com.solmetix.watermark.camera.showercleaning.edit.ShowerEditActivity;
import com.solmetix.watermark.camera.showercleaning.record.ShowerCleaningRecordActivity;
import com.solmetix.watermark.camera.tutorials.TutorialsVideoActivity;
import com.solmetix.watermark.camera.unit_temp_watch.record.UnitTempWatchRecordActivity;
import com.solmetix.watermark.camera.weight.RecordView;
import com.solmetix.watermark.entity.ReportRecordBean;
import com.solmetix.watermark.entity.airfilter.AirFilterUnitInfor;
import com.solmetix.watermark.entity.duty_officer_setting.UnitTempWatchBean;
import com.solmetix.watermark.entity.shower.ShowerHeaderClearingBean;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Preview;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.ShakeAnimationUtils;
import com.otaliastudios.cameraview.CameraListener;
import com.blankj.utilcode.util.ImageUtils;
import unnamed.ViewClickListener;
import unnamed.LayoutIds;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.GsonUtils;
import unnamed.JsonParser;
import unnamed.PreferenceStore;
import unnamed.DrawableIds3;
import unnamed.StorageDirs;
import unnamed.EventBus3;
import com.otaliastudios.cameraview.size.AspectRatio;
import unnamed.ResourceIds7;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.permissionx.guolindev.PermissionX;

/**
 * @Description: `拍照定位`功能实现.
 */
@Deprecated
public class WatermarkCameraActivity extends BaseActivity implements WatermarkCameraContract.View {

    /**
     * Holds the start time in milliseconds while a video records; onFinish turns it into the
     * elapsed duration, which onVideoTaken compares with 1500 ms to decide whether the clip is
     * kept.
     */
    private long recordStartTime = 0;//视频记录的时间

    //拍摄或传入的照片路径
    private String photoPath;

    private RecordView recordView;
    private AppCompatImageView editWatermarkButton;

    private WatermarkCameraPresenter presenter;
    /**
     * Only one of these four data fields is written to saved state, checked in this order, so a
     * recreated screen gets back at most one of them.
     */
    private ReportRecordBean.RowsBean recordData;
    private AirFilterUnitInfor airFilterData;
    private ShowerHeaderClearingBean showerData;
    private UnitTempWatchBean unitTempWatchData;
    /**
     * Selects the mode that drives every type branch in this class; beforeSetContent sets it from
     * the intent, and the two tab clicks can switch it between the record and air-filter modes.
     */
    private WatermarkCameraType cameraType = WatermarkCameraType.WatermarkCamera;
    private AppCompatImageView imagePreview;//手机摄像头拍到的照片
    private ImageView bitmapResultImage;//图片检测结果
    private AppCompatImageView uploadPhotoButton;
    private AppCompatImageView remakePhotoButton;
    /**
     * Fallback address written into each watermark bean; beforeSetContent replaces it with the
     * address field of the locationInfo JSON extra when that extra is not blank.
     */
    private String locationAddress = "未知";
    private TextView promptText;
    private AppCompatImageView takePhotoGuideImage;
    private RadioGroup typeRadioGroup;
    private AppCompatTextView viewTutorialText;
    private CameraView cameraView;
    private AppCompatImageView watermarkIcon;
    private RelativeLayout layoutWatermark;
    /**
     * Path of the saved watermark-layout JPEG; saveWatermarkPhoto sets it on the worker thread,
     * and uploadWatermarkPhoto or the returned result intent reads it.
     */
    private String watermarkPhotoPath;
    /**
     * Hands the bitmap from the main thread to the worker thread in uploadInBackground; it is
     * written before the thread starts, so the worker sees the captured value.
     */
    private Bitmap pendingWatermarkBitmap;//主线程截取的水印区域图片
    private TextView waterCameraTab;//水印模式
    private TextView airFilterCameraTab;//空滤水印图
    private TextView watermarkTitle;
    private AppCompatTextView watermarkText, watermarkText2;
    private Observer<Object> waterMarkObserver;//水印数据粘性事件的观察者
    /**
     * Main-looper handler that handles message 1 by refreshing the watermark text and posting
     * another message 1 a second later, so the refresh repeats until onPause or onDestroy clears
     * its queue.
     */
    private Handler handler;
    private TextView longTipText;
    /**
     * Stays -1 unless the unit-temp mode passes an imageType extra; updateUnitTempWatch sets a
     * title only for 0, 1 or 2 and leaves the title text unchanged for any other value.
     */
    private int imageType = -1;//0:刷圈消毒5%戊二醛癸甲溴铵 1:刷圈消毒10%戊二醛苯扎溴铵 2:漏粪板白化状态

    /**
     * One listener is shared by every clickable view bound in initView; it forwards to
     * onViewClicked, which branches on the view id.
     */
    private final ViewClickListener clickListener = new ViewClickListener() {//点击事件合集
        @Override
        public void onViewClick(View v) {
            onViewClicked(v);
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Crash logging starts only when writing to external storage is already granted; on a
        // first launch without that grant it stays off for this activity instance.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            CrashUtils.init();
        }
        // 强制横屏
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
            // The request comes before super.onCreate so the orientation is set before the base
            // class builds the screen; once the orientation is already landscape, no request is
            // made.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void beforeSetContent() {
        super.beforeSetContent();
        Intent intent = getIntent();
        // Reads the mode id and defaults to the record mode; an id that matches none of the other
        // three modes also falls to the record mode in the final else.
        int type = intent.getIntExtra("type", WatermarkCameraType.WatermarkCamera.getTypeId());

        if (type == WatermarkCameraType.AirFilterWatermark.getTypeId()) {
            cameraType = WatermarkCameraType.AirFilterWatermark;
        }else if (type == WatermarkCameraType.ShowerHeaderClearingCamera.getTypeId()) {
            cameraType = WatermarkCameraType.ShowerHeaderClearingCamera;
        }else if (type == WatermarkCameraType.UnitTempWatchCamera.getTypeId()) {
            cameraType = WatermarkCameraType.UnitTempWatchCamera;
            // Only the unit-temp mode reads imageType and a photo path from the intent, so that
            // mode can open with an existing photo already previewed by initArguments.
            imageType = getIntent().getIntExtra("imageType", -1);
            photoPath = getIntent().getStringExtra("iPhotoPath");
        }else {
            cameraType = WatermarkCameraType.WatermarkCamera;
        }

        String infor = getIntent().getStringExtra("locationInfo");
        if (!StringUtils.isTrimEmpty(infor)) {
            // Only the address key of the location JSON is used; a blank or missing extra keeps
            // the fallback text.
            locationAddress = JsonParser.getString(infor, "address");
        }

    }

    @Override
    public int getLayoutId() {
        return LayoutIds.watermark_activity_watermark_camera;
    }

    @Override
    public Resources getResources() {
        // Every resource lookup goes through this override, which scales the display metrics so
        // the screen width maps to 720 design units and layout sizes stay proportional across
        // devices.
        return AdaptScreenUtils.adaptWidth(super.getResources(), 720);
    }

    @Override
    public void initArguments(@Nullable Bundle savedInstanceState) {
        // Views are bound first because each update method below returns early while watermarkText
        // or imagePreview is still null.
        initView();
        if (isWatermarkType()) {
            updateRecordWatermark(recordData);
        }else if (isAirFilterType()) {
            updateAirFilterWatermark(airFilterData);
        }else if (isShowerType()) {
            updateShowerWatermark(showerData);
        }else if (isUnitTempType()) {
            // In unit-temp mode the upload button shows a completion image, and a photo path
            // passed in the intent is previewed at once.
            uploadPhotoButton.setImageResource(DrawableIds3.watermark_img_complete);
            updateUnitTempWatch(unitTempWatchData);
            if (!StringUtils.isTrimEmpty(photoPath)) {
                showPhotoPreview();
            }
        }
        updateTabVisibility();

        // Requests camera, audio and storage access; only when all four are granted does
        // startCamera set up the camera, and otherwise a dialog offers the settings screen or
        // closing the activity.
        PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request((allGranted, grantedList, deniedList) -> checkPermissionResult(allGranted, grantedList, deniedList));
        // The radio listener is attached after the initial state is shown, so guide changes below
        // happen only on later selections, while updateTabVisibility handles the initial state.
        typeRadioGroup.setOnCheckedChangeListener((group, checkedId) -> onTypeChanged(group, checkedId));
    }

    /**
     * Moves and swaps the framing guide for the selected radio option: the first option sets a top
     * margin of 0 with guide image 2, the second sets 9 dp with guide image 1, and the third hides
     * both the guide and the prompt. The cast requires the guide image to sit inside a
     * FrameLayout.
     */
    private void onTypeChanged(RadioGroup group, int checkedId) {
        // 使用 FrameLayout 的 LayoutParams
        FrameLayout.LayoutParams imageParams = (FrameLayout.LayoutParams) takePhotoGuideImage.getLayoutParams();
        // 如果选中的是“预分娩”
        if (checkedId == ResourceIds7.radio_yf) {
            imageParams.topMargin = 0;
            takePhotoGuideImage.setLayoutParams(imageParams);  // 设置新的布局参数
            promptText.setVisibility(View.VISIBLE);
            takePhotoGuideImage.setVisibility(View.VISIBLE);
            takePhotoGuideImage.setImageResource(DrawableIds3.icon_take_photo_guide_2);
        } else if (checkedId == ResourceIds7.radio_by) {
            // 如果选中的是“哺乳仔猪”
            imageParams.topMargin = SizeUtils.dp2px(9.0F); // 设置 marginTop 为 9dp
            takePhotoGuideImage.setLayoutParams(imageParams);  // 设置新的布局参数
            promptText.setVisibility(View.VISIBLE);
            takePhotoGuideImage.setVisibility(View.VISIBLE);
            takePhotoGuideImage.setImageResource(DrawableIds3.icon_take_photo_guide_1);
        } else if (checkedId == ResourceIds7.radio_other) {
            // 如果选中的是“其他”
            promptText.setVisibility(View.GONE);
            takePhotoGuideImage.setVisibility(View.GONE);
        }
    }

    /**
     * The dialog's confirm button opens the app settings page and its other button finishes the
     * activity.
     */
    private void checkPermissionResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        if (allGranted) {
            startCamera();
        } else {
            new XPopup.Builder(getActivity())
                    .asConfirm(
                            "提示", "需要开启相机、录音、存储权限",
                            "返回", "确认", this::openPermissionSettings,
                            WatermarkCameraActivity.this::finish, false).show();
        }
    }

    private void openPermissionSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", getPackageName(), null));
        // onActivityResult matches request code 1203 to retry setup after the user comes back from
        // the settings page.
        startActivityForResult(intent, 1203);
    }

    @Override
    public void initView2() {
        presenter = new WatermarkCameraPresenter(this);
    }

    @Override
    public WatermarkCameraPresenter getPresenter() {
        return presenter;
    }

    public boolean isDefaultSettingEnabled() {
        return false;
    }

    /**
     * Binds every view field and click handler; initArguments calls it before any watermark
     * update, and a second call, as after returning from settings, binds the same views and
     * listeners again. The record-mode tab starts selected regardless of the mode chosen in
     * beforeSetContent.
     */
    public final void initView() {
        cameraView = findViewById(ResourceIds7.camera);
        imagePreview = findViewById(ResourceIds7.imagePreview);
        layoutWatermark = findViewById(ResourceIds7.layout_watermark);

        watermarkTitle = findViewById(ResourceIds7.tv_watermark_title);
        watermarkText = findViewById(ResourceIds7.tv_watermark);
        watermarkText2 = findViewById(ResourceIds7.tv_watermark2);
        watermarkIcon = findViewById(ResourceIds7.iv_watermark);
        editWatermarkButton = findViewById(ResourceIds7.iv_edit_watermark);
        uploadPhotoButton = findViewById(ResourceIds7.iv_upload_photo);
        remakePhotoButton = findViewById(ResourceIds7.iv_remake_photo);
        promptText = findViewById(ResourceIds7.tv_prompt);
        takePhotoGuideImage = findViewById(ResourceIds7.iv_take_photo_guide);
        typeRadioGroup = findViewById(ResourceIds7.radio_group_type);
        recordView = findViewById(ResourceIds7.iv_take_photo);
        longTipText = findViewById(ResourceIds7.tv_long_tip);
        bitmapResultImage = findViewById(ResourceIds7.iv_bitmap_result);

        findViewById(ResourceIds7.iv_cancel).setOnClickListener(clickListener);
        editWatermarkButton.setOnClickListener(clickListener);
        findViewById(ResourceIds7.iv_report_record).setOnClickListener(clickListener);
        uploadPhotoButton.setOnClickListener(clickListener);
        remakePhotoButton.setOnClickListener(clickListener);
        viewTutorialText = findViewById(ResourceIds7.tv_view_tutorial);
        viewTutorialText.setOnClickListener(clickListener);
        waterCameraTab = findViewById(ResourceIds7.watercamera);
        waterCameraTab.setOnClickListener(clickListener);
        waterCameraTab.setSelected(true);
        airFilterCameraTab = findViewById(ResourceIds7.airfiltercamera);
        airFilterCameraTab.setOnClickListener(clickListener);
    }

    @Override
    public void setupPage(@Nullable Bundle savedInstanceState) {
        // Restores state before super.setupPage runs; showPhotoPreview does nothing if
        // imagePreview is not bound yet, and data is restored only for the first saved key found,
        // in the same order onSaveInstanceState uses.
        if (savedInstanceState != null) {

            if (savedInstanceState.getString("iPhotoPath") != null) {
                photoPath = savedInstanceState.getString("iPhotoPath");
                showPhotoPreview();
            }
            if (savedInstanceState.getParcelable("watermarkData") != null) {
                recordData = savedInstanceState.getParcelable("watermarkData");
            } else if (savedInstanceState.getParcelable("airWatermarkData") != null) {
                airFilterData = savedInstanceState.getParcelable("airWatermarkData");
            } else if (savedInstanceState.getParcelable("showerWatermarkData") != null) {
                showerData = savedInstanceState.getParcelable("showerWatermarkData");
            } else if (savedInstanceState.getParcelable("cwdosWatermarkData") != null) {
                unitTempWatchData = savedInstanceState.getParcelable("cwdosWatermarkData");
            }
        }
        super.setupPage(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // photoPath may be an empty string after resetPhoto, and that is still saved; only null is
        // skipped.
        if (photoPath != null) {
            outState.putString("iPhotoPath", photoPath);
        }
        // The else-if chain saves at most one bean, so if several modes hold data only the first
        // non-null one in this order survives recreation.
        if (recordData != null) {
            outState.putParcelable("watermarkData", recordData);
        } else if (airFilterData != null) {
            outState.putParcelable("airWatermarkData", airFilterData);
        } else if (showerData != null) {
            outState.putParcelable("showerWatermarkData", showerData);
        } else if (unitTempWatchData != null) {
            outState.putParcelable("cwdosWatermarkData", unitTempWatchData);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the one-second refresh after a pause; the handler exists only after initData
        // has run, so before that nothing is posted.
        if (handler != null) {
            handler.sendEmptyMessageDelayed(1, 1000);
        }
    }

    private void bindLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Binding the lifecycle owner lets the camera view open and close the camera along with
        // the activity lifecycle; without a camera view there is nothing to bind.
        if (cameraView == null) return;
        cameraView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Asks the presenter to cache place data before it starts observing watermark events.
        presenter.cachePlaces();
        // Dispatches each event by its runtime type to the matching update method; null or any
        // other type is ignored.
        waterMarkObserver = new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object o) {
                if (o instanceof ReportRecordBean.RowsBean) {
                    updateRecordWatermark((ReportRecordBean.RowsBean) o);
                } else if (o instanceof AirFilterUnitInfor) {
                    updateAirFilterWatermark((AirFilterUnitInfor) o);
                } else if (o instanceof ShowerHeaderClearingBean) {
                    updateShowerWatermark((ShowerHeaderClearingBean) o);
                } else if (o instanceof UnitTempWatchBean) {
                    updateUnitTempWatch((UnitTempWatchBean) o);
                }
            }
        };
        // Registered with no lifecycle owner, so it stays active until onDestroy removes it.
        EventBus3.get("waterMarkData", Object.class).observeStickyForever(waterMarkObserver);

        // 每秒刷新一次水印文字
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                // Only message 1 does any work, and each handling posts the next one, so the
                // single message sent in onResume keeps the loop going.
                if (msg.what == 1) {
                    if (isWatermarkType()) {
                        refreshRecordText(recordData);
                    }else if (isAirFilterType()) {
                        refreshAirFilterText();
                    } else if (isShowerType()) {
                        refreshShowerText();
                    } else if (isUnitTempType()) {
                        // Unit-temp text is rebuilt here directly, with the same builder that
                        // updateUnitTempWatch uses for the first line.
                        if (unitTempWatchData != null) {
                            watermarkText.setText(getPresenter().buildShowerWatermark(WatermarkCameraActivity.this, unitTempWatchData));
                        }
                    }
                    // Posting again at the end schedules the next refresh one second later;
                    // removeCallbacksAndMessages in onPause and onDestroy is what stops it.
                    handler.sendEmptyMessageDelayed(1, 1000);
                }
            }
        };
    }

    /**
     * Stores the record bean, stamps it with the current address and weather, then fills both text
     * lines. It returns before storing when the views are not bound yet, and a null bean clears
     * both lines while the previous bean stays in the field.
     */
    private void updateRecordWatermark(ReportRecordBean.RowsBean recordData) {
        if (watermarkText2 == null || watermarkText == null || imagePreview == null)
            return;
        if (recordData == null) {
            watermarkText.setText("");
            watermarkText2.setText("");
            return;
        }

        this.recordData = recordData;
        String weather;

        // A missing or empty extra weather becomes the fallback text, and the same value fills
        // both the weather and weather-info fields; for example, an empty extra gives 未知 in both.
        if (StringUtils.isEmpty(recordData.getExtraWeather())) {
            weather = "未知";
        } else {
            weather = this.recordData.getExtraWeather();
        }

        this.recordData.setPlace(locationAddress);
        this.recordData.setLocation(locationAddress);
        this.recordData.setWeather(weather);   //当前天气
        this.recordData.setWeatherInfo(weather); //将当前天气放入天气详细里

        // The upload button is shown only while a photo preview is on screen, so editing the
        // watermark before taking a photo keeps it hidden.
        if (imagePreview.getVisibility() == View.VISIBLE) {
            uploadPhotoButton.setVisibility(View.VISIBLE);
        } else {
            uploadPhotoButton.setVisibility(View.GONE);
        }

        // The first line comes from the environment builder and the handler rewrites it every
        // second; the second line, from the herd builder, is set once per update.
        refreshRecordText(recordData);
        String text = presenter.buildHerdWatermark(recordData);
        watermarkText2.setText(text);
    }

    private void refreshRecordText(ReportRecordBean.RowsBean recordData) {
        // Writes the first line only in record mode and only with a non-null bean.
        if (isWatermarkType() && recordData != null) {
            String text = presenter.buildEnvironmentWatermark(recordData, this);
            watermarkText.setText(text);
        }
    }

    /**
     * Stores the bean before the view check, so data that arrives before initView is kept and
     * shown when initArguments calls this again; a null bean clears both lines.
     */
    private void updateAirFilterWatermark(AirFilterUnitInfor airFilterData) {
        this.airFilterData = airFilterData;
        if (imagePreview == null || uploadPhotoButton == null || watermarkText == null || watermarkText2 == null)
            return;
        if (imagePreview.getVisibility() == View.VISIBLE) {
            uploadPhotoButton.setVisibility(View.VISIBLE);
        } else {
            uploadPhotoButton.setVisibility(View.GONE);
        }

        if (this.airFilterData != null) {
            // The real-location field receives the current address before both text builders read
            // the bean.
            this.airFilterData.setRealLocation(locationAddress);
            refreshAirFilterText();
            String text = presenter.buildAirFilterWatermark(this.airFilterData);
            watermarkText2.setText(text);
        } else {
            watermarkText.setText("");
            watermarkText2.setText("");
        }
    }

    /**
     * Follows the air-filter pattern: store the bean, set the upload button by preview visibility,
     * stamp the address, then fill both lines through refreshShowerWatermark.
     */
    private void updateShowerWatermark(ShowerHeaderClearingBean showerData) {
        this.showerData = showerData;
        if (watermarkText2 == null || watermarkText == null || imagePreview == null)
            return;
        if (imagePreview.getVisibility() == View.VISIBLE) {
            uploadPhotoButton.setVisibility(View.VISIBLE);
        } else {
            uploadPhotoButton.setVisibility(View.GONE);
        }
        if (this.showerData != null) {
            this.showerData.setRealLocation(locationAddress);
            refreshShowerWatermark();
        } else {
            watermarkText.setText("");
            watermarkText2.setText("");
        }
    }

    /**
     * Stores the bean, shows the title for the given imageType and fills both lines; with a null
     * bean the lines are cleared but the title stays visible.
     */
    private void updateUnitTempWatch(UnitTempWatchBean unitTempWatchData) {
        this.unitTempWatchData = unitTempWatchData;
        if (watermarkText2 == null || watermarkText == null || imagePreview == null)
            return;
        if (imagePreview.getVisibility() == View.VISIBLE) {
            uploadPhotoButton.setVisibility(View.VISIBLE);
        } else {
            uploadPhotoButton.setVisibility(View.GONE);
        }
        watermarkTitle.setVisibility(View.VISIBLE);
        if (imageType == 0) {
            watermarkTitle.setText("【刷圈消毒反馈-5%戊二醛癸甲溴铵配比】");
        }else if (imageType == 1) {
            watermarkTitle.setText("【刷圈消毒反馈-10%戊二醛苯扎溴铵配比】");
        }else if (imageType == 2) {
            watermarkTitle.setText("【刷圈消毒反馈-漏粪板白化状态】");
        }
        if (this.unitTempWatchData == null) {
            watermarkText.setText("");
            watermarkText2.setText("");
        } else {
            // The first line uses the shower builder with this bean and the second uses the
            // unit-temp builder; the handler later rewrites only the first line.
            watermarkText.setText(getPresenter().buildShowerWatermark(this, this.unitTempWatchData));
            String text = getPresenter().buildUnitTempWatermark(this.unitTempWatchData);
            watermarkText2.setText(text);
        }
    }

    /**
     * Refreshes only the first, time-dependent line; the second line stays as
     * updateAirFilterWatermark set it.
     */
    private void refreshAirFilterText() {
        if (airFilterData != null) {
            String text = presenter.buildCameraWatermark(this, airFilterData);
            watermarkText.setText(text);
        }
    }

    private void refreshShowerText() {
        if (showerData != null) {
            watermarkText.setText(getPresenter().buildShowerCleaningWatermark(this, showerData));
        }
    }

    /**
     * Rebuilds both shower lines: the first through refreshShowerText, which the handler also
     * calls every second, and the second from the cleaning-info builder.
     */
    private void refreshShowerWatermark() {
        refreshShowerText();
        if (showerData != null) {
            String text = getPresenter().buildShowerCleaningInfo(showerData);
            watermarkText2.setText(text);
        }
    }

    /**
     * Connects the capture button to the camera: onTackPicture takes a picture snapshot,
     * onRecordVideo starts a video snapshot and onFinish stops it. Both snapshots need the
     * GL_SURFACE preview and are refused with a log message otherwise.
     */
    private void setupRecordListener() {
        recordView.setOnRecordListener(new RecordView.OnRecordListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onFinish() {
                // Turns the stored start time into elapsed milliseconds before stopping, so
                // onVideoTaken sees a duration; for example, a start of 10000 and a finish at
                // 11200 gives 1200, which is under the 1500 ms limit.
                recordStartTime = System.currentTimeMillis() - recordStartTime;
                cameraView.stopVideo();
            }

            @SuppressLint("RestrictedApi")
            @Override
            public void onRecordVideo() {
                // Video is available only in record mode; every other mode returns here without
                // starting anything.
                if (cameraType != WatermarkCameraType.WatermarkCamera) return;
                if (cameraView.isTakingVideo() || cameraView.isTakingPicture()) {
                    LogUtils.e("Already taking video.");
                    return;
                }
                if (cameraView.getPreview() != Preview.GL_SURFACE) {
                    LogUtils.e("Video snapshots are only allowed with "
                            + "the GL_SURFACE preview");
                    return;
                }
                // Hides any photo preview, the upload button and the remake button before
                // recording starts.
                resetPreview();
                // Without record data there is nothing to stamp, so the user is told to edit the
                // watermark, the edit button shakes and the capture button resets.
                if (recordData == null) {
                    ToastUtils.showShort("请先编辑水印");
                    ShakeAnimationUtils.shakeView(editWatermarkButton, 4);
                    recordView.reset();
                    return;
                }
                if (ContextCompat.checkSelfPermission(WatermarkCameraActivity.this,
                        Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    showToast("请打开录像权限");
                    return;
                }
                // The start time is taken right after the snapshot begins; onFinish relies on it
                // being a timestamp, not a duration, when it subtracts.
                cameraView.takeVideoSnapshot(createVideoFile(WatermarkCameraActivity.this));
                recordStartTime = System.currentTimeMillis();
            }

            @Override
            public void onTackPicture() {
                // A picture cannot be taken while an earlier photo is still previewed; the remake
                // button shakes to point the user to clearing it first.
                if (imagePreview.isShown()) {
                    ShakeAnimationUtils.shakeView(remakePhotoButton, 4);
                    ToastUtils.showLong("请点击重拍后再试");
                    recordView.reset();
                    return;
                }
                if (cameraView.isTakingPicture()) {
                    ToastUtils.showLong("正在拍照请稍后");
                    return;
                }
                if (cameraView.getPreview() != Preview.GL_SURFACE) {
                    LogUtils.e("Picture snapshots are only allowed with "
                            + "the GL_SURFACE preview");
                    return;
                }
                // The result arrives asynchronously in onPictureTaken of the listener added in
                // startCamera.
                cameraView.takePictureSnapshot();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always finishes the activity directly and consumes the key, so the default back
        // handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //重新拍只显示预览
    private void resetPreview() {
        // Hides the preview and upload button but keeps photoPath and its file, unlike resetPhoto.
        imagePreview.setVisibility(View.GONE);
        uploadPhotoButton.setVisibility(View.GONE);
        setRemakeVisible(true);
    }

    //重置拍照状态
    private void resetPhoto() {
        // Deletes the captured file, clears both paths to empty strings, clears the presenter's
        // classification result and hides the preview, upload button and check mark. After this
        // the upload click reports a missing file until a new photo is taken.
        FileUtils.delete(photoPath);
        photoPath = "";
        watermarkPhotoPath = "";
        imagePreview.setVisibility(View.GONE);
        getPresenter().resetClassifyResult();
        uploadPhotoButton.setVisibility(View.GONE);
        bitmapResultImage.setVisibility(View.GONE);
        setRemakeVisible(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (handler != null) {
            // A null token removes every pending message, which stops the one-second refresh while
            // the activity is not in the foreground.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onDestroy() {
        try {
            // Resets the stored timediff preference to 0 and unregisters the watermark observer; a
            // failure in either is only printed, so the handler cleanup and super.onDestroy still
            // run.
            PreferenceStore.getInstance().put("timediff", 0);
            EventBus3.get("waterMarkData", Object.class).removeObserver(waterMarkObserver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    //点击事件处理
    public void onViewClicked(View view) {
        if (view.getId() == ResourceIds7.iv_cancel) { //退出
            finish();
        } else if (view.getId() == ResourceIds7.iv_edit_watermark) { // 编辑水印
            openEditActivity();
        } else if (view.getId() == ResourceIds7.iv_report_record) { // 打开记录列表
            if (isWatermarkType()) {
                startActivity(new Intent(getActivity(), ReportRecordCustomActivity.class));
            }else if (isAirFilterType()) {
                startActivity(new Intent(getActivity(), AirFilterRecordActivity.class));
            } else if (isShowerType()) {
                startActivity(new Intent(getActivity(), ShowerCleaningRecordActivity.class));
            } else if (isUnitTempType()) {
                startActivity(new Intent(getActivity(), UnitTempWatchRecordActivity.class));
            }
        } else if (view.getId() == ResourceIds7.iv_upload_photo) { // 提交
            // Submitting needs a non-empty second watermark line and an existing photo file; the
            // text check comes first, so with neither the user sees the edit prompt.
            if (StringUtils.isEmpty(watermarkText2.getText().toString())) {
                ToastUtils.showLong("请编辑水印后再试");
            } else if (FileUtils.isFileExists(photoPath)) {
                uploadPhoto();
            } else  {
                ToastUtils.showLong("文件不存在");
            }
        } else if (view.getId() == ResourceIds7.iv_remake_photo) { // 重拍
            resetPhoto();
        } else if (view.getId() == ResourceIds7.tv_view_tutorial) {
            startActivity(new Intent(getActivity(), TutorialsVideoActivity.class));
        } else if (view.getId() == ResourceIds7.watercamera) {
            // Switching tabs changes the mode, updates the tab selection, re-renders the watermark
            // from that mode's stored bean and then shows or hides the record-only controls.
            cameraType = WatermarkCameraType.WatermarkCamera;
            waterCameraTab.setSelected(true);
            airFilterCameraTab.setSelected(false);
            updateRecordWatermark(recordData);
            updateTabVisibility();
        } else if (view.getId() == ResourceIds7.airfiltercamera) {
            cameraType = WatermarkCameraType.AirFilterWatermark;
            waterCameraTab.setSelected(false);
            airFilterCameraTab.setSelected(true);
            updateAirFilterWatermark(airFilterData);
            updateTabVisibility();
        }
    }

    /**
     * Opens the edit screen for the current mode, passing the current bean when there is one. Only
     * the air-filter (0x11) and shower (0x3f3) screens are started for a result, and
     * onActivityResult here acts only on 1203. Unit-temp mode has no edit screen: an existing
     * photo is uploaded, and otherwise the activity closes.
     */
    private void openEditActivity() {
        if (isWatermarkType()) {
            Intent intent = new Intent(this, WatermarkEditActivity.class);
            if (recordData != null) {
                intent.putExtra("watermark_data", recordData);
                intent.putExtra("fromType", "fromCameraType");
            }
            startActivity(intent);
        }else if (isAirFilterType()) {
            Intent intent = new Intent(this, AirFilterEditActivity.class);
            if (airFilterData != null) {
                intent.putExtra("arifilter_watermark_data", airFilterData);
            }
            startActivityForResult(intent, 0x11);
        } else if (isShowerType()) {
            Intent intent = new Intent(this, ShowerEditActivity.class);
            if (showerData != null) {
                intent.putExtra("shower_watermark_data", showerData);
                intent.putExtra("fromType", "fromCameraType");
            }
            startActivityForResult(intent, 0x3f3);
        } else if (isUnitTempType()) {
            if (FileUtils.isFileExists(photoPath)) {
                uploadPhoto();
            } else {
                finish();
            }
        }
    }

    private void uploadPhoto() {
        uploadInBackground();
    }

    private boolean isShowerType() {
        return cameraType == WatermarkCameraType.ShowerHeaderClearingCamera;
    }
    private boolean isUnitTempType() {
        return cameraType == WatermarkCameraType.UnitTempWatchCamera;
    }

    private boolean isWatermarkType() {
        return cameraType == WatermarkCameraType.WatermarkCamera;
    }

    private boolean isAirFilterType() {
        return cameraType == WatermarkCameraType.AirFilterWatermark;
    }

    /**
     * @Description: 相机配置.
     */
    private void startCamera() {
        // Sizing is wrapped in try so that a failure there still lets the listener and capture
        // button be set up below.
        try {
            bindLifecycleOwner(this);
            // Caps picture and video snapshots at the current screen size.
            cameraView.setSnapshotMaxHeight(ScreenUtils.getScreenHeight());
            cameraView.setSnapshotMaxWidth(ScreenUtils.getScreenWidth());

            SizeSelector width = SizeSelectors.maxWidth(ScreenUtils.getScreenWidth());
            SizeSelector height = SizeSelectors.maxHeight(ScreenUtils.getScreenHeight());
            SizeSelector dimensions = SizeSelectors.and(width, height);
            // Accepts sizes whose aspect ratio lies within 0.8 of 9/16 (0.5625); one device model
            // gets a tolerance of 20, which accepts practically any ratio.
            SizeSelector ratio = SizeSelectors.aspectRatio(AspectRatio.of(9, 16), 0.8F);
            if (Build.getMODEL().equals("NOH-AN00")) {
                ratio = SizeSelectors.aspectRatio(AspectRatio.of(9, 16), 20F);
            }
            // or() tries the selectors in order: first sizes that match the ratio and fit the
            // screen, then any size that matches the ratio, and finally the biggest size, so a
            // size is still picked when no ratio matches. Preview, video and picture all use the
            // same rule.
            SizeSelector result = SizeSelectors.or(SizeSelectors.and(ratio, dimensions),
                    ratio,
                    SizeSelectors.biggest());
            cameraView.setPreviewStreamSize(result);
            cameraView.setVideoSize(result);
            cameraView.setPictureSize(result);
        } catch (Exception e) {
            e.printStackTrace();
        }

        cameraView.addCameraListener(new CameraListener() {

            /**
             * @Description: 拍照回调.
             * @param picture
             */
            @Override
            public void onPictureTaken(@NonNull PictureResult picture) {
                super.onPictureTaken(picture);
                String pictureInfo = "onPictureTaken: " + GsonUtils.toJson(picture);
                // Writes the snapshot to a new JPEG in the first external media directory, named
                // by the current time in milliseconds, and then hands the file to
                // handlePictureFile.
                picture.toFile(createPictureFile(WatermarkCameraActivity.this), file -> handlePictureFile(file));
            }

            private void handlePictureFile(File file) {
                if (file == null || !file.exists()) {
                    Toast.makeText(currentActivity, "文件不存在!", Toast.LENGTH_LONG).show();
                    return;
                }
                // Only a file that exists becomes photoPath and is previewed; otherwise a toast
                // reports it and the previous path stays.
                photoPath = file.getAbsolutePath();
                showPhotoPreview();
            }

            /**
             * @Description: 录制回调
             * @param video
             */
            @Override
            public void onVideoTaken(@NonNull final VideoResult video) {
                super.onVideoTaken(video);
                //录像时间过短时删除文件
                File videoFile = video.getFile();
                // Keeps the clip for media scanning when the file exists and either the duration
                // is at least 1500 ms or deleting the short clip fails. For example, a 1200 ms
                // clip is deleted and the toast shows, while a 2000 ms clip is scanned; a missing
                // file also leads to the toast.
                if (videoFile.exists() && (recordStartTime >= 1500 || !videoFile.exists()
                        || !com.alibaba.wireless.security.aopsdk.replace.java.io.File.delete(videoFile))) {
                    presenter.scanVideoFile(videoFile, WatermarkCameraActivity.this);
                    return;
                }
                showToast("录制时间过短");
            }

            /**
             * @Description: 相机错误回调
             * @param exception
             */
            @Override
            public void onCameraError(@NonNull CameraException exception) {
                super.onCameraError(exception);
                LogUtils.e("onCameraError");
            }

        });
        setupRecordListener();
    }

    /**
     * Loads the photo at photoPath into the preview, shows the remake button, and shows the upload
     * button only when the second watermark line has text. In shower mode it also shows a loading
     * indicator and starts the presenter's async image check, whose checkedBitmapResult callback
     * dismisses it.
     */
    private void showPhotoPreview() {
        if (imagePreview == null)
            return;
        imagePreview.setVisibility(View.VISIBLE);
        setRemakeVisible(false);
        Glide.with(currentActivity).load(photoPath).into(imagePreview);
        if (!StringUtils.isEmpty(watermarkText2.getText())) {
            uploadPhotoButton.setVisibility(View.VISIBLE);
        } else {
            uploadPhotoButton.setVisibility(View.GONE);
        }
        if (isShowerType()) {
            showLoading();
            getPresenter().checkBitmapAsync(photoPath);
        }
    }

    /**
     * true hides the remake button and false shows it, so callers pass true whenever no photo is
     * on screen.
     */
    private void setRemakeVisible(boolean isGone) {
        if (isGone) {
            remakePhotoButton.setVisibility(View.GONE);
        } else {
            remakePhotoButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Record mode shows the type selector, tutorial link and long tip, and shows the guide and
     * prompt only when the first or second radio child is checked; every other mode hides all five
     * views. The casts require the group's first two children to be RadioButtons.
     */
    private void updateTabVisibility() {
        if (isWatermarkType()) {
            typeRadioGroup.setVisibility(View.VISIBLE);
            viewTutorialText.setVisibility(View.VISIBLE);
            longTipText.setVisibility(View.VISIBLE);
            if (!((RadioButton)typeRadioGroup.getChildAt(0)).isChecked() && !((RadioButton)typeRadioGroup.getChildAt(1)).isChecked()) {
                takePhotoGuideImage.setVisibility(View.GONE);
                promptText.setVisibility(View.GONE);
            }else {
                takePhotoGuideImage.setVisibility(View.VISIBLE);
                promptText.setVisibility(View.VISIBLE);
            }
        } else {
            typeRadioGroup.setVisibility(View.GONE);
            viewTutorialText.setVisibility(View.GONE);
            takePhotoGuideImage.setVisibility(View.GONE);
            longTipText.setVisibility(View.GONE);
            promptText.setVisibility(View.GONE);
        }
    }

    /**
     * Video files go to the app's first external media directory, named by the current millisecond
     * time with an .mp4 suffix.
     */
    private File createVideoFile(Context context) {
        return new File(context.getExternalMediaDirs()[0], System.currentTimeMillis() + ".mp4");
    }

    private File createPictureFile(Context context) {
        return new File(context.getExternalMediaDirs()[0], System.currentTimeMillis() + ".jpeg");
    }

    private void uploadInBackground() {
        // Capture runs on the main thread and save runs on a new thread. The upload call is posted
        // back to the main thread through imagePreview.
        pendingWatermarkBitmap = presenter.captureViewBitmap(layoutWatermark);//截取水印区域图片
        // The worker reads the bitmap from the field rather than from a parameter, so the field
        // must be assigned before start.
        new Thread(() -> saveWatermarkPhoto()).start();
    }

    private void saveWatermarkPhoto() {
        final Bitmap bitmap = pendingWatermarkBitmap;
        // The watermark image path is the picture directory plus the current millisecond time and
        // a _w.jpg suffix, and it is set on this worker thread.
        watermarkPhotoPath = StorageDirs.getPictureDir() + File.separator + System.currentTimeMillis() + "_w.jpg";
        boolean save = ImageUtils.save(bitmap, watermarkPhotoPath, Bitmap.CompressFormat.JPEG);
        if (save) {
            //添加到媒体数据库
            Utils.getApp().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(watermarkPhotoPath))));//扫描后加入到媒体库
            // Unit-temp mode uploads nothing: the watermark image path and imageType go back to
            // the caller as an OK result and the activity closes. The other modes post the upload
            // to the main thread through imagePreview.
            if (isUnitTempType()) {
                Intent intent = new Intent();
                intent.putExtra("imageType", imageType);
                intent.putExtra("iPhotoPath", watermarkPhotoPath);
                setResult(RESULT_OK, intent);
                finish();
            }else {
                imagePreview.post(() -> uploadWatermarkPhoto());
            }
        } else {
            // A failed save is only logged, so no upload happens and the user sees no message.
            LogUtils.e("水印保存失败");
        }
    }

    private void uploadWatermarkPhoto() {
        // Uploads the original photo and the watermark image together; the presenter answers
        // through uploadImageSuccess.
        presenter.uploadImage(photoPath, watermarkPhotoPath);
    }

    /**
     * @Description: 图片上传成功后提交对应记录.
     * @param filesInfo
     */
    @Override
    public void uploadImageSuccess(ArrayList<FileInfor> filesInfo) {
        // Each branch needs its bean and exactly two uploaded files, and otherwise returns without
        // a message. Record mode keeps both URLs, uses the second as the image URL and passes the
        // bean's own time through adjustedTime; the air-filter and shower modes keep only the
        // second URL and use the adjusted current time. Unit-temp mode never reaches this point,
        // since saveWatermarkPhoto returns its result instead.
        if (isWatermarkType()) {
            if (recordData == null || filesInfo == null || filesInfo.size() != 2) return;

            recordData.setImg1(filesInfo.get(0).getUrl());
            recordData.setImg2(filesInfo.get(1).getUrl());
            recordData.setImgUrl(filesInfo.get(1).getUrl());
            String time = presenter.adjustedTime(recordData.getTime());
            recordData.setTime(time);

            presenter.submitPigHerdInfo(recordData);
        } else if (isAirFilterType()) {
            if (airFilterData == null || filesInfo == null || filesInfo.size() != 2) return;
            airFilterData.setImgUrl(filesInfo.get(1).getUrl());
            long now = System.currentTimeMillis();
            String time = presenter.adjustedTime(TimeUtils.millis2String(now));
            airFilterData.setTime(time);
            presenter.submitAirFilterReport(airFilterData);
        }
        else if (isShowerType()) {
            if (showerData == null || filesInfo == null || filesInfo.size() != 2) return;
            showerData.setImgUrl(filesInfo.get(1).getUrl());
            long now = System.currentTimeMillis();
            String time = presenter.adjustedTime(TimeUtils.millis2String(now));
            showerData.setTime(time);
            presenter.submitShowerReport(showerData);
        }
    }

    @Override
    public void checkedBitmapResult(boolean hasBitmap, boolean qualified, String bitmapPath) {
        // Shows a qualified or unqualified mark only when a bitmap was found and hides it
        // otherwise; in every case it dismisses the loading indicator that showPhotoPreview
        // showed.
        if (hasBitmap) {
            if (qualified) {
                bitmapResultImage.setImageResource(DrawableIds3.watermark_ic_qualified);
            } else {
                bitmapResultImage.setImageResource(DrawableIds3.watermark_ic_unqualified);
            }
            bitmapResultImage.setVisibility(View.VISIBLE);
        }else {
            bitmapResultImage.setVisibility(View.GONE);
        }
        dismissLoading();
    }

    @Override
    public void submitSuccess() {
        // After a successful submit the photo is cleared and, in record mode only, the edit screen
        // reopens with the submitted bean.
        resetPhoto();
        ToastUtils.showLong("提交成功");
        launchWatermarkEdit();
    }

    private void launchWatermarkEdit() {
        if (isWatermarkType()) {
            Intent intent = new Intent(this, WatermarkEditActivity.class);
            if (recordData != null) {
                intent.putExtra("watermark_data", recordData);
                intent.putExtra("fromType", "fromCameraType");
            }
            startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from the permission settings page re-runs initArguments, which binds the
        // views again and asks for the permissions again.
        if (requestCode == 1203) {//从权限设置页返回
            initArguments(null);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
