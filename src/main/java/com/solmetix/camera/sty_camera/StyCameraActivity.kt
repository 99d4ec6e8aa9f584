/*
 * Runs a camera screen that takes a photo, saves it as a JPEG and uploads it, then reports the
 * result through NativeBridge. After a short delay, onCreate asks for camera and storage
 * permissions and, if all are granted, configures the CameraView. The view model's message field
 * is the shared state: the capture listener writes the saved file path into it, retake and camera
 * errors clear it, and the upload button reads it. The upload runs in a main-thread coroutine;
 * success sends a JSON result and finishes the activity, while failure shows a toast and keeps the
 * screen open.
 */
package com.solmetix.camera.sty_camera

import android.Manifest
import android.content.res.Resources
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup

import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.alibaba.wireless.security.aopsdk.replace.android.os.Build
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.mumu.loading.MMLoading
import com.solmetix.camera.databinding.CameraActivityStyCameraBinding
import com.solmetix.common.base.baseactivity.BaseWFActivity
import com.otaliastudios.cameraview.BitmapCallback
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Preview
import com.otaliastudios.cameraview.size.SizeSelectors
import com.permissionx.guolindev.callback.RequestCallback

import java.io.File

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

import com.blankj.utilcode.util.ImageUtils
import com.otaliastudios.cameraview.CameraListener
import com.blankj.utilcode.util.GsonUtils
import unnamed.NativeBridge
import unnamed.LayoutIds
import unnamed.ResourceIds5
import unnamed.StorageDirs
import com.blankj.utilcode.util.AdaptScreenUtils
import com.otaliastudios.cameraview.size.AspectRatio
import com.permissionx.guolindev.PermissionX

/**
 * Camera screen that captures a photo, saves it as a JPEG, uploads it and sends the result back
 * through NativeBridge. Requires API 21.
 */
@RequiresApi(21)
class StyCameraActivity : BaseWFActivity(), CoroutineScope, View.OnClickListener,
    RadioGroup.OnCheckedChangeListener {
    /**
     * Built lazily by showLoading and set back to null by dismissLoading, so each upload gets a
     * new dialog.
     */
    private var loadingDialog: MMLoading? = null
    /**
     * Every launch in this activity runs here on the main thread, and onDestroy cancels it, which
     * stops an unfinished upload when the screen goes away.
     */
    private val scope = MainScope()
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    private lateinit var viewModel: StyCameraViewModel

    private lateinit var binding: CameraActivityStyCameraBinding

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, LayoutIds.camera_activity_sty_camera)
        binding.lifecycleOwner = this

        viewModel = ViewModelProvider(this).get(StyCameraViewModel::class.java)
        binding.setViewModel(viewModel)
        binding.setClickListener(this)
        binding.radioGroup.setOnCheckedChangeListener(this)

        // setupCamera reads the CameraView's width and height, which are zero before layout, so
        // the permission request and setup run from a callback posted 300 ms later instead of
        // directly in onCreate.
        binding.cameraView.postDelayed({
            PermissionX
                .init(this)
                .permissions(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .request(RequestCallback { allGranted, _, _ ->
                    if (allGranted) {
                        setupCamera()
                    } else {
                        ToastUtils.showLong("权限被拒绝")
                        finish()
                    }
                })

            // This runs right after the request is made, not inside its callback, so the mode is
            // set whether or not permissions are granted; a missing styType extra gives 0.
            viewModel.status.postValue(intent.getIntExtra("styType", 0))
        }, 300)
    }

    private fun setupCamera() {
        binding.cameraView.setLifecycleOwner(this)

        // These cap candidate sizes at the view's pixel size. Combined with the ratio selector
        // below, this one selector drives preview, video and picture sizes, so all three share the
        // same aspect-ratio choice.
        val wSelector = SizeSelectors.maxWidth(binding.cameraView.width)
        val hSelector = SizeSelectors.maxHeight(binding.cameraView.height)

        val sizeSelector =
            SizeSelectors.and(wSelector, hSelector)

        // A tolerance of 0f accepts only an exact 9:16 size; on the one named device model the
        // tolerance is widened.
        var ratioSelector = SizeSelectors.aspectRatio(AspectRatio.of(9, 16), 0f)
        if (Build.getMODEL() == "NOH-AN00") {
            ratioSelector = SizeSelectors.aspectRatio(AspectRatio.of(9, 16), 20.0f)
        }
        // Ratio within the view bounds, else the ratio alone, else the biggest size
        val finalSelector = SizeSelectors.or(
            SizeSelectors.and(ratioSelector, sizeSelector),
            ratioSelector,
            SizeSelectors.biggest()
        )
        //预览初始状态的View尺寸
        binding.cameraView.setPreviewStreamSize(finalSelector)
        //相机video录制输出质量
        binding.cameraView.setVideoSize(finalSelector)
        //拍照输出质量
        binding.cameraView.setPictureSize(finalSelector)


        // A camera error clears the stored path, as retake does. A taken picture is decoded to a
        // bitmap and written to the image directory under the current time in milliseconds.
        binding.cameraView.addCameraListener(object : CameraListener() {
            override fun onCameraError(exception: CameraException) {
                super.onCameraError(exception)
                viewModel.message.postValue(null)
            }

            override fun onPictureTaken(result: PictureResult) {
                super.onPictureTaken(result)
                result.toBitmap(object : BitmapCallback {
                    override fun onBitmapReady(bitmap: Bitmap?) {
                        if (bitmap == null) {
                            ToastUtils.showLong("文件不存在")
                            return
                        }
                        val file = File(StorageDirs.getImageDir(), "${System.currentTimeMillis()}.jpeg")
                        // The path is posted only if the save succeeds; a failed save leaves
                        // message unchanged and shows no toast.
                        if (ImageUtils.save(bitmap, file, Bitmap.CompressFormat.JPEG)) {
                            viewModel.message.postValue(file.path)
                        }
                    }
                })
            }
        })
    }

    private fun takePicture() {
        // A snapshot is taken from the preview stream, so with any other preview type nothing is
        // captured and the error is only logged.
        if (binding.cameraView.preview != Preview.GL_SURFACE) {
            LogUtils.e("Picture snapshots are only allowed with the GL_SURFACE preview")
            return
        }
        binding.cameraView.takePictureSnapshot()
    }

    private fun uploadImage(path: String) {
        // Both extras are required; if either is missing or blank, a toast is shown and the upload
        // does not start.
        val host = intent.getStringExtra("uploadHost")
        val url = intent.getStringExtra("uploadUrl")
        if (host.isNullOrBlank() || url.isNullOrBlank()) {
            ToastUtils.showLong("调起插件时传入参数错误")
            return
        }

        launch {
            showLoading()
            val body = viewModel.uploadImage(host, url, path)
            // A status of 200 or 0 counts as success. A null body or any other status keeps the
            // activity open, so the user can tap upload again, and shows the server message or a
            // default text.
            if (body != null && (body.status == 200 || body.status == 0)) {
                dismissLoading()

                // If styCamera is null, nothing is sent, but the activity still finishes.
                NativeBridge.getInstance().styCamera?.send(JSONObject().apply {
                    put("module", "solmetix.module.sty_camera")
                    put("result", GsonUtils.toJson(body.data))
                    put("code", 1)
                })

                finish()
            } else {
                dismissLoading()
                ToastUtils.showLong(body?.message ?: "图片上传失败")
            }
        }
    }

    override fun onDestroy() {
        dismissLoading()
        scope.cancel()
        super.onDestroy()
    }

    override fun getResources(): Resources {
        // Every resource lookup in this activity goes through AdaptScreenUtils height adaptation
        // with a design height of 375.
        return AdaptScreenUtils.adaptHeight(super.getResources(), 375)
    }

    /**
     * The three radio ids set status to 1, 2 and 0. The first two also set imageViewFourth's top
     * margin, to 0 or to 9 pt converted to pixels; radio_other leaves whatever margin was set
     * last.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        val layoutParam =
            binding.imageViewFourth.layoutParams as ConstraintLayout.LayoutParams
        if (checkedId == ResourceIds5.radio_yf) {
            layoutParam.topMargin = 0
            binding.imageViewFourth.layoutParams = layoutParam
            viewModel.status.postValue(1)
        } else if (checkedId == ResourceIds5.radio_by) {
            layoutParam.topMargin = AdaptScreenUtils.pt2Px(9f)
            binding.imageViewFourth.layoutParams = layoutParam
            viewModel.status.postValue(2)
        } else if (checkedId == ResourceIds5.radio_other) {
            viewModel.status.postValue(0)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            ResourceIds5.iv_cancel -> onBackPressed()
            ResourceIds5.iv_take_photo -> {
                // Blocks a second capture while one is still in progress.
                if (binding.cameraView.isTakingPicture()) {
                    ToastUtils.showLong("正在拍照请稍后")
                    return
                }
                takePicture()
            }
            ResourceIds5.iv_remake_photo -> viewModel.message.postValue(null)
            // Upload starts only when a saved path exists; a null message makes the tap do
            // nothing.
            ResourceIds5.iv_upload_photo -> viewModel.message.value?.let { uploadImage(it) }
        }
    }

    override fun onBackPressed() {
        // If exit is null, nothing is sent; each put is wrapped so a JSONException is printed
        // rather than thrown.
        NativeBridge.getInstance()
            .exit
            ?.send(JSONObject().apply {
                try {
                    put("module", "solmetix.module.sty_camera")
                    put("code", 1)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            })
        return super.onBackPressed()
    }

    private fun showLoading() {
        // Closing and clearing any earlier dialog first makes the null check below always build a
        // new one.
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
        if (loadingDialog?.isShowing == true) loadingDialog?.dismiss()
        loadingDialog = null
    }
}
