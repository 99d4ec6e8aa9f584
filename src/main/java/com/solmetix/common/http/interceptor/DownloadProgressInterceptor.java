/*
 * Wraps the response body of download requests so that read progress is broadcast over EventBus. A
 * request opts in by carrying a non-empty "download-identifier" header, and it goes to the server
 * unchanged. On the response, the body is swapped for a DownloadProgressResponseBody that posts a
 * NetworkProgressEvent with that identifier, the bytes read and the total bytes. Other responses
 * keep their original body.
 */
package com.solmetix.common.http.interceptor;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.solmetix.common.event.NetworkProgressEvent;
import com.solmetix.common.http.response.DownloadProgressResponseBody;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public final class DownloadProgressInterceptor implements Interceptor {
    // 自定义header字段，用于标识需要监听进度回调的下载请求
    public static final String DOWNLOAD_IDENTIFIER_HEADER = "download-identifier";

    @Override
    public Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
        // 获取原始的Request
        Request originalRequest = chain.request();

        // 使用chain的proceed方法，发到服务器获取响应内容给返回体
        Response originalResponse = chain.proceed(originalRequest);
        // 基于原始响应构建新的响应
        Response.Builder responseBuilder = originalResponse.newBuilder();
        // 获取下载标识
        String identifier = originalResponse.request().header(DOWNLOAD_IDENTIFIER_HEADER);
        // 有标识时监听下载进度
        if (!TextUtils.isEmpty(identifier)) {
            // 给响应体加上监听，回调显示进度
            responseBuilder.body(new DownloadProgressResponseBody(identifier, originalResponse.body(), (identifier1, bytesRead, totalBytes, done) -> {
                // The done flag is not forwarded, so subscribers receive only the identifier,
                // bytesRead and totalBytes.
                EventBus.getDefault().post(new NetworkProgressEvent(identifier1, bytesRead, totalBytes));
            }));
        } else {
            // 原始的响应体，没有动过
            responseBuilder.body(originalResponse.body());
        }
        return responseBuilder.build();
    }
}
