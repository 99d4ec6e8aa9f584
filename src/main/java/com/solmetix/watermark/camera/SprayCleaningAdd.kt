/*
 * Submits a spray-cleaning record for the given URL through the camera screen's view model, with
 * loading shown until the result arrives. Success resets the captured photo.
 */
package com.solmetix.watermark.camera

import com.blankj.utilcode.util.ToastUtils
import com.solmetix.common.enty.bean.BaseBean
import com.solmetix.common.http.response.BaseFlowCollector
import kotlinx.coroutines.InternalCoroutinesApi

@InternalCoroutinesApi
suspend fun CameraActivity.sprayCleaningAdd(url: String) {
    showLoading()
    val resultFlow = viewModel.submitSprayCleaning(url)
    resultFlow?.collect(object : BaseFlowCollector<Any> {
        override fun onSuccess(data: Any?) {
            finishLoading()
            resetPhoto()
        }

        // On failure, the message is shown only when the response carries one.
        override fun onFailure(value: BaseBean<Any>?) {
            finishLoading()
            value?.message?.let { message ->
                ToastUtils.showLong(
                    message
                )
            }
        }
    })
}
