/*
 * Turns a Retrofit Call into LiveData that runs the request once, when it first becomes active. It
 * then posts either the body or a BaseBean describing the failure. Enqueue and transport errors
 * get status 999 with text from ExceptionEngine, and a successful response with no body gets 999
 * with a network error string. An HTTP error posts the status and message from a JSON error body
 * when both keys are present, otherwise the HTTP code and reason. postValue is used so that
 * results can be set from any thread.
 */
package com.solmetix.common.http.adapter

import androidx.lifecycle.MutableLiveData
import com.solmetix.common.enty.bean.BaseBean
import com.solmetix.common.http.exception.ExceptionEngine
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.blankj.utilcode.util.StringUtils
import unnamed.StringRes

class CallLiveData<T>(private val call: Call<T>) : MutableLiveData<Any>() {
    
    private val started = AtomicBoolean(false)
    
    override fun onActive() {
        super.onActive()
        // Later activations, such as an observer returning, do not enqueue again, since a Retrofit
        // Call can be executed only once. Observers then get the last posted value.
        if (started.compareAndSet(false, true)) {
            
            try {
                call.enqueue(object : Callback<T> {
                    override fun onFailure(call: Call<T>, t: Throwable) {
                        val exceptionStr = ExceptionEngine.handleException(t)
                        postValue(BaseBean<Any>().apply {
                            status = 999
                            message = exceptionStr
                        })
                    }
                    
                    override fun onResponse(call: Call<T>, response: Response<T>) {
                        if (response.isSuccessful) {
                            //非异常返回
                            val body = response.body()
                            if (body == null) {
                                postValue(BaseBean<Any>().apply {
                                    status = 999
                                    message = StringUtils.getString(StringRes.error_network)
                                })
                            } else {
                                postValue(body)
                            }
                        } else {
                            // string() consumes the error body, so it is read only this once.
                            val errorStr = response.errorBody()?.string()
                            if (errorStr == null) {
                                postValue(BaseBean<Any>().apply {
                                    status = response.code()
                                    message = response.message()
                                })
                            } else {
                                //错误体不是JSON时按状态码处理
                                val json = try {
                                    JSONObject(errorStr)
                                } catch (e: JSONException) {
                                    null
                                }
                                if (json != null && json.has("status") && json.has("message")) {
                                    postValue(BaseBean<Any>().apply {
                                        status = json.getInt("status")
                                        message = json.getString("message")
                                    })
                                } else {
                                    postValue(BaseBean<Any>().apply {
                                        status = response.code()
                                        message = response.message()
                                    })
                                }
                            }
                        }
                    }
                })
            } catch (e: Exception) {
                // Catches exceptions thrown synchronously by enqueue itself.
                val exceptionStr = ExceptionEngine.handleException(e)
                postValue(BaseBean<Any>().apply {
                    status = 999
                    message = exceptionStr
                })
            }
        }
    }
}
