/*
 * Runs a camera screen that takes a photo in landscape, lets the user attach form details from an
 * edit screen, stamps those details onto the photo as an image watermark, and hands the result to
 * the presenter for upload and submission. Once permissions are granted, the camera opens and GPS
 * starts. A shutter tap saves a JPEG and asks the presenter to compress it, and compressionSuccess
 * then stores photoPath and shows the preview. A result for request code 17 fills affairsRequest
 * and the watermark texts. Upload draws the watermark on a worker thread and calls
 * presenter.uploadImage, uploadSuccess submits the request, and submitSuccess clears the screen
 * for the next shot.
 */
package com.solmetix.watermark.camera.affairs;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.alibaba.wireless.security.aopsdk.replace.android.graphics.BitmapFactory;
import com.alibaba.wireless.security.aopsdk.replace.android.os.Environment;
import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.solmetix.common.base.baseactivity.BaseActivity;
import com.solmetix.common.enty.FileInfor;
import com.solmetix.watermark.camera.affairs.edit.AffairsCameraEditActivity;
import com.solmetix.watermark.camera.affairs.edit.AffairsCameraRequest;
import com.solmetix.watermark.camera.affairs.record.AffairRecordActivity;
import com.solmetix.watermark.camera.tutorials.TutorialsVideoActivity;
import com.solmetix.watermark.util.OrientationWatchDog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

import com.blankj.utilcode.util.ImageUtils;
import unnamed.CameraHelper;
import com.blankj.utilcode.util.TimeUtils;
import unnamed.DrawableIds3;
import unnamed.JsCallback;
import unnamed.LayoutIds;
import unnamed.LocationHelper;
import unnamed.NativeBridge;
import unnamed.ResourceIds7;
import com.blankj.utilcode.util.StringUtils;
import unnamed.StorageDirs;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

@Deprecated
@SuppressLint("NonConstantResourceId")
public class AffairsCameraActivity extends BaseActivity implements
        AffairsCameraContract.View, LocationListener, SurfaceHolder.Callback {

    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Created in initView2 and used right away by initData, so it relies on initView2 running
     * first.
     */
    public AffairsCameraPresenter presenter;

    public SurfaceView surfaceView;
    public AppCompatImageView previewImage;
    public RelativeLayout layoutWatermark;
    public AppCompatTextView watermarkText;
    public AppCompatTextView watermarkInfoText;
    public AppCompatImageView watermarkImage;
    public AppCompatImageView editWatermarkButton;
    public AppCompatImageView uploadPhotoButton;
    public AppCompatImageView remakePhotoButton;
    public TextView promptText;
    public AppCompatImageView takePhotoGuideImage;
    public RadioGroup typeRadioGroup;

    public LocationHelper locationHelper;

    public CameraHelper cameraHelper;
    public OrientationWatchDog orientationWatchDog;
    /**
     * Set when a capture starts and cleared in compressionSuccess or on a failed save, so a second tap cannot
     * start another capture while one is in flight.
     */
    public boolean capturing = false;
    /**
     * Path of the compressed photo reported by compressionSuccess; it is the empty string after
     * resetCapture, so later file-existence checks on it fail.
     */
    public String photoPath;
    /**
     * Written on the worker thread in composeAndSaveWatermark and read on the UI thread through a
     * posted call, after the write.
     */
    public String watermarkedPath;
    /**
     * Null until the edit screen returns a request; updateWatermark and uploadSuccess do nothing
     * with it while it is null.
     */
    public AffairsCameraRequest affairsRequest;
    /**
     * Last address text shown in the watermark; starts as a placeholder until a geocoded fix
     * replaces it.
     */
    public String location = "未知";

    @Override
    public int getLayoutId() {
        return LayoutIds.watermark_activity_affairs_camera;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        // Dereferences presenter, so it must run after initView2.
        presenter.getNoticeAreaTree();
    }

    @Override
    public void initView2() {
        presenter = new AffairsCameraPresenter(this);
    }

    /**
     * Binds the views and sends the clicks of all seven buttons to onViewClicked, which dispatches
     * on the view id.
     */
    public final void initView() {
        surfaceView = findViewById(ResourceIds7.viewFinder);
        previewImage = findViewById(ResourceIds7.imagePreview);
        layoutWatermark = findViewById(ResourceIds7.layout_watermark);
        watermarkText = findViewById(ResourceIds7.tv_watermark);
        watermarkInfoText = findViewById(ResourceIds7.tv_watermark2);
        watermarkImage = findViewById(ResourceIds7.iv_watermark);
        editWatermarkButton = findViewById(ResourceIds7.iv_edit_watermark);
        uploadPhotoButton = findViewById(ResourceIds7.iv_upload_photo);
        remakePhotoButton = findViewById(ResourceIds7.iv_remake_photo);
        promptText = findViewById(ResourceIds7.tv_affairs_prompt);
        takePhotoGuideImage = findViewById(ResourceIds7.iv_take_photo_guide);
        typeRadioGroup = findViewById(ResourceIds7.radio_group_type);

        findViewById(ResourceIds7.iv_cancel).setOnClickListener(this::onViewClicked);
        findViewById(ResourceIds7.iv_take_photo).setOnClickListener(this::onViewClicked);
        findViewById(ResourceIds7.iv_edit_watermark).setOnClickListener(this::onViewClicked);
        findViewById(ResourceIds7.iv_report_record).setOnClickListener(this::onViewClicked);
        findViewById(ResourceIds7.iv_upload_photo).setOnClickListener(this::onViewClicked);
        findViewById(ResourceIds7.iv_remake_photo).setOnClickListener(this::onViewClicked);
        findViewById(ResourceIds7.tv_view_tutorial).setOnClickListener(this::onViewClicked);
    }

    public final void initCamera() {
        // The callback is added before the surface exists, so surfaceCreated and surfaceDestroyed
        // can open and release the camera as the surface comes and goes.
        surfaceView.getHolder().addCallback(this);
        cameraHelper = new CameraHelper(this);
    }

    @Override
    public void initArguments(@Nullable Bundle bundle) {
        // Views and cameraHelper must exist before the permission request, because onGranted opens
        // the camera through them.
        initView();
        initCamera();
        PermissionUtils.permission(PermissionConstants.CAMERA, PermissionConstants.LOCATION, PermissionConstants.STORAGE)
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        // Stores the placeholder location; the watermark text changes only once
                        // affairsRequest is set.
                        applyLocation(AffairsCameraActivity.this, "未知");
                        startCameraOf(AffairsCameraActivity.this);
                        AffairsCameraActivity activity = AffairsCameraActivity.this;
                        // The activity is passed as the listener, so GPS fixes arrive in
                        // onLocationChanged.
                        setLocationHelper(activity, new LocationHelper(activity, activity));
                        getLocationHelper(AffairsCameraActivity.this).start(LocationManager.GPS_PROVIDER);
                    }

                    @Override
                    public void onDenied() {
                        ToastUtils.showShort("权限被拒绝");
                        finish();
                    }
                }).request();

        // The shutter handler reads this watchdog's orientation, so it must be started before any
        // capture.
        orientationWatchDog = new OrientationWatchDog(this);
        orientationWatchDog.start();

        typeRadioGroup.setOnCheckedChangeListener((group, checkedId) -> onTypeChanged(group, checkedId));
    }

    /**
     * Static forwarders let the anonymous callbacks reach instance methods.
     */
    public static void applyLocation(AffairsCameraActivity activity, String currentLocation) {
        activity.updateWatermark(currentLocation);
    }

    public static void startCameraOf(AffairsCameraActivity activity) {
        activity.openCamera();
    }

    public static void saveCapturedBitmap(AffairsCameraActivity activity, Bitmap bitmap) throws Throwable {
        activity.saveBitmap(bitmap);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back reports a JSON with the module name and code 1 to a registered exit callback, if
        // there is one, then closes the screen either way; returning true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (NativeBridge.getInstance().getExit() != null) {
                JsCallback callback = NativeBridge.getInstance().getExit();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("module", "solmetix.module.lens");
                    jsonObject.put("code", 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callback.send(jsonObject);
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void onTypeChanged(RadioGroup group, int checkedId) {
        // The same params object is changed and set again, so a margin chosen by one option stays
        // in place until another option overwrites it.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) takePhotoGuideImage.getLayoutParams();
        if (checkedId == ResourceIds7.radio_yf) {
            params.topMargin = 0;
            takePhotoGuideImage.setLayoutParams(params);
            promptText.setVisibility(View.VISIBLE);
            takePhotoGuideImage.setVisibility(View.VISIBLE);
            takePhotoGuideImage.setImageResource(DrawableIds3.icon_take_photo_guide_2);
        } else if (checkedId == ResourceIds7.radio_by) {
            // The two guide images differ in their top offset: 0 for one option and 9dp for the
            // other.
            params.topMargin = SizeUtils.dp2px(9.0F);
            takePhotoGuideImage.setLayoutParams(params);
            promptText.setVisibility(View.VISIBLE);
            takePhotoGuideImage.setVisibility(View.VISIBLE);
            takePhotoGuideImage.setImageResource(DrawableIds3.icon_take_photo_guide_1);
        } else if (checkedId == ResourceIds7.radio_other) {
            promptText.setVisibility(View.GONE);
            takePhotoGuideImage.setVisibility(View.GONE);
        }
    }

    public final void openCamera() {
        try {
            // Any failure while opening, attaching or previewing shows a toast and closes the
            // screen instead of leaving a dead preview.
            cameraHelper.open(0);
            cameraHelper.setPreviewDisplay(surfaceView.getHolder());
            cameraHelper.startPreview();
        } catch (Exception e) {
            ToastUtils.showShort("打开摄像头失败,请重试");
            finish();
        }
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == ResourceIds7.iv_cancel) {
            finish();
        } else if (id == ResourceIds7.iv_take_photo) {
            // Checks run in order: portrait is rejected first, then a photo already on preview,
            // and finally the capturing flag silently drops repeat taps.
            if (orientationWatchDog.getOrientation() == OrientationWatchDog.Orientation.Port) {
                ToastUtils.showLong("请将手机横屏拍摄");
            } else if (previewImage.isShown()) {
                ToastUtils.showLong("请点击重拍后再试");
            } else if (!capturing) {
                takePicture();
            }
        } else if (id == ResourceIds7.iv_edit_watermark) {
            if (previewImage.isShown()) {
                // The current request goes to the edit screen so it can prefill its fields; the
                // result comes back in onActivityResult under the same code, 17.
                Intent intent = new Intent(this, AffairsCameraEditActivity.class);
                if (null != this.affairsRequest) {
                    intent.putExtra("watermark_data", affairsRequest);
                }
                startActivityForResult(intent, 17);
            } else {
                ToastUtils.showLong("请拍照后再试");
            }
        } else if (id == ResourceIds7.iv_report_record) {
            startActivity(new Intent(getActivity(), AffairRecordActivity.class));
        } else if (id == ResourceIds7.iv_upload_photo) {
            // The info text is filled only by onActivityResult, so upload needs a completed edit;
            // a missing photo file makes the tap do nothing.
            if (StringUtils.isEmpty(watermarkInfoText.getText().toString())) {
                ToastUtils.showLong("请编辑水印后再试");
            } else {
                if (FileUtils.isFileExists(photoPath)) {
                    // Posted so it runs on the UI thread queue after pending layout, when view
                    // sizes and margins are final.
                    watermarkImage.post(this::composeWatermarkAsync);
                }
            }
        } else if (id == ResourceIds7.iv_remake_photo) {
            resetCapture();
        } else if (id == ResourceIds7.tv_view_tutorial) {
            startActivity(new Intent(getActivity(), TutorialsVideoActivity.class));
        }
    }

    public final void takePicture() {
        // Set before the asynchronous callback so taps that arrive during the capture are ignored.
        capturing = true;
        String name = System.currentTimeMillis() + ".jpeg";
        String temp = StorageDirs.getImageDir() + File.separator + name;
        cameraHelper.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] bytes, Camera camera) {
                try {
                    Bitmap bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    saveCapturedBitmap(AffairsCameraActivity.this, bmp);
                    // The Android camera stops its preview after a capture, so it is resumed here.
                    cameraHelper.resumePreview();
                } catch (Throwable cause) {
                    // A save failure is rethrown from the camera callback unchanged, without
                    // wrapping.
                    throw rethrow(cause);
                }
            }

            // Rethrows any throwable unchecked
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException rethrow(Throwable cause) throws T {
                throw (T) cause;
            }
        });
    }

    @Override
    public void compressionSuccess(String path) {
        // Cleared even for an empty path so the shutter works again; in that case the previous
        // preview and photoPath stay as they were.
        capturing = false;
        if (StringUtils.isEmpty(path)) {
            return;
        }
        photoPath = path;
        previewImage.post(this::refreshPreview);
    }

    private void refreshPreview() {
        showPreviewControls();
        // Watermark image and upload button reappear only if info text from an earlier edit is
        // still set, so a retake keeps the same form data.
        Glide.with(previewImage).load(photoPath).into(previewImage);
        if (!StringUtils.isEmpty(watermarkInfoText.getText())) {
            watermarkImage.setVisibility(View.VISIBLE);
            uploadPhotoButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean showToolBar() {
        return false;
    }

    @Override
    public AffairsCameraPresenter getPresenter() {
        return presenter;
    }

    @Override
    public Resources getResources() {
        // Scales resources to a 720-unit design width, so layout sizes such as margins follow that
        // width.
        return AdaptScreenUtils.adaptWidth(super.getResources(), 720);
    }

    @Override
    public void uploadSuccess(ArrayList<FileInfor> list) {
        // Only the first uploaded file's URL is used; nothing happens when there is no request or
        // the list is empty.
        if (null == affairsRequest || CollectionUtils.isEmpty(list)) {
            return;
        }
        affairsRequest.setPicUrl(list.get(0).getUrl());
        presenter.submit(affairsRequest);
    }

    public final void composeWatermarkAsync() {
        // The layout is drawn on the UI thread because it reads views; decoding and saving the
        // photo happen on a new thread.
        Bitmap watermark = captureLayoutBitmap(layoutWatermark);
        new Thread(() -> composeAndSaveWatermark(watermark)).start();
    }

    private void composeAndSaveWatermark(Bitmap watermark) {
        try {
            Bitmap photo = BitmapFactory.decodeFile(photoPath);
            if (null == photo || null == watermark) {
                return;
            }
            // Maps preview coordinates to photo pixels, e.g. photo width 4000 and preview width
            // 1000 give scale 4.
            float scale = photo.getWidth() / (float) previewImage.getWidth();

            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) watermarkImage.getLayoutParams();
            // With scale 4, a left margin of 20 puts the watermark at x 80, and a bottom margin of
            // 10 puts its bottom edge 40 px above the photo's bottom; 255 draws it fully opaque.
            Bitmap output = ImageUtils.addImageWatermark(photo, watermark, (int) (params.leftMargin * scale), photo.getHeight() - watermark.getHeight() - (int) (params.bottomMargin * scale), 255);

            watermarkedPath = StorageDirs.getImageDir() + File.separator + System.currentTimeMillis() + "_w.jpeg";
            ImageUtils.save(output, watermarkedPath, Bitmap.CompressFormat.JPEG);
            scanMediaFile(watermarkedPath);
            // Posted back to the UI thread, after watermarkedPath has been written.
            previewImage.post(this::uploadWatermarkedPhoto);
        } catch (Throwable cause) {
            // Errors propagate on the worker thread as they are.
            throw rethrow(cause);
        }
    }

    private void showWatermarkPreview() {
        // Snapshots the layout at photo scale and shows it over the preview, using the same scale
        // that the final composition uses.
        Bitmap watermark = captureLayoutBitmap(layoutWatermark);
        watermarkImage.post(() -> showWatermarkImage(watermark));
    }

    private void showWatermarkImage(Bitmap watermark) {
        watermarkImage.setVisibility(View.VISIBLE);
        Glide.with(watermarkImage).load(watermark).into(watermarkImage);
    }

    /**
     * Decodes the photo only for its width, so photoPath must point to a readable image; the
     * layout snapshot is scaled by photo width over preview width.
     */
    public final Bitmap captureLayoutBitmap(RelativeLayout layout) {
        try {
            Bitmap photo = BitmapFactory.decodeFile(photoPath);
            float scale = photo.getWidth() / (float) previewImage.getWidth();
            Bitmap full = ImageUtils.view2Bitmap(layout);
            return ImageUtils.scale(full, scale, scale);
        } catch (Throwable cause) {
            throw rethrow(cause);
        }
    }

    private void uploadWatermarkedPhoto() {
        // Both the compressed photo and the watermarked copy go to the presenter.
        presenter.uploadImage(photoPath, watermarkedPath);
    }

    /**
     * Opens the camera again when the surface returns, after a permission check, because
     * surfaceDestroyed releases it.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        PermissionUtils.permission(PermissionConstants.CAMERA, PermissionConstants.LOCATION, PermissionConstants.STORAGE)
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        startCameraOf(AffairsCameraActivity.this);
                    }

                    @Override
                    public void onDenied() {
                        ToastUtils.showShort("权限被拒绝");
                        finish();
                    }
                }).request();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        cameraHelper.release();
    }

    @Override
    public void onDestroy() {
        executor.shutdown();
        // The helper is null if permission was denied before it was created.
        if (null != locationHelper) {
            locationHelper.stop();
        }
        if (null != orientationWatchDog) {
            orientationWatchDog.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onLocationChanged(Location location) {
        Geocoder geocoder = new Geocoder(this);
        List<Address> addresses;
        try {
            // Blocking reverse geocode of the fix; only the first match is used.
            addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null) {
                if (addresses.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    Address address = addresses.get(0);
                    // Address lines are joined with no separator.
                    for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                        sb.append(address.getAddressLine(i));
                    }
                    String currentLocation = this.location;
                    String newLocation = sb.toString();
                    // The first non-empty address stops GPS, so later fixes are ignored; an empty
                    // result writes the current location again.
                    if (!StringUtils.isEmpty(newLocation)) {
                        locationHelper.stop();
                        currentLocation = newLocation;
                    }
                    updateWatermark(currentLocation);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Always stores the location; with a request present, it rebuilds the short watermark from the
     * field info, the location and the lead time, with a "00:00:00" time part removed so only the
     * date remains.
     */
    public final void updateWatermark(String location) {
        this.location = location;
        if (null != affairsRequest) {
            affairsRequest.setLocation(location);
            String sb = "场区信息：" + affairsRequest.getRegionName() + affairsRequest.getAreaName() + affairsRequest.getFieldName() + "\n" +
                    "当前位置：" + (affairsRequest.getLocation() == null ? "未知" : affairsRequest.getLocation()) + "\n" +
                    "交付时间：" + affairsRequest.getLeadTime().replace("00:00:00", "");
            TimeUtils.millis2String(System.currentTimeMillis());
            watermarkText.setText(sb);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 17 matches the edit launch in onViewClicked; a cancelled edit with no data keeps
        // the earlier request.
        if (17 == requestCode) {
            if (null == data) {
                return;
            }
            affairsRequest = data.getParcelableExtra("watermark_data");
            if (null == affairsRequest) {
                return;
            }
            String regionName = affairsRequest.getRegionName();
            String areaName = affairsRequest.getAreaName();
            String fieldName = affairsRequest.getFieldName();

            // The long info text lists every field of the returned request, one per line.
            String sb = "场区信息：" + regionName + areaName + fieldName + "\n" +
                    "当前位置：" + (affairsRequest.getLocation() == null ? "未知" : affairsRequest.getLocation()) + "\n" +
                    "交付时间：" + affairsRequest.getLeadTime().replace("00:00:00", "") + "\n" +
                    "施工进度：" + affairsRequest.getSchedule() + "\n" +
                    "当前进展：" + affairsRequest.getCurSchedule() + "\n" +
                    "剩余工程量：" + affairsRequest.getResidueSchedule() + "\n" +
                    "施工人数：" + affairsRequest.getRoadworkNum() + "\n" +
                    "资源支持：" + affairsRequest.getResource() + "\n" +
                    "问题收集：" + affairsRequest.getProblem() + "\n" +
                    "备注：" + affairsRequest.getRemark();
            watermarkInfoText.setText(sb);
            uploadPhotoButton.setVisibility(View.VISIBLE);

            String changedLocation = data.getStringExtra("weather_data");
            // Rebuilds the short text with the stored location so it shows the new request's field
            // info.
            updateWatermark(location);
            // The 20 ms delay lets the updated texts lay out before the layout is drawn to a
            // bitmap.
            layoutWatermark.postDelayed(this::showWatermarkPreview, 20);
        }
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    public final void saveBitmap(Bitmap bm) throws Throwable {
        // 保存图片
        Log.e("TAG", "saveBitmap: " + "存储图片");
        // Saved as JPEG at quality 60 under a timestamped name in a waterMark folder on external
        // storage. Errors are logged and re-enable capturing; compressionImage and
        // compressionSuccess do not follow a failed save.
        String rootDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        File picDir = new File(rootDir, "waterMark");
        if (!picDir.exists()) {
            picDir.mkdirs();
        }
        String picName = System.currentTimeMillis() + ".jpeg";
        File f = new File(picDir, picName);
        try {
            // try-with-resources closes the stream even when compress or flush throws.
            try (FileOutputStream out = new FileOutputStream(f)) {
                bm.compress(Bitmap.CompressFormat.JPEG, 60, out);
                out.flush();
            }
            presenter.compressionImage(f.getAbsolutePath());
        } catch (Exception e) {
            capturing = false;
            e.printStackTrace();
            Log.e("存储图片异常", "saveBitmap: " + e.getMessage() + e.getCause());
        }
    }

    /**
     * 通知系统相册刷新
     */
    public void scanMediaFile(String path) throws Throwable {
        // Since Android 10 MediaStore refuses a row's file path (_data), which stopped the upload
        // after it: the scan is asked for the file itself, as the other cameras do.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path)));
        // The media scanner indexes the saved watermarked file so it appears in the gallery.
        sendBroadcast(mediaScanIntent);
    }

    @Override
    public void submitSuccess() {
        // Clears the photo and its controls; affairsRequest and the watermark texts are kept for
        // the next shot.
        resetCapture();
        ToastUtils.showLong("提交成功");
    }

    public final void resetCapture() {
        // Deletes only the compressed photo; the watermarked copy stays on disk.
        FileUtils.delete(photoPath);
        photoPath = "";
        watermarkedPath = "";
        previewImage.setVisibility(View.GONE);
        watermarkImage.setVisibility(View.GONE);
        editWatermarkButton.setVisibility(View.GONE);
        uploadPhotoButton.setVisibility(View.GONE);
        remakePhotoButton.setVisibility(View.GONE);
    }

    public final void showPreviewControls() {
        previewImage.setVisibility(View.VISIBLE);
        editWatermarkButton.setVisibility(View.VISIBLE);
        remakePhotoButton.setVisibility(View.VISIBLE);
    }

    /**
     * Static accessors used from the permission callback; the setter returns the value it stored.
     */
    public static LocationHelper getLocationHelper(AffairsCameraActivity activity) {
        return activity.locationHelper;
    }

    public static LocationHelper setLocationHelper(AffairsCameraActivity activity, LocationHelper value) {
        activity.locationHelper = value;
        return value;
    }

    // Rethrows any throwable unchecked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable cause) throws T {
        throw (T) cause;
    }
}
