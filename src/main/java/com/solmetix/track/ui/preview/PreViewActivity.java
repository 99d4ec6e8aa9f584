/*
 * Shows one image from the "image_url" intent extra in a zoomable PhotoView and lets the user save
 * remote images to the device gallery. initArguments binds the views and makes a tap close the
 * screen. initView2 creates the presenter. initData loads the image with Glide and shows the save
 * button only for http or https URLs. Saving downloads the file through Glide in the background,
 * copies it into shared image storage and reports the outcome with toasts rather than a return
 * value.
 */
package com.solmetix.track.ui.preview;

import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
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

import unnamed.DimensionUtils;
import unnamed.LayoutIds;
import unnamed.MediaScanUtils;
import unnamed.StatusBarUtils;
import unnamed.StringResources;
import unnamed.ViewIds3;

public class PreViewActivity extends BaseActivity implements PreViewContract.View {

    /**
     * photoView and saveLayout are looked up in initArguments, and every method that touches them
     * relies on that lookup having run first.
     */
    public PhotoView photoView;
    public FrameLayout saveLayout;
    public PreViewPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, Color.BLACK);
        StatusBarUtils.setLightStatusBar(this, false);
        final String imageUrl = getIntent().getStringExtra("image_url");

        // A non-empty URL gives a portrait screen, and a null or empty extra gives landscape.
        // initData requests portrait again for the same non-empty case.
        if (!TextUtils.isEmpty(imageUrl)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        // This listener saves whatever imageUrl holds. A later setOnClickListener call on
        // saveLayout, such as the one in initData, replaces it.
        saveLayout.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                saveImage(PreViewActivity.this, imageUrl);
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Immersive mode is reapplied on every focus gain, not once, so the bars are hidden again
        // whenever the window comes back into focus.
        if (hasFocus) {
            DimensionUtils.setImmersiveMode(this);
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        final String imageUrl = getIntent().getStringExtra("image_url");
        if (!TextUtils.isEmpty(imageUrl)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            Glide.with(this).load(imageUrl).into(photoView);

            if (imageUrl.startsWith("http:") || imageUrl.startsWith("https:")) {
                saveLayout.setVisibility(View.VISIBLE);
                saveLayout.setOnClickListener(v -> onSaveClick(imageUrl,v));
            } else {
                // 本地照片不允许保存
                saveLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initArguments(@Nullable Bundle savedInstanceState) {
        photoView = findViewById(ViewIds3.iv_preview_content);
        saveLayout = findViewById(ViewIds3.layout_save_photo);
        photoView.setAdjustViewBounds(true);
        // Any tap on the photo closes the screen, and the tap coordinates are ignored.
        photoView.setOnPhotoTapListener((view, x, y) -> onPhotoTap((ImageView) view, x, y));
    }

    private void onSaveClick(String imageUrl, View view) {
        downloadAndSave(imageUrl);
    }

    private void onPhotoTap(ImageView view, float x, float y) {
        getActivity().finish();
    }

    /**
     * This method returns false at once, because submit() only starts the download. Success or
     * failure is known later in the listener and is reported by a toast.
     */
    public final boolean downloadAndSave(String url) {
        Glide.with(this).download(url).addListener(new RequestListener<File>() {
            @Override
            public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                // The downloaded file is copied into the shared image collection: from Q on into
                // Pictures through PreviewImg, below Q through MediaStore.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    PreviewImg.saveImageToGallery2(currentActivity, resource);
                    ToastUtils.showLong(StringResources.common_send_scan_broadcast_success);
                } else {
                    try {
                        // insertImage returns the new image's URI string, or null if the insert
                        // failed. A null result or a missing file both end in the failure toast.
                        String saved = MediaStore.Images.Media.insertImage(getContentResolver(),
                                resource.getAbsolutePath(), resource.getName(), null);
                        if (saved != null) {
                            ToastUtils.showLong(StringResources.common_send_scan_broadcast_success);
                        } else {
                            ToastUtils.showLong("保存图片失败，请重试");
                        }
                    } catch (FileNotFoundException e) {
                        ToastUtils.showLong("保存图片失败，请重试");
                    }
                }
                // Returning false tells Glide the listener did not consume the event, so Glide
                // continues its normal handling of the target.
                return false;
            }

            @Override
            public boolean onLoadFailed(@androidx.annotation.Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                ToastUtils.showLong("保存图片失败，请重试");
                return false;
            }
        }).submit();
        return false;
    }

    public void broadcastScanFile(File file) {
        if (file != null && file.exists()) {
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.parse("file://" + file.getAbsolutePath());
            intent.setData(uri);
            Utils.getApp().sendBroadcast(intent);
        }
    }

    /**
     * A MediaStore row is created that points at imagePath as a JPEG, and the returned URI is then
     * broadcast for scanning. Any Throwable, checked or not, leaves this method unchanged through
     * rethrow.
     */
    public void insertImageToMediaStore(String imagePath) {
        try {
            //通知媒体库更新
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DATA, imagePath);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            Uri uri = ContentResolver.insert(getContentResolver(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            intent.setData(uri);
            PreViewActivity.this.sendBroadcast(intent);
        } catch (Throwable throwable) {
            // 异常原样抛出，不做包装
            throw rethrow(throwable);
        }
    }


    /**
     * This is a static entry point for the onCreate click listener, and it has the same
     * always-false result as downloadAndSave.
     */
    public static boolean saveImage(PreViewActivity preViewActivity, String url) {
        return preViewActivity.downloadAndSave(url);
    }

    @Override
    public void loadImageUrl(String url) {
        Glide.with(this).load(url).into(photoView);
    }

    @Override
    public void finishAfterTransition() {
        super.finishAfterTransition();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.track_activity_preview;
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onBackPressed() {
        // Back goes through the transition-aware finish instead of a plain finish, so a
        // shared-element return animation can run.
        supportFinishAfterTransition();
    }

    @Override
    public void initView2() {
        // The presenter is built here, so getPresenter returns null until initView2 has been
        // called.
        presenter = new PreViewPresenter(this);
    }

    @Override
    public boolean showToolBar() {
        return false;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
