/*
 * Full-screen image preview with a save-to-gallery button. The image comes either from an
 * "image_url" intent extra loaded straight into the PhotoView with Glide, or, when that extra is
 * empty, from PreViewPresenter. The presenter looks up a file by a name chosen from the
 * "view_sample" extra and hands its URL back through loadImageUrl. Views are bound in
 * initArguments and the presenter is created in initView2, and later steps rely on both. Tapping
 * the photo closes the screen. Saving downloads the image file through Glide and writes it to the
 * gallery in a way that depends on the Android version.
 */
package com.solmetix.watermark.camera.preview;

import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.alibaba.wireless.security.aopsdk.replace.android.content.ContentResolver;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import uk.co.senab.photoview.PhotoView;
import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.baseactivity.BaseActivity;
import com.solmetix.watermark.entity.PreviewImg;

import java.io.File;
import java.io.FileNotFoundException;

import unnamed.LayoutIds;
import unnamed.ResourceIds7;
import unnamed.DimensionUtils;
import unnamed.StringIds;

/**
 * @desc :   PreViewActivity
 */
public class PreViewActivity extends BaseActivity
        implements PreViewContract.View {

    public PhotoView photoView;
    public FrameLayout saveLayout;
    /**
     * URL the save button downloads. It is read when the button is clicked, not when the listener
     * is set, so a URL later stored by loadImageUrl is the one saved.
     */
    public String imageUrl;

    public PreViewPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A direct URL gives a portrait preview; without one the screen turns landscape for the
        // image the presenter fetches.
        imageUrl = getIntent().getStringExtra("image_url");
        if(!TextUtils.isEmpty(imageUrl)){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        // Needs saveLayout to be bound by initArguments before super.onCreate returns, or this
        // call throws a NullPointerException. initData may replace this listener with one that
        // does the same thing.
        saveLayout.setOnClickListener(view -> {
            downloadAndSaveImage(imageUrl);
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus gain, so system bars brought back by another window are hidden
        // again.
        if (hasFocus) {
            DimensionUtils.hideSystemUI(this);
        }
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        // With an empty "image_url", the "view_sample" value picks the file name to fetch; any
        // other value leaves the preview empty.
        String mDisplayView = intent.getStringExtra("view_sample");
        String url = intent.getStringExtra("image_url");
        if (!TextUtils.isEmpty(url)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            Glide.with(this)
                    .load(url)
                    .into(photoView);
            saveLayout.setOnClickListener(view -> {
                onSaveClick(url, view);
            });
        } else if (TextUtils.equals(mDisplayView, "view_temp")) {
            // Relies on initView2 having created the presenter; the result arrives later in
            // loadImageUrl.
            presenter.getFileByName("targertTemperaturePic");
        } else if (TextUtils.equals(mDisplayView, "view_wei")) {
            presenter.getFileByName("comfortPic");
        }
    }

    @Override
    public void initArguments(@Nullable Bundle savedInstanceState) {
        photoView = findViewById(ResourceIds7.iv_preview_content);
        saveLayout = findViewById(ResourceIds7.layout_save_photo);
        photoView.setAdjustViewBounds(true);
        // Any tap on the photo finishes the activity.
        photoView.setOnPhotoTapListener((view, x, y) -> onPhotoTap((ImageView) view, x, y));
    }

    private void onSaveClick(String imageUrl,View view) {
        downloadAndSaveImage(imageUrl);
    }

    private void onPhotoTap(ImageView view, float x, float y) {
        getActivity().finish();
    }


    @Override
    public void finishAfterTransition() {
        super.finishAfterTransition();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.watermark_activity_preview;
    }


    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onBackPressed() {
        // Plays a shared-element transition in reverse if one applies, instead of finishing at
        // once.
        supportFinishAfterTransition();
    }

    @Override
    public boolean showToolBar() {
        return false;
    }

    @Override
    public void initView2() {
        presenter=new PreViewPresenter(this);
    }

    /**
     * Glide's download fetches the file into its cache and hands over a File, and submit starts
     * the request without a view target. Both listener callbacks return false, so Glide still
     * completes its own handling.
     */
    public final void downloadAndSaveImage(String imageUrl) {
        Glide.with(this)
                .download(imageUrl)
                .addListener(new RequestListener<File>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                        ToastUtils.showLong("保存图片失败，请重试");
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        // Android 10 and above save through PreviewImg and then broadcast a scan.
                        // Older versions copy the cached image into MediaStore.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            PreviewImg.saveImageToGallery2(PreViewActivity.this.currentActivity,resource);
                            ToastUtils.showLong(StringIds.common_send_scan_broadcast_success);
                            broadcastScanFile(resource);
                        }else {
                            // insertImage copies the file into MediaStore and returns the new
                            // row's URI string, or null when the insert fails. A missing file is
                            // turned into null as well, so both failures show the same toast.
                            String savedUri = null;
                            try {
                                savedUri = MediaStore.Images.Media.insertImage(getContentResolver(), resource.getAbsolutePath(), resource.getName(), null);
                            } catch (FileNotFoundException e) {
                                savedUri = null;
                            }
                            if (savedUri != null) {
                                ToastUtils.showLong(StringIds.common_send_scan_broadcast_success);
                            } else {
                                ToastUtils.showLong("保存图片失败，请重试");
                            }
                        }
                        return false;
                    }
                })
                .submit();
    }

    /**
     * 广播通知扫描文件
     * @param filePath
     */
    public void broadcastScanFile(File filePath) {
        if (filePath != null && filePath.exists()) {
            Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.parse("file://" + filePath.getAbsolutePath());
            scanIntent.setData(contentUri);
            Utils.getApp().sendBroadcast(scanIntent);
        }
    }
    /**
     * 插入多媒体值
     * @param imagePath
     */
    public void insertImageIntoMediaStore(String imagePath) {
        // Inserts a JPEG row pointing at imagePath through the imported ContentResolver class's
        // static insert, then broadcasts a scan for the returned content URI. Any Throwable,
        // checked ones included, escapes unwrapped through sneakyThrow.
        try {
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, imagePath);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            Uri uri = ContentResolver.insert(getContentResolver(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            intent.setData(uri);
            sendBroadcast(intent);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void loadImageUrl(String url) {
        // Stored so that the save button saves the fetched image too.
        imageUrl = url;
        Glide.with(this)
                .load(url)
                .into(photoView);
    }

    // Rethrows the given throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so the cast itself never throws. The declared return
        // type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
