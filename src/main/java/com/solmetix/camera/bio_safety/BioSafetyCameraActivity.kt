/*
 * Runs a full-screen camera that takes one snapshot photo and reports it back through NativeBridge
 * callbacks. onCreate fixes the orientation from the camera type, then requests permissions after
 * a 300 ms delay. On success it calls setupCamera, which registers a listener. A capture then
 * moves through onPictureTaken to setWatermark, which may watermark and compress the image, and
 * then to setPhotoResult, which either base64-encodes or uploads the file before sending JSON and
 * finishing. viewModel.photoFile carries the chosen file between these steps, and all coroutines
 * run on the MainScope that onDestroy cancels.
 */
package com.solmetix.camera.bio_safety

import android.Manifest
import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.annotation.RequiresApi
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.alibaba.wireless.security.aopsdk.replace.android.content.ContentResolver
import com.alibaba.wireless.security.aopsdk.replace.android.os.Build
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.mumu.loading.MMLoading
import com.solmetix.camera.databinding.BioSafetyActivityCameraBinding
import com.solmetix.common.base.baseactivity.BaseWFActivity
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.VideoResult
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Preview
import com.otaliastudios.cameraview.size.SizeSelectors
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import com.blankj.utilcode.util.AdaptScreenUtils
import com.otaliastudios.cameraview.size.AspectRatio
import com.blankj.utilcode.util.ImageUtils
import com.otaliastudios.cameraview.CameraListener
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.FileIOUtils
import unnamed.NativeBridge
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import unnamed.LayoutIds
import com.permissionx.guolindev.PermissionX
import unnamed.ResourceIds5
import com.blankj.utilcode.util.BarUtils
import unnamed.StorageDirs

/**
 * 生物安全-摄像头入口
 */
@RequiresApi(21)
class BioSafetyCameraActivity : BaseWFActivity(), View.OnClickListener, CoroutineScope by MainScope() {

    lateinit var dataBinding: BioSafetyActivityCameraBinding
    /**
     * Holds photoFile, which setWatermark sets and which setPhotoResult and deleteCapturedFile
     * read.
     */
    lateinit var viewModel: BioSafetyCameraViewModel
    /**
     * Adapts resources to a design width of 360 for "fat_condition" and 720 for any other type;
     * until onCreate assigns cameraType it is null, so the 720 branch applies.
     */
    override fun getResources(): Resources {
        return if (cameraType == "fat_condition") {
            AdaptScreenUtils.adaptWidth(super.getResources(), 360)
        } else AdaptScreenUtils.adaptWidth(super.getResources(), 720)
    }

    /**
     * hideLoading nulls this, so showLoading builds a new dialog every time.
     */
    var loadingDialog: MMLoading? = null
    /**
     * Read from the "bioSafetyCameraType" extra; it selects orientation, screen adaptation and the
     * value stored in viewModel.photoPath.
     */
    var cameraType: String? = null


    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        //状态栏透明
        BarUtils.transparentStatusBar(window)
        super.onCreate(savedInstanceState)
        cameraType = intent.getStringExtra("bioSafetyCameraType")
        // "fat_condition" needs portrait and every other type needs landscape;
        // requestedOrientation is only set when the current orientation differs.
        if ("fat_condition" == cameraType) {
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        } else {
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }
        dataBinding = DataBindingUtil.setContentView(this, LayoutIds.bio_safety_activity_camera)
        dataBinding.lifecycleOwner = this
        viewModel = ViewModelProviders.of(this).get(BioSafetyCameraViewModel::class.java)
        dataBinding.setViewModel(viewModel)
        dataBinding.setClickListener(this)
        //传递拍摄类型
        viewModel.photoPath.set(cameraType)
        viewModel.uploadUrl.set(intent.getStringExtra("bioSafetyCameraContent"))
        // setupCamera sizes the camera from cameraView.width and height, which stay 0 until the
        // view has been laid out, so the request is posted with a delay.
        dataBinding.flipCheckBox.postDelayed({
            PermissionX.init(this@BioSafetyCameraActivity)
                    .permissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request { result, _, _ ->
                        if (!result) {
                            ToastUtils.showLong("权限被拒绝")
                            finish()
                        } else {
                            setupCamera()
                        }
                    }
        }, 300)
    }

    /**
     * Preview, video and picture sizes all share one selector, and the listener connects capture
     * results to the watermark and result flow.
     */
    fun setupCamera() {
        val cameraView = dataBinding.cameraView
        cameraView.setLifecycleOwner(this)
        // Caps sizes at the view's pixel dimensions so the chosen stream does not exceed the
        // on-screen area.
        val widthSelector = SizeSelectors.maxWidth(dataBinding.cameraView.width)
        val heightSelector = SizeSelectors.maxHeight(dataBinding.cameraView.height)


        val sizeSelector = SizeSelectors.and(widthSelector, heightSelector)
        // 9:16 宽高比
        var aspectSelector = SizeSelectors.aspectRatio(AspectRatio.of(9, 16), 0F)
        if (Build.getMODEL() == "NOH-AN00") {
            aspectSelector = SizeSelectors.aspectRatio(AspectRatio.of(9, 16), 20F)
        }

        val newSelector = SizeSelectors.and(aspectSelector, sizeSelector)
        // or() takes the first selector that yields any size: 9:16 within the view bounds, then
        // any 9:16, then the single biggest size.
        val finalSelectors = SizeSelectors.or(newSelector, aspectSelector, SizeSelectors.biggest())

        cameraView.setPreviewStreamSize(finalSelectors)
        cameraView.setVideoSize(finalSelectors)
        cameraView.setPictureSize(finalSelectors)
        cameraView.addCameraListener(object : CameraListener() {
            // Drops any file already held in photoFile so no stale capture remains after a camera
            // failure.
            override fun onCameraError(exception: CameraException) {
                super.onCameraError(exception)
                deleteCapturedFile()
                LogUtils.e("onCameraError")
            }

            override fun onPictureTaken(result: PictureResult) {
                super.onPictureTaken(result)
                // Writes the snapshot to a new timestamped file; the callback receives null if
                // writing failed.
                result.toFile(getFilePath()) { file ->
                    if (file != null && file.exists()) setWatermark(file)
                    else ToastUtils.showLong("文件不存在")
                }
            }

            override fun onVideoTaken(result: VideoResult) {
                super.onVideoTaken(result)
                LogUtils.e("onVideoTaken")
            }
        })
    }

    /**
     * When an exit callback is registered, it gets {"module", "code": 1} before the activity
     * closes; the cancel button also routes here.
     */
    override fun onBackPressed() {
        //退出触发回调
        if (NativeBridge.getInstance().exit != null) {
            val jsonObject = JSONObject()
            try {
                jsonObject.put("module", "solmetix.module.bio_safety")
                jsonObject.put("code", 1)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            NativeBridge.getInstance().exit.call(jsonObject)
        }
        super.onBackPressed()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            ResourceIds5.iv_cancel -> onBackPressed()
            ResourceIds5.iv_take_photo, ResourceIds5.iv_take_photo_fat -> {
                if (dataBinding.cameraView.isTakingPicture()) {
                    ToastUtils.showLong("正在拍照请稍后")
                    return
                }
                // Snapshots need the GL_SURFACE preview; with any other preview the tap is only
                // logged.
                if (dataBinding.cameraView.preview != Preview.GL_SURFACE) {
                    LogUtils.e("Picture snapshots are only allowed with the GL_SURFACE preview")
                    return
                }
                dataBinding.cameraView.takePictureSnapshot()
            }
            ResourceIds5.switchCamera -> {
                // Toggles between the front and back lenses; any state other than FRONT switches
                // to FRONT.
                if (dataBinding.cameraView.facing == Facing.FRONT) dataBinding.cameraView.setFacing(Facing.BACK)
                else dataBinding.cameraView.setFacing(Facing.FRONT)
            }
        }
    }


    fun deleteCapturedFile() {
        FileUtils.delete(viewModel.photoFile)
        viewModel.photoFile = null
    }


    /**
     * Inserts a MediaStore image row for the path and broadcasts a scan intent with the returned
     * URI; any exception is swallowed so the photo flow continues.
     */
    fun scanMediaFile(path: String?) {
        try {
            val scanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            val contentValues = ContentValues()
            contentValues.put(MediaStore.Images.Media.DATA, path)
            contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            scanIntent.data = ContentResolver.insert(this.contentResolver, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            this.sendBroadcast(scanIntent)
        } catch (e: Exception) {
        }
    }

    fun setWatermark(captured: File): Job {
        return launch {
            showLoading()
            val content = viewModel.uploadUrl.get()
            // 没有水印内容时直接使用原图
            if (content == null || content.isBlank()) {
                viewModel.photoFile = captured
                setPhotoResult()
                return@launch
            }
            // Renders the hintText view into the bitmap drawn onto the photo.
            val watermark = ImageUtils.view2Bitmap(dataBinding.hintText)
            val toFile = viewModel.createWatermarkImage(captured, watermark)
            var compressFile: File? = null
            try {
                compressFile = viewModel.compressionImage(toFile.absolutePath)
            } catch (e: Exception) {

            }
            // A compressed file is used only if it exists and is non-empty; for example, a 0-byte
            // result falls back to the watermarked file.
            if (compressFile != null && compressFile.exists() && compressFile.length() > 0) {
                scanMediaFile(compressFile.absolutePath)
                viewModel.photoFile = compressFile
            } else {
                scanMediaFile(toFile.absolutePath)
                viewModel.photoFile = toFile
            }
            setPhotoResult()

        }
    }

    /**
     * Any dialog already showing is dismissed and discarded first, so only one is ever visible.
     */
    fun showLoading() {
        hideLoading()
        if (loadingDialog == null) {
            loadingDialog = MMLoading.Builder(this).d("图片上传中...").c(true).e(false).b(false).a()
        }
        loadingDialog?.show()
    }

    fun hideLoading() {
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog?.dismiss()
        }
        loadingDialog = null
    }

    /**
     * Reads the "uploadUrl" extra; if photoFile is null, the JSON holds only "module" with no
     * code. In every path it hides the dialog, calls bioSafety when that callback is set, and
     * finishes.
     */
    fun setPhotoResult(): Job = launch {
        val upload = intent.getStringExtra("uploadUrl")
        val jsonObject = JSONObject()
        jsonObject.put("module", "solmetix.module.bio_safety")
        val photoFile = viewModel.photoFile
        if (photoFile != null) {
            if (upload == null || upload.isBlank()) {
                //没有后台上传地址, 直接回调base64加密图片
                val base64 = withContext(Dispatchers.IO) {
                    EncodeUtils.base64Encode2String(FileIOUtils.readFile2BytesByStream(photoFile))
                }
                // An empty encoding is reported as code -1 with an empty result.
                if (base64 == null || base64.isBlank()) {
                    jsonObject.put("code", -1)
                    jsonObject.put("result", "")
                } else {
                    jsonObject.put("code", 1)
                    jsonObject.put("result", base64)
                }
            } else {
                //有后台上传地址 回调文件url
                var schemeAndHost: String? = null
                var path: String? = null
                try {
                    val uri = java.net.URL(upload)
                    schemeAndHost = uri.protocol + "://" + uri.host + (if (uri.port != -1) ":" + uri.port else "") + "/"
                    path = uri.path
                } catch (ex: Exception) {
                    schemeAndHost = null
                    path = upload
                }
                // URL.getPath returns an empty string rather than null, so for a URL without a
                // path the empty path is sent.
                val remoteFile = viewModel.uploadImage(schemeAndHost, path ?: upload, photoFile)
                if (remoteFile == null || remoteFile.isBlank()) {
                    jsonObject.put("code", -1)
                    jsonObject.put("fileUrl", "")
                } else {
                    jsonObject.put("code", 1)
                    jsonObject.put("fileUrl", remoteFile)
                }
            }
        }
        hideLoading()
        //通知节目层操作结果
        NativeBridge.getInstance().bioSafety?.call(jsonObject)
        finish()
    }

    /**
     * Names the file after the current time in milliseconds inside the picture directory.
     */
    fun getFilePath(): File = File(StorageDirs.getPictureDir(), System.currentTimeMillis().toString() + ".jpeg")

    /**
     * Cancels the MainScope, so a watermark or upload job suspended at that point never resumes
     * and sends no callback.
     */
    override fun onDestroy() {
        cancel()
        super.onDestroy()
    }
}
