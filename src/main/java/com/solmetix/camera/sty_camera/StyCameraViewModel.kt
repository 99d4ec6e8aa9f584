/*
 * Compresses a photo and uploads it to a server as a multipart form. uploadImage runs on the IO
 * dispatcher and calls compressionImage, which falls back to the original file if compression
 * yields nothing or throws. It then builds the form with createRequestBody and executes the
 * request synchronously. A failed HTTP status returns null quietly, while an exception shows a
 * toast and also returns null.
 */
package com.solmetix.camera.sty_camera

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.solmetix.camera.remote.ServiceApi
import com.solmetix.camera.remote.entity.FileEntity
import com.solmetix.common.enty.bean.BaseBean
import com.solmetix.common.http.exception.ExceptionEngine

import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

import top.zibin.luban.Luban

import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import unnamed.StorageDirs

class StyCameraViewModel : ViewModel() {

    /**
     * Each param becomes a form field, with null values sent as empty strings; every file becomes
     * a part named "file", so several files share that name.
     */
    private fun createRequestBody(params: Map<String, String?>?, vararg files: File): MultipartBody {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        if (params != null) {
            for ((key, value) in params) {
                builder.addFormDataPart(key, value.orEmpty())
            }
        }
        for (file in files) {
            val fileNameOld = try {
                // The part's filename is URL-encoded, so "my photo.jpg" is sent as "my+photo.jpg";
                // if encoding throws, the raw name is used.
                URLEncoder.encode(file.name, "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                file.name
            }
            // Pick the content type from the file extension
            when {
                // Extensions match case-insensitively, so "IMG.JPG" gets image/jpeg.
                file.name.endsWith(".jpg", true) || file.name.endsWith(".jpeg", true) -> {
                    builder.addFormDataPart(
                        "file",
                        fileNameOld,
                        file.asRequestBody("image/jpeg".toMediaTypeOrNull())
                    )
                }

                file.name.endsWith(".png", true) -> {
                    builder.addFormDataPart(
                        "file",
                        fileNameOld,
                        file.asRequestBody("image/png".toMediaTypeOrNull())
                    )
                }

                file.name.endsWith(".bmp", true) -> {
                    builder.addFormDataPart(
                        "file",
                        fileNameOld,
                        file.asRequestBody("image/bmp".toMediaTypeOrNull())
                    )
                }

                else -> {
                    // Any other extension, or none, is sent as "image/data".
                    builder.addFormDataPart(
                        "file",
                        fileNameOld,
                        file.asRequestBody("image/data".toMediaTypeOrNull())
                    )
                }
            }
        }
        return builder.build()
    }

    /**
     * Luban writes its output into the cache directory and the first result is returned; a null or
     * empty list returns the original path as a File.
     */
    suspend fun compressionImage(photoPath: String): File = withContext(Dispatchers.IO) {
        val files: List<File>?
        try {
            files = Luban.with(Utils.getApp())
                .load(photoPath)
                .setTargetDir(StorageDirs.getCacheDir())
                .get()
            if (files != null && files.isNotEmpty()) {
                files[0]
            } else File(photoPath)
        } catch (e: Exception) {
            e.printStackTrace()
            File(photoPath)
        }
    }

    val message = MutableLiveData<String>()
    val status = MutableLiveData<Int>()

    suspend fun uploadImage(host: String, url: String, path: String): BaseBean<FileEntity>? = withContext(Dispatchers.IO) {
        try {
            val params = HashMap<String, String?>()
            // Every upload sends the fixed form field type=0 alongside the file.
            params["type"] = "0"
            val requestBody = createRequestBody(params, compressionImage(path))
            // execute() blocks, which is acceptable only because this runs inside
            // withContext(Dispatchers.IO).
            val response = ServiceApi.getApi(host).uploadImage(url, requestBody).execute()
            if (response.isSuccessful) {
                // A successful response can still carry a null body, which is returned as is.
                response.body()
            } else null
        } catch (e: Exception) {
            ToastUtils.showLong(ExceptionEngine.handleException(e))
            null
        }
    }

}
