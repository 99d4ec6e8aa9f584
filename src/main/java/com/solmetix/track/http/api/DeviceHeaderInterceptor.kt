/*
 * Adds headers describing the Android device and app to each request that passes through it, then
 * sends the rebuilt request on down the chain. It is a stateless singleton, so it can be
 * registered on any client.
 */
package com.solmetix.track.http.api

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import okhttp3.Interceptor
import okhttp3.Response
import unnamed.RomUtils

object DeviceHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        //添加请求头
        val builder = original.newBuilder()
        builder.addHeader("deviceSystemType", "android")
        builder.addHeader("deviceSystemVersion", DeviceUtils.getSDKVersionName())
        // A failure while reading ROM information is swallowed, so the request still goes out,
        // only without deviceType.
        try {
            if (RomUtils.getRomInfo() != null) {
                if (RomUtils.getRomInfo().getName() != null) {
                    builder.addHeader("deviceType", RomUtils.getRomInfo().getName())
                }
            }
        } catch (e: Exception) {
        }
        builder.addHeader("deviceUDID", DeviceUtils.getAndroidID())
        builder.addHeader("appVersion", AppUtils.getAppVersionName())
        val request = builder.build()
        return chain.proceed(request)
    }
}
