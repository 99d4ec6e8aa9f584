package com.alibaba.android.dingtalk.extension.service;

import com.alibaba.android.dingtalk.extension.api.ApiCallback;
import com.alibaba.android.dingtalk.extension.api.ApiResponse;

import unnamed.ApiRequest;

/** Stand-in for the host app's extension API (not rebuilt): the host's own APIs ("dd.*"). */
public interface NativeApiService extends IService {

    ApiResponse invoke(ApiRequest request);

    void invokeAsync(ApiRequest request, ApiCallback<ApiResponse> callback);
}
