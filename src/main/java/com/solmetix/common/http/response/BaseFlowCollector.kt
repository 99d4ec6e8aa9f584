/*
 * Routes each emitted BaseBean by its status: 200 passes the data to onSuccess, 301 and 401 only
 * show the message, and any other status goes to onFailure with the whole bean.
 */
package com.solmetix.common.http.response

import com.blankj.utilcode.util.ToastUtils
import com.solmetix.common.enty.bean.BaseBean
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject
import unnamed.NativeBridge

interface BaseFlowCollector<T> : FlowCollector<BaseBean<T>> {
    override suspend fun emit(value: BaseBean<T>) {
        when (value.status) {
            200 -> {
                onSuccess(value.data)
            }
            301 -> {
                ToastUtils.showLong(value.message)
            }
            401 -> {
                // Sends an empty JSON object through the bridge's refreshToken channel, if one is
                // set, before showing the message.
                NativeBridge.getInstance().refreshToken?.send(JSONObject())
                ToastUtils.showLong(value.message)
            }
            else -> {
                onFailure(value)
            }
        }
    }

    fun onSuccess(data: T?)

    fun onFailure(value: BaseBean<T>?)

}
