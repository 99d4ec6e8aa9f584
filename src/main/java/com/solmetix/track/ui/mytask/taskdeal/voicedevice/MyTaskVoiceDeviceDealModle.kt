/*
 * Holds the form's two text fields and uploads one photo on the IO dispatcher, returning the
 * server URL or null.
 */
package com.solmetix.track.ui.mytask.taskdeal.voicedevice

import androidx.databinding.ObservableField

import com.blankj.utilcode.util.ToastUtils
import com.solmetix.common.base.baseactivity.BaseMvvmViewModel
import com.solmetix.common.http.api.UpLoadUtil
import com.solmetix.common.http.exception.ExceptionEngine
import com.solmetix.track.http.api.ExtranetServiceApi

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MyTaskVoiceDeviceDealModle : BaseMvvmViewModel() {

    var handleMeasure: ObservableField<String> = ObservableField()
    var remark: ObservableField<String> = ObservableField()  //备注

    /**
     * Returns null for a null path, an unsuccessful response, a body status other than 200, or a
     * thrown exception. An exception also shows a long toast with the message from
     * ExceptionEngine. The request runs synchronously through execute, which is why it is wrapped
     * in withContext(Dispatchers.IO).
     */
    suspend fun uploadImage(localPath: String?): String? {
        return withContext(Dispatchers.IO){
            var url: String? = null
            if (localPath != null) {
                try {
                    val image = UpLoadUtil.getUploadBarPatrolRequestBody_Y1(localPath)
                    val response = ExtranetServiceApi.instance.upload(image).execute()
                    if (response.isSuccessful && response.body()?.status == 200) {
                        url = response.body()?.data?.url
                    }
                } catch (e: Exception) {
                    ToastUtils.showLong(ExceptionEngine.handleException(e))
                }
            }
            url
        }
    }
}
