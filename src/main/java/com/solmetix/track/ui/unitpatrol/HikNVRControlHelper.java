/*
 * Drives live preview and pan-tilt control of a networked video recorder through HCNetSDK and the
 * SDKGuider wrappers. loginAndPreview logs in and starts playback on a background thread and
 * attaches a SurfaceView whose holder callbacks rebind or detach playback as the surface comes and
 * goes. stopPreviewAndLogout tears both down. playHandle and userId hold the SDK handles, with -1
 * meaning none, and are shared by worker threads, surface callbacks, pan-tilt touches and snapshot
 * capture. Login and logout workers run under one lock and check a generation counter, so a
 * superseded login undoes itself.
 */
package com.solmetix.track.ui.unitpatrol;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.wireless.security.aopsdk.replace.android.content.ContentResolver;
import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalsabex.netsdk.control.DevManageGuider;
import com.dalsabex.netsdk.control.SDKGuider;
import com.hikvision.netsdk.HCNetSDK;
import com.hikvision.netsdk.NET_DVR_PREVIEWINFO;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.LogUtils;

public class HikNVRControlHelper {

    /**
     * Preview state callback: loading is true when a login starts, error is true with a tip on
     * failure, and both are false once playback is running.
     */
    public interface NvrVideoStatus{
        void NVRVideoStatus(boolean loading,boolean error,String tips);
    }

    public NvrVideoStatus statusListener;

    public SurfaceView surfaceView;

    public boolean snapSuccess = false;

    /**
     * SDK playback handle from RealPlay_V40_jni, with -1 meaning no preview; any negative value
     * makes the pan-tilt and snapshot paths refuse.
     */
    public int playHandle = -1;

    /**
     * Login id from login_v40_jna, -1 when not logged in; set by the login worker and reset on
     * logout.
     */
    public int userId = -1;

    /**
     * Held by the login and logout workers so a login and a teardown do not interleave.
     */
    private final Object sessionLock = new Object();

    /**
     * Incremented by each loginAndPreview and stopPreviewAndLogout call; a login worker whose
     * captured value no longer matches has been superseded.
     */
    private final AtomicInteger sessionGen = new AtomicInteger();

    private SurfaceHolder.Callback surfaceCallback;

    // 登录+预览视频
    public void loginAndPreview( final SurfaceView surface,String ip, String port, String userName,
                                 String password,String streamType,String channelNo,boolean videoTcpType){
        notifyStatus(true,false,"");
        // Returns early only when all four connection fields are empty; if any one is present the
        // login goes ahead.
        if(TextUtils.isEmpty(ip)&&TextUtils.isEmpty(port)
                &&TextUtils.isEmpty(userName)&&TextUtils.isEmpty(password)){
            notifyStatus(false,true,"未获取到摄像头信息");
            return;
        }
        final DevManageGuider.DeviceItem deviceItem = SDKGuider.g_sdkGuider.m_comDMGuider.new DeviceItem();
        deviceItem.m_struNetInfo = SDKGuider.g_sdkGuider.m_comDMGuider.new DevNetInfo(
                ip, port, userName, password);
        // Each request takes its own generation; e.g. two quick calls take 1 and 2, and the worker
        // holding 1 returns at its first check.
        final int gen = sessionGen.incrementAndGet();
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (sessionLock) {
                    // Skips the blocking login entirely if a newer request or a stop arrived while
                    // this thread waited for the lock.
                    if (gen != sessionGen.get()) {
                        return;
                    }
                    userId = SDKGuider.g_sdkGuider.m_comDMGuider.login_v40_jna("--", deviceItem.m_struNetInfo);
                    if(userId!=-1){
                        // The generation is checked again after login; if it moved, the new
                        // session is logged out at once instead of staying open.
                        if (gen != sessionGen.get()) {
                            HCNetSDK.getInstance().NET_DVR_Logout_V30(userId);
                            userId = -1;
                            return;
                        }
                        // The surface is attached first so startRealPlay finds surfaceView set;
                        // both run on this worker, so the listener is called off the main thread.
                        attachSurface(surface);
                        startRealPlay(streamType,channelNo,videoTcpType);
                    }else{
                        notifyStatus(false,true,"预览失败,错误码:"+getLastError());
                    }
                }
            }
        }).start();
    }

    public void stopPreviewAndLogout(){
        // Invalidates any pending login right away on the caller's thread, before the teardown
        // worker gets the lock.
        sessionGen.incrementAndGet();
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (sessionLock) {
                    // Playback is stopped before the logout, and each handle is reset to -1 so
                    // later calls see no session.
                    if(playHandle!=-1){
                        SDKGuider.g_sdkGuider.m_comPreviewGuider.RealPlay_Stop_jni(playHandle);
                        playHandle = -1;
                    }
                    if(userId!=-1){
                        HCNetSDK.getInstance().NET_DVR_Logout_V30(userId);
                        userId = -1;
                    }
                }
            }
        }).start();
    }

    // 绑定显示播放的视频
    public final void attachSurface(final SurfaceView surface){
        // Removes the callback from the previously attached view so an old surface no longer
        // rebinds or detaches the current playback.
        if (surfaceView != null && surfaceCallback != null) {
            surfaceView.getHolder().removeCallback(surfaceCallback);
        }
        surfaceView = surface;
        // The callback reads playHandle when each event fires, so it works whether the surface
        // appears before or after playback starts.
        surfaceCallback = new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                LogUtils.log("---surfaceCreated");
                surface.getHolder().setFormat(PixelFormat.TRANSLUCENT);
                if (-1 == playHandle){
                    return;
                }else{
                    // 将预览 传入SurfaceView
                    if (holder.getSurface().isValid()){
                        // Rebinds the running stream to the newly created surface; with no
                        // playback yet, startRealPlay passes the holder itself.
                        SDKGuider. g_sdkGuider.m_comPreviewGuider.RealPlaySurfaceChanged_jni(playHandle, 0, holder);
                    }
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                LogUtils.log("---surfaceDestroyed");
                // playHandle is kept when the holder is detached, so surfaceCreated can rebind it
                // when the surface returns.
                if (-1 == playHandle){
                    return;
                }else{
                    //销毁播放
                    SDKGuider. g_sdkGuider.m_comPreviewGuider.RealPlaySurfaceChanged_jni(playHandle,0, null);
                }
            }

        };
        surface.getHolder().addCallback(surfaceCallback);
    }

    // 开始预览视频
    public void startRealPlay(String streamType,String channelNo,boolean videoTcpType){
        // A streamType of "1" adds 32 to the channel number and any other value adds 0; e.g. "1"
        // with channelNo " 3" gives lChannel 35, and "0" gives 3.
        int channelTypeIndex = streamType.equals("1")?32:0;
        // Stops a stream this helper still has open; the handle is overwritten below.
        if (playHandle != -1){
            // 先停止所有视频
            SDKGuider.g_sdkGuider.m_comPreviewGuider.RealPlay_Stop_jni(playHandle);
        }

        NET_DVR_PREVIEWINFO net_dvr_previewinfo = new  NET_DVR_PREVIEWINFO();
        // Throws NumberFormatException if channelNo is not an integer after trimming.
        int channelType = Integer.parseInt(channelNo.trim());
        net_dvr_previewinfo.lChannel =  channelTypeIndex+channelType;//预览的设备通道 通道类型+0001
        // The videoTcpType flag picks the stream: true sends 1, false sends 0.
        net_dvr_previewinfo.dwStreamType = videoTcpType?1:0; // 0-主码流，  1-子码流
        net_dvr_previewinfo.bBlocked = 1; // 0- 非阻塞取流，1- 阻塞取流
        if(surfaceView==null){
            notifyStatus(false,true,"预览失败,请确认是否在线:"+getLastError());
            return;
        }
        net_dvr_previewinfo.hHwnd = surfaceView.getHolder(); // 预览窗口

        // Uses the userId from the preceding login; a negative result puts the SDK's last error
        // code into the tip.
        playHandle = SDKGuider.g_sdkGuider.m_comPreviewGuider.RealPlay_V40_jni(userId, net_dvr_previewinfo, null);
        if (playHandle<0){
            notifyStatus(false,true,"预览失败,请确认是否在线:"+getLastError());
        }else{
            notifyStatus(false,false,"");
        }
    }

    // 停止预览视频
    public void stopRealPlay(){
        // Stops only playback and leaves the login in place, on a new thread that does not take
        // sessionLock.
        if (playHandle != -1){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if(playHandle!=-1){
                        SDKGuider.g_sdkGuider.m_comPreviewGuider.RealPlay_Stop_jni(playHandle);
                        playHandle = -1;
                    }
                }
            }).start();
        }
    }


    /**
     * Does nothing when no listener is set.
     */
    public void notifyStatus(boolean loading,boolean error,String tips){
        if(statusListener!=null){
            statusListener.NVRVideoStatus(loading,error,tips);
        }
    }

    // 镜头转动
    public void onPtzTouch(final int ptzCommand, MotionEvent event, final int ptzSpeed){
        // Only press and release are handled: press calls ptzStart, and release calls ptzStop with
        // the same command and speed; other actions are ignored.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if(playHandle<0){
                showToast("云台控制失败,摄像头不在线");
                return;
            }
            new Thread(()->{
                ptzStart(ptzCommand,ptzSpeed);
            }).start();
        }else if(event.getAction() == MotionEvent.ACTION_UP){
            if(playHandle<0){
                showToast("云台控制失败,摄像头不在线");
                return;
            }
            new Thread(()->{
                ptzStop(ptzCommand,ptzSpeed);
            }).start();
        }
    }

    private void ptzStart(int ptzCommand, int ptzSpeed){
        // Passes 0 as the third argument here and 1 in ptzStop; on failure the SDK error code is
        // shown and logged.
        if (!HCNetSDK.getInstance().NET_DVR_PTZControlWithSpeed(playHandle, ptzCommand, 0, ptzSpeed)) {
            int lastError = getLastError();
            showToast("云台控制失败"+ lastError);
            LogUtils.log("===", "Error: " + lastError);
        }
    }

    private void ptzStop(int ptzCommand, int ptzSpeed){
        if (!HCNetSDK.getInstance().NET_DVR_PTZControlWithSpeed(playHandle, ptzCommand, 1, ptzSpeed)) {
            int lastError = getLastError();
            showToast("云台控制失败"+ lastError);
            LogUtils.log("===", "Error: " + lastError);
        }
    }

    // 截图
    public boolean capturePicture(final WeakReference<AppCompatActivity> activityRef, final String picPath) {
        // snapSuccess is set inside the callbacks, and the method returns the field as it stands
        // once request() returns.
        PermissionUtils.permission(PermissionConstants.STORAGE).callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                if (playHandle < 0) {
                    showToast("截屏失败,请先获取预览视频");
                    snapSuccess = false;
                    return;
                } else {
                    // On a successful snap to picPath, the file is passed to the gallery scan
                    // before the toast is shown.
                    if (!SDKGuider.g_sdkGuider.m_comPreviewGuider.RealPlay_Snap(playHandle, picPath)) {
                        showToast("截屏失败" + SDKGuider.g_sdkGuider.GetLastError_jni());
                        snapSuccess = false;
                        return;
                    } else {
                        saveImageToGallery(activityRef.get(), picPath);
                        snapSuccess = true;
                        ToastUtils.showLong("图片已保存至" + picPath + "文件夹");
                    }
                }
            }

            @Override
            public void onDenied() {
                snapSuccess = false;
                ToastUtils.showShort("权限被拒绝");
            }
        }).request();
        return snapSuccess;
    }

    // 将图片保存到相册
    public void saveImageToGallery(AppCompatActivity context, String picPath) {
        // Only the path and a JPEG mime type go to the scanner; no completion listener is given.
        try {
            // a target of 29 and over may not write the path column: the scanner indexes the file
            android.media.MediaScannerConnection.scanFile(context, new String[]{picPath}, new String[]{"image/jpeg"}, null);
        }catch (Throwable thrown){
            // Any failure is rethrown unchanged through sneakyThrow, checked exceptions included,
            // without being declared.
            throw sneakyThrow(thrown);
        }
    }

    public void setStatusListener(NvrVideoStatus listener){
        statusListener = listener;
    }

    public int getLastError(){
        return HCNetSDK.getInstance().NET_DVR_GetLastError();
    }

    public void showToast(String text){
        ToastUtils.showShort(text);
    }

    // 原样抛出异常，不做包装
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable leave a method that declares none; the
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
