/*
 * OkHttp interceptor that copies the current session credentials, plus fixed encoding and appCode
 * headers, onto every request. Values are read from UserSession each time, so a token change
 * applies to the next request without rebuilding the client.
 */
package com.solmetix.common.http;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import unnamed.UserSession;

/**
 * 类描述 ：网络接口请求的Header拦截器
 */
public class ApiHeaderInterceptor implements Interceptor {

    private static final String DEFAULT_USER_AGENT = "Dalvik/unknow "
            + "(Linux; U; Android unknow; unknow device)";

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        String token = UserSession.getInstance().getToken();
        String refreshToken = UserSession.getInstance().getRefreshToken();
        int loginType = UserSession.getInstance().getLoginType();
        // The raw token is sent as-is, except when it is non-empty and loginType is 1, where it
        // gets the Bearer prefix; for example, token abc with loginType 1 gives Bearer abc.
        String authorization = token;
        if (!TextUtils.isEmpty(token) && loginType == 1) {
            authorization = "Bearer " + token;
        }

        Request request = chain.request();
        Request.Builder builder = request.newBuilder()
                .addHeader("Authorization", authorization) //授权
                .addHeader("RefreshToken", refreshToken)
                .addHeader("Accept-Encoding", "identity") //内容编码
                .addHeader("appCode", "bar-patrol");

        return chain.proceed(builder.build());
    }
}
