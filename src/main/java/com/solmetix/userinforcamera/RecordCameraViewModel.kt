/*
 * Holds observable camera-screen state for data binding and runs the slow photo steps as suspend
 * functions on the IO dispatcher. compressionImage and createWatermarkImage each return a File and
 * fall back to their input file when they fail, so their results can be chained. uploadImage then
 * posts a file and returns the url from the server's reply. uploadImage clears the flashEnabled
 * and uploading flags whichever way the request ends.
 */
package com.solmetix.userinforcamera

import android.graphics.Bitmap
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.alibaba.wireless.security.aopsdk.replace.android.graphics.BitmapFactory
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.solmetix.common.http.api.RequestBodyUtils
import com.solmetix.common.http.exception.ExceptionEngine
import com.solmetix.userinforcamera.remote.ServiceApi
import java.io.File
import top.zibin.luban.Luban
import com.blankj.utilcode.util.ImageUtils
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import unnamed.StorageDirs
import com.blankj.utilcode.util.SizeUtils

class RecordCameraViewModel : ViewModel() {
    /**
     * Observable fields bound by the UI; of these, this class writes only flashEnabled and
     * uploading.
     */
    val timeText = ObservableField<String>()
    val locationText = ObservableField<String>()
    val statusText = ObservableField<String>()
    var flashEnabled = ObservableField<Boolean>()
    var uploading = ObservableField<Boolean>()
    val recordCount = ObservableField<Int>(0)
    val recordTime = ObservableField<Int>(0)
    val cameraReady = ObservableField<Boolean>(true)
    val watermarkText = ObservableField<String>()
    val photoPath = ObservableField<String>()
    val uploadResult = ObservableField<String>()
    var imageFile: File? = null
    var cachedFile: File? = null
    suspend fun uploadImage(
        url: String?,
        path: String,
        file: File
    ): String? {
        // Runs the blocking synchronous request on the IO dispatcher.
        return withContext(Dispatchers.IO) {
            var id: String? = null
            try {
                // Builds the request body from the file path under the name "upload_file".
                val body = RequestBodyUtils.getRequestBody(file.path, "upload_file")
                val response = ServiceApi.createService(url).upload(
                    path,
                    body
                ).execute()
                // Success needs both an HTTP success and a body status of 200 or 0.
                if (response.isSuccessful() && (response.body()?.status == 200 || response.body()?.status == 0)) {
                    // The result is the url of the first record, or null when the body has no data
                    // or records.
                    id = response.body()?.data?.records?.get(0)?.url
                    ToastUtils.showShort("上报成功")
                } else {
                    ToastUtils.showShort("上报失败")
                }
                // Both flags are cleared whether the request succeeds, fails or throws.
                flashEnabled.set(false)
                uploading.set(false)
            } catch (ex: Exception) {
                ToastUtils.showLong(ExceptionEngine.handleException(ex))
                flashEnabled.set(false)
                uploading.set(false)
            }
            id
        }
    }

    /**
     * 压缩图片
     */
    @Throws(Exception::class)
    internal suspend fun compressionImage(photoPath: String): File {
        return withContext(Dispatchers.IO) {
            var file: File? = null
            try {
                //  图片压缩
                val listFile =
                    Luban.with(Utils.getApp()).load(photoPath)
                        .setTargetDir(StorageDirs.getImageDir())
                        .get()
                // Only the first output file is used, and the original photo is deleted once a
                // separate compressed copy exists.
                if (listFile != null && listFile.isNotEmpty()) {
                    file = listFile[0]
                    if (file.absolutePath != File(photoPath).absolutePath) FileUtils.delete(photoPath)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Falls back to the original path when compression throws or produces nothing, so
            // callers always get a file.
            file ?: File(photoPath)
        }
    }

    /**
     * 图片加水印
     * @param image 需加水印的图片
     * @param watermark 水印
     */
    @Throws(Exception::class)
    internal suspend fun createWatermarkImage(image: File, watermark: Bitmap): File {
        return withContext(Dispatchers.IO) {
            val photo = BitmapFactory.decodeFile(image.absolutePath)
            if (photo != null) {
                val padding = SizeUtils.dp2px(15f)
                val alpha = 255
                val x: Int = padding
                // Anchors the watermark at the bottom left, with the padding from both edges; for
                // example, a 1000 px photo, a 200 px watermark and 45 px padding give y = 755.
                val y: Int = photo.height - watermark.height - padding
                val resultImg = ImageUtils.addImageWatermark(photo, watermark, x, y, alpha)
                // A timestamped name in the image directory.
                val file = File(StorageDirs.getImageDir(), System.currentTimeMillis().toString() + "_w.jpeg")
                if (ImageUtils.save(
                        resultImg,
                        file,
                        Bitmap.CompressFormat.JPEG
                    )
                ) {
                    // The source is deleted only after the watermarked copy has been saved.
                    FileUtils.delete(image)
                    return@withContext file
                }
            }
            // If decoding or saving fails, the input file is returned unchanged.
            image
        }
    }

}
