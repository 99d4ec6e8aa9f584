/*
 * Runs a camera screen that takes a snapshot, resizes it to an on-screen frame, and lets the user
 * discard it or save and upload it. onCreate binds the layout and view model, then a delayed
 * permission request configures CameraView sizes and registers a listener. A taken picture becomes
 * a bitmap, is resized in a coroutine and posted to landImageLive. Saving captures the frame view,
 * writes it to a file and uploads it; a non-blank result is sent through NativeBridge as JSON with
 * module, result and code 1 before finishing, while back or cancel sends the same module and code
 * with no result.
 */
package com.solmetix.camera.radiotube

import android.Manifest
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.annotation.RequiresApi
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.alibaba.wireless.security.aopsdk.replace.android.os.Build
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.mumu.loading.MMLoading
import com.solmetix.camera.databinding.CameraActivityRadiotubeBinding
import com.solmetix.common.base.baseactivity.BaseWFActivity
import com.otaliastudios.cameraview.BitmapCallback
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Preview
import com.otaliastudios.cameraview.size.SizeSelectors
import com.permissionx.guolindev.callback.RequestCallback
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import com.otaliastudios.cameraview.size.AspectRatio
import com.otaliastudios.cameraview.CameraListener
import unnamed.NativeBridge
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import unnamed.LayoutIds
import com.permissionx.guolindev.PermissionX
import unnamed.ResourceIds5

@RequiresApi(21)
class CameraRadiotubeActivity : BaseWFActivity(), CoroutineScope, View.OnClickListener {

    private val scope: CoroutineScope = MainScope()
    /**
     * Delegates to the MainScope, so every launch in this activity runs on the main dispatcher and
     * is cancelled by scope.cancel() in onDestroy.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    private lateinit var viewModel: CameraRadiotubeViewModel
    private lateinit var dataBinding: CameraActivityRadiotubeBinding
    private var loadingDialog: MMLoading? = null

    private fun initBinding() {
        dataBinding.lifecycleOwner = this
        dataBinding.setViewModel(viewModel)
        dataBinding.setClickListener(this)
        // processing holds whether the screen started in landscape; the rotate button reads it to
        // choose the target orientation.
        viewModel.processing =
            resources.configuration.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE
        initCamera()
    }

    private var permissionGranted = false

    private fun initCamera() {
        // permissionGranted starts false, so on first creation this goes through
        // requestPermissions, which configures the camera itself once access is granted.
        if (permissionGranted) {
            dataBinding.cameraView.setLifecycleOwner(this)
            configureCamera()
        } else requestPermissions()
    }

    private fun configureCamera() {
        // Caps sizes at the view's current measured width and height, so the result depends on the
        // view having been laid out.
        val widthSelector = SizeSelectors.maxWidth(dataBinding.cameraView.width)
        val heightSelector = SizeSelectors.maxHeight(dataBinding.cameraView.height)
        //宽高最大值
        val options = SizeSelectors.and(widthSelector, heightSelector)
        //宽高比值
        var aspect = SizeSelectors.aspectRatio(AspectRatio.of(9, 16), 0f)
        //该机型放宽宽高比容差
        if (Build.getMODEL() == "NOH-AN00") {
            aspect = SizeSelectors.aspectRatio(AspectRatio.of(9, 16), 20f)
        }
        //依次回退：比例且不超最大宽高、仅比例、最大尺寸
        val raw = SizeSelectors.or(
            SizeSelectors.and(aspect, options),
            aspect,
            SizeSelectors.biggest()
        )
        //分辨率设置
        dataBinding.cameraView.setPreviewStreamSize(raw)
        // The same selector is applied to preview, video and picture so all three streams share
        // one size choice.
        dataBinding.cameraView.setVideoSize(raw)
        dataBinding.cameraView.setPictureSize(raw)

        val cameraListener = object : CameraListener() {
            override fun onPictureTaken(result: PictureResult) {
                super.onPictureTaken(result)
                result.toBitmap(object : BitmapCallback {
                    override fun onBitmapReady(bitmap: Bitmap?) {
                        // A null bitmap only shows a toast; nothing is posted, so any earlier
                        // preview stays as it was.
                        if (bitmap == null) {
                            ToastUtils.showLong("文件不存在")
                        } else {
                            cropImage(bitmap)
                        }
                    }
                })
            }

            override fun onCameraError(exception: CameraException) {
                super.onCameraError(exception)
            }
        }
        dataBinding.cameraView.addCameraListener(cameraListener)
    }

    fun setOrientationByAngle(angle: Int) {
        val currentTime = System.currentTimeMillis()
        // Calls within 200 ms of the last accepted call are dropped; since lastOrientationTime is
        // set when the activity is built, calls in its first 200 ms are also dropped.
        if (currentTime - lastOrientationTime > orientationDelay) {
            lastOrientationTime = currentTime
            // Worked cases: 5 or 355 gives portrait, 90 reverse landscape, 180 reverse portrait,
            // 270 landscape; 45 falls in no band and leaves the orientation unchanged.
            if (angle >= 10 && angle <= 350) {
                if (81 <= angle && 99 >= angle) {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                } else if (171 <= angle && 189 >= angle) {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                } else if (261 <= angle && 279 >= angle) {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }
            } else {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
    }

    override fun onBackPressed() {
        // Sends code 1 with no result so the receiver can tell a cancel from an upload; the
        // message is skipped when no radiotube receiver is set.
        if (NativeBridge.getInstance().radiotube != null) {
            NativeBridge.getInstance().radiotube.emit(JSONObject().apply {
                try {
                    put("module", "solmetix.module.radiotube")
                    put("code", 1)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            })
        }
        super.onBackPressed()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            ResourceIds5.iv_cancel -> {//取消
                onBackPressed()
            }

            ResourceIds5.camera_btn_rotate -> {
                // In landscape this asks for portrait (angle 8); otherwise it asks for landscape
                // (angle 270).
                if (viewModel.processing) rotateToLandscape() else rotateToLandscapeReverse()
            }

            ResourceIds5.camera_iv_take_photo -> {//拍照
                // Prevents a second capture while one is still in progress.
                if (!dataBinding.cameraView.isTakingPicture()) takePicture()
                else ToastUtils.showLong("正在拍照请稍后")
            }

            ResourceIds5.camera_btn_turn -> {
                dataBinding.cameraView.toggleFacing()
            }

            // Posting null clears the resized image held by the view model.
            ResourceIds5.btn_discard -> viewModel.landImageLive.postValue(null)

            ResourceIds5.btn_save -> savePicture()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[CameraRadiotubeViewModel::class.java]
        // The ext extra is shown as status text, or empty text when it is absent.
        val ext = intent?.getStringExtra("ext") ?: ""
        // The view model must exist before initBinding, which binds it and reads it.
        dataBinding = DataBindingUtil.setContentView(this, LayoutIds.camera_activity_radiotube)
        initBinding()
        dataBinding.statusText.text = ext
    }

    override fun onDestroy() {
        // Cancels pending crop and upload coroutines so they cannot show dialogs or call finish
        // after the activity is gone.
        scope.cancel()
        dismissLoading()
        super.onDestroy()
    }

    private var lastOrientationTime = System.currentTimeMillis()
    private val orientationDelay = 200

    private fun rotateToLandscapeReverse() {
        //横向き
        if (!viewModel.processing) setOrientationByAngle(270)
    }

    private fun rotateToLandscape() {
        //縦向き
        if (viewModel.processing) setOrientationByAngle(8)
    }

    private fun takePicture() {
        // Snapshots need the GL_SURFACE preview; with any other preview this only logs and no
        // picture is taken.
        if (dataBinding.cameraView.preview != Preview.GL_SURFACE) {
            LogUtils.e("Picture snapshots are only allowed with the GL_SURFACE preview")
            return
        }
        dataBinding.cameraView.takePictureSnapshot()
    }

    /**
     * 上传图片
     */
    suspend fun uploadImage(file: String) {
        val result = viewModel.uploadImage(file)
        // On a null or blank result the screen stays open so the user can try again.
        if (result.isNullOrBlank()) {
            dismissLoading()
            ToastUtils.showLong("图片上传失败")
        } else {
            dismissLoading()
            val json = JSONObject()
            json.put("module", "solmetix.module.radiotube")
            json.put("result", result)
            json.put("code", 1)
            NativeBridge.getInstance().radiotube?.emit(json)
            // Finishes only after the result has been emitted.
            finish()
        }
    }

    private fun dismissLoading() {
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog!!.dismiss()
        }
        loadingDialog = null
    }

    private fun showLoading() {
        // dismissLoading clears the field first, so each call builds a new dialog rather than
        // reusing the old one.
        dismissLoading()
        if (loadingDialog == null) {
            loadingDialog = MMLoading.Builder(this)
                .d("图片上传中...")
                .c(true)
                .e(false)
                .b(false)
                .a()
        }
        loadingDialog?.show()
    }

    /**
     * 图片裁剪
     */
    private fun cropImage(bitmap: Bitmap) = launch {
        // The bitmap is resized to the measured size of recordIndicator, the same view savePicture
        // later captures.
        var width = dataBinding.recordIndicator.width
        var height = dataBinding.recordIndicator.height
        val newBitmap = viewModel.resizeBitmap(bitmap, width, height)
        viewModel.landImageLive.postValue(newBitmap)
    }

    private fun requestPermissions() {
        // Runs 300 ms later on the camera view's message queue rather than straight from onCreate.
        dataBinding.cameraView.postDelayed({
            PermissionX.init(this)
                .permissions(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .request(object : RequestCallback {
                    override fun onResult(
                        allGranted: Boolean,
                        grantedList: MutableList<String>,
                        deniedList: MutableList<String>
                    ) {
                        // Only full grant of all three permissions opens the camera; any denial
                        // shows a toast and closes the screen.
                        if (allGranted) {
                            permissionGranted = true
                            //拿到权限--set
                            dataBinding.cameraView.setLifecycleOwner(this@CameraRadiotubeActivity)
                            configureCamera()
                        } else {
                            ToastUtils.showLong("权限被拒绝")
                            finish()
                        }
                    }
                })
        }, 300L)
    }

    private fun savePicture() {
        viewModel.captureView(dataBinding.recordIndicator, this) { t ->
            launch {
                showLoading()
                val file = viewModel.saveViewPictureToLocale(t)
                // A null file only hides the loader; no upload is attempted and no message is
                // sent.
                if (file == null) {
                    dismissLoading()
                    return@launch
                }
                uploadImage(file.path)
            }
        }
    }

}
