/*
 * Holds the camera screen's captured images and file name in LiveData, and provides suspend
 * helpers that crop, scale, save and upload bitmaps. Cropping, scaling, saving and uploading run
 * on Dispatchers.Default, so callers must invoke them from a coroutine. A saved PNG File's path
 * can be passed to uploadImage, which returns the server URL or null.
 */
package com.solmetix.camera.radiotube

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.solmetix.common.enty.FileInfor
import com.solmetix.common.enty.bean.BaseBean
import com.solmetix.common.http.api.CommonServiceApi
import com.solmetix.common.http.api.UpLoadUtil
import com.solmetix.common.http.exception.ExceptionEngine
import java.io.File
import kotlinx.coroutines.withContext
import com.blankj.utilcode.util.ImageUtils
import kotlinx.coroutines.Dispatchers
import unnamed.StorageDirs

class CameraRadiotubeViewModel : ViewModel() {

    //默认横拍
    val landImageLive = MutableLiveData<Bitmap>()

    val fileNameLive = MutableLiveData<String>()

    val portraitImageLive = MutableLiveData<Bitmap>()

    var processing = false

    suspend fun clipLandImage(bitmap: Bitmap, width: Int, height: Int): Bitmap {
        return withContext(Dispatchers.Default) {
            // Scales to exactly width by height, so the aspect ratio is not kept.
            resizeBitmap(bitmap, width, height)
        }
    }


    //竖拍
    suspend fun clipPortraitImage(bitmap: Bitmap, bitmapSize: Int): Bitmap {
        return withContext(Dispatchers.Default) {
            val size: Int
            var y = 0
            var x = 0

            // Center-crop to a square before scaling
            if (bitmap.width > bitmap.height) {
                // For a 400x300 bitmap, size is 300 and x is 50, keeping columns 50 to 349. A
                // square bitmap takes the else branch with y = 0.
                size = bitmap.height
                x = (bitmap.width - bitmap.height) / 2
            } else {
                size = bitmap.width
                y = (bitmap.height - bitmap.width) / 2
            }
            val clipBitmap = ImageUtils.clip(bitmap, x, y, size, size)
            // The crop is square, so scaling to bitmapSize on both sides keeps the aspect ratio.
            resizeBitmap(clipBitmap, bitmapSize, bitmapSize)
        }
    }

    fun generateFileName(): String {
        // Names differ only by the millisecond timestamp.
        return "radiotube_${System.currentTimeMillis()}.png"
    }

    /**
     * 横竖 截图
     */
    fun captureView(view: View, context: Activity, callback: (Bitmap) -> Unit) {
        val bitmap = ImageUtils.view2Bitmap(view)
        // The callback runs at once on the caller's thread.
        callback(bitmap)
    }

    suspend fun saveViewPictureToLocale(bitmap: Bitmap): File? {
        return withContext(Dispatchers.Default) {
            val f = File(StorageDirs.getImageDir(), generateFileName())
            // A failed save yields null, so callers must check the result.
            if (ImageUtils.save(bitmap, f, Bitmap.CompressFormat.PNG)) {
                f
            } else {
                null
            }
        }
    }

    suspend fun resizeBitmap(bitmap: Bitmap, width: Int, height: Int) = ImageUtils.scale(bitmap, width, height)


    suspend fun uploadImage(file: String?): String? {
        return withContext(Dispatchers.Default) {
            // A null path returns null without building a request.
            file ?: return@withContext null
            val uploadResultEntityResponse = try {
                val body = UpLoadUtil.getRadiotubeUploadRequestBody(file)
                CommonServiceApi.getInstance().uploadFile(body)
            } catch (e: Exception) {
                // Errors while building or sending the request are shown as a long toast and yield
                // null.
                ToastUtils.showLong(ExceptionEngine.handleException(e))
                return@withContext null
            }
            try {
                // Both status 200 and isRel are needed, and a missing data or url still yields
                // null.
                if (uploadResultEntityResponse?.status == 200 && uploadResultEntityResponse.isRel) {
                    val fileInfor = uploadResultEntityResponse.data
                    fileInfor?.url
                } else {
                    null
                }
            } catch (e: Exception) {
                ToastUtils.showLong(ExceptionEngine.handleException(e))
                null
            }
        }
    }

}
