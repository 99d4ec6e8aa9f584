/*
 * Wraps a HikVideoPlayer to play a live stream on a TextureView and report progress to an
 * IscVideoStatus listener. setTextureView must run first, because it creates the player that play,
 * capture and the surface callbacks use. play records the url, marks LOADING, shows the loading
 * overlay and starts the stream on a new thread. Player callbacks go through handlePlayerStatus,
 * which updates playerStatus and notifies the listener. When the surface is destroyed, directly or
 * through pause, a loading or playing stream is stopped and marked STOPPING, and the next
 * available surface restarts currentUrl.
 */
package com.solmetix.track.ui.unitpatrol;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.TextureView;

import com.alibaba.wireless.security.aopsdk.replace.android.content.ContentResolver;
import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalsabex.netsdk.PlayerStatus;
import com.hikvision.open.hikvideoplayer.HikVideoPlayer;
import com.hikvision.open.hikvideoplayer.HikVideoPlayerCallback;
import com.hikvision.open.hikvideoplayer.HikVideoPlayerFactory;
import com.solmetix.common.base.baseactivity.BaseActivity;

import java.lang.ref.WeakReference;

import unnamed.LogUtils;

/**
 * @Description: 对HikVideoPlayer的封装
 */
public class HikIscControlHelper implements TextureView.SurfaceTextureListener {
    /**
     * Moves from IDLE to LOADING in play, then to SUCCESS, FAILED or EXCEPTION in
     * handlePlayerStatus, and to STOPPING when the surface goes away.
     */
    public PlayerStatus playerStatus = PlayerStatus.IDLE;
    public boolean paused = false;
    public boolean playerReady = false; // 播放器是否就绪
    public boolean capturing = false; // 截图是否成功
    public HikVideoPlayer player;
    public TextureView textureView;
    public IscVideoStatus statusListener; // 视频播放状态监听器
    /**
     * Kept so that onSurfaceTextureAvailable can restart the same stream after a stop.
     */
    public String currentUrl;

    /**
     * 启动视频播放
     *
     * @param url 视频流url
     */
    private void startRealPlay(String url) {
        boolean success = player.startRealPlay(url, new HikVideoPlayerCallback() {
            @Override
            public void onPlayerStatus(Status status, int lastError) {
                handlePlayerStatus(status, lastError);
            }
        });
        //播放失败
        if (!success) {
            // A false return from startRealPlay goes through handlePlayerStatus as FAILED with the
            // player's last error, so the listener sees the same error path as a callback failure.
            int lastError = player.getLastError();
            handlePlayerStatus(HikVideoPlayerCallback.Status.FAILED, lastError);
        }
    }

    /**
     * 屏幕截图
     */
    public boolean captureAndSave(WeakReference<BaseActivity> sharedViewModelChild, String dir) {
        // Returns capturing as it stands once request() returns; only the callbacks below set it.
        PermissionUtils.permission(
                PermissionConstants.STORAGE
        ).callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                PlayerStatus playerStatus = getPlayerStatus(HikIscControlHelper.this);
                if (playerStatus != PlayerStatus.SUCCESS) {
                    ToastUtils.showShort("没有视频在播放");
                    capturing = false;
                    return;
                }
                // dir is passed as the capture target and then handed to the media scanner.
                if (player.capturePicture(dir)) {
                    ToastUtils.showLong("图标已保存至" + dir + "文件夹");
                    scanMediaFile(sharedViewModelChild, dir);
                    capturing = true;
                } else {
                    capturing = false;
                }
            }

            @Override
            public void onDenied() {
                ToastUtils.showShort("权限被拒绝");
                capturing = false;
            }
        }).request();
        return capturing;
    }

    /**
     * 把截图保存到媒体库中
     *
     * @param dir 截图文件路径
     */
    public void scanMediaFile(WeakReference<BaseActivity> sharedViewModelChild, String dir) {

        //扫描图片 (a target of 29 and over may not write the path column: the scanner indexes the file)
        android.media.MediaScannerConnection.scanFile(sharedViewModelChild.get(), new String[]{dir}, new String[]{"image/jpeg"}, null);
    }

    /**
     * 设置TextureView并初始化播放器
     */
    public void setTextureView(TextureView textureView) {
        // Creates a new player on every call; a null view still yields a player marked ready, but
        // with no surface set.
        this.textureView = textureView;
        player = HikVideoPlayerFactory.provideHikVideoPlayer();
        if (textureView != null) {
            player.setSurfaceTexture(textureView.getSurfaceTexture());
        }
        player.setHardDecodePlay(false); // 设置是否硬解码
        player.setSmartDetect(true); // 设置是否播放智能帧检测
        if (textureView != null) {
            // Registers this helper so that surface destroy and create events drive stopping and
            // resuming.
            textureView.setSurfaceTextureListener(this);
        }
        playerReady = true; // 播放器初始化就绪
    }

    /**
     * 暂停时停止播放，并释放TextureView和状态监听
     */
    public void pause() {
        // Runs the destroy handler by hand only when the surface is available, which stops a
        // loading or playing stream and marks it STOPPING.
        if (textureView != null && textureView.isAvailable()) {
            Log.e("HikIscControlHelper", "onPause: onSurfaceTextureDestroyed");
            onSurfaceTextureDestroyed(textureView.getSurfaceTexture());
            // 只解除引用
            textureView = null;
        }

        // 移除对IscVideoStatus接口的持有
        if (statusListener != null) {
            // With the listener cleared, later status changes are dropped by notifyStatus until
            // setStatusListener is called again.
            statusListener = null;
        }
    }

    /**
     * 对Status进行处理，通过接口更新前端
     */
    public void handlePlayerStatus(HikVideoPlayerCallback.Status status, int lastError) {
        LogUtils.log("HikIscControlHelper" + "lastError" + lastError);
        // When start fails, this runs on the worker thread created by play, so the listener is
        // called off the main thread.
        switch (status) {
            case SUCCESS:
                playerStatus = PlayerStatus.SUCCESS;
                // 开启声音
                player.enableSound(true);
                // 成功播放视频以后取消显示挡板
                notifyStatus(false, false, "");
                break;
            // The player is not stopped on FAILED, unlike EXCEPTION below.
            case FAILED:
                playerStatus = PlayerStatus.FAILED;
                notifyStatus(false, true, "预览失败,错误码：" + lastError);
                break;
            case EXCEPTION:
                playerStatus = PlayerStatus.EXCEPTION;
                // 结束播放
                player.stopPlay();
                notifyStatus(false, true, "预览失败,错误码：" + lastError);
                break;
            default:
                break;
        }
    }

    /**
     * 启动视频播放
     */
    public void play(String url) {
        currentUrl = url;
        // LOADING is set before the thread starts, so a surface destroyed during loading still
        // stops the stream and marks it STOPPING.
        playerStatus = PlayerStatus.LOADING;
        // 显示挡板“加载中...”
        notifyStatus(true, false, "");
        // Each call starts a new thread that is neither kept nor joined.
        new Thread(() -> {
            startRealPlay(url);
        }).start();
    }

    /**
     * 通过接口更新前端
     */
    public void notifyStatus(boolean isShowLoading, boolean isError, String message) {
        if (statusListener != null) {
            statusListener.IscVideoStatus(isShowLoading, isError, message);
        }
    }

    // 播放被停止过时，重新开始播放
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        player.setSurfaceTexture(surface);
        // Only STOPPING triggers a restart. onSurfaceTextureDestroyed sets it only for a stream
        // that was loading or had reached SUCCESS, so a failed stream is not resumed.
        if (playerStatus == PlayerStatus.STOPPING) {
            if (currentUrl != null) {
                // play resets the status to LOADING and shows the loading overlay again.
                play(currentUrl);
            }
            LogUtils.log("HikIscControlHelper", "onSurfaceTextureAvailable: " + "startRealPlay");
        }
    }

    // SurfaceTexture销毁时停止正在进行的播放
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (playerStatus == PlayerStatus.SUCCESS || playerStatus == PlayerStatus.LOADING) {
            playerStatus = PlayerStatus.STOPPING;
            player.stopPlay();
        }
        // Returning true tells TextureView to release the SurfaceTexture itself.
        return true;
    }


    // 监听播放窗口大小发生改变时的回调
    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    // 监听播放窗口的SurfaceTexture发生变化时的回调
    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    public static PlayerStatus getPlayerStatus(HikIscControlHelper helper) {
        return helper.playerStatus;
    }

    /**
     * Must be called again after pause, since pause clears the listener.
     */
    public void setStatusListener(IscVideoStatus statusListener) {
        this.statusListener = statusListener;
    }

    /**
     * Becomes true after the first setTextureView; pause does not clear it.
     */
    public boolean isPlayerReady() {
        return playerReady;
    }

    /**
     * 用于在视频播放状态发生改变时显示或者隐藏挡板
     */
    public interface IscVideoStatus {
        /**
         * Called with three combinations: (true, false, "") while loading, (false, false, "") once
         * playing, and (false, true, message) on failure or exception.
         */
        void IscVideoStatus(boolean isShowLoading, boolean isError, String message);
    }
}
