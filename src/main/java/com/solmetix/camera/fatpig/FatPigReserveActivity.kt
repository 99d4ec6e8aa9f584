/*
 * Runs a single video through recording, watermarking, compression and upload, and
 * FatPigReserveViewModel holds the UI state that decides which actions and back presses are
 * allowed. Tapping record starts a CameraView snapshot recording, and onVideoTaken rejects clips
 * shorter than minRecordMs or else previews the file. Confirming the preview launches a coroutine
 * that draws a bitmap onto the video with EpEditor. Every callback from that editor and from the
 * compressor is posted to VideoHandler, so UI updates run on the thread that created it.
 * Compression ends in onVideoReady, after which submitVideo uploads the file and returns the
 * result as JSON through NativeBridge before finishing.
 */
package com.solmetix.camera.fatpig

import VideoHandle.EpEditor
import VideoHandle.OnEditorListener
import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.graphics.drawable.BitmapDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.OrientationEventListener
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.alibaba.wireless.security.aopsdk.replace.android.os.Build
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener
import com.kongzue.dialog.util.BaseDialog
import com.kongzue.dialog.util.DialogSettings
import com.kongzue.dialog.v3.MessageDialog
import com.mumu.loading.MMLoading
import com.solmetix.camera.databinding.CameraActivityFatPigReserveBinding
import com.solmetix.common.base.baseactivity.BaseWFActivity
import com.solmetix.common.enty.bean.BaseBean
import com.solmetix.common.http.util.HttpUtil
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.size.SizeSelectors
import java.io.File
import java.lang.ref.WeakReference
import java.net.URL
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import com.otaliastudios.cameraview.size.AspectRatio
import com.otaliastudios.cameraview.CameraListener
import com.blankj.utilcode.util.TimeUtils
import VideoHandle.EpVideo
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.Dispatchers
import unnamed.LayoutIds
import unnamed.NativeBridge
import com.permissionx.guolindev.PermissionX
import unnamed.ResourceIds5
import unnamed.StorageDirs
import unnamed.StringResourceIds
import unnamed.UserSession

/**
 * 肥猪预备拍摄页：录制视频、添加水印、压缩并上传。
 */
class FatPigReserveActivity : BaseWFActivity(), CoroutineScope, View.OnClickListener {

    /**
     * Handler 使用的消息码以及上传地址相关的键与默认路径。
     */
    companion object {
        /**
         * Message codes for VideoHandler, whose when matches them in order, so each must keep a
         * distinct value or later branches would never run.
         */
        val timeUpdateCode = 0
        var recordTickCode = 1
        var clipPercentCode = 2
        var cutFailureCode = 3
        var cutStartCode = 4
        var cutFinishCode = 5
        var compressSuccessCode = 6
        var compressFailureCode = 7

        /**
         * Bundle key written by onSaveInstanceState and read back in restoreState; both sides must
         * use the same key for the upload URL to survive recreation.
         */
        @JvmField
        var UPLOAD_URL_KEY = "uploadUrl"

        /**
         * Appended to HttpUtil.getUploadBaseUrl() when no URL is supplied, and used as the API
         * path when the supplied URL cannot be parsed.
         */
        @JvmField
        var UPLOAD_PATH = "api/demo-app/my/upload/fileLink"
    }

    /**
     * Coroutines launched here start on the main thread; onDestroy cancels this scope, which also
     * cancels any upload or watermark coroutine still running.
     */
    private val scope = MainScope()
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
    private lateinit var viewModel: FatPigReserveViewModel
    private lateinit var binding: CameraActivityFatPigReserveBinding
    /**
     * Created first in onCreate, because the compressor, the editor and both timers post through
     * it.
     */
    private lateinit var videoHandler: VideoHandler
    /**
     * Created in initOrientationListener but left disabled until prepareRecording enables it; it
     * is switched off while recording and on destroy.
     */
    private var orientationListener: OrientationEventListener? = null
    private var loadingDialog: MMLoading? = null

    /**
     * Passed to takeVideoSnapshot as the length limit in milliseconds; minRecordMs is the shortest
     * clip onVideoTaken accepts.
     */
    private val maxRecordMs = 120_000
    private val minRecordMs = 30_000
    /**
     * Starts at construction time, so orientation events within the first 200 ms of the activity's
     * life are ignored.
     */
    private var lastOrientationChangeTime = System.currentTimeMillis()
    private val orientationThrottleMs = 200 // 200ms内只处理一次方向变化

    /**
     * 延迟 300ms 后申请相机与存储权限，通过则初始化相机，否则提示并关闭页面。
     */
    fun requestPermissions() {
        // configureCameraSizes reads cameraView's width and height inside this delayed callback
        // rather than during onCreate.
        binding.cameraView.postDelayed({
            PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request { allGranted: Boolean, _: List<String>, _: List<String> ->
                    if (allGranted) {
                        // The camera gets its lifecycle owner and size selectors only after all
                        // three permissions are granted.
                        bindCamera()
                    } else {
                        ToastUtils.showLong("权限被拒绝")
                        finish()
                    }
                }
        }, 300)
    }

    /**
     * 根据当前状态拦截返回：录制中或已录制时弹窗确认，生成水印或上传中时提示不允许返回；返回 true 表示已拦截。
     */
    private fun checkBackPressed(): Boolean {
        // Branch values are compared with equals in order. onClick calls showIdleState when
        // recording starts, and the getIdleState branch treats that state as an active recording.
        return when (viewModel.stateObservable.get()) {
            viewModel.getIdleState() -> {
                showConfirmDialog("正在录制视频中，确定要退出") {
                    // Closing the camera before leaving discards the recording in progress.
                    binding.cameraView.close()
                    // Setting recording to true makes the nested onBackPressed skip this check, so
                    // the dialog is not shown a second time.
                    viewModel.recording = true
                    onBackPressed()
                }
                true
            }
            // Both the preview state after recording and the state set by onVideoReady ask for
            // confirmation before exiting, and the recorded file is left in place.
            viewModel.getRecordingState(),
            viewModel.getFailedState() -> {
                showConfirmDialog("视频已录制，确定要退出") {
                    viewModel.recording = true
                    onBackPressed()
                }
                true
            }
            viewModel.getDoneState() -> {
                ToastUtils.showShort("视频水印生成中，不允许返回")
                true
            }
            viewModel.getCanceledState() -> {
                ToastUtils.showShort("视频上传中，不允许返回")
                true
            }
            else -> false
        }
    }

    /**
     * 通过鲁班压缩视频文件，结果以成功或失败消息发送给 Handler。
     */
    private fun compressVideo(videoFile: File) {
        val srcPath = videoFile.absolutePath
        // The listener below only posts messages, so the follow-up work in onVideoReady runs on
        // VideoHandler's thread; output goes to the shared cache directory.
        Luban.with(this).load(srcPath).ignoreBy(102400)
            .setTargetDir(StorageDirs.getCacheDir())
            .setCompressListener(object : OnCompressListener {
                /**
                 * 压缩失败时打印异常，并把原文件随失败消息发送给 Handler。
                 */
                override fun onError(index: Int, e: Throwable) {
                    e.printStackTrace()
                    // The uncompressed file is sent on failure, so the flow still reaches
                    // onVideoReady and that file becomes the upload candidate.
                    videoHandler.sendMessage(videoHandler.obtainMessage(compressFailureCode, videoFile))
                }

                /**
                 * 鲁班启动回调，这里无需额外处理。
                 */
                override fun onStart() {
                }

                /**
                 * 压缩成功后把输出文件随成功消息发送给 Handler。
                 */
                override fun onSuccess(index: Int, file: File) {
                    // The compressed output replaces outputFile once VideoHandler calls
                    // onVideoReady.
                    videoHandler.sendMessage(videoHandler.obtainMessage(compressSuccessCode, file))
                }
            }).launch()
    }

    /**
     * 开启或关闭方向监听。
     */
    private fun setOrientationListenerEnabled(enabled: Boolean) {
        // Does nothing while the listener is still null, which is why onCreate calls
        // initOrientationListener before prepareRecording.
        orientationListener?.let {
            if (enabled) it.enable() else it.disable()
        }
    }

    /**
     * 构建包含姓名、工号、时间与位置的水印文案。
     */
    private fun buildWaterMarkText(timestamp: Long): String {
        // Arguments follow the format string's order: markPath holds the user name and videoPath
        // the job number set in restoreState, then the formatted time and imageFileName, which
        // holds the location text.
        return getString(
            StringResourceIds.camera_mark_fat_pig_text_land,
            viewModel.markPath,
            viewModel.videoPath,
            TimeUtils.millis2String(timestamp),
            viewModel.imageFileName
        )
    }

    /**
     * 关闭加载弹窗并清空引用。
     */
    private fun dismissLoading() {
        // Only a dialog that is showing is dismissed, but the reference is cleared either way, so
        // the next showLoading builds a fresh dialog.
        loadingDialog?.let { dialog ->
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
        loadingDialog = null
    }

    /**
     * 绑定 CameraView 生命周期后配置尺寸与回调。
     */
    private fun bindCamera() {
        // Binding CameraView to the activity lifecycle lets it open and close itself as the
        // activity resumes and pauses.
        binding.cameraView.setLifecycleOwner(this)
        configureCameraSizes()
    }

    /**
     * 依据 CameraView 宽高与 9:16 比例选择预览/录制/拍照尺寸，NOH-AN00 机型放宽比例误差。
     */
    private fun configureCameraSizes() {
        val widthSelector = SizeSelectors.maxWidth(binding.cameraView.width)
        val heightSelector = SizeSelectors.maxHeight(binding.cameraView.height)
        val sizeSelector = SizeSelectors.and(widthSelector, heightSelector)
        // A tolerance of 0 demands an exact 9:16 match; one device model gets a looser tolerance
        // of 20.
        var aspectSelector = SizeSelectors.aspectRatio(AspectRatio.of(9, 16), 0f)
        if (Build.getMODEL() == "NOH-AN00") {
            aspectSelector = SizeSelectors.aspectRatio(AspectRatio.of(9, 16), 20f)
        }

        // or takes the first selector that yields sizes: an exact-ratio size that fits inside the
        // view, else any exact-ratio size, else the biggest size, so a size is still chosen when
        // nothing matches 9:16.
        val finalSelector = SizeSelectors.or(SizeSelectors.and(aspectSelector, sizeSelector), aspectSelector, SizeSelectors.biggest())
        binding.cameraView.setPreviewStreamSize(finalSelector)
        binding.cameraView.setVideoSize(finalSelector)
        binding.cameraView.setPictureSize(finalSelector)
        binding.cameraView.addCameraListener(object : CameraListener() {

            /**
             * 录制结束：时长不足则提示并重新录制，否则通知相册并进入预览。
             */
            override fun onVideoTaken(result: com.otaliastudios.cameraview.VideoResult) {
                super.onVideoTaken(result)
                // duration is still 0 from deleteRecordedFile when the stop button did not set it,
                // for example when maxRecordMs ends the recording, so it is computed here. A start
                // at 1,000,000 ms ending automatically at 1,120,000 ms gives 120000.
                if (viewModel.duration < 2 && viewModel.startTime > 2000) {
                    viewModel.duration = System.currentTimeMillis() - viewModel.startTime
                }
                // Both values are in milliseconds: a clip stopped after 20000 ms fails the 30000
                // minimum, gets deleted by prepareRecording, and the screen returns to the record
                // state.
                if (viewModel.duration < minRecordMs) {
                    ToastUtils.showShort("录制时间过短")
                    prepareRecording()
                    return
                }
                // Only clips that pass the length check are announced to the gallery.
                viewModel.notifyGallery(this@FatPigReserveActivity)
                onRecordStopped()
            }

            /**
             * 相机出错时交给父类处理。
             */
            override fun onCameraError(exception: CameraException) {
                super.onCameraError(exception)
            }
        })
    }

    /**
     * 从用户信息、保存状态或 Intent 读取参数，缺省时使用默认上传地址与“定位失败”。
     */
    private fun restoreState(savedInstanceState: Bundle?) {
        // jobNo is stored in videoPath and userName in markPath; buildWaterMarkText reads both.
        val session = UserSession.getInstance()
        viewModel.videoPath = session.jobNo
        viewModel.markPath = session.userName
        val uploadUrl = savedInstanceState?.getString(UPLOAD_URL_KEY).orEmpty()
        // The upload URL goes into videoFileName with this precedence: a non-blank saved value,
        // then the uploadUrl intent extra, then the default base URL plus UPLOAD_PATH.
        viewModel.videoFileName = if (uploadUrl.isBlank()) {
            intent.getStringExtra("uploadUrl") ?: (HttpUtil.getUploadBaseUrl() + UPLOAD_PATH)
        } else {
            uploadUrl
        }
        // The location text in imageFileName follows the same precedence: saved state, then the
        // intent extra, then a fixed fallback string.
        viewModel.imageFileName = savedInstanceState?.getString("locationInfo").orEmpty().ifEmpty {
            intent.getStringExtra("locationInfo") ?: "定位失败"
        }
    }

    /**
     * 初始化方向监听器，仅在初始状态下根据角度调整屏幕方向。
     */
    private fun initOrientationListener() {
        // The null check keeps a second call from replacing a listener that may already be
        // enabled.
        if (orientationListener == null) {
            orientationListener = object : OrientationEventListener(this, 3) {
                override fun onOrientationChanged(i: Int) {
                    // The screen follows the device only in the initial state; during and after
                    // recording it keeps whatever orientation was last requested.
                    if (viewModel.stateObservable.get() == viewModel.initialState) {
                        adjustOrientation(i)
                    }
                }
            }
        }
    }

    /**
     * 视频开始渲染后隐藏首帧图，播放结束恢复按钮状态，出错时重新加载预览。
     */
    private fun setupVideoPlayer() {
        binding.videoView.setOnPreparedListener { mp ->
            mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
            mp.setOnInfoListener { _, what, _ ->
                if (what == 3) {
                    binding.imageViewPreview.visibility = View.GONE
                }
                true
            }
        }
        // Clearing the selected flag makes the next tap on the play button call playVideo from
        // onClick.
        binding.videoView.setOnCompletionListener {
            binding.imageViewMiddle.isSelected = false
        }
        binding.videoView.setOnErrorListener { _, what, _ ->
            if (what == 1) {
                // For this error code the preview is reloaded from outputFile and the error is
                // reported as handled; other codes return false and fall through to VideoView's
                // default handling.
                viewModel.outputFile?.let { showVideoPreview(it) }
                true
            } else {
                false
            }
        }
    }

    /**
     * 绑定 DataBinding 的数据源与监听器，并触发权限申请完成后续初始化。
     */
    private fun bindViewModel() {
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        binding.setClickListener(this)
        // Permissions are requested last, so the binding and the ViewModel are in place before
        // bindCamera runs.
        requestPermissions()
    }

    /**
     * 删除上次录制的文件，恢复界面到待录制态，并重新开启方向监听。
     */
    private fun prepareRecording() {
        // deleteRecordedFile resets duration and startTime before the UI returns to the initial
        // state, so the next recording starts from zero.
        deleteRecordedFile()
        viewModel.showInitialState()
        // Turning the listener back on lets orientation changes apply again, since
        // adjustOrientation acts only in the initial state.
        setOrientationListenerEnabled(true)
    }

    /**
     * 停止录制后切换状态并展示预览。
     */
    private fun onRecordStopped() {
        viewModel.showRecordingState()
        // outputFile was set when recording started in onClick, so it is non-null here.
        showVideoPreview(viewModel.outputFile!!)
    }

    /**
     * 更新进度条，进度为 0 时把最大值设为 100。
     */
    fun updateProgress(percent: Int) {
        // Percent 0 comes from the cut-start message and resets the scale. Later values rise to 80
        // from the editor and reach 100 after compression succeeds.
        if (percent == 0) {
            binding.progressBar.max = 100
        }
        binding.progressBar.progress = percent
    }

    /**
     * 开始播放预览视频，并同步按钮的选中态。
     */
    private fun playVideo() {
        binding.videoView.start()
        binding.imageViewMiddle.isSelected = true
    }

    /**
     * 暂停预览视频，并同步按钮的选中态。
     */
    private fun pauseVideo() {
        binding.videoView.pause()
        binding.imageViewMiddle.isSelected = false
    }

    /**
     * 校验总结输入与水印状态后上传视频。
     */
    private fun submitVideo() {
        val summary = binding.editText.text.toString()
        // Blank text, including whitespace only, blocks the upload.
        if (summary.isBlank()) {
            ToastUtils.showShort("不提交总结，无法保存视频")
            return
        }
        // onVideoReady calls showFailedState, so an upload is allowed only after watermarking and
        // compression have both finished.
        if (viewModel.stateObservable.get() != viewModel.getFailedState()) {
            ToastUtils.showShort("视频正在生成水印中")
            return
        }
        // The summary is sent back later as the mark field of the JSON result.
        uploadVideo(viewModel.outputFile!!, summary)
    }

    /**
     * 录制中每秒刷新计时文本并切换选中态。
     */
    private fun updateRecordTimer() {
        val state = viewModel.stateObservable.get()
        // The tick reschedules itself only while the recording-start state holds, so the loop ends
        // on its own once recording stops; onStop does not remove it.
        if (state == viewModel.getIdleState()) {
            binding.textViewAction.text = viewModel.getElapsedText()
            // The text view's selected flag flips once per second while recording.
            binding.textViewAction.isSelected = !binding.textViewAction.isSelected
            videoHandler.sendEmptyMessageDelayed(recordTickCode, 1000)
        }
    }

    /**
     * 每秒刷新可见的水印文案与播放进度。
     */
    private fun updateTimeDisplay() {
        if (binding.textViewSubtitle.visibility == View.VISIBLE) {
            // While the subtitle is visible, the watermark preview text is rebuilt with the
            // current time every second.
            viewModel.previewText.set(buildWaterMarkText(System.currentTimeMillis()))
        }
        if (binding.textViewStatus.visibility == View.VISIBLE) {
            viewModel.updateProgress(
                binding.videoView.getCurrentPosition(),
                binding.videoView.getDuration()
            )
        }
        // Rescheduled every time; onStop breaks the loop by removing pending timeUpdateCode
        // messages, and onStart starts it again.
        videoHandler.sendEmptyMessageDelayed(timeUpdateCode, 1000)
    }

    /**
     * 根据设备旋转角度调整屏幕方向，并对方向变化做节流。
     */
    private fun adjustOrientation(orientation: Int) {
        // 节流：在指定时间内只处理一次方向变化
        val currentTime = System.currentTimeMillis()
        // An event at 1,000,150 ms after one handled at 1,000,000 ms is dropped; only events more
        // than 200 ms apart are handled.
        if (currentTime - lastOrientationChangeTime <= orientationThrottleMs) {
            return
        }

        lastOrientationChangeTime = currentTime

        when {
            // Angles below 10 or above 350 count as upright, so 355 requests portrait. 90 requests
            // reverse landscape, 180 reverse portrait and 270 landscape, while angles between the
            // bands, such as 45, change nothing.
            orientation !in 10..350 -> setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            orientation in 81..99 -> setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE)
            orientation in 171..189 -> setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT)
            orientation in 261..279 -> setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
        }
    }

    /**
     * 清理上一次生成的文件和累计时长，保证重新录制不会残留旧数据。
     */
    private fun deleteRecordedFile() {
        // Removes whatever outputFile references: the raw recording, or, after onVideoReady, the
        // processed file.
        viewModel.outputFile?.let { com.alibaba.wireless.security.aopsdk.replace.java.io.File.delete(it) }
        // Resetting startTime to 0 also turns off the duration fallback in onVideoTaken until a
        // new recording sets it.
        viewModel.duration = 0
        viewModel.startTime = 0
    }

    /**
     * 设置预览视频路径，并以首帧图作为预览背景。
     */
    private fun showVideoPreview(file: File) {
        binding.videoView.setVideoPath(file.absolutePath)
        // The frame image covers the VideoView until the info listener hides it; when no frame is
        // returned the preview image is left as it was.
        viewModel.getVideoFrame(file.absolutePath)?.let { frame ->
            binding.imageViewPreview.visibility = View.VISIBLE
            binding.imageViewPreview.background = BitmapDrawable(resources, frame)
        }
    }

    /**
     * 展示 iOS 风格的 KongzueDialog 确认框，点击按钮后执行回调（退出/重拍）。
     */
    private fun showConfirmDialog(message: String, confirm: () -> Unit) {
        // The style is a library-wide setting and is applied again before each dialog is shown.
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS
        MessageDialog.show(this, "提示", message).setOnOkButtonClickListener(object : OnDialogButtonClickListener {
            override fun onClick(baseDialog: BaseDialog, v: View): Boolean {
                confirm()
                return false
            }
        }).show()
    }

    /**
     * 将上传结果封装成 JSON 回传给 JS 侧并关闭页面。
     */
    private fun notifyJsResult(result: BaseBean<String>, mark: String) {
        // The payload holds the module name, code 1, mark carrying the user's summary, and a
        // nested result object that copies data, status, isRel and message from the upload
        // response.
        val response = JSONObject().apply {
            put("module", "solmetix.module.fatpig")
            put("result", JSONObject().apply {
                put("data", result.data)
                put("code", result.status)
                put("success", result.isRel)
                put("msg", result.message)
            })
            put("code", 1)
            put("mark", mark)
        }
        // When no fatpig bridge is registered the result is not delivered, but the activity still
        // finishes.
        NativeBridge.getInstance().getFatpig()?.send(response)
        finish()
    }

    /**
     * 拆分上传地址后启动上传协程，完成后关闭加载框并反馈结果。
     */
    private fun uploadVideo(videoFile: File, summary: String) {
        // The dialog goes up before the URL is parsed and stays up until the coroutine gets the
        // upload result.
        showLoading()
        // 解析上传地址，失败时使用默认地址
        var baseUrl: String
        var apiPath: String
        try {
            // baseUrl keeps the scheme, the host and any explicit port, then a slash, and apiPath
            // keeps only the path, so a query string is dropped. Port 8443 adds ":8443", while -1,
            // meaning the URL has no port, adds nothing.
            val url = URL(viewModel.videoFileName)
            baseUrl = url.protocol + "://" + url.host + (if (url.port != -1) ":" + url.port else "") + "/"
            apiPath = url.path
        } catch (e: Exception) {
            baseUrl = HttpUtil.getUploadBaseUrl()
            apiPath = UPLOAD_PATH
        }
        // The coroutine runs in the main scope, so the toasts and notifyJsResult run on the main
        // thread after viewModel.uploadVideo returns.
        scope.launch {
            val result = viewModel.uploadVideo(baseUrl, apiPath, videoFile.absolutePath)
            dismissLoading()
            // A null result counts as failure: the dialog closes and the user stays on the page
            // and can submit again.
            if (result == null) {
                ToastUtils.showShort("视频上传失败")
            } else {
                ToastUtils.showShort("视频上传成功")
                notifyJsResult(result, summary)
            }
        }
    }

    /**
     * 记录压缩后的文件并切换状态。
     */
    fun onVideoReady(videoFile: File) {
        // Receives the compressed file, or the watermarked file when compression failed.
        viewModel.outputFile = videoFile
        viewModel.showFailedState()
    }

    /**
     * 系统返回时先走拦截逻辑，放行后再把退出事件同步给 JS 侧。
     */
    override fun onBackPressed() {
        // recording is set to true only by the confirm dialogs in checkBackPressed, so their
        // re-entry passes straight through.
        if (!viewModel.recording && checkBackPressed()) {
            return
        }
        // The exit notice is sent for each back press that is not intercepted, before the
        // superclass finishes the activity.
        NativeBridge.getInstance().getExit()?.also { exit ->
            exit.send(JSONObject().apply {
                try {
                    put("module", "solmetix.module.fatpig")
                    put("code", 1)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            })
        }
        super.onBackPressed()
    }

    /**
     * 所有按钮点击的统一入口，根据 id 分发录制、预览、总结提交等具体行为。
     */
    override fun onClick(view: View?) {
        // A null view gives a null id, which matches no branch.
        val id = view?.id
        when (id) {
            ResourceIds5.camera_btn_back, ResourceIds5.camera_tv_back -> onBackPressed()
            ResourceIds5.camera_iv_take_video -> {
                // Disabling the listener keeps the orientation chosen before recording for the
                // whole clip.
                setOrientationListenerEnabled(false)
                // startTime feeds both the elapsed-time text and the duration fallback in
                // onVideoTaken.
                viewModel.startTime = System.currentTimeMillis()
                viewModel.outputFile = viewModel.getVideoFile()
                viewModel.showIdleState()
                // Starts the once-per-second tick that shows the elapsed time.
                updateRecordTimer()
                // Recording stops by itself after maxRecordMs, and onVideoTaken then runs without
                // the stop button having set duration.
                binding.cameraView.takeVideoSnapshot(viewModel.outputFile!!, maxRecordMs)
            }
            ResourceIds5.camera_tv_record -> {
                // duration must be set before stopVideo, because onVideoTaken reads it to enforce
                // minRecordMs.
                viewModel.duration = System.currentTimeMillis() - viewModel.startTime
                binding.cameraView.stopVideo()
            }
            ResourceIds5.video_ok -> {
                pauseVideo()
                // The state changes before addWaterMark, so back presses and the loading-close
                // button are refused while the editor runs.
                viewModel.showDoneState()
                addWaterMark()
            }
            ResourceIds5.video_start -> {
                // The id matched, so view is non-null; its selected flag, kept up to date by
                // playVideo and pauseVideo, picks the action.
                if (view!!.isSelected) pauseVideo() else playVideo()
            }
            ResourceIds5.video_back -> prepareRecording()
            ResourceIds5.btn_commit -> submitVideo()
            ResourceIds5.iv_loading_close -> {
                // Re-recording is offered only once the processed video is ready; during
                // watermarking a toast refuses instead.
                if (viewModel.stateObservable.get() != viewModel.getFailedState()) {
                    ToastUtils.showShort("视频水印生成中，不允许关闭")
                    return
                }
                showConfirmDialog("是否要重新录制") { prepareRecording() }
            }
        }
    }

    /**
     * 构建 Activity 界面并完成 Handler、ViewModel 与监听器的初始化。
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        videoHandler = VideoHandler(this)
        viewModel = ViewModelProvider(this).get(FatPigReserveViewModel::class.java)
        binding = DataBindingUtil.setContentView(this, LayoutIds.camera_activity_fat_pig_reserve)
        // restoreState needs viewModel, and bindViewModel needs both binding and the restored
        // values.
        restoreState(savedInstanceState)
        bindViewModel()
        initOrientationListener()
        setupVideoPlayer()
        // Deletes any outputFile the retained ViewModel still references, resets the UI and
        // enables the orientation listener created just above.
        prepareRecording()
    }

    /**
     * 保存位置信息与上传链接，供重建时恢复。
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keys match those read in restoreState.
        outState.putString("locationInfo", viewModel.imageFileName)
        outState.putString(UPLOAD_URL_KEY, viewModel.videoFileName)
    }

    /**
     * 可见时启动每秒刷新的 Handler 消息。
     */
    override fun onStart() {
        super.onStart()
        // Starts the self-rescheduling refresh loop run by updateTimeDisplay.
        videoHandler.sendEmptyMessage(timeUpdateCode)
    }

    /**
     * 离开前台时移除刷新消息并暂停预览。
     */
    override fun onStop() {
        super.onStop()
        videoHandler.removeMessages(timeUpdateCode)
        // Pausing also clears the play button's selected flag.
        pauseVideo()
    }

    /**
     * 销毁时关闭方向监听并取消协程。
     */
    override fun onDestroy() {
        setOrientationListenerEnabled(false)
        // Cancelling the scope stops pending upload and watermark coroutines; VideoHandler holds
        // the activity only weakly and ignores messages once it is gone.
        scope.cancel()
        super.onDestroy()
    }

    /**
     * 先关闭旧的加载弹窗，再创建并展示上传加载弹窗。
     */
    fun showLoading() {
        // The old dialog is closed and its reference cleared, so the null check below always
        // builds a new dialog.
        dismissLoading()
        if (loadingDialog == null) {
            loadingDialog = MMLoading.Builder(this)
                .d("视频正在上传中")
                .c(true)
                .e(false)
                .b(false)
                .a()
        }
        loadingDialog?.show()
    }

    /**
     * 启动协程生成水印并合成视频，进度通过 Handler 通知界面。
     */
    private fun addWaterMark() {
        // The start message resets the progress bar before the editor begins.
        scope.launch {
            videoHandler.sendMessage(videoHandler.obtainMessage(cutStartCode))
            val videoPath = viewModel.outputFile!!.absolutePath
            val watermarkPath = viewModel.getImageFilePath()
            val epVideo = EpVideo(videoPath).apply {
                // The ViewModel builds the bitmap from the video path, the watermark image path
                // and textViewSubtitle, and EpEditor draws it over the video.
                addDraw(viewModel.getMarkBitmap(videoPath, watermarkPath, binding.textViewSubtitle))
            }
            // The watermarked result goes to a new file from getVideoFile, separate from the raw
            // recording.
            val outputFile = viewModel.getVideoFile()
            val outputOption = EpEditor.OutputOption(outputFile.absolutePath)
            // The raw recording's path is passed as outputFilePath, so on success
            // runWaterMarkEditor deletes the raw recording and keeps only the new file.
            runWaterMarkEditor(epVideo, outputOption, videoPath, watermarkPath, outputFile)
        }
    }

    /**
     * 在后台调度器上执行水印合成，结束后清理临时文件并通过 Handler 通知界面。
     */
    suspend fun runWaterMarkEditor(
        epVideo: EpVideo,
        outputOption: EpEditor.OutputOption,
        outputFilePath: String?,
        markFilePath: String,
        videoFile: File
    ): Unit = withContext(Dispatchers.Default) {
        // exec starts in the Default dispatcher; the callbacks only post messages and leave every
        // view update to VideoHandler.
        EpEditor.exec(epVideo, outputOption, object : OnEditorListener {
            override fun onFailure() {
                // On failure only the watermark image is deleted; the raw recording stays in
                // outputFile, so confirming again can retry.
                FileUtils.delete(markFilePath)
                videoHandler.sendEmptyMessage(cutFailureCode)
            }

            override fun onSuccess() {
                // The raw recording and the watermark image are deleted only if the raw file still
                // exists; the finish message goes out either way, carrying the new file.
                if (FileUtils.isFileExists(outputFilePath)) {
                    FileUtils.delete(outputFilePath)
                    FileUtils.delete(markFilePath)
                    viewModel.scanMediaFile(this@FatPigReserveActivity, videoFile)
                }
                videoHandler.sendMessage(videoHandler.obtainMessage(cutFinishCode, videoFile))
            }

            override fun onProgress(progress: Float) {
                // The Float progress travels in msg.obj, and the handler scales it to at most 80
                // percent.
                videoHandler.sendMessage(videoHandler.obtainMessage(clipPercentCode, progress))
            }
        })
    }

    /**
     * 按消息码更新界面，并衔接水印与压缩流程的 Handler。
     */
    class VideoHandler(activity: FatPigReserveActivity) : Handler() {
        /**
         * With a weak reference the activity can be collected while delayed messages are still
         * queued; handleMessage returns early once it is gone.
         */
        private val activityRef = WeakReference(activity)
        /**
         * Set on cutStartCode and used only to log how long watermarking took.
         */
        private var startTime: Long = 0

        /**
         * 根据传入的消息码执行对应的 UI 更新或后续流程，包括进度刷新与失败提示。
         */
        @SuppressLint("SetTextI18n")
        override fun handleMessage(msg: Message) {
            val activity = activityRef.get()
            super.handleMessage(msg)
            if (activity == null) return
            when (msg.what) {
                timeUpdateCode -> activity.updateTimeDisplay()
                recordTickCode -> activity.updateRecordTimer()
                clipPercentCode -> {
                    LogUtils.d("CLIP_VIDEO_PERCENT")
                    // Messages without a Float payload are ignored. A value of 0.5 becomes 0.5 ×
                    // 0.8 × 100 = 40, which leaves the last 20 percent for compression.
                    val progress = msg.obj as? Float ?: return
                    activity.updateProgress((progress.toDouble() * 0.8 * 100).toInt())
                }
                cutStartCode -> {
                    LogUtils.d("VIDEO_CUT_START")
                    startTime = System.currentTimeMillis()
                    activity.updateProgress(0)
                }
                // The watermarked file from the editor moves on to compression.
                cutFinishCode -> {
                    LogUtils.d("VIDEO_CUT_FINISH : time ->(${System.currentTimeMillis() - startTime})")
                    (msg.obj as? File)?.let { activity.compressVideo(it) }
                }
                cutFailureCode -> {
                    LogUtils.e("VIDEO_CUT_FAILURE")
                    ToastUtils.showShort("水印生成失败")
                    // Going back to the post-recording state lets the user confirm again or
                    // re-record.
                    activity.viewModel.showRecordingState()
                }
                compressSuccessCode -> {
                    // Success fills the bar, while failure leaves it where it was but still goes
                    // on with the uncompressed file.
                    activity.updateProgress(100)
                    (msg.obj as? File)?.let { activity.onVideoReady(it) }
                }
                compressFailureCode -> {
                    ToastUtils.showShort("压缩失败")
                    (msg.obj as? File)?.let { activity.onVideoReady(it) }
                }
            }
        }
    }
}
