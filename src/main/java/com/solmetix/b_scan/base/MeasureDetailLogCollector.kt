/*
 * Collects the response of the measurement-count upload: a failure shows the server message as a
 * toast when there is one, and a success only writes a log line.
 */
package com.solmetix.b_scan.base

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.solmetix.common.enty.bean.BaseBean
import com.solmetix.common.http.response.BaseFlowCollector

class MeasureDetailLogCollector : BaseFlowCollector<Any> {
    override fun onFailure(bean: BaseBean<Any>?) {
        bean?.message?.let { ToastUtils.showLong(it) }
    }
    override fun onSuccess(data: Any?) {
        LogUtils.i("上传统计成功")
    }
}
