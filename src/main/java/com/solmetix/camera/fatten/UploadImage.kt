/*
 * Uploads a file on the IO dispatcher with a blocking call and returns the URL from the response,
 * or null.
 */
package com.solmetix.camera.fatten

import com.blankj.utilcode.util.ToastUtils
import com.solmetix.camera.remote.ServiceApi
import com.solmetix.common.http.api.UpLoadUtil
import com.solmetix.common.http.exception.ExceptionEngine
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 上传图片
 */
suspend fun uploadImage(file: File): String? = withContext(Dispatchers.IO) {
    try {
        val uploadIdRequestBody = UpLoadUtil.getUploadIDRequestBody(file.path)
        val responseEntity = ServiceApi.getApi(null).upload(uploadIdRequestBody).execute()
        if (responseEntity.isSuccessful) {
            // Status 200 and status 0 both count as success; any other status falls through to
            // null.
            if (responseEntity.body()?.status == 200 || responseEntity.body()?.status == 0) {
                return@withContext responseEntity.body()?.data?.url
            }
        }
    }catch (e: Exception) {
        // Exceptions are shown as a long toast and not rethrown.
        ToastUtils.showLong(ExceptionEngine.handleException(e))
    }
    null
}
