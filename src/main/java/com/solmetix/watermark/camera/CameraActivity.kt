/*
 * Runs a watermark camera screen. Once four runtime permissions are granted, it configures the
 * camera view, then turns the record view's picture and video callbacks into snapshots. A snapshot
 * photo is saved to a file whose path goes into the view model's iPhotoPath. The upload button
 * renders the watermark, and the observed upload result is sent as JSON through the native bridge.
 * The integer cameraType extra (0, 1 or 2) steers the flow: only 0 records video, and only 1 runs
 * photo recognition, fetches and installs a model archive, and stays open after upload.
 * recordStartTime and downloadTaskId are mutable fields shared between callbacks, so their call
 * order matters.
 */
package com.solmetix.watermark.camera

import android.Manifest
import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.alibaba.wireless.security.aopsdk.replace.android.os.Build
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.solmetix.common.base.baseactivity.BaseMvvmActivity
import com.solmetix.common.enty.FileInfor
import com.solmetix.common.enty.bean.BaseBean
import com.solmetix.common.http.response.BaseFlowCollector
import com.solmetix.common.manager.FileDownloadManager
import com.solmetix.watermark.BR
import com.solmetix.watermark.camera.report.record.ReportRecordCustomActivity
import com.solmetix.watermark.camera.showercleaning.record.ShowerCleaningRecordActivity
import com.solmetix.watermark.camera.tutorials.TutorialsVideoActivity
import com.solmetix.watermark.camera.unit_temp_watch.record.UnitTempWatchRecordActivity
import com.solmetix.watermark.camera.weight.RecordView
import com.solmetix.watermark.databinding.WatermarkActivityCameraBinding
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.FileCallback
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.VideoResult
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.controls.Preview
import com.otaliastudios.cameraview.size.SizeSelector
import com.otaliastudios.cameraview.size.SizeSelectors
import com.permissionx.guolindev.callback.RequestCallback
import kotlinx.coroutines.InternalCoroutinesApi
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import com.otaliastudios.cameraview.size.AspectRatio
import com.otaliastudios.cameraview.CameraListener
import unnamed.ClickUtils
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.blankj.utilcode.util.ScreenUtils
import unnamed.DimenIds
import unnamed.DrawableIds3
import unnamed.EventBus3
import com.blankj.utilcode.util.GsonUtils
import unnamed.LayoutIds
import unnamed.NativeBridge
import com.permissionx.guolindev.PermissionX
import unnamed.ShakeAnimationUtils
import unnamed.StorageDirs
import unnamed.StringIds
import unnamed.UserSession
import unnamed.ViewIds
import com.blankj.utilcode.util.ZipUtils

/**
 * Serves as listener for the radio group (set in initView), the record view (set in setupCamera)
 * and the download manager (passed to startDownload).
 */
@InternalCoroutinesApi
class CameraActivity : BaseMvvmActivity<WatermarkActivityCameraBinding, CameraViewModel>(
    LayoutIds.watermark_activity_camera, BR.viewModel, BR.clickListener, null, false
), RadioGroup.OnCheckedChangeListener, RecordView.OnRecordListener,
    FileDownloadManager.DownloadListener {

    /**
     * Built lazily, so setupCamera registers the same instance that getCameraListener returns.
     */
    private val mCameraListener by lazy {
        object : CameraListener() {
            override fun onCameraError(exception: CameraException) {
                super.onCameraError(exception)
                LogUtils.e("onCameraError")
            }

            override fun onPictureTaken(result: PictureResult) {
                super.onPictureTaken(result)
                "onPictureTaken: ${GsonUtils.toJson(result)}"
                // The snapshot is written to a new file from the view model, and its path is
                // stored only if that file exists afterwards. For type 1, recognition starts on it
                // at once.
                result.toFile(viewModel.createPhotoFile(this@CameraActivity), object : FileCallback {
                    override fun onFileReady(file: File?) {
                        if (file?.exists() == true) {
                            viewModel.iPhotoPath.set(file.absolutePath)
                            if (viewModel.selectedType.get() == 1) {
                                checkPhoto(file.absolutePath)
                            }
                        } else {
                            ToastUtils.showLong("文件不存在!")
                        }
                    }

                })
            }

            // 拍视频
            override fun onVideoTaken(result: VideoResult) {
                super.onVideoTaken(result)
                // By now onFinish has turned recordStartTime into the elapsed milliseconds. At
                // 1500 or more the file is kept and passed to scanMediaFile; below that it is
                // deleted and the short-recording toast shows. For example, start 10 000 and stop
                // 11 200 give 1200, so the file is removed. If the delete fails, the file is
                // scanned instead.
                val file = result.file
                // 录制不足 1.5 秒时删除文件并提示
                if (file.exists() && (recordStartTime >= 1500 || !file.exists() ||
                            !com.alibaba.wireless.security.aopsdk.replace.java.io.File.delete(file))
                ) {
                    viewModel.scanMediaFile(file.absolutePath)
                    return
                }
                ToastUtils.showLong("录制时间过短")
            }

        }
    }

    /**
     * Called only from the permission callback after every permission is granted. An exception
     * while choosing sizes is printed and ignored; the listener registrations after the try still
     * run.
     */
    private fun setupCamera() {
        try {
            dataBinding.camera.setLifecycleOwner(this@CameraActivity)
            // Snapshots are capped at the screen's pixel size.
            dataBinding.camera.setSnapshotMaxHeight(ScreenUtils.getScreenHeight())
            dataBinding.camera.setSnapshotMaxWidth(ScreenUtils.getScreenWidth())
            // 设置拍照尺寸
            val widthSize: SizeSelector = SizeSelectors.maxWidth(ScreenUtils.getScreenWidth())
            val heightSize: SizeSelector = SizeSelectors.maxHeight(ScreenUtils.getScreenHeight())
            val dimensionSize: SizeSelector = SizeSelectors.and(widthSize, heightSize)
            // Accepts sizes near 9:16 within a tolerance of 0.8; for the one model checked below,
            // the tolerance is widened to 20.
            var ratioSelector = SizeSelectors.aspectRatio(AspectRatio.of(9, 16), 0.8f)
            if (Build.getMODEL() == "NOH-AN00") {
                // 该机型放宽比例容差
                ratioSelector = SizeSelectors.aspectRatio(AspectRatio.of(9, 16), 20f)
            }
            val customAspectRatioSelector = SizeSelectors.and(ratioSelector, dimensionSize)

            // Tried in order: 9:16 sizes that also fit the screen, then any 9:16 size, then the
            // biggest size. A size is therefore still chosen when no 9:16 size exists, and
            // preview, video and picture all use this same chain.
            var aspectRatioSelector = SizeSelectors.or(
                customAspectRatioSelector,
                ratioSelector, SizeSelectors.biggest()
            )

            dataBinding.camera.setPreviewStreamSize(aspectRatioSelector)
            // 设置视频尺寸
            dataBinding.camera.setVideoSize(aspectRatioSelector)
            // 设置图片尺寸
            dataBinding.camera.setPictureSize(aspectRatioSelector)

        } catch (e: Exception) {
            e.printStackTrace()
        }
        //注册回调通知
        dataBinding.camera.addCameraListener(mCameraListener)
        dataBinding.rvTakePhoto.setOnRecordListener(this)
    }

    /**
     * Deletes the captured file, clears its path and sets the recognition result back to its
     * initial (false, 0, "未识别") triple. It is used by the remake button, by the JS callback on
     * code 200 and after a successful spray-cleaning submit.
     */
    fun resetPhoto() {
        FileUtils.delete(viewModel.iPhotoPath.get())
        viewModel.iPhotoPath.set("")
        viewModel.discernResult.set(Triple(false, 0, "未识别"))
    }

    /**
     * Holds the start time in epoch milliseconds while recording; after onFinish it holds the
     * duration that onVideoTaken compares with 1500.
     */
    @Suppress("NAME_SHADOWING")
    private var recordStartTime = 0L

    fun getCameraListener(): CameraListener = mCameraListener

    /**
     * Each upload result becomes a JSON message for the native bridge's camera: module, code 1,
     * and a result object whose watermarkUrl is the first file's URL.
     */
    override fun loadData() {
        viewModel.uploadResult.observe(this, Observer<List<FileInfor>> {
            val jsonObject = JSONObject()
            try {
                jsonObject.put("module", "solmetix.module.camera")
                jsonObject.put("code", 1)
                val result = JSONObject()
                val url = it.firstOrNull()
                result.put("watermarkUrl", url?.url)
                if (viewModel.dualPhotoMode) {
                    // With a single file, originUrl repeats the watermark URL. With an empty list
                    // both values are null, and org.json's put drops a key whose value is null.
                    val originUrl = it.lastOrNull()
                    result.put("originUrl", originUrl?.url)
                }
                // 在回调值上添加识别状态
                if (viewModel.selectedType.get() == 1) {
                    // discernStatus is the Int in the middle of the recognition triple, for
                    // example 0 after resetPhoto.
                    @Suppress("UNCHECKED_CAST")
                    val _discernResult = viewModel.discernResult.get() as Triple<Boolean?, Int?, String>?
                    result.put("discernStatus", _discernResult?.second)
                }
                jsonObject.put("result", result)
                NativeBridge.getInstance().getCamera()?.send(jsonObject)

                // Only type 1 keeps the screen open after sending.
                if (viewModel.selectedType.get() != 1) {
                    finish()
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        })
    }

    /**
     * Reads cameraType, which defaults to -1 when absent and then matches none of the type
     * branches. It also reads the watermark path and the optional watermarkInfo JSON, parsed into
     * a string-keyed map kept as the request body. Permissions are requested after selectedType is
     * set, because the grant callback reads it.
     */
    override fun initView(bundle: Bundle?) {
        dataBinding.radioGroup.setOnCheckedChangeListener(this)
        viewModel.selectedType.set(intent.getIntExtra("cameraType", -1))
        viewModel.photoPath.set(intent.getStringExtra("watermark"))
        intent.getStringExtra("watermarkInfo")?.let {
            if (!it.isBlank()) {
                @Suppress("UNCHECKED_CAST")
                val requestBody = GsonUtils.fromJson(it, GsonUtils.getMapType(String::class.java, Any::class.java)) as Map<String, Any?>
                viewModel.requestBody = requestBody
            }
        }
        // Decides whether loadData also reports originUrl; defaults to false.
        viewModel.dualPhotoMode = intent.getBooleanExtra("isNeedOrigin", false)

        requestPermission()

        // finishLoading runs for every callback event. Code 200 resets the photo; any other code,
        // or a missing one, shows the failure toast.
        EventBus3.get("solmetix.js.callBack", JSONObject::class.java).observe(this, Observer {
            // 收到H5 更改拍照结果的返回
            finishLoading()
            try {
                if (it.has("code") && it.getInt("code") == 200) {
                    resetPhoto()
                } else {
                    ToastUtils.showLong("提交失败")
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        })
    }

    /**
     * Moves the guide image down by the watermark_pt_9 dimension only when radio_by is checked,
     * otherwise back to the top, and stores the checked id in radioType.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        val lp: FrameLayout.LayoutParams = dataBinding.ivTakePhotoGuide.layoutParams as FrameLayout.LayoutParams
        if (checkedId == ViewIds.radio_by) {
            lp.topMargin = resources.getDimensionPixelSize(DimenIds.watermark_pt_9)
        } else {
            lp.topMargin = 0
        }
        dataBinding.ivTakePhotoGuide.layoutParams = lp
        viewModel.radioType.set(checkedId)
    }

    override fun onClick(view: View?) {
        val id = view?.id ?: return
        // Rapid repeat taps on the same id are dropped.
        if (ClickUtils.isFastDoubleClick(id)) return
        if (id == ViewIds.iv_cancel || id == ViewIds.iv_edit_watermark) {
            finish()
        } else if (id == ViewIds.tv_view_tutorial) {
            // 查看教程
            startActivity(Intent(this@CameraActivity, TutorialsVideoActivity::class.java))
        } else if (id == ViewIds.iv_report_record) {
            // Opens the record list for the current type; any other value, such as the default -1,
            // does nothing.
            when (viewModel.selectedType.get()) {
                0 -> {
                    startActivity(Intent(this@CameraActivity, ReportRecordCustomActivity::class.java))
                }
                1 -> {
                    // 喷淋记录页面
                    startActivity(Intent(this@CameraActivity, ShowerCleaningRecordActivity::class.java))
                }
                2 -> {
                    startActivity(Intent(this@CameraActivity, UnitTempWatchRecordActivity::class.java))
                }
            }
        } else if (id == ViewIds.iv_upload_photo) {
            // 上传照片
            if (viewModel.photoPath.get().isNullOrBlank()) {
                ToastUtils.showLong("请编辑水印后再试")
                return
            }
            if (!FileUtils.isFileExists(viewModel.iPhotoPath.get())) {
                ToastUtils.showLong("文件不存在")
                return
            }
            createWatermarkImage()
        } else if (id == ViewIds.iv_remake_photo) {
            resetPhoto()
        } else if (id == ViewIds.iv_camera_flash) {
            // Flash only toggles between OFF and TORCH; any other mode is left as it is. The icon
            // is set on ivSwitchCamera.
            if (dataBinding.camera.flash == Flash.OFF) {
                dataBinding.camera.flash = Flash.TORCH
                dataBinding.ivSwitchCamera.setImageResource(DrawableIds3.watermark_icon_light_on)
            } else if (dataBinding.camera.flash == Flash.TORCH) {
                dataBinding.camera.flash = Flash.OFF
                dataBinding.ivSwitchCamera.setImageResource(DrawableIds3.watermark_icon_light_off)
            }
        }
    }

    override fun onFinish() {
        // Must follow onRecordVideo, since it subtracts the stored start time before stopVideo
        // leads to onVideoTaken. For example, start 50 000 and now 53 000 give 3000.
        recordStartTime = System.currentTimeMillis() - recordStartTime
        dataBinding.camera.stopVideo()
    }

    @SuppressLint("MissingPermission")
    override fun onRecordVideo() {
        // Only type 0 records video.
        if (viewModel.selectedType.get() != 0) {
            // 其他类型不支持录像
            return
        }
        if (dataBinding.camera.isTakingVideo() || dataBinding.camera.isTakingPicture()) {
            LogUtils.e("Already taking video.")
            return
        }
        if (dataBinding.camera.preview != Preview.GL_SURFACE) {
            LogUtils.e("Video snapshots are only allowed with the GL_SURFACE preview")
            return
        }
        // Without an edited watermark, the settings icon shakes and the record view is reset.
        if (viewModel.photoPath.get().isNullOrBlank()) {
            ToastUtils.showShort("请先编辑水印")
            ShakeAnimationUtils.shakeView(dataBinding.ivSettings, 4)
            dataBinding.rvTakePhoto.reset()
            return
        }
        // 检查是否有录音权限
        val permission = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ToastUtils.showLong("请打开录像权限")
            return
        }

        dataBinding.camera.takeVideoSnapshot(
            viewModel.createVideoFile(this)
        )
        // Taken right after the snapshot starts; onFinish converts it to a duration.
        recordStartTime = System.currentTimeMillis()
    }

    override fun onTackPicture() {
        // A shown preview means a captured photo is still pending, so the user must remake it
        // first; the record view is reset.
        if (dataBinding.imagePreview.isShown) {
            ShakeAnimationUtils.shakeView(dataBinding.ivClose, 4)
            ToastUtils.showLong("请点击重拍后再试")
            dataBinding.rvTakePhoto.reset()
            return
        }

        if (dataBinding.camera.isTakingPicture()) {
            ToastUtils.showLong("正在拍照请稍后")
            return
        }
        if (dataBinding.camera.preview != Preview.GL_SURFACE) {
            LogUtils.e("Picture snapshots are only allowed with the GL_SURFACE preview")
            return
        }
        // The result arrives in onPictureTaken.
        dataBinding.camera.takePictureSnapshot()
    }

    fun requestPermission() {
        // Requests the four permissions together. Only when all are granted is the camera set up
        // and, for type 1, the model URL fetched; any denial closes the screen.
        PermissionX.init(this)
            .permissions(
                *arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            )
            .request(object : RequestCallback {
                override fun onResult(
                    allGranted: Boolean,
                    grantedList: MutableList<String>,
                    deniedList: MutableList<String>
                ) {
                    if (allGranted) {
                        setupCamera()
                        if (viewModel.selectedType.get() == 1) {
                            fetchAlgorithmUrl()
                        }
                    } else {
                        ToastUtils.showLong("权限被拒绝")
                        finish()
                    }
                }

            })
    }


    /**
     * Runs recognition on the saved photo in a coroutine, with loading shown around the suspend
     * call.
     */
    private fun checkPhoto(iPhotoPath: String) = launch {
        showLoading()
        viewModel.checkPhoto(iPhotoPath)
        finishLoading()
    }

    /**
     * Views of the model download panel, null until the stub is first inflated.
     */
    private var modelDownloadView: View? = null
    private var tvDescribe: TextView? = null
    private var progressBar: ProgressBar? = null
    private var tvDownloadSize: TextView? = null

    /**
     * -1 means no download was started. Otherwise it is the id from startDownload, used to filter
     * progress calls and to find the downloaded file.
     */
    @Suppress("NAME_SHADOWING")
    private var downloadTaskId = -1L
    override fun call(taskId: Long, size: Int, status: Int, progress: Int) {
        // Progress reports for other tasks are ignored.
        if (taskId != downloadTaskId) return
        progressBar?.progress = progress
        val totalSize =
            String.format("%.1fM/%.1fM", progress * (size / (1024f * 1024f)) / 100, size / (1024f * 1024f))
        tvDownloadSize?.text = totalSize
        if (status == DownloadManager.STATUS_SUCCESSFUL) {
            // 下载完成
            modelDownloadView?.isVisible = false
            installDownloadedModel()
        }
    }

    /**
     * Renders the watermark layout through the view model. Its completion callback posts
     * finishLoading on ivClose, after 30 000 ms for type 1 and at once otherwise.
     */
    private fun createWatermarkImage() = launch {
        showLoading()
        viewModel.createWatermarkImage(dataBinding.layoutWatermark) {
            dataBinding.ivClose.postDelayed(
                {
                    finishLoading()
                }, if (viewModel.selectedType.get() == 1) {
                    // 类型 1 延迟 30 秒关闭加载框
                    30 * 1000L
                } else 0.toLong()
            )
        }
    }

    private fun fetchAlgorithmUrl() = launch {
        // Asks for the model URL with argument "0". A blank answer changes nothing, and an address
        // equal to the stored one also does nothing.
        viewModel.fetchAlgorithmUrl("0").collect(object : BaseFlowCollector<String> {
            override fun onSuccess(data: String?) {
                if (data.isNullOrBlank()) return
                // For this one fixed address, the local model folder is deleted and the stored URL
                // cleared, without any download.
                if (data == "https://iot.company.example/file/fetch/minio/20230817MYo2c17ihk") {
                    FileUtils.delete(
                        File(
                            StorageDirs.getRootDir(),
                            CameraViewModel.MODEL_DIR
                        )
                    )
                    UserSession.getInstance().setModelUrl("")
                    return
                }
                // Any other new address deletes the folder, shows the panel and downloads the
                // archive into MODEL_DIR. The stored URL changes only after a successful unzip.
                if (UserSession.getInstance().getModelUrl() != data) {
                    // 需要更新模型
                    FileUtils.delete(
                        File(
                            StorageDirs.getRootDir(),
                            CameraViewModel.MODEL_DIR
                        )
                    )
                    // build a download view
                    if (modelDownloadView == null) {
                        modelDownloadView = dataBinding.vsModelDownload.viewStub?.inflate()
                        tvDescribe = modelDownloadView?.findViewById(ViewIds.tv_describe)
                        progressBar = modelDownloadView?.findViewById(ViewIds.progress_bar)
                        tvDownloadSize = modelDownloadView?.findViewById(ViewIds.tv_download_size)
                    } else {
                        modelDownloadView?.isVisible = true
                    }
                    val url = data
                    val desc = getString(StringIds.watermark_model_update_desc)
                    // The id is kept so that call and installDownloadedModel can match this
                    // download.
                    downloadTaskId = FileDownloadManager.getInstance()
                        .startDownload(url, AppUtils.getAppName(), desc, "${CameraViewModel.MODEL_DIR}resnet.opt.zip", this@CameraActivity)
                }
            }

            override fun onFailure(value: BaseBean<String>?) {
                // A null message returns without logging.
                LogUtils.e(value?.message ?: return)
            }

        })
    }

    /**
     * Unzips the finished archive into MODEL_DIR under the root directory, deletes the archive and
     * stores its URL, so a later fetch of the same URL skips the download. It returns early when
     * there is no task or no path. Any exception shows the unzip failure toast and leaves the
     * stored URL unchanged.
     */
    private fun installDownloadedModel() {
        @Suppress("NAME_SHADOWING")
        val downloadTaskId = downloadTaskId
        if (downloadTaskId == -1L) return
        try {
            val manager: FileDownloadManager = FileDownloadManager.getInstance()
            val modelPath: String? = manager.getDownloadFilePath(downloadTaskId)
            if (modelPath.isNullOrEmpty()) return
            ZipUtils.unzipFile(modelPath, StorageDirs.getRootDir() + File.separator + CameraViewModel.MODEL_DIR)
            FileUtils.delete(modelPath)
            val modelUrl = manager.getDownloadUrl(downloadTaskId)
            UserSession.getInstance().setModelUrl(modelUrl)
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showLong("模型解压失败，请稍后重试")
        }
    }
}
