/*
 * Collects the usage-log response from addModelLog: a failure shows the server message as a toast
 * when present, and a success only logs an info line.
 */
package com.solmetix.b_scan.base

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.solmetix.common.enty.bean.BaseBean
import com.solmetix.common.http.response.BaseFlowCollector

class ModelLogCollector : BaseFlowCollector<Any> {
    override fun onFailure(bean: BaseBean<Any>?) {
        bean?.message?.let { ToastUtils.showLong(it) }
    }
    override fun onSuccess(data: Any?) {
        LogUtils.i("添加访问记录成功")
    }
}
