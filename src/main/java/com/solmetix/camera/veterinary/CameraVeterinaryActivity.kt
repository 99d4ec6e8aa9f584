/*
 * Runs a camera screen that shows a live preview with watermark text, takes a picture snapshot or
 * accepts a gallery image, then saves and uploads the chosen image and reports the result through
 * the NativeBridge veterinary callback. onCreate restores the job number and binds the layout, and
 * setupBinding either configures the camera at once or asks for permissions first. Captured
 * bitmaps go into previewBitmapLiveData and gallery picks go into imagePathLiveData; savePicture
 * reads these two values to decide what to upload. timeHandler runs a 10-second watermark refresh
 * loop and a 1-second camera-open retry loop, and onStop removes both.
 */
package com.solmetix.camera.veterinary

import android.Manifest
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.MediaStore
import android.view.View
import androidx.annotation.RequiresApi
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.alibaba.wireless.security.aopsdk.replace.android.content.ContentResolver
import com.alibaba.wireless.security.aopsdk.replace.android.os.Build
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.mumu.loading.MMLoading
import com.solmetix.camera.databinding.CameraActivityVeterinaryBinding
import com.solmetix.common.base.baseactivity.BaseWFActivity
import com.otaliastudios.cameraview.BitmapCallback
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.controls.Preview
import com.otaliastudios.cameraview.size.SizeSelector
import com.otaliastudios.cameraview.size.SizeSelectors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import org.json.JSONException
import org.json.JSONObject
import com.otaliastudios.cameraview.size.AspectRatio
import com.otaliastudios.cameraview.CameraListener
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import unnamed.DrawableIds
import unnamed.NativeBridge
import com.blankj.utilcode.util.GsonUtils
import unnamed.LayoutIds
import unnamed.UserSession
import com.permissionx.guolindev.PermissionX
import unnamed.ResourceIds5
import com.blankj.utilcode.util.AdaptScreenUtils

@RequiresApi(21)
class CameraVeterinaryActivity : BaseWFActivity(), CoroutineScope, View.OnClickListener {

    /**
     * Every bare launch in this activity runs in this scope, and onDestroy cancels it, which also
     * cancels pending uploads.
     */
    private val mainScope: CoroutineScope = MainScope()
    /**
     * Delegates to mainScope so the activity can act as its own CoroutineScope.
     */
    override val coroutineContext: CoroutineContext
        get() = mainScope.coroutineContext
    private lateinit var dataBinding: CameraActivityVeterinaryBinding
    /**
     * Built lazily by showLoading and reset to null by dismissLoading, so each showLoading builds
     * a new dialog.
     */
    @JvmField
    var loadingDialog: MMLoading? = null

    private val refreshMessageId = 1011
    private val cameraCheckMessageId = 1022
    /**
     * Runs on the main looper. The refresh message re-sends itself after 10000 ms, so one send in
     * onStart starts a loop that lasts until onStop.
     */
    private val timeHandler: Handler by lazy {
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when (msg.what) {
                    refreshMessageId -> {
                        updateMarkText()
                        timeHandler.sendEmptyMessageDelayed(refreshMessageId, 10000)
                    }
                    // ensureCameraOpen may post this message again, which forms a retry loop.
                    cameraCheckMessageId -> ensureCameraOpen()
                }
            }
        }
    }

    /**
     * Tracks the torch state locally because the flash button only toggles between OFF and TORCH.
     */
    private var flashOn = false
    /**
     * Set only in the permission callback and not saved in the Bundle. A recreated activity
     * therefore asks for permissions again, while rebinding after a configuration change does not.
     */
    private var permissionGranted = false

    private lateinit var viewModel: CameraVeterinaryViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(CameraVeterinaryViewModel::class.java)
        // Saved state wins when it holds a non-empty "jbNo". On a first launch the Bundle is null,
        // so isNullOrEmpty is true and the value comes from the "jobNo" extra, or "" if that extra
        // is missing.
        if (savedInstanceState?.getString("jbNo").isNullOrEmpty()) {
            viewModel.userJobNo = intent.getStringExtra("jobNo")?:""
        } else {
            viewModel.userJobNo = savedInstanceState?.getString("jbNo")?:""
        }
        dataBinding =
            DataBindingUtil.setContentView(this, LayoutIds.camera_activity_veterinary)
        setupBinding()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written under the same "jbNo" key that onCreate reads back.
        outState.putString("jbNo", viewModel.userJobNo)
    }

    override fun onStart() {
        super.onStart()
        // Resets view-model state on every start before the watermark loop begins.
        viewModel.clearState()
        timeHandler.sendEmptyMessage(refreshMessageId)
    }

    override fun onStop() {
        super.onStop()
        // The null token removes every pending message, covering both the refresh loop and
        // camera-check retries.
        timeHandler.removeCallbacksAndMessages(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        mainScope.cancel()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Inflating the layout again replaces the binding, so setupBinding must rewire the view
        // model, listeners and camera on the new views.
        dataBinding =
            DataBindingUtil.setContentView(this, LayoutIds.camera_activity_veterinary)
        setupBinding()
    }

    private fun setupBinding() {
        dataBinding.lifecycleOwner = this
        dataBinding.setViewModel(viewModel)
        dataBinding.setClickListener(this)
        // Once permission is granted, this branch repeats the camera setup that the permission
        // callback performs on first grant.
        if (permissionGranted) {
            dataBinding.cameraView.setLifecycleOwner(this)
            configureCameraSizes()
            initTab()
        } else {
            requestPermissions()
        }
        // Filled immediately so the label is set before the first handler tick.
        updateMarkText()
    }

    private fun requestPermissions() {
        // The request runs 300 ms later through the camera view's message queue. Denial finishes
        // the activity.
        dataBinding.cameraView.postDelayed({
            PermissionX.init(this)
                .permissions(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).request { granted: Boolean,
                            grantedList: List<String?>?,
                            deniedList: List<String?>? ->

                    if (granted) {
                        permissionGranted = true
                        dataBinding.cameraView.setLifecycleOwner(this)
                        configureCameraSizes()
                        initTab()
                        // The album image is loaded only on this first grant path, not when
                        // setupBinding rebinds.
                        launch { viewModel.getAlbumImage(this@CameraVeterinaryActivity) }
                    } else {
                        ToastUtils.showLong("权限被拒绝")
                        finish()
                    }
                }
        }, 300)
    }

    private fun configureCameraSizes() {
        timeHandler.sendEmptyMessage(cameraCheckMessageId)
        // The bounds use the view's current pixel size, so they reflect the size at the moment of
        // the call.
        val widthSelector = SizeSelectors.maxWidth(dataBinding.cameraView.width)
        val heightSelector = SizeSelectors.maxHeight(dataBinding.cameraView.height)
        val sizeSelector =
            SizeSelectors.and(widthSelector, heightSelector) // Match the screen size as much as possible
        // Both require 9:16. The loose variant allows a tolerance of 20 and is used only for one
        // device model string.
        val strictAspect = SizeSelectors.aspectRatio(AspectRatio.of(9, 16), 0f)
        val looseAspect = SizeSelectors.aspectRatio(AspectRatio.of(9, 16), 20f)
        val aspect: SizeSelector = if ("NOH-AN00" == Build.getMODEL()) looseAspect else strictAspect
        // or takes the first selector that yields any size: 9:16 sizes that fit the view, then any
        // 9:16 size, then the single biggest size.
        val biggestVideo =
            SizeSelectors.or(
                SizeSelectors.and(
                    aspect,
                    sizeSelector
                ), aspect, SizeSelectors.biggest()
            )
        // The same selector drives preview, video and picture, so the captured frame keeps the
        // preview's proportions.
        dataBinding.cameraView.apply {
            setPreviewStreamSize(biggestVideo)
            setVideoSize(biggestVideo)
            setPictureSize(biggestVideo)
        }

        // Each call adds another listener to the current camera view.
        dataBinding.cameraView.addCameraListener(object : CameraListener() {
            override fun onCameraError(exception: CameraException) {
                super.onCameraError(exception)
                // Clearing both sources makes savePicture show its error toast instead of
                // uploading stale data.
                viewModel.previewBitmapLiveData.postValue(null)
                viewModel.imagePathLiveData.postValue(null)
            }

            override fun onPictureTaken(result: PictureResult) {
                super.onPictureTaken(result)
                // Decoding is asynchronous. A null bitmap only shows a toast and leaves the
                // preview state unchanged.
                result.toBitmap(object : BitmapCallback {
                    override fun onBitmapReady(bitmap: Bitmap?) {
                        if (bitmap == null) {
                            ToastUtils.showLong("文件不存在")
                            return
                        }
                        // The width of the watermark layout is the target size passed to
                        // clipPortrait.
                        val bitmapSize = dataBinding.imageMarkLayout.width
                        cropBitmap(bitmap, bitmapSize)
                    }
                })
            }



        })
    }


    private fun takePhoto() {
        // takePictureSnapshot is only supported with a GL_SURFACE preview. Any other preview logs
        // the error and takes no picture.
        if (dataBinding.cameraView.preview != Preview.GL_SURFACE) {
            LogUtils.e("Picture snapshots are only allowed with the GL_SURFACE preview")
            return
        }
        dataBinding.cameraView.takePictureSnapshot()
    }

    private fun initTab() {
        dataBinding.cameraFlashIcon.setImageResource(DrawableIds.camera_bg_pneumonia_outline)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            ResourceIds5.camera_btn_back -> onBackPressed()

            ResourceIds5.camera_btn_album -> {
                val intent = Intent(Intent.ACTION_PICK).apply {
                    setDataAndType(MediaStore.Images.Media.INTERNAL_CONTENT_URI, "image/*")
                }
                // The same request code is matched in onActivityResult.
                startActivityForResult(intent, 0x1010)
            }

            ResourceIds5.camera_iv_take_photo -> {
                // Blocks a second capture while one is still in progress.
                if (dataBinding.cameraView.isTakingPicture) {
                    ToastUtils.showLong("正在拍照请稍后")
                    return
                }
                takePhoto()

            }

            ResourceIds5.btn_save -> {
                savePicture()
            }

            ResourceIds5.btn_discard -> {
                viewModel.previewBitmapLiveData.postValue(null)
                viewModel.imagePathLiveData.postValue(null)
            }

            ResourceIds5.camera_btn_flash -> {
                // With the torch on, a tap turns the flash off and shows the light-off icon, and
                // vice versa. The ?. skips the icon when the binding has no overlay view.
                if (flashOn) {
                    dataBinding.cameraView.setFlash(Flash.OFF)
                    dataBinding.overlayImageView?.setImageResource(DrawableIds.bio_safety_icon_light_off)
                } else {
                    dataBinding.cameraView.setFlash(Flash.TORCH)
                    dataBinding.overlayImageView?.setImageResource(DrawableIds.bio_safety_icon_light_on)
                }
                flashOn = !flashOn
            }
        }
    }

    /**
     * Returns the launched Job. The cropped result replaces the preview value, and the local name
     * shadows the parameter.
     */
    private fun cropBitmap(bitmap: Bitmap, bitmapSize: Int) = launch {
        val bitmap = viewModel.clipPortrait(bitmap, bitmapSize)
        viewModel.previewBitmapLiveData.postValue(bitmap)
    }

    private fun updateMarkText() {
        // The watermark text is rebuilt from the view model each time, on every handler tick and
        // every rebind.
        dataBinding.topTipsText?.text = viewModel.buildWatermarkText(this)
    }

    private fun savePicture() {
        // A captured preview takes precedence. A gallery path is used only when no preview bitmap
        // is present.
        when {
            viewModel.previewBitmapLiveData.value != null -> {
                saveMarkedPicture()
            }

            viewModel.imagePathLiveData.value != null -> {
                saveAlbumImage()
            }

            else -> {
                ToastUtils.showLong("图片上传失败，图片信息有误")
            }
        }
    }

    private fun saveMarkedPicture() {
        // Renders the watermark layout to a bitmap, then crops it to the boundary view's width and
        // height before saving.
        viewModel.captureView(dataBinding.imageMarkLayout, this) { bitmap: Bitmap? ->
            launch {
                showLoading()
                val captureBitmap: Bitmap = viewModel.cropBitmap(
                    bitmap,
                    dataBinding.boundaryImageView.width,
                    dataBinding.boundaryImageView.height
                )!!
                val saveFile = viewModel.saveViewPictureToLocale(captureBitmap)
                // If the save fails, the loading dialog is closed and no upload is attempted.
                if (saveFile == null) {
                    dismissLoading()
                    return@launch
                }
                // Registers the saved file with the album before uploading the same file.
                viewModel.refreshPictureInAlbum(this@CameraVeterinaryActivity, saveFile)
                uploadImage(saveFile.path)
            }
        }
    }


    private fun saveAlbumImage() {
        launch {
            // The path is read when the coroutine runs. If it is null, the coroutine returns
            // before any dialog appears.
            val path = viewModel.imagePathLiveData.value ?: return@launch
            showLoading()
            uploadImage(path)
        }
    }

    suspend fun uploadImage(path: String) {
        // A blank or missing "uploadHost" extra falls back to a default host, chosen by the
        // session's debug flag. For example, an uploadHost of "" falls back the same way as a
        // missing one.
        val baseUrl = intent.getStringExtra("uploadHost")?.takeUnless { it.isBlank() }
            ?: if (UserSession.getInstance().isDebug()) "https://vet-test.example/" else "https://vet.example/"
        val requestUrl = intent.getStringExtra("uploadUrl")?.takeUnless { it.isBlank() }
            ?: "/api/vet/fileUpload/uploadToOss"
        val result = viewModel.uploadImage(baseUrl, requestUrl, path)
        // Status 200 or 0 counts as success. A null result goes to the else branch with a generic
        // message.
        if (result?.status == 200 || result?.status == 0) {
            dismissLoading()
            val json = JSONObject()
            json.put("module", "solmetix.module.veterinary")
            json.put("result", GsonUtils.toJson(result.data))
            json.put("code", 1)
            // Returns the module name, the response data as a JSON string, and code 1 to the
            // bridge callback, then closes the screen.
            NativeBridge.getInstance().getVeterinary()?.call(json)
            finish()
        } else {
            dismissLoading()
            ToastUtils.showLong(result?.message ?: "图片上传失败")
        }
    }

    private fun showLoading() {
        // Dismissing first ensures that at most one dialog is showing.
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

    private fun dismissLoading() {
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog!!.dismiss()
        }
        // Cleared in every case so the next showLoading builds a fresh dialog.
        loadingDialog = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 0x1010) {
            if (resultCode == RESULT_OK && data != null) {
                try {
                    val imgUri = data.data
                    if (imgUri != null) {
                        // Asks for the DATA column to get the file path. A null cursor ends
                        // handling without changing state.
                        val proj = arrayOf(MediaStore.Images.Media.DATA)
                        val actualimagecursor =
                            ContentResolver.query(getContentResolver(), imgUri, proj, null, null, null)
                                ?: return
                        try {
                            actualimagecursor.moveToFirst() //游标移动到开头
                            val actual_image_column_index =
                                actualimagecursor.getColumnIndex(proj[0])
                            val img_path = actualimagecursor.getString(actual_image_column_index)
                            // Clearing the preview makes savePicture choose this gallery path.
                            viewModel.previewBitmapLiveData.postValue(null)
                            viewModel.imagePathLiveData.postValue(img_path)
                        } finally {
                            actualimagecursor.close()
                        }
                    }
                } catch (e: Exception) {
                    // Any failure while reading the path is printed and otherwise ignored.
                    e.printStackTrace()
                }
            }
        }
    }


    override fun getResources(): Resources {
        // Scales resources so that a 375-unit design width fills the screen width.
        return AdaptScreenUtils.adaptWidth(super.getResources(), 375)
    }

    private fun ensureCameraOpen() {
        // Opens the camera when it is not open or the view is disabled.
        if (!(dataBinding.cameraView.isOpened && dataBinding.cameraView.isEnabled)) {
            dataBinding.cameraView.open()
        }
        // Checks again after 1000 ms until the camera reports open. onStop ends this loop.
        if (!dataBinding.cameraView.isOpened) {
            timeHandler.sendEmptyMessageDelayed(cameraCheckMessageId, 1000)
        }
    }

    override fun onBackPressed() {
        // When an exit callback is registered, it receives the module name and code 1 before
        // normal back handling. A JSONException while building the payload is printed, and the
        // callback is still called.
        if (NativeBridge.getInstance().getExit() != null) {
            val jsCallback = NativeBridge.getInstance().getExit()
            val json = JSONObject()
            try {
                json.put("module", "solmetix.module.veterinary")
                json.put("code", 1)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            jsCallback.call(json)
        }
        super.onBackPressed()
    }
}
