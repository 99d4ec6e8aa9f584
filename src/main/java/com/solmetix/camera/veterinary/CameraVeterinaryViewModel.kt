/*
 * Turns camera and album images into watermarked or square-cropped bitmaps, saves them as PNG
 * files in the picture directory, asks the media scanner to index them, and uploads files as
 * multipart form data. Watermark text takes its job number from userJobNo, or from UserSession
 * when that is empty, and its time from the device clock shifted by timeOffset. The suspending
 * methods move their work onto Dispatchers.IO because Glide's submit().get(), Luban and Retrofit's
 * execute() all block. getAlbumImage reports its result by posting to albumBitmapLiveData rather
 * than returning it.
 */
package com.solmetix.camera.veterinary

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.solmetix.camera.remote.ServiceApi
import com.solmetix.camera.remote.entity.FileEntity
import com.solmetix.common.enty.bean.BaseBean
import com.solmetix.common.http.exception.ExceptionEngine
import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.text.SimpleDateFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import top.zibin.luban.Luban
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.TimeUtils
import unnamed.DimensionUtils
import unnamed.MediaScanUtils
import unnamed.StringResourceIds
import unnamed.StorageDirs
import unnamed.UserSession
import unnamed.WatermarkDrawer

class CameraVeterinaryViewModel : ViewModel() {

    // 时间校准偏差值
    var timeOffset: Long = 0

    // 预览Bitmap LiveData
    val previewBitmapLiveData = MutableLiveData<Bitmap>()

    // 相册图片LiveData
    val albumBitmapLiveData = MutableLiveData<Bitmap>()

    // 图片路径LiveData
    val imagePathLiveData = MutableLiveData<String>()

    // 工号
    var userJobNo: String = ""

    /**
     * 获取工号，优先使用userJobNo，为空则从UserSession获取
     */
    fun getJobNo(): String {
        var code = userJobNo
        // Only an empty string triggers the fallback. A value of spaces is kept as the job number.
        if (code.isEmpty()) {
            code = UserSession.getInstance().jobNo
        }
        return code
    }

    /**
     * 获取调整后的时间毫秒值
     */
    fun getAdjustedTimeMillis(): Long {
        return System.currentTimeMillis() + timeOffset
    }

    /**
     * 生成文件名
     */
    private fun generateFileName(): String {
        // Uses the unadjusted clock. For example, job "A12" at 1700000000000 gives
        // "A12_1700000000000.png".
        return "${getJobNo()}_${System.currentTimeMillis()}.png"
    }

    /**
     * 格式化时间（HH:mm）
     */
    private fun formatTime(time: Long): String {
        // A new SimpleDateFormat is built on each call, so no formatter instance is shared between
        // threads. It uses the default locale and time zone.
        return TimeUtils.millis2String(time, SimpleDateFormat("HH:mm"))
    }

    /**
     * 格式化日期（yyyy/MM/dd）
     */
    private fun formatDate(time: Long): String {
        return TimeUtils.millis2String(time, SimpleDateFormat("yyyy/MM/dd"))
    }

    /**
     * 捕获View为Bitmap
     */
    fun captureView(view: View, context: Activity, callback: (Bitmap?) -> Unit) {
        // Renders on the calling thread and calls the callback before returning. The callback may
        // receive null if ImageUtils cannot draw the view.
        val bitmap = ImageUtils.view2Bitmap(view)
        callback(bitmap)
    }

    /**
     * 加载图片为Bitmap（同步）
     */
    private fun loadBitmap(context: Activity, photoPath: String?): Bitmap? {
        if (photoPath.isNullOrBlank()) return null
        // submit().get() blocks until Glide has decoded the image. It must therefore run off the
        // main thread, as getAlbumImage does inside Dispatchers.IO.
        return Glide.with(context)
            .asBitmap()
            .load(photoPath)
            .submit()
            .get()
    }

    /**
     * 生成水印文本
     */
    fun buildWatermarkText(context: Context): String {
        // The clock is read once so that the date and the time come from the same instant, even at
        // midnight.
        val time = getAdjustedTimeMillis()
        // The format arguments are passed in order: job number, date (yyyy/MM/dd), then time
        // (HH:mm).
        return context.getString(
            StringResourceIds.camera_mark_text,
            getJobNo(),
            formatDate(time),
            formatTime(time)
        )
    }

    /**
     * 压缩图片（Luban 本地压缩）
     */
    private suspend fun compressionImage(photoPath: String): File {
        return withContext(Dispatchers.IO) {
            try {
                val compressed = Luban.with(Utils.getApp())
                    .load(photoPath)
                    .setTargetDir(StorageDirs.getPictureDir())
                    .get()
                // Falls back to the original path when Luban returns null, an empty list or a null
                // entry, or throws. Every path therefore yields a File.
                if (!compressed.isNullOrEmpty()) compressed[0] ?: File(photoPath) else File(photoPath)
            } catch (ex: Exception) {
                ex.printStackTrace()
                File(photoPath)
            }
        }
    }

    /**
     * 裁剪图片
     * @param bitmap 输入图片
     * @param width 输出宽度
     * @param height 输出高度
     * @return 裁剪后的图片
     */
    fun cropBitmap(bitmap: Bitmap?, width: Int, height: Int): Bitmap? {
        // The margin is 3dp in pixels. At density 3 with width 1080 and height 400, the watermark
        // area is x=9, y=9, width 1062 and height 391. Only one margin is taken off the height.
        val dp3 = DimensionUtils.dpToPx(3f).toInt()
        val outImage = WatermarkDrawer.draw(
            bitmap, getJobNo(), dp3, dp3, width - dp3 * 2, height - dp3
        )
        return outImage
    }

    /**
     * 上传图片（OkHttp 同步调用）
     * @param host API 域名
     * @param url 上传路径
     * @param path 图片路径
     * @return 上传结果
     */
    suspend fun uploadImage(
        host: String,
        url: String,
        path: String
    ): BaseBean<FileEntity>? {
        // execute() is a synchronous Retrofit call, so the whole request runs on the IO
        // dispatcher.
        return withContext(Dispatchers.IO) {
            try {
                val params = HashMap<String, String?>()
                params["bucket"] = "sample-vet-turbinate"

                val files = arrayOf(File(path))

                // OkHttp 构建 Multipart 请求体
                val multipartBody = buildMultipartBody(params, *files)

                val response = ServiceApi.getApi(host)
                    .uploadImage(
                        url,
                        multipartBody
                    ).execute()

                // A non-2xx status returns null. A successful response whose body is null also
                // returns null.
                if (response.isSuccessful) {
                    return@withContext response.body()
                } else {
                    // 请求失败，返回空
                    return@withContext null
                }
            } catch (e: Exception) {
                // Any exception while building or sending the request is shown as a toast, and the
                // method returns null. Callers see the same null as for an HTTP failure.
                ToastUtils.showShort(ExceptionEngine.handleException(e))
                null
            }
        }
    }

    /**
     * 构建 Multipart 请求体
     * @param params 表单参数
     * @param files 文件数组
     * @return Multipart 请求体
     */
    private fun buildMultipartBody(
        params: Map<String, String?>?,
        vararg files: File
    ): MultipartBody {
        val builder = MultipartBody.Builder()
            .setType(MultipartBody.FORM)

        // 添加表单参数
        params?.forEach { (key, value) ->
            builder.addFormDataPart(key, value.orEmpty())
        }

        // 添加文件参数
        files.forEach { file ->
            val fileName = try {
                // The name is URL-encoded for the part header. For example, "a b.png" becomes
                // "a+b.png".
                URLEncoder.encode(file.name, "UTF-8")
            } catch (ex: UnsupportedEncodingException) {
                file.name
            }

            // The content type is chosen from the extension, ignoring case. Extensions that are
            // not matched get "image/data".
            val requestBody = when {
                file.name.endsWith(".jpg", ignoreCase = true) ||
                    file.name.endsWith(".jpeg", ignoreCase = true) ->
                    file.asRequestBody("image/jpeg".toMediaTypeOrNull())

                file.name.endsWith(".png", ignoreCase = true) ->
                    file.asRequestBody("image/png".toMediaTypeOrNull())

                file.name.endsWith(".bmp", ignoreCase = true) ->
                    file.asRequestBody("image/bmp".toMediaTypeOrNull())

                else ->
                    file.asRequestBody("image/data".toMediaTypeOrNull())
            }
            // Every file is added under the same "file" field name.
            builder.addFormDataPart(
                "file",
                fileName,
                requestBody
            )
        }

        return builder.build()
    }

    /**
     * 加载并缩放照片
     */
    private suspend fun getBitmap(path: String?, context: Activity, outSize: Int): Bitmap? {
        // A null or blank path returns null without calling Glide. Otherwise the loaded image is
        // scaled to outSize by outSize, which does not keep the aspect ratio.
        return withContext(Dispatchers.IO) {
            var bmp: Bitmap? = null
            if (!path.isNullOrBlank()) {
                bmp = Glide.with(context)
                    .asBitmap()
                    .load(path)
                    .submit()
                    .get()
                bmp = scaleBitmap(bmp, outSize)
            }
            bmp
        }
    }

    /**
     * 剪裁照片
     */
    suspend fun clipPortrait(bitmap: Bitmap, bitmapSize: Int): Bitmap? {
        return clipPortraitImage(bitmap, bitmapSize)
    }

    /**
     * 手动剪切图片为方图
     *
     * @param bitmap 输入图片
     * @param bitmapSize 输出大小
     */
    suspend fun clipPortraitImage(bitmap: Bitmap, bitmapSize: Int): Bitmap? {
        return withContext(Dispatchers.IO) {
            val w = bitmap.width
            val h = bitmap.height
            var x: Int
            var y: Int
            var _w: Int
            var _h: Int
            // Center-crops to a square whose side is the shorter edge. For 4000x3000 the side is
            // 3000, x=500 and y=0. For 3000x4000, x=0 and y=500. A square image takes the else
            // branch with zero offsets.
            if (w > h) {
                _w = bitmap.height
                _h = _w
                x = (bitmap.width - bitmap.height) / 2
                y = 0
            } else {
                _w = bitmap.width
                _h = _w
                x = 0
                y = (bitmap.height - bitmap.width) / 2
            }

            // The cropped square is scaled to bitmapSize on both sides. Because the input is
            // already square, its proportions are kept.
            val outImage = ImageUtils.clip(bitmap, x, y, _w, _h)
            // 剪切后直接缩放到目标尺寸
            scaleBitmap(outImage, bitmapSize)
        }
    }

    /**
     * 从相册显示图片
     */
    suspend fun getAlbumImage(activity: Activity) {
        withContext(Dispatchers.IO) {
            val albumFile: List<File>? = FileUtils.listFilesInDir(StorageDirs.getPictureDir())
            // If the directory is missing or empty, the method returns without posting, so
            // observers keep their previous value.
            if (albumFile == null || albumFile.isEmpty()) return@withContext
            var imgFile: File? = null
            // First looks for an image file directly in the picture directory, in listing order.
            for (it in albumFile) {
                if (it != null && FileUtils.isFile(it)) {
                    if (isImageName(it.getName())) {
                        imgFile = it
                        break
                    }
                }
            }
            if (imgFile == null) {
                // Otherwise takes the first image found one level down, inside subdirectories.
                // Deeper levels are not searched.
                for (it in albumFile) {
                    if (it != null && FileUtils.isDir(it)) {
                        val ls: List<File> = FileUtils.listFilesInDir(it)
                        for (y in ls) {
                            if (y != null && FileUtils.isFile(y)) {
                                if (isImageName(y.getName())) {
                                    imgFile = y
                                    break
                                }
                            }
                        }

                        if (imgFile != null) {
                            break
                        }
                    }
                }
            }
            // If no image was found, loadBitmap gets a null path and returns null, and that null
            // is posted.
            val albumBitmap = loadBitmap(activity, imgFile?.getPath())
            albumBitmapLiveData.postValue(albumBitmap)
        }
    }

    /**
     * 判断文件名是否为图片
     */
    private fun isImageName(name: String): Boolean {
        // Unlike the content-type choice in buildMultipartBody, this check is case-sensitive, so
        // "IMG.JPG" is not treated as an image.
        return name.endsWith(".jpg") ||
               name.endsWith(".jpeg") ||
               name.endsWith(".png") ||
               name.endsWith(".bmp")
    }

    /**
     * 刷新相册
     */
    suspend fun refreshPictureInAlbum(context: Activity, targetFile: File): Boolean {
        return withContext(Dispatchers.IO) {
            // The result reports whether the file exists, not whether the scan succeeded.
            MediaScanUtils.scanMediaFile(context, targetFile)
            targetFile.exists()
        }
    }

    /**
     * 保存图片到本地
     */
    suspend fun saveViewPictureToLocale(bitmap: Bitmap): File? {
        return withContext(Dispatchers.IO) {
            val outFile = File(StorageDirs.getPictureDir(), generateFileName())
            // Returns null when ImageUtils fails to write the PNG. Otherwise it returns the new
            // file, named by generateFileName.
            val isSuccess = ImageUtils.save(bitmap, outFile, Bitmap.CompressFormat.PNG)
            if (!isSuccess) null else outFile
        }
    }

    /**
     * 缩放图片
     */
    private fun scaleBitmap(bitmap: Bitmap, size: Int): Bitmap {
        // Scales to an exact square, so non-square inputs are stretched or squeezed.
        return ImageUtils.scale(bitmap, size, size)
    }

    fun clearState() {
    }
}
