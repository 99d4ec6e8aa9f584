/*
 * Prepares a photo and uploads it through three suspend functions that each run on the IO
 * dispatcher. compressionImage shrinks the photo. createWatermarkImage stamps a bitmap into the
 * photo's bottom-left corner. uploadImage sends a file and returns the URL the server gives back.
 * The first two return a File that can feed the next step and delete the file they replace only
 * once a new file exists. The observable fields are state for a screen, and none of these methods
 * writes them.
 */
package com.solmetix.camera.bio_safety

import android.graphics.Bitmap
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.wireless.security.aopsdk.replace.android.graphics.BitmapFactory
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.solmetix.camera.remote.ServiceApi
import com.solmetix.common.http.api.UpLoadUtil
import com.solmetix.common.http.exception.ExceptionEngine
import java.io.File
import top.zibin.luban.Luban
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.SizeUtils
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import unnamed.StorageDirs

class BioSafetyCameraViewModel : ViewModel() {

    /** 照片路径 */
    val photoPath = ObservableField<String>()

    /** 照片文件 */
    var photoFile: File? = null

    /** 上传网址 */
    val uploadUrl = ObservableField<String>()

    /** 是否正在上传 */
    val uploading = MutableLiveData<Boolean>()


    /** 压缩图像 */
    suspend fun compressionImage(photoPath: String) =
        withContext(Dispatchers.IO) {
            // Stays null when compression throws or returns no files, which triggers the fallback
            // at the end.
            var imageFile: File? = null
            try {
                // Luban's get() compresses synchronously, so it runs on the IO dispatcher and
                // writes its result into the image directory.
                val files = Luban.with(Utils.getApp())
                    .load(photoPath)
                    .setTargetDir(StorageDirs.getImageDir())
                    .get()
                if (files != null && files.isNotEmpty()) {
                    imageFile = files[0]
                    // Runs only when compression returned a file other than the original.
                    if (files[0].absolutePath != File(photoPath).absolutePath) FileUtils.delete(photoPath)
                }

            } catch (e: Exception) {
                // Errors are printed and swallowed, so the caller still receives the original
                // file.
                e.printStackTrace()
            }
            // Never returns null: this is either the compressed file or the untouched original
            // path.
            imageFile ?: File(photoPath)
        }

    /**
     * 添加水印
     */
    suspend fun createWatermarkImage(image: File, watermark: Bitmap) =
        withContext(Dispatchers.IO) {
            // decodeFile gives null for a missing or unreadable image, and then the input file is
            // returned as is.
            val bm = BitmapFactory.decodeFile(image.absolutePath) ?: return@withContext image
            // Watermark sits in the bottom-left corner with the same margin on both sides
            val margin = SizeUtils.dp2px(15f)
            // For example, with a 1000 px tall photo, a 100 px watermark and a 45 px margin (15 dp
            // at 3x density), the top is 855. The watermark's bottom edge then sits 45 px above
            // the photo's bottom, and alpha 255 draws it fully opaque.
            val bmpY = bm.height - watermark.height - margin
            val bitmap = ImageUtils.addImageWatermark(bm, watermark, margin, bmpY, 255)
            // Named from the current time in milliseconds plus a "_w" suffix, in the same
            // directory as the compressed images.
            val waterImage = File(StorageDirs.getImageDir(), System.currentTimeMillis().toString() + "_w.jpeg")
            // FileUtils.delete(image) runs only after the watermarked copy is saved. If the save fails,
            // the unmarked image is returned.
            if (ImageUtils.save(bitmap, waterImage, Bitmap.CompressFormat.JPEG)) {
                FileUtils.delete(image)
                waterImage
            } else image
        }


    /**
     * 上传图片
     */
    suspend fun uploadImage(url: String?, path: String, file: File) =
        withContext(Dispatchers.IO) {
            // Stays null unless the server accepts the upload, so null is what callers see for
            // every kind of failure.
            var urlResponse: String? = null
            try {
                val filePath = file.path
                val uploadIDRequestBody = UpLoadUtil.getUploadIDRequestBody(filePath)
                // execute() blocks until the response arrives, which is why the call sits inside
                // the IO dispatcher.
                val response = ServiceApi
                    .getApi(null)
                    .upload(uploadIDRequestBody)
                    .execute()
                // Needs both a successful HTTP response and a body status of 200 or 0. For
                // example, HTTP 200 with body status 500 shows the failure toast and returns null.
                if (response.isSuccessful() && (response.body()?.status == 200 || response.body()?.status == 0)) {
                    urlResponse = response.body()?.data?.url
                } else {
                    ToastUtils.showShort("图片上传失败!")
                }

            } catch (e: Exception) {
                // Any exception becomes a readable message for a long toast, and the method still
                // returns null.
                val msg = ExceptionEngine.handleException(e)
                ToastUtils.showLong(msg)
            }
            urlResponse
        }
}
