/*
 * Camera screen that takes a photo or a video snapshot, shows the current air-filter watermark
 * text over it, and uploads a rendered watermark image through the presenter. The watermark is
 * edited on a second screen, launched with request code 17, whose result fills the two watermark
 * texts. A GPS reverse-geocode supplies the location string written into that info. Photos flow
 * from takePictureSnapshot to showPhoto, which sets imagePath and shows the preview. An upload
 * click then draws watermarkLayout to a bitmap on the UI thread, saves it on a worker thread and
 * posts back to uploadImage; uploadSuccess submits the unit info and submitSuccess resets the
 * screen. Videos are timed through recordTime and discarded when shorter than 1.5 seconds.
 */
package com.solmetix.watermark.camera.airfilter.camera;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.solmetix.common.base.baseactivity.BaseActivity;
import com.solmetix.common.enty.FileInfor;
import com.solmetix.watermark.camera.airfilter.edit.AirFilterEditActivity;
import com.solmetix.watermark.camera.airfilter.record.AirFilterRecordActivity;
import com.solmetix.watermark.camera.weight.RecordView;
import com.solmetix.watermark.entity.airfilter.AirFilterUnitInfor;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Preview;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import lombok.SneakyThrows;

import org.json.JSONException;
import org.json.JSONObject;

import com.otaliastudios.cameraview.CameraListener;
import com.blankj.utilcode.util.ImageUtils;
import unnamed.LayoutIds;
import unnamed.NativeBridge;
import unnamed.LocationHelper;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.GsonUtils;
import unnamed.StorageDirs;
import com.otaliastudios.cameraview.size.AspectRatio;
import unnamed.JsCallback;
import unnamed.ResourceIds7;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.AdaptScreenUtils;
import unnamed.ShakeAnimationUtils;

/**
 * The activity is its own LocationListener, so the LocationHelper built with it delivers fixes to
 * onLocationChanged.
 */
@Deprecated
public class AirFilterCameraActivity extends BaseActivity implements AirFilterCameraContract.View, LocationListener {

    RelativeLayout watermarkLayout;
    AppCompatTextView watermarkText;
    AppCompatTextView watermarkSubText;
    RecordView recordView;
    AppCompatImageView editButton;
    AppCompatImageView uploadButton;
    AppCompatImageView remakeButton;
    CameraView cameraView;

    /**
     * Built in initView2 and handed this screen, so the contract callbacks submitSuccess and
     * uploadSuccess can reach it.
     */
    AirFilterCameraPresenter presenter;
    /**
     * 当前拍的照片的路径
     */
    String imagePath;
    /**
     * 需要保存到服务器的水印照片路径
     */
    String savedPhotoPath;
    /**
     * Rendered from the watermark layout on the UI thread before saving.
     */
    private Bitmap watermarkBitmap;
    /**
     * 图像预览控件
     */
    AppCompatImageView imagePreview;
    /**
     * Holds the start time in millis while recording, then the elapsed duration after onFinish;
     * onVideoTaken compares that to 1500 ms.
     */
    private long recordTime = 0;

    private LocationHelper locationHelper;
    /**
     * Null until the edit screen returns data; while null, video recording is refused and the
     * upload click finds blank sub text.
     */
    private AirFilterUnitInfor watermarkInfo;
    /**
     * Replaced by the first non-empty geocoded address and copied into watermarkInfo each time the
     * info is applied.
     */
    private String realLocation = "未知";

    /**
     * @return 按设计宽度 720 适配后的资源
     */
    @Override
    public Resources getResources() {
        // Scales resources so that 720 design units span the screen width.
        return AdaptScreenUtils.adaptWidth(super.getResources(), 720);
    }

    @Override
    public boolean showToolBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.watermark_activity_airfilter_camera;
    }

    @Override
    public void initArguments(@Nullable Bundle savedInstanceState) {
        // Views are bound first so the permission callbacks and setupCamera can use them.
        initView();
        PermissionUtils.permission(PermissionConstants.CAMERA,
                PermissionConstants.LOCATION,
                PermissionConstants.STORAGE)
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        // Location tracking starts only after all three permission groups are
                        // granted.
                        locationHelper = new LocationHelper(AirFilterCameraActivity.this, AirFilterCameraActivity.this);
                        locationHelper.start(LocationManager.GPS_PROVIDER);
                    }

                    @Override
                    public void onDenied() {
                        ToastUtils.showShort("权限被拒绝");
                        // Any denial closes the screen, because camera, location and storage are
                        // requested together.
                        finish();
                    }
                })
                .request();
        // Runs right after the request is issued, not inside onGranted; only location tracking
        // waits for the grant.
        setupCamera();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Uses the presenter created in initView2.
        presenter.cachePlaces();
    }

    @Override
    public void initView2() {
        presenter = new AirFilterCameraPresenter(this);
    }

    private void initView() {
        cameraView = findViewById(ResourceIds7.camera);
        imagePreview = findViewById(ResourceIds7.imagePreview);
        watermarkLayout = findViewById(ResourceIds7.layout_watermark);
        watermarkText = findViewById(ResourceIds7.tv_watermark);
        watermarkSubText = findViewById(ResourceIds7.tv_watermark2);
        editButton = findViewById(ResourceIds7.iv_edit_watermark);
        uploadButton = findViewById(ResourceIds7.iv_upload_photo);
        remakeButton = findViewById(ResourceIds7.iv_remake_photo);
        recordView = findViewById(ResourceIds7.iv_take_photo);
        findViewById(ResourceIds7.iv_cancel).setOnClickListener(this::onViewClicked);
        findViewById(ResourceIds7.iv_edit_watermark).setOnClickListener(this::onViewClicked);
        findViewById(ResourceIds7.iv_report_record).setOnClickListener(this::onViewClicked);
        findViewById(ResourceIds7.iv_upload_photo).setOnClickListener(this::onViewClicked);
        findViewById(ResourceIds7.iv_remake_photo).setOnClickListener(this::onViewClicked);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 17 is the request code used when launching the edit screen; an edit that returns no data
        // leaves the current watermark unchanged.
        if (17 == requestCode && null != data) {
            watermarkInfo = data.getParcelableExtra("arifilter_watermark_data");
            if (null == watermarkInfo) {
                return;
            }
            applyWatermarkInfo(watermarkInfo);
        }
    }

    private void applyWatermarkInfo(AirFilterUnitInfor mWatermarkInfo) {
        watermarkInfo = mWatermarkInfo;
        // Upload is offered only while a captured photo is on screen; otherwise it stays hidden
        // until showPhoto shows it.
        if (imagePreview.getVisibility() == View.VISIBLE) {
            uploadButton.setVisibility(View.VISIBLE);
        } else {
            uploadButton.setVisibility(View.GONE);

        }
        if (watermarkInfo != null) {
            // The location known so far is written in before the texts are built; an address that
            // arrives later does not update texts already shown.
            watermarkInfo.setRealLocation(realLocation);
            String tvText = presenter.buildWatermarkText(AirFilterCameraActivity.this, watermarkInfo);
            watermarkText.setText(tvText);
            String tvText2 = presenter.buildUnitInfoText(watermarkInfo);
            watermarkSubText.setText(tvText2);
            watermarkText.setVisibility(View.VISIBLE);
            watermarkSubText.setVisibility(View.VISIBLE);
        } else {
            // Blank sub text is how the upload click and showPhoto tell that no watermark is set.
            watermarkText.setText("");
            watermarkSubText.setText("");
        }
    }

    @Override
    public void onDestroy() {
        // locationHelper exists only once permissions were granted, so it may still be null here.
        if (locationHelper != null) {
            locationHelper.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The exit callback is told this module closed with code 1 before finishing; returning
            // true keeps the default back handling from running.
            if (NativeBridge.getInstance().getExit() != null) {
                JsCallback callback = NativeBridge.getInstance().getExit();
                JSONObject object = new JSONObject();
                try {
                    object.put("module", "solmetix.module.aircamera");
                    object.put("code", 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callback.onResult(object);
            }
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLocationChanged(Location location) {
        Geocoder geocoder = new Geocoder(this);
        try {
            // Blocking lookup on the thread that delivers the update, asking for a single result.
            List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && addresses.size() > 0) {
                Address address = addresses.get(0);
                StringBuilder sb = new StringBuilder();
                // getMaxAddressLineIndex is inclusive, hence <=; lines are joined with no
                // separator.
                for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                    sb.append(address.getAddressLine(i));
                }
                String fullAdd = sb.toString();
                if (!StringUtils.isEmpty(fullAdd)) {
                    realLocation = fullAdd;
                    // Tracking stops after the first non-empty address, so realLocation keeps that
                    // value; an IOException or empty result leaves tracking on for the next fix.
                    locationHelper.stop();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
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

    @Override
    public void submitSuccess() {
        // Deletes the photo and hides the preview so the next capture starts fresh.
        resetCapture();
        ToastUtils.showLong("提交成功");
    }

    @Override
    public void uploadSuccess(ArrayList<FileInfor> urls) {
        // Only exactly one returned file is accepted; any other count, or missing watermark info,
        // skips the submit without a message.
        if (watermarkInfo != null && null != urls && urls.size() == 1) {
            watermarkInfo.setImgUrl(urls.get(0).getUrl());
            // The submit time is taken now, when the upload answer arrives, not when the photo was
            // shot.
            watermarkInfo.setTime(TimeUtils.millis2String(System.currentTimeMillis()));
            presenter.uploadUnitInfor(watermarkInfo);
        }
    }

    @Override
    public AirFilterCameraPresenter getPresenter() {
        return presenter;
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        // Same exit notification as the back key, but with the module name solmetix.module.camera.
        if (id == ResourceIds7.iv_cancel) {
            if (NativeBridge.getInstance().getExit() != null) {
                JsCallback callback = NativeBridge.getInstance().getExit();
                JSONObject object = new JSONObject();
                try {
                    object.put("module", "solmetix.module.camera");
                    object.put("code", 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callback.onResult(object);
            }
            finish();
        } else if (id == ResourceIds7.iv_edit_watermark) {
            Intent intent = new Intent(AirFilterCameraActivity.this, AirFilterEditActivity.class);
            if (watermarkInfo != null) {
                // Existing info is passed along so the editor can start from it; without it the
                // editor gets no extra.
                intent.putExtra("arifilter_watermark_data", watermarkInfo);
            }
            startActivityForResult(intent, 17);
        } else if (id == ResourceIds7.iv_report_record) {
            startActivity(new Intent(getActivity(), AirFilterRecordActivity.class));
        } else if (id == ResourceIds7.iv_upload_photo) {
            // Blank sub text means no watermark was applied, and that is checked before the photo
            // file.
            if (StringUtils.isEmpty(watermarkSubText.getText().toString())) {
                ToastUtils.showLong("请编辑水印后再试");
            } else if (FileUtils.isFileExists(imagePath)) {
                saveWatermarkAsync();
            } else {
                ToastUtils.showLong("文件不存在");
            }
        } else if (id == ResourceIds7.iv_remake_photo) {
            resetCapture();
        }
    }

    /**
     * 异步保存并上传
     */
    private void saveWatermarkAsync() {
        // The layout is drawn into a bitmap here on the UI thread; only the file write runs on the
        // worker thread.
        watermarkBitmap = createViewBitmap(watermarkLayout);
        new Thread(AirFilterCameraActivity.this::saveWatermarkImage).start();
    }

    private void saveWatermarkImage() {
        // The file name is the current millis plus _w.jpg inside the picture directory.
        savedPhotoPath = StorageDirs.getPictureDir() + File.separator + System.currentTimeMillis() + "_w.jpg";
        if (ImageUtils.save(watermarkBitmap, savedPhotoPath, Bitmap.CompressFormat.JPEG)) {
            // 通知更新相册列表
            Utils.getApp().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(savedPhotoPath))));
        } else {
            LogUtils.e("水印保存失败");
            // When the save fails nothing is uploaded and the user sees no message, only a log
            // line.
            return;
        }
        // Posting through a view hands the upload back to the UI thread, with both the raw photo
        // path and the watermark path.
        imagePreview.post(this::uploadPhoto);
    }

    @SneakyThrows
    public static Bitmap createViewBitmap(View v) {
        if (null == v) {
            return null;
        }
        Bitmap bitmap = null;
        // Both caching flags are recorded here and restored at the end, so the view keeps its own
        // settings.
        boolean enabled = v.isDrawingCacheEnabled();
        boolean willNotCache = v.willNotCacheDrawing();

        v.setDrawingCacheEnabled(true);
        v.setWillNotCacheDrawing(false);
        Bitmap drawingCache = v.getDrawingCache();
        if (drawingCache != null && !drawingCache.isRecycled()) {
            // A new bitmap is made from the cache rather than returning the cache itself, which
            // the view owns.
            bitmap = com.alibaba.wireless.security.aopsdk.replace.android.graphics.Bitmap.createBitmap(drawingCache);
        } else {
            // With no cache, the view is measured at its natural size with UNSPECIFIED specs and
            // laid out at the origin, then the cache is built again.
            v.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
            v.buildDrawingCache();
            drawingCache = v.getDrawingCache();
            if (drawingCache != null && !drawingCache.isRecycled()) {
                bitmap = com.alibaba.wireless.security.aopsdk.replace.android.graphics.Bitmap.createBitmap(drawingCache);
            } else {
                // Last resort draws the view straight onto a canvas; RGB_565 has no alpha, so the
                // result has no transparency.
                bitmap = com.alibaba.wireless.security.aopsdk.replace.android.graphics.Bitmap.createBitmap(
                        v.getMeasuredWidth(), v.getMeasuredHeight(), Bitmap.Config.RGB_565);
                v.draw(new Canvas(bitmap));
            }
        }

        v.setWillNotCacheDrawing(willNotCache);
        v.setDrawingCacheEnabled(enabled);

        return bitmap;
    }

    /**
     * 设置相机
     */
    private void setupCamera() {
        // CameraView opens and closes the camera with this activity's lifecycle.
        bindLifecycle(this);
        cameraView.setSnapshotMaxHeight(ScreenUtils.getScreenHeight());
        cameraView.setSnapshotMaxWidth(ScreenUtils.getScreenWidth());

        // Candidate sizes must fit within the screen in both width and height.
        SizeSelector maxWidth = SizeSelectors.maxWidth(ScreenUtils.getScreenWidth());
        SizeSelector width = SizeSelectors.and(maxWidth, SizeSelectors.maxHeight(ScreenUtils.getScreenHeight()));
        // Tolerance 0 demands an exact 9:16 ratio.
        SizeSelector ratio = SizeSelectors.aspectRatio(AspectRatio.of(9, 16), 0);
        // Falls through three choices: an exact 9:16 size that fits the screen, else any exact
        // 9:16 size, else the biggest; e.g. on a 1080x2340 screen 1080x1920 passes the first.
        SizeSelector result = SizeSelectors.or(SizeSelectors.and(ratio, width), ratio, SizeSelectors.biggest());

        // One rule drives preview, video and picture, so all three share the same framing.
        cameraView.setPreviewStreamSize(result);
        cameraView.setVideoSize(result);
        cameraView.setPictureSize(result);

        cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
                super.onPictureTaken(result);
                Log.e("拍照的回调", "onPictureTaken: " + GsonUtils.toJson(result));
                // The snapshot is written to a fresh timestamped file in the first external media
                // dir, and showPhoto runs once the write finishes.
                result.toFile(createPhotoFile(AirFilterCameraActivity.this), this::showPhoto);
            }

            @SneakyThrows
            @Override
            public void onVideoTaken(@NonNull VideoResult result) {
                super.onVideoTaken(result);
                final File video = result.getFile();
                // A missing file, or a clip under 1500 ms that is then deleted, counts as too
                // short; e.g. started at 10000 and stopped at 11200 gives 1200 ms, so the file is
                // deleted.
                if (!video.exists() || (recordTime < 1500L && video.exists()
                        && com.alibaba.wireless.security.aopsdk.replace.java.io.File.delete(video))) {
                    showToast("录制时间过短");
                    return;
                }
                scanRecordedFile(video);
            }

            @Override
            public void onCameraError(@NonNull CameraException exception) {
                super.onCameraError(exception);
                // Any camera error also clears a pending photo and its preview.
                resetCapture();
                LogUtils.e("onCameraError");
            }

            private void showPhoto(File file) {
                if (null != file && file.exists()) {
                    // This path is what the upload click checks and what resetCapture deletes.
                    imagePath = file.getAbsolutePath();
                    Glide.with(currentActivity).load(file).into(imagePreview);
                    imagePreview.setVisibility(View.VISIBLE);
                    remakeButton.setVisibility(View.VISIBLE);
                    // Upload and the watermark texts appear only once a watermark is applied;
                    // otherwise the texts go INVISIBLE and keep their space in the layout.
                    if (!StringUtils.isEmpty(watermarkSubText.getText())) {
                        uploadButton.setVisibility(View.VISIBLE);
                        watermarkText.setVisibility(View.VISIBLE);
                        watermarkSubText.setVisibility(View.VISIBLE);
                    } else {
                        uploadButton.setVisibility(View.GONE);
                        watermarkText.setVisibility(View.INVISIBLE);
                        watermarkSubText.setVisibility(View.INVISIBLE);
                    }
                } else {
                    Toast.makeText(currentActivity, "文件不存在!", Toast.LENGTH_LONG).show();
                }
            }

        });
        initRecordListener();
    }

    /**
     * @param file 录制完成的视频文件
     */
    private void scanRecordedFile(File file) {
        if (null == file) {
            return;
        }
        // The file is indexed twice, by broadcast and by MediaScannerConnection; the user toast
        // comes only from the scan's completion.
        Utils.getApp().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        // 获取视频文件格式
        String format = file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf(".") + 1);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(format);
        MediaScannerConnection.scanFile(currentActivity, new String[]{file.getAbsolutePath()},
                new String[]{mime}, new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        ToastUtils.showLong("视频录制完成，请在本地相册查看");
                    }
                });
    }

    /**
     * 绑定生命周期
     */
    private void bindLifecycle(LifecycleOwner lifecycleOwner) {
        if (cameraView == null) {
            return;
        }
        cameraView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * 设置拍照和录像按钮的监听
     */
    private void initRecordListener() {
        // Long click is disabled so RecordView's own listener callbacks drive photo versus video.
        recordView.setLongClickable(false);
        recordView.setOnRecordListener(new RecordView.OnRecordListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onFinish() {
                // recordTime held the start millis, so this turns it into the clip length that
                // onVideoTaken checks.
                recordTime = System.currentTimeMillis() - recordTime;
                cameraView.stopVideo();
            }

            //视频拍摄
            @SuppressLint("RestrictedApi")
            @Override
            public void onRecordVideo() {
                // Refuses to start while either a video or a picture is still in progress.
                if (cameraView.isTakingVideo() || cameraView.isTakingPicture()) {
                    LogUtils.e("Already taking video.");
                    return;
                }
                // Snapshots need the GL_SURFACE preview; any other preview mode makes this return
                // silently.
                if (cameraView.getPreview() != Preview.GL_SURFACE) {
                    LogUtils.e("Video snapshots are only allowed with the GL_SURFACE preview");
                    return;
                }
                // Any shown photo preview and its buttons are hidden before recording.
                hideResultViews();
                // Videos need a watermark first; the edit icon shakes to point there and the
                // record button is reset.
                if (watermarkInfo == null) {
                    ToastUtils.showShort("请先编辑水印");
                    ShakeAnimationUtils.shakeView(editButton, 4);
                    recordView.reset();
                    return;
                }
                // Without audio permission this resets the record button and returns.
                if (ContextCompat.checkSelfPermission(AirFilterCameraActivity.this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    showToast("请打开录像权限");
                    recordView.reset();
                    return;
                }
                cameraView.takeVideoSnapshot(createVideoFile(AirFilterCameraActivity.this));
                // The start time is taken only after the snapshot is requested.
                recordTime = System.currentTimeMillis();
            }

            // 拍照
            @Override
            public void onTackPicture() {
                // A photo still on screen must be dismissed with remake before another one is
                // taken.
                if (imagePreview.isShown()) {
                    ShakeAnimationUtils.shakeView(remakeButton, 4);
                    ToastUtils.showLong("请点击重拍后再试");
                    recordView.reset();
                    return;
                }
                // A second tap while a picture is in progress only shows a wait message.
                if (cameraView.isTakingPicture()) {
                    ToastUtils.showLong("正在拍照请稍后");
                    return;
                }
                if (cameraView.getPreview() != Preview.GL_SURFACE) {
                    LogUtils.e("Picture snapshots are only allowed with the GL_SURFACE preview");
                    return;
                }
                cameraView.takePictureSnapshot();
            }
        });
    }

    private void resetCapture() {
        // After the delete and the emptied path, the upload click reports a missing file until a
        // new photo is shown.
        FileUtils.delete(imagePath);
        imagePath = "";
        savedPhotoPath = "";
        imagePreview.setVisibility(View.GONE);
        uploadButton.setVisibility(View.GONE);
        remakeButton.setVisibility(View.GONE);
    }

    /**
     * 隐藏预览控件
     */
    private void hideResultViews() {
        imagePreview.setVisibility(View.GONE);
        uploadButton.setVisibility(View.GONE);
        remakeButton.setVisibility(View.GONE);
    }

    private File createVideoFile(Context context) {
        // Videos go to the first external media dir, named by the current millis with an .mp4
        // extension.
        return new File(context.getExternalMediaDirs()[0], System.currentTimeMillis() + ".mp4");
    }

    private File createPhotoFile(Context context) {
        return new File(context.getExternalMediaDirs()[0], System.currentTimeMillis() + ".jpeg");
    }

    private void uploadPhoto() {
        // Both the raw photo path and the rendered watermark path go to the presenter.
        presenter.uploadImage(imagePath,savedPhotoPath);
    }
}
