/*
 * Runs a camera screen that captures a preview snapshot, overlays a text watermark built from the
 * session user, an intent extra, the time and the current address, and uploads the result. Once
 * camera, storage and location permissions are granted, the camera is configured and location
 * callbacks fill viewModel.message. The take-photo click builds viewModel.address and requests a
 * snapshot, whose saved file becomes photoPath. The upload click needs a shown photo and a
 * location message; it renders layWaterView to a JPEG, stores it in viewModel.photoFile and passes
 * it to sendPhotoToServer. Results go back through NativeBridge as JSON, then the activity
 * finishes.
 */
package com.solmetix.userinforcamera

import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.annotation.RequiresApi
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.solmetix.common.base.baseactivity.BaseWFActivity
import com.solmetix.common.http.util.HttpUtil
import com.solmetix.common.utils.MapLocationHelper
import com.solmetix.userinforcamera.databinding.UserinforcameraActivityCameraBinding
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.FileCallback
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.VideoResult
import com.otaliastudios.cameraview.controls.Preview
import com.otaliastudios.cameraview.size.SizeSelectors

import java.io.File
import java.net.URL
import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONException
import org.json.JSONObject

import com.blankj.utilcode.util.AdaptScreenUtils
import com.otaliastudios.cameraview.size.AspectRatio
import com.blankj.utilcode.util.ImageUtils
import com.otaliastudios.cameraview.CameraListener
import com.blankj.utilcode.util.TimeUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.Dispatchers
import unnamed.NativeBridge
import com.blankj.utilcode.util.BarUtils
import unnamed.StorageDirs
import unnamed.UserSession

/**
 * 采集用户信息的相机
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class UserInforCameraActivity : BaseWFActivity(), CoroutineScope by MainScope(),
    View.OnClickListener,
    MapLocationHelper.LocationCallBack {

    lateinit var binding: UserinforcameraActivityCameraBinding
    lateinit var viewModel: UserInforCameraViewModel
    private var locationHelper: MapLocationHelper? = null
    /**
     * Path of the last saved snapshot, set only after the file callback confirms the file exists
     * and cleared by deletePhotoFile; together with imgPhoto being shown it gates the upload
     * click.
     */
    private var photoPath: String? = null

    //初始化相机
    private fun initCameraView() {
        // Camera opening and closing follow this activity's lifecycle, so no manual open or close
        // calls are made.
        binding.camera.setLifecycleOwner(this)
        val maxSize = AspectRatio.of(9, 16)
        val size = SizeSelectors.and(
            SizeSelectors.maxWidth(binding.camera.width),
            SizeSelectors.maxHeight(binding.camera.height)
        )
        // A tolerance of 0 lets only sizes whose ratio equals 9:16 pass.
        val ratio = SizeSelectors.aspectRatio(maxSize, 0.0f)
        // SizeSelectors.or uses the first selector that yields any size: 9:16 sizes within the
        // view bounds, then any 9:16 size, then the biggest size. If the view is not laid out yet
        // its width and height are 0, the first branch yields nothing and the second decides.
        val sizeFilter = SizeSelectors.or(
            SizeSelectors.and(ratio, size),
            ratio, SizeSelectors.biggest()
        )
        binding.camera.setPreviewStreamSize(sizeFilter)
        binding.camera.setVideoSize(sizeFilter)
        binding.camera.setPictureSize(sizeFilter)
        binding.camera.addCameraListener(object : CameraListener() {
            override fun onCameraError(cameraException: CameraException) {
                super.onCameraError(cameraException)
                // A camera error deletes any stored photo file and clears both the view model
                // reference and photoPath.
                deletePhotoFile()
                LogUtils.e("onCameraError")
            }

            override fun onPictureTaken(result: PictureResult) {
                super.onPictureTaken(result)
                // Each snapshot goes to a new timestamped file in the picture directory; a null or
                // missing file in the callback is treated as failure.
                result.toFile(createPhotoFile(), object : FileCallback {
                    override fun onFileReady(file: File?) {
                        if (file != null && file.exists()) {
                            photoPath = file.absolutePath
                            Glide.with(this@UserInforCameraActivity).load(file)
                                .into(findViewById<ImageView>(R.id.imgPhoto)!!)
                            setWatermark(file)
                            // isLoading is set only after a photo was saved and is reset by the
                            // remake click.
                            viewModel.isLoading.set(true)
                        } else {
                            ToastUtils.showLong("文件不存在")
                        }
                    }
                })
            }

            override fun onVideoTaken(result: VideoResult) {
                super.onVideoTaken(result)
                LogUtils.e("onVideoTaken")
            }
        })
    }

    //上传图片
    fun sendPhotoToServer() {
        // A missing or blank uploadUrl extra falls back to the base URL plus the OSS upload path.
        var uploadUrl: String? = intent.getStringExtra("uploadUrl")
        if (uploadUrl.isNullOrBlank()) {
            uploadUrl = HttpUtil.getBaseUrl() + "/file/oss/object/upload"
        }
        val result = JSONObject().apply {
            put("module", "solmetix.module.userinforcamera")
        }
        val photo = viewModel.photoFile
        var protocolHost: String?
        var endPoint: String?
        try {
            // The URL is split into a root and a path: with port 8080 and path /file/up the root
            // ends in host:8080/ and the endpoint is /file/up; with no port (port -1) the colon
            // part is left out.
            val url = URL(uploadUrl)
            protocolHost = url.protocol + "://" + url.host +
                    (if (url.port != -1) ":" + url.port else "") + "/"
            endPoint = url.path
        } catch (e: Exception) {
            protocolHost = null
            endPoint = uploadUrl
        }
        viewModel.isUploading.set(true)
        launch {
            // photo is read before the coroutine starts; createWaterMark sets photoFile before
            // calling here.
            val uploadResult = viewModel.uploadImage(protocolHost, endPoint.orEmpty(), photo!!)
            // A non-blank result sends code 1 with the returned URL; a null or blank one sends
            // code -1 and an empty fileUrl.
            if (!uploadResult.isNullOrBlank()) {
                result.put("code", 1)
                result.put("fileUrl", uploadResult)
            } else {
                result.put("code", -1)
                result.put("fileUrl", "")
            }
            // The activity finishes whatever the outcome; with no userInfoCamera bridge nothing is
            // sent.
            NativeBridge.getInstance().userInfoCamera?.send(result)
            finish()
        }
    }

    /**
     * 返回时回传结果
     */
    override fun onBackPressed() {
        // Back navigation reports code 1 through the exit bridge only when one is registered, then
        // closes normally.
        if (NativeBridge.getInstance().exit != null) {
            val result = JSONObject()
            try {
                result.put("module", "solmetix.module.userinforcamera")
                result.put("code", 1)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            NativeBridge.getInstance().exit.send(result)
        }
        super.onBackPressed()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Cancel goes through onBackPressed so the exit result is sent too.
            R.id.iv_cancel -> {
                onBackPressed()
            }
            R.id.iv_take_photo -> {
                // Capture is refused while a snapshot is in progress, while a previous photo is
                // still shown, or when the preview is not GL_SURFACE, which takePictureSnapshot
                // requires.
                if (binding.camera.isTakingPicture()) {
                    ToastUtils.showLong("正在拍照请稍后")
                    return
                }
                if (findViewById<ImageView>(R.id.imgPhoto)!!.isShown) {
                    ToastUtils.showLong("请点击重拍")
                    return
                }
                if (binding.camera.getPreview() != Preview.GL_SURFACE) {
                    LogUtils.e("Picture snapshots are only allowed with the GL_SURFACE preview")
                    return
                }
                // The watermark text holds name and employee number, the optional
                // userinforCameraContent extra, the current time, and the location message once it
                // has arrived.
                val address = StringBuilder()
                address.append(
                    "姓名(工号): " + UserSession.getInstance().userName +
                            "(" + UserSession.getInstance().empNo + ")\n"
                )
                val userinforCameraContent = intent.getStringExtra("userinforCameraContent")
                if (userinforCameraContent != null && userinforCameraContent.isNotEmpty()) {
                    address.append(userinforCameraContent).append("\n")
                }
                address.append("时间:").append(TimeUtils.date2String(Date()))
                    .append("\n")

                val message = viewModel.message.get()
                if (message != null && message.isNotEmpty()) {
                    address.append(message)
                }
                viewModel.address.set(address.toString())
                binding.camera.takePictureSnapshot()
            }
            R.id.iv_upload_photo -> {
                // The message check means upload waits until onCallLocationSuc has run at least
                // once.
                if (photoPath == null || !findViewById<ImageView>(R.id.imgPhoto)!!.isShown) {
                    ToastUtils.showShort("请拍照")
                    return
                }
                val message = viewModel.message.get()
                if (message == null || message.isEmpty()) {
                    (ToastUtils.showShort("请上传位置信息"))
                    return
                }
                // The uploaded image is whatever layWaterView shows at this moment.
                createWaterMark(binding.layWaterView)
            }
            R.id.iv_remake_photo -> {
                // Remake clears isLoading and resultFile; photoPath and photoFile keep their
                // values.
                viewModel.isLoading.set(false)
                viewModel.resultFile = null
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(window, false)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.userinforcamera_activity_camera
        )
        binding.lifecycleOwner = this
        viewModel = ViewModelProvider(this)[UserInforCameraViewModel::class.java]
        binding.viewModel = viewModel
        binding.click = this
        // Camera setup and location start only after all three permission groups are granted; a
        // denial finishes the activity.
        PermissionUtils.permission(
            PermissionConstants.CAMERA,
            PermissionConstants.STORAGE,
            PermissionConstants.LOCATION
        )
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    initCameraView()
                    locationHelper = MapLocationHelper(application, this@UserInforCameraActivity)
                }

                override fun onDenied() {
                    ToastUtils.showLong("权限被拒绝")
                    finish()
                }
            })
            .request()
    }

    override fun onDestroy() {
        // Cancelling the MainScope stops any pending upload, address lookup or watermark
        // coroutine.
        cancel()
        super.onDestroy()
        locationHelper?.stopLocation()
    }

    private fun deletePhotoFile() {
        FileUtils.delete(viewModel.photoFile)
        viewModel.photoFile = null
        photoPath = null
    }

    //将视图绘制为位图
    private fun createViewBitmap(v: View): Bitmap {
        // The view's cache flags are saved here and restored before returning, so its caching
        // setup is unchanged afterwards.
        val cacheEnabled = v.isDrawingCacheEnabled
        val willNotCacheDrawing = v.willNotCacheDrawing()
        v.isDrawingCacheEnabled = true
        v.setWillNotCacheDrawing(false)
        var cacheBitmap = v.drawingCache
        val bitmap: Bitmap
        if (cacheBitmap != null && !cacheBitmap.isRecycled) {
            bitmap = Bitmap.createBitmap(cacheBitmap)
        } else {
            // Without a usable cache the view is measured with UNSPECIFIED specs, so it takes its
            // preferred size, and laid out at the origin before the cache is rebuilt.
            v.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            v.layout(0, 0, v.measuredWidth, v.measuredHeight)
            v.buildDrawingCache()
            cacheBitmap = v.drawingCache
            if (cacheBitmap == null || cacheBitmap.isRecycled) {
                // As a last resort the view draws itself into a new RGB_565 bitmap, which has no
                // alpha channel.
                bitmap = Bitmap.createBitmap(
                    v.measuredWidth,
                    v.measuredHeight,
                    Bitmap.Config.RGB_565
                )
                v.draw(Canvas(bitmap))
            } else {
                bitmap = Bitmap.createBitmap(cacheBitmap)
            }
        }
        v.setWillNotCacheDrawing(willNotCacheDrawing)
        v.isDrawingCacheEnabled = cacheEnabled
        return bitmap
    }

    //生成照片文件
    private fun createPhotoFile(): File {
        val fileName = System.currentTimeMillis().toString() + ".jpeg"
        return File(StorageDirs.getPictureDir(), fileName)
    }

    /**
     * Failures are ignored, so message keeps its last value and upload stays blocked until a
     * lookup succeeds.
     */
    override fun onCallLocationFail() {

    }

    override fun onCallLocationSuc(location: Location?) {
        launch {
            // Reverse geocoding runs on the IO dispatcher; a null or empty address becomes 未知, so
            // message is never empty after this.
            val address = withContext(Dispatchers.IO) {
                locationHelper?.getAddress(location)
            }
            val msg = if (address == null || address.isEmpty()) {
                "未知"
            } else {
                address
            }
            viewModel.message.set("位置:$msg")
        }
    }

    /**
     * Returns an empty job; the visible watermark is produced by createWaterMark at upload time.
     */
    private fun setWatermark(file: File): Job {
        // 目前不做处理
        return launch {
        }
    }

    override fun getResources(): Resources {
        // Resources are scaled so that 360 units of layout width span the screen width.
        return AdaptScreenUtils.adaptWidth(super.getResources(), 360)
    }

    //生成水印图片
    private fun createWaterMark(lay: View): Job {
        return launch {
            // The view is drawn on the main thread; only saving and the upload call run on
            // Default.
            val bitmap: Bitmap = createViewBitmap(lay)
            withContext(Dispatchers.Default) {
                val watermarkPath: String = StorageDirs.getPictureDir()
                    .toString() + File.separator + System.currentTimeMillis() + "_w.jpg"
                // photoFile is set before saving so sendPhotoToServer finds it; if saving fails it
                // still points at the unsaved path and no upload starts.
                viewModel.photoFile = File(watermarkPath)

                if (ImageUtils.save(bitmap, watermarkPath, Bitmap.CompressFormat.JPEG)) {
                    // A media scan broadcast makes the saved watermark file visible to the media
                    // scanner.
                    Utils.getApp()
                        .sendBroadcast(
                            Intent(
                                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                Uri.fromFile(
                                    File(watermarkPath)
                                )
                            )
                        )
                    //成功
                    sendPhotoToServer()
                } else {
                    LogUtils.e("水印保存失败")
                }
            }
        }
    }

}
