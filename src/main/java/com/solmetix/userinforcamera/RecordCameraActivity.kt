/*
 * Takes one photo, renders a watermark layout to a JPEG and uploads it, then reports the result as
 * JSON through NativeBridge. Intent extras are read lazily and set the slogan image, how the
 * watermark text is filled and the upload URL. onCreate binds the layout to RecordCameraViewModel
 * and requests permissions; the camera is set up only when all of them are granted. A shot is
 * written to a timestamped file and shown. The upload button captures dataBinding.layWaterView as
 * a bitmap and saves it as viewModel.imageFile; setPhotoResult then uploads that file, sends the
 * outcome and finishes. Coroutines use the activity's own MainScope, cancelled in onDestroy,
 * except the field lookup, which runs in AppScope.
 */
package com.solmetix.userinforcamera

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View

import android.widget.ImageView
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.CrashUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.solmetix.common.base.baseactivity.BaseWFActivity
import com.solmetix.common.http.util.HttpUtil
import com.solmetix.userinforcamera.databinding.UserinforcameraActivityRecordCameraBinding
import com.solmetix.userinforcamera.remote.ServiceApi
import com.solmetix.userinforcamera.remote.entity.ServerLocationEntity
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.FileCallback
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.VideoResult
import com.otaliastudios.cameraview.controls.Preview
import com.otaliastudios.cameraview.size.SizeSelectors
import com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam
import com.permissionx.guolindev.callback.ForwardToSettingsCallback
import com.permissionx.guolindev.callback.RequestCallback

import java.io.File
import java.net.URL
import java.util.Date

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONException
import org.json.JSONObject

import com.blankj.utilcode.util.AdaptScreenUtils
import unnamed.AppScope
import com.otaliastudios.cameraview.size.AspectRatio
import com.blankj.utilcode.util.ImageUtils
import com.otaliastudios.cameraview.CameraListener
import com.blankj.utilcode.util.TimeUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.Dispatchers
import unnamed.JsCallback
import unnamed.NativeBridge
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ForwardScope
import unnamed.StorageDirs
import unnamed.UserSession
import unnamed.WindowCompatHelper

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class RecordCameraActivity : BaseWFActivity(), CoroutineScope, View.OnClickListener {
    /**
     * The activity's CoroutineScope delegates to this scope, so a bare launch runs on the main
     * dispatcher and is cancelled in onDestroy.
     */
    private val scope: CoroutineScope = MainScope()
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
    lateinit var dataBinding: UserinforcameraActivityRecordCameraBinding
    private lateinit var viewModel: RecordCameraViewModel

    /**
     * Absolute path of the last picture file that was ready. The upload button requires it to be
     * non-null, and deletePhoto sets it back to null.
     */
    private var photoPath: String? = null
    private val showName by lazy {
        intent.getBooleanExtra("showName", true)
    }
    private val imgType: Int by lazy {
        intent.getIntExtra("imgType", 0)
    }
    private val fieldType: Int by lazy {
        intent.getIntExtra("fieldType", 0)
    }
    private val fieldText: String? by lazy {
        intent.getStringExtra("fieldText")
    }
    private val uploadUrl: String? by lazy {
        intent.getStringExtra("uploadUrl")
    }
    /**
     * Parsed on first access, which is in onCreate. A malformed string makes JSONObject throw
     * JSONException there; a missing extra gives null.
     */
    private val locationInfo: JSONObject? by lazy {
        intent.getStringExtra("locationInfo")?.let { JSONObject(it) }
    }

    override fun onBackPressed() {
        // The exit message goes out only when the bridge has an exit callback registered. The
        // activity closes through super.onBackPressed in either case.
        val exit: JsCallback? = NativeBridge.getInstance().getExit()
        if (exit != null) {
            val jsonObject: JSONObject = JSONObject()
            try {
                jsonObject.put("module", "solmetix.module.recordCamera")
                jsonObject.put("code", 1)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            exit.send(jsonObject)
        }
        super.onBackPressed()
    }

    /**
     * A null view or an unknown id matches no branch and does nothing.
     */
    override fun onClick(view: View?) {
        when (view?.getId()) {
            R.id.iv_cancel -> {
                onBackPressed()
                return
            }
            // A new shot starts only when dataBinding.camera.isTakingPicture() is false and no photo is shown. A
            // shown photo has to be dismissed with retake first.
            R.id.iv_take_photo -> {
                if (dataBinding.camera.isTakingPicture()) {
                    ToastUtils.showLong("正在拍照请稍后")
                } else if (findViewById<ImageView>(R.id.imgPhoto)!!.isShown) {
                    ToastUtils.showLong("请点击重拍")
                } else {
                    // takePicture is called only with a TEXTURE preview; any other preview mode
                    // just logs and the tap is ignored.
                    if (dataBinding.camera.getPreview() !== Preview.TEXTURE) {
                        LogUtils.e("Picture snapshots are only allowed with the GL_SURFACE preview")
                    } else {
                        dataBinding.camera.takePicture()
                    }

                    return
                }
            }
            R.id.iv_upload_photo -> {
                // Upload needs both a captured file and the photo view on screen; the bitmap is
                // rendered from the watermark layout, not from the photo file directly.
                if (photoPath != null && findViewById<ImageView>(R.id.imgPhoto)!!.isShown) {
                    createWaterMark(dataBinding.layWaterView)
                    return
                } else {
                    ToastUtils.showShort("请拍照")
                    return
                }
            }
            // Clears the uploading flag that onFileReady sets to true and drops the view model's
            // cachedFile; photoPath and imageFile are left as they are.
            R.id.iv_remake_photo -> viewModel.uploading.set(false)
            .also { viewModel.cachedFile = null }
        }
    }

    private fun setupCamera() {
        // Ties camera open and close to this activity's lifecycle, so no explicit open or close
        // call is needed.
        dataBinding.camera.setLifecycleOwner(this)
        // The view size is read when the permission callback runs. If the view is not laid out
        // yet, the width and height are 0 and no size passes this bound.
        val selectorFrame =
            SizeSelectors.maxWidth(dataBinding.camera.getWidth())
        val selectorHeight =
            SizeSelectors.maxHeight(dataBinding.camera.getHeight())
        val selectorWH = SizeSelectors.and(selectorFrame, selectorHeight)
        val selectorAspect = SizeSelectors.aspectRatio(AspectRatio.of(9, 16), 0f)
        // Candidates are tried in order. First comes an exact 9:16 size (tolerance 0) within the
        // view bounds, then any exact 9:16 size, then the biggest size. With 0 bounds the first
        // rule matches nothing, so the second one decides.
        val selectorPictures =
            SizeSelectors.or(SizeSelectors.and(selectorAspect, selectorWH), selectorAspect, SizeSelectors.biggest())
        dataBinding.camera.setPreviewStreamSize(selectorPictures)
        dataBinding.camera.setVideoSize(selectorPictures)
        dataBinding.camera.setPictureSize(selectorPictures)
        dataBinding.camera.addCameraListener(object : CameraListener() {
            override fun onCameraError(exception: CameraException) {
                super.onCameraError(exception)
                // Drops any saved watermark file and the picture path, so an upload cannot run on
                // a stale capture after a camera failure.
                deletePhoto()
                LogUtils.e("onCameraError")
            }

            override fun onPictureTaken(result: PictureResult) {
                super.onPictureTaken(result)
                // Each shot goes to a new millisecond-named file; a null or missing result file
                // only shows a toast and leaves the state unchanged.
                result.toFile(createPhotoFile(), object : FileCallback {
                    override fun onFileReady(file: File?) {
                        file?.let {
                            if (it.exists()) {
                                photoPath = it.absolutePath
                                Glide.with(this@RecordCameraActivity).load(it)
                                    .into(findViewById<ImageView>(R.id.imgPhoto)!!)
                                setWatermark(it)
                                viewModel.uploading.set(true)
                            } else
                                ToastUtils.showLong("文件不存在")
                        } ?: ToastUtils.showLong("文件不存在")
                    }
                })
            }

            override fun onVideoTaken(result: VideoResult) {
                super.onVideoTaken(result)
                LogUtils.e("onVideoTaken")
            }

        })

    }

    /**
     * Runs once in onCreate and does not wait for the permission result. For an imgType other than
     * 1 or 2 the slogan keeps its layout default, and for a fieldType other than 2 watermarkText
     * is not set here.
     */
    private fun refreshViewState() {
        viewModel.recordCount.set(imgType)
        if (imgType == 1) {
            //观察信息
            dataBinding.ivSlogan.setImageResource(R.drawable.userinforcamera_icon_record_slogan)
        } else if (imgType == 2) {
            //出生信息
            dataBinding.ivSlogan.setImageResource(R.drawable.userinforcamera_icon_born_slogan)
        }
        // fieldType 2 takes the text from the intent; fieldType 1 fills it later from the location
        // lookup in onCreate.
        viewModel.recordTime.set(fieldType)
        if (fieldType == 2) {
            //手动输入
            viewModel.watermarkText.set(fieldText)
        }
        viewModel.cameraReady.set(showName)
        //用户名
        viewModel.uploadResult.set(
            UserSession.getInstance().getUserName() + "  " + UserSession.getInstance().getUserAccount()
        )
        //当前时间
        viewModel.statusText.set(TimeUtils.date2String(Date()))

    }

    /**
     * 上传照片
     */
    private fun setPhotoResult() {
        // A null or blank extra falls back to the common base URL plus the v4 upload path.
        var uploadUrl: String? = uploadUrl
        if (uploadUrl.isNullOrBlank())
            uploadUrl = HttpUtil.getBaseUrl() + "/file/upload/v4"
        val jsonObject = JSONObject()
        jsonObject.put("module", "solmetix.module.recordCamera")

        val photoFile = viewModel.imageFile

        var url: String? = null
        var path = uploadUrl
        try {
            val parsedUrl = URL(uploadUrl)
            val protocol = parsedUrl.protocol
            url = protocol + "://" + parsedUrl.host +
                (if (parsedUrl.port != -1) ":" + parsedUrl.port else "") + "/"
            path = parsedUrl.path
        } catch (e: Exception) {
            url = null
            path = uploadUrl
        }
        viewModel.flashEnabled.set(true)
        // Launched in the activity's main scope even though the caller runs on
        // Dispatchers.Default. The non-null assertion relies on createWaterMark having set
        // imageFile first.
        launch {
            val uploaded = viewModel.uploadImage(url, path.orEmpty(), photoFile!!)
            // A null or blank upload answer is reported as code -1 with an empty fileUrl;
            // otherwise the result is code 1 with the returned address. The activity finishes in
            // both cases.
            if (uploaded.isNullOrBlank()) {
                jsonObject.put("code", -1)
                jsonObject.put("fileUrl", "")
            } else {
                jsonObject.put("code", 1)
                jsonObject.put("fileUrl", uploaded)
            }
            NativeBridge.getInstance().recordCamera?.send(jsonObject)
            finish()
        }
    }

    /**
     * Deletes the saved watermark file, then clears both references to it.
     */
    private fun deletePhoto() {
        FileUtils.delete(viewModel.imageFile)
        viewModel.imageFile = null
        photoPath = null
    }

    private fun captureViewBitmap(view: View): Bitmap {
        // The view's cache flags are saved here and restored before returning, so the capture does
        // not change how the view caches later.
        val drawingCacheEnabled: Boolean = view.isDrawingCacheEnabled()
        val willNotCacheDrawing: Boolean = view.willNotCacheDrawing()
        view.setDrawingCacheEnabled(true)
        view.setWillNotCacheDrawing(false)
        // Create a copy of the returned bitmap so it's not backed by one of the view's internal caches.
        // The returned bitmap can get recycled by the view at any point in time.
        // This matches the behavior of View.getDrawingCache(boolean) for software-rendered views.
        var bitmap: Bitmap? = view.getDrawingCache()
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap = Bitmap.createBitmap(bitmap)
        } else {
            // MeasureSpec mode 0 is UNSPECIFIED, so the view is measured at its wanted size and
            // laid out at the origin before a second try.
            view.measure(
                View.MeasureSpec.makeMeasureSpec(0, 0),
                View.MeasureSpec.makeMeasureSpec(0, 0)
            )
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight())
            view.buildDrawingCache()
            bitmap = view.getDrawingCache()

            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap = Bitmap.createBitmap(bitmap)
            } else {
                // This last fallback draws straight onto an RGB_565 bitmap, which has no alpha. A
                // measured size of 0 makes Bitmap.createBitmap throw IllegalArgumentException.
                bitmap = Bitmap.createBitmap(
                    view.getMeasuredWidth(),
                    view.getMeasuredHeight(),
                    Bitmap.Config.RGB_565
                )
                val canvas: Canvas = Canvas(bitmap)
                view.draw(canvas)
            }
        }

        view.setWillNotCacheDrawing(willNotCacheDrawing)
        view.setDrawingCacheEnabled(drawingCacheEnabled)
        return bitmap!!
    }

    private fun createPhotoFile(): File {
        // The name comes from the current millisecond time, so two shots in the same millisecond
        // would map to the same file.
        return File(StorageDirs.getPictureDir(), System.currentTimeMillis().toString() + ".jpeg")
    }

    private fun createWaterMark(view: View): Job {
        return launch {
            // The view is read on the main dispatcher; only saving the JPEG moves to
            // Dispatchers.Default.
            val bitmap = captureViewBitmap(view)
            withContext(Dispatchers.Default) {
                val path =
                    StorageDirs.getPictureDir() + File.separator + System.currentTimeMillis() + "_w.jpg"
                // imageFile is assigned before saving, so deletePhoto can remove the path even
                // when the save fails.
                viewModel.imageFile = File(path)
                if (ImageUtils.save(bitmap, path, Bitmap.CompressFormat.JPEG)) {
                    // The media scanner broadcast is sent only after a successful save, so the
                    // gallery picks up the new file. The upload starts right after it.
                    Utils.getApp()
                        .sendBroadcast(
                            Intent(
                                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                Uri.fromFile(File(path))
                            )
                        )
                    setPhotoResult()
                } else {
                    LogUtils.e("水印保存失败")
                }
            }
        }

    }

    // 根据经纬度获取田块
    fun getFieldByLocation(longitude: Double, latitude: Double): Job {
        // Runs in AppScope, so onDestroy does not cancel it and it may still write watermarkText
        // after the activity is gone.
        return AppScope.instance.launch {
            val serverPositionInfo: ServerLocationEntity
            try {
                serverPositionInfo = withContext(Dispatchers.Default) {
                        ServiceApi.createService("https://fields.example/rangeland-api/longitudeAndDimension/")
                            .getServerPosition(longitude, latitude)!!
                    }
                // Code 200 shows the returned field name; any other code shows the server message.
                // Network, parse and null-result errors are printed and the text is left
                // unchanged.
                if (serverPositionInfo.code == 200) {
                    viewModel.watermarkText.set(serverPositionInfo.data.fieldName)
                } else {
                    viewModel.watermarkText.set(serverPositionInfo.msg)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    private val permissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    ).toList()
    private var permissionGranted=false
    override fun onCreate(savedInstanceState: Bundle?) {
        // The window is set to draw behind the system bars before super.onCreate.
        WindowCompatHelper.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)

        // Crash logging starts only when storage write access was already granted before this
        // launch.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            //已经有权限，执行方法
            CrashUtils.init()
        }
        dataBinding = DataBindingUtil.setContentView(this, R.layout.userinforcamera_activity_record_camera)
        dataBinding.setLifecycleOwner(this)
        viewModel = ViewModelProvider(this).get(RecordCameraViewModel::class.java)
        dataBinding.setViewModel(viewModel)
        dataBinding.setClickListener(this)
        // PermissionX asks for all four permissions together. If any is denied in the end, the
        // activity shows a toast and finishes instead of opening the camera.
        PermissionX.init(this)
            .permissions(permissions)
            .onExplainRequestReason(object : ExplainReasonCallbackWithBeforeParam {
                override fun onExplainReason(
                    rationale: ExplainScope,
                    deniedPermissions: List<String>,
                    beforeRequest: Boolean
                ) {
                    rationale.showRequestReasonDialog(
                        deniedPermissions,
                        "您需要同意以下权限才能正常使用",
                        "确认"
                    )
                }
            })
            .onForwardToSettings(object : ForwardToSettingsCallback {
                override fun onForwardToSettings(
                    rationale: ForwardScope,
                    deniedPermissions: List<String>
                ) {
                    permissionGranted = false
                    rationale.showForwardToSettingsDialog(
                        deniedPermissions,
                        "您需要去设置中手动开启权限",
                        "确认"
                    )
                }

            })
            .request(object : RequestCallback {
                override fun onResult(
                    allGranted: Boolean,
                    grantedList: List<String?>?,
                    deniedList: List<String>
                ) {
                    if (allGranted) {
                        permissionGranted=true
                        setupCamera()
                    } else {
                        ToastUtils.showLong("权限被拒绝")
                        finish()
                    }
                }
            })

        // Runs right away; the permission result arrives later through the callback.
        refreshViewState()

        locationInfo?.let { obj ->
            if (obj.has("address")) {
                // The address string goes into the view model's photoPath field, not into this
                // activity's photoPath.
                viewModel.photoPath.set(obj.getString("address"))
            }
            if (obj.has("longitude") && obj.has("latitude")) {
                // Non-numeric coordinate strings become null, and then no lookup runs. The lookup
                // also runs only when fieldType is 1.
                val longitude = obj.getString("longitude").toDoubleOrNull()
                val latitude = obj.getString("latitude").toDoubleOrNull()
                if (fieldType == 1 && longitude != null && latitude != null) {
                    getFieldByLocation(longitude, latitude)
                }
            }
        }
    }

    private fun setWatermark(file: File): Job {
        return launch {
        }
    }

    override fun onDestroy() {
        // Cancelling here stops a pending watermark save or upload, so no result JSON is sent for
        // it.
        scope.cancel()
        super.onDestroy()
    }

    override fun getResources(): Resources {
        // Resources are scaled against a design width of 360, and every layout inflated here uses
        // that scale.
        return AdaptScreenUtils.adaptWidth(super.getResources(), 360);
    }

}
