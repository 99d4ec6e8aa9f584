/*
 * Collects the base64 bitmap upload response for uploadBitmap: a success is ignored, and a failure
 * message, when present, is only logged.
 */
package com.solmetix.b_scan.base

import com.blankj.utilcode.util.LogUtils
import com.solmetix.common.enty.bean.BaseBean
import com.solmetix.common.http.response.BaseFlowCollector

class UploadBitmapCollector : BaseFlowCollector<Any> {
    override fun onSuccess(data: Any?) {
    }
    override fun onFailure(bean: BaseBean<Any>?) {
        bean?.message?.let { LogUtils.e(it) }
    }
}
