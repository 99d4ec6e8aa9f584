/*
 * Holds observable state for a camera screen and uploads a photo to a configurable endpoint on the
 * IO dispatcher, returning the uploaded image URL or null. uploadImage builds multipart parts from
 * the file path and gets a ServiceApi, which is rebuilt whenever a non-blank URL is given. It runs
 * the call synchronously and reports the outcome with a toast. Both busy flags are cleared after a
 * success, a failed response and an exception.
 */
package com.solmetix.userinforcamera

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

import com.blankj.utilcode.util.ToastUtils
import com.solmetix.common.http.api.UpLoadUtil
import com.solmetix.common.http.exception.ExceptionEngine
import com.solmetix.userinforcamera.remote.ServiceApi

import java.io.File

import kotlinx.coroutines.withContext

import kotlinx.coroutines.Dispatchers

class UserInforCameraViewModel : ViewModel() {
    val uploadUrl = ObservableField<String>()
    val address = ObservableField<String>()
    val message = ObservableField<String>()
    var isUploading = ObservableField<Boolean>()
    var isLoading = ObservableField<Boolean>()

    var photoFile: File? = null
    var resultFile: File? = null

    suspend fun uploadImage(url: String?, path: String, file: File): String? =
        withContext(Dispatchers.IO) {
            var imageUrl: String? = null
            try {
                val filePath = file.path
                val partMap = UpLoadUtil.getUploadIntelligentWater(filePath)
                val serviceApi = ServiceApi.createService(url)
                // execute() blocks the calling thread, and the surrounding
                // withContext(Dispatchers.IO) keeps that off the caller's thread.
                val response = serviceApi.uploadNew(path, partMap).execute()
                //成功
                if (response.isSuccessful) {
                    // Status 200 and status 0 both count as success. Any other status, or a null
                    // body, shows the failure toast and leaves imageUrl null.
                    if (response.body()?.status == 200 || response.body()?.status == 0) {
                        imageUrl = response.body()?.data?.url
                        ToastUtils.showShort("上报成功")
                    } else {
                        ToastUtils.showShort("上报失败")
                    }
                } else {
                    ToastUtils.showShort("上报失败")
                }
                //上传识别才置为false
                isUploading.set(false)
                // isLoading is cleared on this path. The catch branch below resets
                // both flags as well.
                isLoading.set(false)
            } catch (e: Exception) {
                ToastUtils.showLong(ExceptionEngine.handleException(e))
                isUploading.set(false)
                isLoading.set(false)
            }
            imageUrl
        }
}
