/*
 * Runs a portrait camera screen that photographs a unit, Base64-encodes the picture and passes it
 * as JSON to a NativeBridge callback before closing. onCreate binds the layout and view model.
 * Only after camera and storage permissions are granted does it set up the camera and read the
 * intent extras; if permission is denied, the screen finishes. The unitState extra decides what
 * the shutter and next buttons do: state 1 takes a GL snapshot, while states 0, 2 and 3 show
 * dialogs and may report a code instead. A picture goes from onPictureTaken to a timestamped file,
 * then to setWatermark, which stores it, then to setPhotoResult, which sends it.
 */
package com.solmetix.camera.fatten

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.annotation.RequiresApi
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders

import com.alibaba.android.dingtalk.extension.service.DialogService
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.solmetix.camera.databinding.FattenActivityCameraBinding
import com.solmetix.common.base.baseactivity.BaseWFActivity
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.FileCallback
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.VideoResult
import com.otaliastudios.cameraview.controls.Preview
import com.otaliastudios.cameraview.size.SizeSelectors

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONException
import org.json.JSONObject

import com.blankj.utilcode.util.AdaptScreenUtils
import com.otaliastudios.cameraview.size.AspectRatio
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.FileIOUtils
import com.otaliastudios.cameraview.CameraListener
import unnamed.NativeBridge
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.Dispatchers
import unnamed.LayoutIds
import unnamed.ResourceIds5
import unnamed.ServiceLocator
import unnamed.StorageDirs
import com.blankj.utilcode.util.BarUtils

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class BioSafetyFattenCameraActivity : BaseWFActivity(), CoroutineScope by MainScope(), View.OnClickListener {

    private lateinit var dataBinding: FattenActivityCameraBinding
    private lateinit var viewModelBioSafety: BioSafetyFattenCameraViewModel
    private var isUpdate = false
    /**
     * The default of -1 matches no branch in doTakePhoto, so the shutter does nothing until an
     * intent supplies a state.
     */
    private var unitState = -1
    /**
     * Kept across intents when the "unitinfo" extra is missing, and mirrored into the view model's
     * imagePath, which every outgoing message reads.
     */
    private var unitInfo = ""
    override fun getResources(): Resources {
        // Every resource lookup goes through width adaptation, so dimensions are scaled against a
        // design width of 360.
        return AdaptScreenUtils.adaptWidth(super.getResources(), 360);
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The status bar is hidden before super.onCreate runs.
        BarUtils.setStatusBarVisibility(window, false)
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        dataBinding =
            DataBindingUtil.setContentView(
                this,
                LayoutIds.fatten_activity_camera
            )
        dataBinding.lifecycleOwner = this
        viewModelBioSafety = ViewModelProviders.of(this).get(
            BioSafetyFattenCameraViewModel::class.java
        )
        dataBinding.setViewModel(viewModelBioSafety)
        dataBinding.setClickListener(this)
        // setupCamera and readIntent run only from onGranted, so the fields keep their defaults
        // until both permissions are granted.
        PermissionUtils.permission(
            PermissionConstants.CAMERA,
            PermissionConstants.STORAGE
        )
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    setupCamera()
                    readIntent()
                }

                override fun onDenied() {
                    ToastUtils.showLong("权限被拒绝")
                    finish()
                }
            })
            .request()
    }

    private fun readIntent() {
        unitInfo = intent.getStringExtra("unitinfo") ?: unitInfo
        isUpdate = intent.getBooleanExtra("isUpdate", false)
        unitState = intent.getIntExtra("unitState", -1)
        viewModelBioSafety.imagePath.set(unitInfo);
    }

    /**
     * Parses the extras the same way as readIntent. A missing isUpdate or unitState resets to
     * false or -1, while a missing unitinfo keeps the old value.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            unitInfo = intent.getStringExtra("unitinfo") ?: unitInfo
            isUpdate = intent.getBooleanExtra("isUpdate", false)
            unitState = intent.getIntExtra("unitState", -1)
            viewModelBioSafety.imagePath.set(unitInfo);
        }
    }

    private fun setupCamera() {
       // Ties opening and closing the camera to this activity's lifecycle.
       dataBinding.cameraView.setLifecycleOwner(this)

        // The bounds come from the view's width and height at the moment this runs.
        val width = SizeSelectors.maxWidth(dataBinding.cameraView.width)
        val height = SizeSelectors.maxHeight(dataBinding.cameraView.height)
        val dimensions = SizeSelectors.and(width, height)
        // A tolerance of 0f accepts only sizes whose ratio matches 9:16 exactly.
        val aspectSelector =
            SizeSelectors.aspectRatio(AspectRatio.of(9, 16), 0f)
        // 9:16 within the view bounds, else any 9:16, else the biggest size
        val size =
            SizeSelectors.or(
                SizeSelectors.and(aspectSelector, dimensions),
                aspectSelector,
                SizeSelectors.biggest()
            )
        // The same selector is used for preview, video and picture, so all three follow the same
        // fallback order.
        dataBinding.cameraView.setPreviewStreamSize(
            size
        )
        dataBinding.cameraView.setVideoSize(
            size
        )
        dataBinding.cameraView.setPictureSize(
            size
        )

        dataBinding.cameraView.addCameraListener(object : CameraListener() {
            override fun onCameraError(exception: CameraException) {
                super.onCameraError(exception)
                // On a camera error, any stored photo file is deleted and its reference is
                // cleared.
                clearPhoto()
                LogUtils.e("onCameraError");
            }

            override fun onPictureTaken(result: PictureResult) {
                super.onPictureTaken(result)
                // Writes the picture to a new timestamped file. If the callback gets a null or
                // missing file, only a toast is shown and nothing is sent.
                result.toFile(createPhotoFile(),
                    object : FileCallback {
                        override fun onFileReady(file: File?) {
                            if (file != null && file.exists()) {
                                setWatermark(file)
                            } else
                                ToastUtils.showLong("文件不存在")
                        }
                    })
            }

            override fun onVideoTaken(result: VideoResult) {
                super.onVideoTaken(result)
                LogUtils.e("onVideoTaken");
            }
        })
    }

    override fun onClick(v: View?) {
        // A null view has a null id and matches no branch.
        when (v?.id) {
            ResourceIds5.iv_cancel -> {
                onBackPressed()
            }
            ResourceIds5.tv_next_fence -> {
                nextFence()
            }
            ResourceIds5.iv_take_photo_fat -> {
                doTakePhoto()
            }
        }
    }

    private fun createPhotoFile(): File {
        // The name comes from the current milliseconds, so two captures in the same millisecond
        // get the same path.
        return File(StorageDirs.getImageDir(), "${System.currentTimeMillis()}.jpeg")
    }

    private fun nextFence() {
        // State 3 sends code 3 and closes only after the dialog is confirmed. Every other state
        // sends code 0 at once and the screen stays open.
        if (unitState == 3) {
            // With defaultText null, showDialog adds no negative button, so the empty cancel
            // lambda is never attached.
            showDialog("栏位结束不可评膘",null, "确认", { dialogInterface: DialogInterface, i: Int ->
            }) { dialogInterface: DialogInterface, i: Int ->

                val fenceJsonObj =
                    JSONObject().apply {
                        put("module", "solmetix.module.fatten")
                        put("result", "")
                        put("unitinfo", viewModelBioSafety.imagePath.get())
                        put("code", 3)
                    }
                // The safe call skips sending when no fatten callback is registered, but finish
                // still runs.
                NativeBridge.getInstance().fatten?.send(fenceJsonObj)
                finish()
            }
        } else {
            val fenceJsonObj =
                JSONObject().apply {
                    put("module", "solmetix.module.fatten")
                    put("result", "")
                    put("unitinfo", viewModelBioSafety.imagePath.get())
                    put("code", 0)
                }
            NativeBridge.getInstance().fatten?.send(fenceJsonObj)
        }

    }


    private fun doTakePhoto() {
        // Each known unitState gets its own reaction. Only state 1 captures, and -1 or any other
        // value does nothing.
        if (unitState == 3) {
            showDialog("栏位结束不可评膘",null, "确认", { dialogInterface: DialogInterface, i: Int ->
            }) { dialogInterface: DialogInterface, i: Int ->

                val fenceJsonObj =
                    JSONObject().apply {
                        put("module", "solmetix.module.fatten")
                        put("result", "")
                        put("unitinfo", viewModelBioSafety.imagePath.get())
                        put("code", 3)
                    }
                NativeBridge.getInstance().fatten?.send(fenceJsonObj)
                finish()
            }
        } else if (unitState == 2) {
            // For state 2, pressing the skip button sends code 2 but leaves the screen open for
            // the next unit.
            showDialog("当前为不可评膘", null, "跳过", { dialogInterface: DialogInterface, i: Int ->
            }) { dialogInterface: DialogInterface, i: Int ->

                val fenceJsonObj =
                    JSONObject().apply {
                        put("module", "solmetix.module.fatten")
                        put("result", "")
                        put("unitinfo", viewModelBioSafety.imagePath.get())
                        put("code", 2)
                    }
                NativeBridge.getInstance().fatten?.send(fenceJsonObj)
            }
        } else if (unitState == 1) {
            // Prevents a second capture while one is still in progress.
            if (dataBinding.cameraView.isTakingPicture()) {
                ToastUtils.showLong("正在拍照请稍后")
                return
            }

            // Snapshots need the GL_SURFACE preview. With any other preview, the tap is only
            // logged.
            if (dataBinding.cameraView.preview != Preview.GL_SURFACE) {
                LogUtils.e("Picture snapshots are only allowed with the GL_SURFACE preview")
                return
            }
            // The result arrives asynchronously in the listener's onPictureTaken.
            dataBinding.cameraView.takePictureSnapshot()
        } else if (unitState == 0) {
            // For state 0, the dialog only acknowledges the empty pen and nothing is sent.
            showDialog("当前栏位为空栏",null, "确认", { dialogInterface: DialogInterface, i: Int ->
            }){dialogInterface: DialogInterface, i: Int ->
            }
        }
    }

    fun clearPhoto() {
        // The view model field is cleared after deletion so later sends do not read a deleted
        // file.
        FileUtils.delete(viewModelBioSafety.photoFile)
        viewModelBioSafety.photoFile = null
    }

    override fun onBackPressed() {
        // Before normal back handling, the exit callback, if set, gets code 1 for this module.
        if (NativeBridge.getInstance().exit != null) {
            val sendCallback = NativeBridge.getInstance().exit
            val sendJsonObj = JSONObject()
            try {
                sendJsonObj.put("module", "solmetix.module.fatten")
                sendJsonObj.put("code", 1)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            sendCallback.send(sendJsonObj)
        }
        super.onBackPressed()
    }

    /**
     * Runs on the main thread and moves only the file read and encoding to Dispatchers.IO. If
     * photoFile is null, the message holds only the module key.
     */
    private fun setPhotoResult() = launch {
        val sendJsonObj = JSONObject()
        sendJsonObj.put("module", "solmetix.module.fatten")
        viewModelBioSafety.photoFile?.let {
            val photoResult = withContext(Dispatchers.IO) {
                EncodeUtils.base64Encode2String(FileIOUtils.readFile2BytesByStream(it))
            }
            // An empty or failed encoding is reported as code -1 with an empty result instead of
            // being dropped.
            if (photoResult == null || photoResult.isBlank()) {
                sendJsonObj.put("code", -1)
                sendJsonObj.put("result", "")
                sendJsonObj.put("unitinfo", viewModelBioSafety.imagePath.get())
            } else {
                sendJsonObj.put("code", 1);
                sendJsonObj.put("result", photoResult)
                sendJsonObj.put("unitinfo", viewModelBioSafety.imagePath.get());
            }

        }
        // Sending and finishing happen in every case, whatever the photo outcome.
        NativeBridge.getInstance().fatten?.send(sendJsonObj)
        finish()
    }

    /**
     * Stores the file on the view model and starts setPhotoResult as a separate coroutine. The
     * image itself is not changed here.
     */
    private fun setWatermark(imagePath: File) = launch {
        viewModelBioSafety.photoFile = imagePath
        setPhotoResult()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the scope stops any coroutine still waiting on IO, so no send or finish runs
        // after destruction.
        cancel()
    }

    private fun showDialog(
        message: String,
        defaultText: String?,
        text: String,
        onCancel: ((DialogInterface, Int) -> Unit)?,
        onConfirm: ((DialogInterface, Int) -> Unit)?
    ) {
        // The dialog builder comes from a DialogService found under a fixed key.
        val dialogService = ServiceLocator.get()?.find("zhmydd_sdk", DialogService::class.java) as DialogService
        val builder = dialogService.createDialogBuilder(this)
        builder.setMessage(message)
        builder.setPositiveButton(text, onConfirm)
        // The negative button is added only when defaultText is non-null. Otherwise the dialog
        // offers just the positive button.
        defaultText?.let {
            builder.setNegativeButton(defaultText, onCancel)
        }
        builder.create(this).show()
    }
}
