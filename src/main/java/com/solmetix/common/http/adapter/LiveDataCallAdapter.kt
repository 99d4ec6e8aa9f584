/*
 * Retrofit adapter that returns each Call as a CallLiveData. The cast is unchecked because
 * CallLiveData emits Any, either the body or an error BaseBean.
 */
package com.solmetix.common.http.adapter

import androidx.lifecycle.LiveData
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter

class LiveDataCallAdapter<T>(
        private val responseType: Type
) : CallAdapter<T, LiveData<T>> {

    override fun responseType() = responseType

    @Suppress("UNCHECKED_CAST")
    override fun adapt(call: Call<T>): LiveData<T> {
        return CallLiveData<T>(call) as LiveData<T>
    }

}
