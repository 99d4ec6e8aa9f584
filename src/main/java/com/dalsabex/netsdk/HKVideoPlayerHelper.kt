/*
 * Wraps two Hikvision video paths behind one process-wide singleton: an ISC stream played through
 * HikVideoPlayer into a TextureView, and an NVR that is logged into through the SDK guider and
 * previewed into a SurfaceView. For ISC, initPlayByISC must run before startPlayByISC, because
 * mPlayer stays null until then and every call on it is skipped. For NVR, initPlayByNVR stores the
 * channel and user ID that startPlayByNVR needs. The preview handle that startPlayByNVR stores
 * then gates snapshots, presets and PTZ commands until stopPlayByNVR or logoutByNVR resets it to
 * -1. SDK work runs on Dispatchers.IO, and the mutable fields are shared without locking.
 */
package com.dalsabex.netsdk

import android.view.SurfaceView
import android.view.TextureView

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalsabex.netsdk.control.DevManageGuider
import com.dalsabex.netsdk.control.SDKGuider
import com.hikvision.netsdk.HCNetSDK
import com.hikvision.netsdk.NET_DVR_PREVIEWINFO
import com.hikvision.open.hikvideoplayer.HikVideoPlayer
import com.hikvision.open.hikvideoplayer.HikVideoPlayerCallback
import com.hikvision.open.hikvideoplayer.HikVideoPlayerFactory

import java.io.File

import kotlinx.coroutines.withContext

import kotlinx.coroutines.Dispatchers
import com.blankj.utilcode.util.Utils
import unnamed.MediaScanUtils
import com.blankj.utilcode.util.StringUtils
import unnamed.StorageDirs

/**
 * Describe: 海康视频操控类封装
 */
class HKVideoPlayerHelper private constructor() {
    companion object {
        @Volatile
        private var instance: HKVideoPlayerHelper? = null

        /**
         * The volatile read skips the lock once an instance exists, and the second null check
         * inside synchronized makes sure that racing threads build only one helper.
         */
        fun getInstance(): HKVideoPlayerHelper {
            return instance ?: synchronized(this) {
                instance ?: HKVideoPlayerHelper().also { instance = it }
            }
        }
    }

    var mPlayer: HikVideoPlayer? = null
    private var playerCallback: HikVideoPlayerCallback? = null
    /**
     * Only LOADING and IDLE are assigned here, so screenshotByISC captures only after outside code
     * sets this to SUCCESS.
     */
    var mHkPlayerStatus = PlayerStatus.IDLE
    var isHD = false
    /**
     * -1 means no channel, login or preview for these three fields, and the guards in the methods
     * below compare against it.
     */
    private var iChannel: Int = -1
    private var iUserID: Int = -1
    var iPreviewHandle: Int = -1

    /**
     * Created once and reused for every login; each initPlayByNVR overwrites its net info and
     * name.
     */
    private val iDeviceInfo: DevManageGuider.DeviceItem by lazy {
        SDKGuider.g_sdkGuider.m_comDMGuider.DeviceItem()
    }


    /**
     * 初始化海康 isc 播放器
     */
    suspend fun initPlayByISC() = withContext(Dispatchers.IO) {
        // 初始化海康播放器
        mPlayer = HikVideoPlayerFactory.provideHikVideoPlayer()
        // 先关闭再开启一次硬解
        mPlayer?.setHardDecodePlay(false)
        mPlayer?.setSmartDetect(false)
        mPlayer?.run {
            setHardDecodePlay(true)
        }
    }

    /**
     * 初始化NVR（登录）
     */
    suspend fun initPlayByNVR(ip: String?, port: String?, user: String?, pwd: String?, channel: Int): Boolean =
        withContext(Dispatchers.IO) {
            // Any blank credential returns false before any state is touched, so the earlier
            // channel and user ID stay in place.
            if (ip.isNullOrBlank() || port.isNullOrBlank() || user.isNullOrBlank() || pwd.isNullOrBlank()) {
                return@withContext false
            }
            iChannel = channel
            iDeviceInfo.m_struNetInfo = SDKGuider.g_sdkGuider.m_comDMGuider.DevNetInfo(ip, port, user, pwd)
            iDeviceInfo.m_szDevName = "--"
            // The returned user ID is stored even when it is -1, and it becomes the Boolean result
            // below.
            iUserID = SDKGuider.g_sdkGuider.m_comDMGuider.login_v40_jna(iDeviceInfo.m_szDevName, iDeviceInfo.m_struNetInfo)
            // iUserID == -1 登录失败 ！= -1 登录成功
            iUserID != -1
        }

    /**
     * 开始 isc 播放
     */
    suspend fun startPlayByISC(url: String, textureView: TextureView, callback: HikVideoPlayerCallback) {
        withContext(Dispatchers.IO) {
            mHkPlayerStatus = PlayerStatus.LOADING
            try {
                mPlayer?.setSurfaceTexture(textureView.surfaceTexture)
                playerCallback = callback
                mPlayer?.run {
                    // When startRealPlay returns false, FAILED is reported with lastError, or
                    // nothing is reported if lastError is null; in both cases the status stays
                    // LOADING.
                    if (!startRealPlay(url, playerCallback ?: return@withContext)) {
                        playerCallback?.onPlayerStatus(HikVideoPlayerCallback.Status.FAILED, mPlayer?.lastError ?: return@withContext)
                    }
                }
            } catch (e: Exception) {
                // Exceptions are printed, the status returns to IDLE and the callback is told of
                // the failure.
                e.printStackTrace()
                mHkPlayerStatus = PlayerStatus.IDLE
                mPlayer?.lastError?.let { callback.onPlayerStatus(HikVideoPlayerCallback.Status.FAILED, it) }
            }
        }
    }

    /**
     * 开始 NVR 播放
     */
    suspend fun startPlayByNVR(surfaceView: SurfaceView) = withContext(Dispatchers.IO) {
        if (iChannel == -1) {
            return@withContext false
        }
        // Stops any earlier preview before the handle is overwritten, so repeated calls leave only
        // one stream running.
        if (iPreviewHandle != -1) {
            SDKGuider.g_sdkGuider.m_comPreviewGuider.RealPlay_Stop_jni(iPreviewHandle)
        }
        val struPlayInfo = NET_DVR_PREVIEWINFO().apply {
            bBlocked = 1 // 0- 非阻塞取流，1- 阻塞取流(数据接受后再回调)
            lChannel = iChannel // 通道号
            // For example, isHD true requests stream type 0 (main) and false requests 1 (sub);
            // stopPlayByNVR resets isHD to false.
            dwStreamType = if (isHD) 0 // 码流类型：0- 主码流，1- 子码流，2- 三码流，3- 虚拟码流，以此类推
            else 1
            hHwnd = surfaceView.holder // 播放窗口的句柄,为null表示不播放图像 holder对象
        }
        // 调用SDK，启动预览
        iPreviewHandle = SDKGuider.g_sdkGuider.m_comPreviewGuider.RealPlay_V40_jni(iUserID, struPlayInfo, null)
        // The failed handle stays stored; screenshotByNVR then refuses it through its < 0 check.
        if (iPreviewHandle < 0) {
            LogUtils.d("NET_DVR_RealPlay_V40 fail, Err: ${SDKGuider.g_sdkGuider.GetLastError_jni()}")
            return@withContext false
        }
        true
    }


    /**
     * 海康 ISC 视频截屏
     */
    suspend fun screenshotByISC() {
        withContext(Dispatchers.IO) {
            // 设置文件和目录
            val path = StorageDirs.getPictureDir() + File.separator + System.currentTimeMillis() + ".jpg"
            // 截取当前播放内容为图片
            when (mHkPlayerStatus) {
                PlayerStatus.SUCCESS -> {
                    // On success the saved file is handed to MediaScanUtils and a success toast is
                    // shown.
                    if (mPlayer?.capturePicture(path) == true) {
                        MediaScanUtils.scanMediaFile(Utils.getApp(), File(path))
                        ToastUtils.showShort(R.string.common_send_scan_broadcast_success)
                    } else {
                        ToastUtils.showLong("截屏失败，请重试")
                        LogUtils.d("isc screenshot error" + mPlayer?.lastError)
                    }
                }
                else -> ToastUtils.showShort("没有视频在播放")
            }
        }
    }

    /**
     * 海康录像机视频截屏
     */
    suspend fun screenshotByNVR() {
        withContext(Dispatchers.IO) {
            // 设置文件和目录
            val path = StorageDirs.getPictureDir() + File.separator + System.currentTimeMillis() + ".jpg"
            // Any existing file at the path is deleted and a new one created before the snapshot
            // branch is chosen.
            FileUtils.createFileByDeleteOldFile(path)
            when {
                iPreviewHandle < 0 -> ToastUtils.showLong(R.string.video_hk_screenshot_fail)
                // RealPlay_Snap's Boolean result picks the branch: true scans the picture, false
                // reports the SDK error code.
                SDKGuider.g_sdkGuider.m_comPreviewGuider.RealPlay_Snap(iPreviewHandle, path) -> {
                    MediaScanUtils.scanMediaFile(Utils.getApp(), File(path))
                    ToastUtils.showShort(R.string.common_send_scan_broadcast_success)
                }
                else -> {
                    ToastUtils.showLong("截屏失败，请重试（${SDKGuider.g_sdkGuider.GetLastError_jni()}）")
                    LogUtils.d("nvr screenshot error:${SDKGuider.g_sdkGuider.GetLastError_jni()}")
                }
            }
        }
    }

    /**
     * 操作云台预置点
     */
    suspend fun operatePTZPreset(presetIndex: Int): Boolean {
        return withContext(Dispatchers.IO) {
            // Presets need a preview handle; without one, false is returned and the SDK is not
            // called.
            if (iPreviewHandle == -1) {
                return@withContext false
            }
            // 预置点的INDEX
            HCNetSDK.getInstance().NET_DVR_PTZPreset(iPreviewHandle, 39, presetIndex)
        }
    }

    /**
     * 退出录像机登录
     */
    fun logoutByNVR() {
        // The preview is stopped first so that no stream stays open on the user ID being logged
        // out.
        stopPlayByNVR()
        // iUserID is cleared only when logout succeeds; on failure the old ID is kept.
        if (HCNetSDK.getInstance().NET_DVR_Logout_V30(iUserID)) {
            iUserID = -1
        }
    }

    /**
     * 停止 nvr 播放
     */
    fun stopPlayByNVR() {
        // isHD is reset on every call, even when no preview is running.
        isHD = false
        if (iPreviewHandle != -1) {
            SDKGuider.g_sdkGuider.m_comPreviewGuider.RealPlay_Stop_jni(iPreviewHandle)
            iPreviewHandle = -1
        }
    }

    /**
     * 操控录像机
     *
     * PTZ_LEFT: // 云台以SS的速度向左转动
     *
     * PTZ_RIGHT: // 云台以SS的速度向右转动
     *
     * PTZ_UP: // 云台以SS的速度向上转动
     *
     * PTZ_DOWN: // 云台以SS的速度向下转动
     *
     * PTZ_UP_LEFT:  // 云台以SS的速度向左上转动
     *
     * PTZ_DOWN_LEFT: // 云台以SS的速度向左下转动
     *
     * PTZ_UP_RIGHT: // 云台以SS的速度向右上转动
     *
     * PTZ_DOWN_RIGHT: // 云台以SS的速度向右下转动
     *
     * PAN_AUTO:  // 云台以SS的速度左右自动扫描
     */
    suspend fun controlCameraByNVR(command: Int, action: Int, dwSpeed: Int) {
        withContext(Dispatchers.IO) {
            // Without a preview handle the command is dropped and only a failure toast is shown.
            if (iPreviewHandle == -1) {
                ToastUtils.showShort(R.string.video_hk_ptz_control_failed)
                return@withContext
            }
            // command, action and dwSpeed are passed through unchanged; on failure the SDK error
            // code goes into both the toast and the log.
            if (!HCNetSDK.getInstance().NET_DVR_PTZControlWithSpeed(iPreviewHandle, command, action, dwSpeed)) {
                val msg = StringUtils.getString(R.string.video_hk_ptz_control_failed) + "（" + HCNetSDK.getInstance().NET_DVR_GetLastError() + "）"
                ToastUtils.showShort(msg)
                LogUtils.d("Error: " + HCNetSDK.getInstance().NET_DVR_GetLastError())
            }
        }
    }

}
