/*
 * Runs a camera screen that shows a live preview, takes a snapshot, crops it to the on-screen mark
 * frame and saves the marked result to the album. Type, job number, the captured bitmap and all
 * image work live in CameraVeterinaryNViewModel, and the activity reacts to its typeData and
 * bitmapData LiveData. Setup goes setupBindings, then setupCamera, then a permission request if
 * needed, then configureCamera and initTab. The whole chain reruns on each configuration change
 * once the old preview and observers are torn down. A main-looper handler refreshes the mark text
 * every 10 seconds between onStart and onStop and retries opening the camera.
 */
package com.solmetix.camera.veterinary

import android.Manifest
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.OrientationEventListener
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.wireless.security.aopsdk.replace.android.os.Build
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.solmetix.camera.databinding.CameraActivityVeterinaryNewBinding
import com.solmetix.common.base.baseactivity.BaseWFActivity
import com.solmetix.common.widget.RecycleTabLayout
import com.otaliastudios.cameraview.BitmapCallback
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.controls.Preview
import com.otaliastudios.cameraview.size.AspectRatio
import com.otaliastudios.cameraview.size.SizeSelectors
import com.permissionx.guolindev.callback.RequestCallback
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import com.otaliastudios.cameraview.CameraListener
import unnamed.DrawableIds
import unnamed.JsCallback
import unnamed.NativeBridge
import unnamed.LayoutIds
import com.permissionx.guolindev.PermissionX
import unnamed.ViewIds

class CameraVeterinaryNActivity : BaseWFActivity(), CoroutineScope, View.OnClickListener  {

    private lateinit var viewModel: CameraVeterinaryNViewModel
    private lateinit var binding: CameraActivityVeterinaryNewBinding
    private var orientationListener: OrientationEventListener? = null
    /**
     * Survives configuration changes within one instance, so a re-setup after rotation skips the
     * permission request.
     */
    private var permissionGranted = false

    //闪光灯是否打开
    private var flashOn: Boolean = false

    /**
     * Backs coroutineContext, so every launch in this activity runs on the main dispatcher and is
     * cancelled together in onDestroy.
     */
    private val job = MainScope()
    override val coroutineContext: CoroutineContext
        get() = job.coroutineContext

    /**
     * Starts at construction time, so a setScreenOrientation call within 200 ms of creation is
     * dropped as well.
     */
    private var lastOrientationTime = System.currentTimeMillis()
    private val orientationIntervalMs = 200
    private val MSG_UPDATE_MARK = 1011
    private val MSG_OPEN_CAMERA = 1022

    /**
     * Both message codes share this handler, so removeCallbacksAndMessages(null) in onStop stops
     * the mark refresh and any pending camera-open retry at once.
     */
    private val timeHandler: Handler by lazy {
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                if (msg.what == MSG_UPDATE_MARK) {
                    updateMarkText()
                    timeHandler.sendEmptyMessageDelayed(MSG_UPDATE_MARK, 10000)
                } else if (msg.what == MSG_OPEN_CAMERA) {
                    startCamera()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this).get(CameraVeterinaryNViewModel::class.java)

        // A non-empty saved type means the activity is being recreated, and saved values win over
        // the launching intent's extras.
        val savedType = savedInstanceState?.getString("type_camera") ?: ""
        if (savedType.isNotEmpty()) {
            viewModel.updateType(savedType)
            viewModel.userJobNo = savedInstanceState?.getString("jbNo") ?: ""
        } else {
            viewModel.updateType( intent.getStringExtra("cameraType"))
            viewModel.userJobNo = intent.getStringExtra("jobNo") ?: ""
        }

        binding = DataBindingUtil.setContentView(this, LayoutIds.camera_activity_veterinary_new)
        setupBindings()
    }

    /**
     * Each setupBindings call adds new observers and a new camera listener. The old observers are
     * removed and the old preview is destroyed first so they do not pile up or keep driving a
     * detached view.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        viewModel.typeData.removeObservers(this)
        viewModel.bitmapData.removeObservers(this)
        binding.cameraPreview.setLifecycleOwner(null)
        binding.cameraPreview.destroy()
        binding = DataBindingUtil.setContentView(this, LayoutIds.camera_activity_veterinary_new)
        setupBindings()
    }


    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
        orientationListener?.let {
            it.disable()
            orientationListener = null
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val typeText = viewModel.typeData.value?.name
        outState.putString("type_camera", typeText)
        outState.putString("jbNo", viewModel.userJobNo)
    }

    override fun onStart() {
        super.onStart()
        viewModel.doNothing()
        timeHandler.sendEmptyMessage(MSG_UPDATE_MARK)
    }

    override fun onStop() {
        super.onStop()
        timeHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Opens the preview if it is closed or disabled. If it still reports closed, it reschedules
     * itself after 1 s and keeps retrying until the camera opens or onStop clears the handler.
     */
    private fun startCamera() {
        if (!binding.cameraPreview.isOpened() || !binding.cameraPreview.isEnabled) {
            binding.cameraPreview.open()
        }

        if (!binding.cameraPreview.isOpened()) {
            timeHandler.sendEmptyMessageDelayed(MSG_OPEN_CAMERA, 1000)
        }
    }


    private fun setupCamera() {
        // Takes the same steps as the allGranted branch in requestPermissions. The lifecycle owner
        // is set before configureCamera so the preview follows the activity's lifecycle.
        if (permissionGranted) {
            binding.cameraPreview.setLifecycleOwner(this)
            configureCamera()
            initTab()
        } else {
            requestPermissions()
        }
    }

    private fun configureCamera() {
        timeHandler.sendEmptyMessage(MSG_OPEN_CAMERA)
        // The preview view's current width and height act as upper bounds on camera sizes.
        val targetMinWidth = SizeSelectors.maxWidth(binding.cameraPreview.getWidth())
        val targetMinHeight = SizeSelectors.maxHeight(binding.cameraPreview.getHeight())
        val targetMin = SizeSelectors.and(targetMinWidth, targetMinHeight)
        // A tolerance of 0 accepts only exact 9:16 sizes.
        var ratio = SizeSelectors.aspectRatio(AspectRatio.of(9, 16), 0f)
        // 该机型放宽比例匹配误差
        if (Build.getMODEL() == "NOH-AN00") {
            ratio = SizeSelectors.aspectRatio(AspectRatio.of(9, 16), 20f)
        }
        // 优先同时满足比例和尺寸，其次只满足比例，最后取最大
        val aspectRatio = SizeSelectors.or(
            SizeSelectors.and(
                ratio,
                targetMin
            ), ratio, SizeSelectors.biggest()
        )
        // The preview stream, video and picture sizes use the same selector, so all three share
        // one aspect ratio.
        binding.cameraPreview.setPreviewStreamSize(aspectRatio)
        binding.cameraPreview.setVideoSize(aspectRatio)
        binding.cameraPreview.setPictureSize(aspectRatio)
        binding.cameraPreview.addCameraListener(object : CameraListener() {
            override fun onCameraError(exception: CameraException) {
                super.onCameraError(exception)
                // A camera error clears the captured bitmap, and the bitmapData observer reacts to
                // that null.
                viewModel.bitmapData.postValue(null)
            }

            override fun onPictureTaken(result: PictureResult) {
                super.onPictureTaken(result)
                // Fires for snapshots from takeSnapshot. The decoded bitmap goes to cropImage,
                // which posts the cropped result to bitmapData.
                result.toBitmap(object : BitmapCallback {
                    override fun onBitmapReady(bitmap: Bitmap?) {
                        if (bitmap == null) {
                            ToastUtils.showLong("文件不存在")
                        } else {
                            cropImage(bitmap)
                        }
                    }
                })
            }
        })
    }

    private fun initTab() {
        // Fires once at once if typeData already has a value, and again on every tab change.
        // TURBINALIA and LUNGS force portrait and show their guide image. STOMACH, INTESTINE and
        // OTHER force landscape. OTHER swaps its guide image only while the screen is still
        // portrait.
        viewModel.typeData.observe(this, object : Observer<VeterinaryType> {
            override fun onChanged(value: VeterinaryType?) {
                value?.let { type ->
                    when (type) {
                        VeterinaryType.TURBINALIA -> {
                            unlockLandscape()
                            binding.toggleImage.setImageResource(DrawableIds.camera_bg_pneumonia_outline)
                        }
                        VeterinaryType.LUNGS -> {
                            unlockLandscape()
                            binding.toggleImage.setImageResource(DrawableIds.camera_guide_type_lungs)
                        }
                        VeterinaryType.STOMACH -> {
                            lockLandscape()
                        }
                        VeterinaryType.INTESTINE -> {
                            lockLandscape()
                        }
                        VeterinaryType.OTHER -> {
                            lockLandscape()
                            if (!viewModel.landscape) {
                                binding.toggleImage.setImageResource(DrawableIds.camera_guide_type_other)
                            }
                        }
                        else -> {

                        }
                    }

                }
            }
        })

        val tabLayout = binding.tabLayout
        tabLayout.setNewData(viewModel.buildTabItems())
        tabLayout.selectedListener = object : RecycleTabLayout.OnChangeSelectedListener {
            override fun onNoCanClicked(selectedData: RecycleTabLayout.DataItem) {

            }

            override fun onChangeSelected(
                beforeData: RecycleTabLayout.DataItem?,
                selectedData: RecycleTabLayout.DataItem
            ) {
                // The tab's name is passed straight to updateType, which drives the typeData
                // observer above.
                viewModel.updateType(selectedData.name)
            }
        }
    }

    private fun requestPermissions() {
        // The request is posted 300 ms later on the preview view rather than made at once. Any
        // denied permission closes the screen after a toast.
        binding.cameraPreview.postDelayed(
            object : Runnable {
                override fun run() {
                    PermissionX.init(this@CameraVeterinaryNActivity)
                        .permissions(
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                        .request(object : RequestCallback {
                            override fun onResult(allGranted: Boolean, grantedList: List<String>?, deniedList: List<String>?) {
                                if (allGranted) {
                                    permissionGranted = true
                                    binding.cameraPreview.setLifecycleOwner(this@CameraVeterinaryNActivity)
                                    configureCamera()
                                    initTab()
                                } else {
                                    ToastUtils.showLong("权限被拒绝")
                                    finish()
                                }
                            }
                        })
                }
            }, 300
        )
    }

    private fun setupBindings() {
        binding.setLifecycleOwner(this)
        binding.setViewModel(viewModel)
        binding.setClickListener(this)
        // Must be set before setupCamera, because the typeData observer in initTab reads landscape
        // to decide whether to rotate.
        viewModel.landscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        setupCamera()

        viewModel.bitmapData.observe(this, object : Observer<Bitmap?> {
            override fun onChanged(value: Bitmap?) {
                if (value == null) {
                    // A cleared bitmap (after an error, a discard or a successful save) turns off
                    // orientation listening. Nothing happens while orientationListener is null.
                    setOrientationListening(false)
                } else {
                    doNothing()
                }
            }
        })
        // Sets the mark text at once instead of waiting for the next MSG_UPDATE_MARK tick.
        updateMarkText()
    }

    private fun setOrientationListening(enable: Boolean) {
        orientationListener?.let {
            if (enable) {
                it.enable()
            } else {
                it.disable()
            }
        }
    }

    /**
     * 270 degrees maps to SCREEN_ORIENTATION_LANDSCAPE in setScreenOrientation. The request is
     * made only when the screen is currently portrait.
     */
    private fun lockLandscape() {
        if (!viewModel.landscape) {
            setScreenOrientation(270)
        }
    }

    /**
     * 8 degrees lies below 10, so setScreenOrientation falls through to
     * SCREEN_ORIENTATION_PORTRAIT.
     */
    private fun unlockLandscape() {
        if (viewModel.landscape) {
            setScreenOrientation(8)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            ViewIds.camera_btn_back -> onBackPressed()
            ViewIds.camera_iv_take_photo ->  {
                // A second tap during a capture shows a toast and starts no overlapping snapshot.
                if (binding.cameraPreview.isTakingPicture()) {
                    ToastUtils.showLong("正在拍照请稍后")
                    return
                }
                takeSnapshot()
            }
            ViewIds.btn_save -> onSaveClicked()
            ViewIds.btn_discard -> {
                // Posting null drops the captured image without saving it.
                viewModel.bitmapData.postValue(null)
            }

            // TORCH keeps the light on continuously rather than flashing only at capture. flashOn
            // holds the state and flips after each tap, together with the icon.
            ViewIds.camera_btn_flash -> {
                if (flashOn) {//开着->要关闭
                    binding.cameraPreview.setFlash(Flash.OFF)
                    binding.rightIconButton.setImageResource(DrawableIds.bio_safety_icon_light_off)
                } else {//关着->要开启
                    binding.cameraPreview.setFlash(Flash.TORCH)
                    binding.rightIconButton.setImageResource(DrawableIds.bio_safety_icon_light_on)

                }
                flashOn = !flashOn

            }
            else -> {

            }
        }
    }

    /**
     * Every resource lookup goes through AdaptScreenUtils.adaptWidth, which scales metrics so the
     * screen width equals 375 design units.
     */
    override fun getResources(): Resources {
        return AdaptScreenUtils.adaptWidth(super.getResources(), 375)
    }

    /**
     * The landscape flag is read when the coroutine starts. Portrait crops use only the mark
     * view's width, while landscape crops use both its width and height.
     */
    private fun cropImage(bitmap: Bitmap): Job {
        return launch {
            val isLandscape = viewModel.landscape
            val outBitmap = if (!isLandscape) {
                viewModel.clipPortraitImage(bitmap, binding.flMarkView.width)
            } else {
                viewModel.clipLandImage(
                    bitmap, binding.flMarkView.width,
                    binding.flMarkView.height
                )
            }
            viewModel.bitmapData.postValue(outBitmap)
        }
    }

    private fun updateMarkText() {
        binding.tvMark.setText(viewModel.buildMarkText(this))
    }



    override fun onBackPressed() {
        // When the native bridge has an exit callback, the activity sends it a JSON object with
        // module and code 1 before closing normally. Without a callback it just closes.
        if (NativeBridge.getInstance().exit != null) {
            val exitCallback: JsCallback = NativeBridge.getInstance().exit
            val json = JSONObject()
            try {
                json.put("module", "solmetix.module.veterinary")
                json.put("code", 1)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            exitCallback.send(json)
        }
        super.onBackPressed()
    }

    /**
     * Snapshots need the GL_SURFACE preview. With any other preview it logs and returns without
     * capturing, so onPictureTaken never fires.
     */
    fun takeSnapshot() {
        val camera = binding.cameraPreview
        if (camera.preview != Preview.GL_SURFACE) {
            LogUtils.e("Picture snapshots are only allowed with the GL_SURFACE preview")
            return
        }
        binding.cameraPreview.takePictureSnapshot()
    }

    /**
     * The input is in degrees. A call within 200 ms of the last accepted call is ignored. From 10
     * to 350, only the bands 81–99, 171–189 and 261–279 change orientation. Any other value in
     * that range does nothing but still resets the timer. Values below 10 or above 350 restore
     * portrait, so 8 gives portrait and 270 gives landscape.
     */
    fun setScreenOrientation(orientation: Int) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastOrientationTime <= orientationIntervalMs) {
            return
        }
        lastOrientationTime = currentTime

        if (orientation >= 10 && orientation <= 350) {
            if (81 <= orientation && 99 >= orientation) { //90左
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE)
            } else if (171 <= orientation && 189 >= orientation) { //180反向竖屏
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT)
            } else if (261 <= orientation && 279 >= orientation) { //270右
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
            }
        } else {
            //回到正向
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        }
    }

    private fun doNothing() {}

    fun savePictureWithMark() {
        // Captures flMarkView, meaning the photo with its mark overlay, and then continues in a
        // main-scope coroutine. The result is cropped to frameImage's size and saved under a
        // default name. A null file shows a failure toast and keeps the image. On success the
        // album is refreshed, the bitmap is cleared and a success toast appears.
        viewModel.captureView(binding.flMarkView, this) { bitmap ->
                launch {
                    // 截掉边框
                    val cropBitmap = viewModel.cropBitmap(bitmap,
                        binding.frameImage.width, binding.frameImage.height)
                    // 自动保存图片
                    val file = viewModel.saveBitmapWithDefaultName(cropBitmap!!)
                    if (file == null) {
                        ToastUtils.showLong("图片保存失败")
                    } else {
                        viewModel.refreshPictureInAlbum(this@CameraVeterinaryNActivity, file)
                        viewModel.bitmapData.postValue(null)
                        ToastUtils.showLong("图片保存成功，可以到图库中查看")
                    }
                }
        }
    }

    fun onSaveClicked() {
        // Each of the five listed types saves the same way. A null type or any other value does
        // nothing.
        viewModel.typeData.value?.let {
            when (it) {
                VeterinaryType.TURBINALIA -> savePictureWithMark()
                VeterinaryType.LUNGS -> savePictureWithMark()
                VeterinaryType.STOMACH -> savePictureWithMark()
                VeterinaryType.INTESTINE -> savePictureWithMark()
                VeterinaryType.OTHER -> savePictureWithMark()
                else -> {

                }
            }
        }
    }

}
