/*
 * Base for handlers that reach the native API service registered under the "idaas_sdk_sdp" bundle
 * key; the constructor ignores its context.
 */
package com.alibaba.android.rimet.idaas.sdp.plugin.service;

import android.content.Context;

import com.alibaba.android.dingtalk.extension.service.NativeApiService;

import com.alibaba.android.rimet.bundle.BundleManager;

/**
 * 基本处理者
 *
 */
public class BaseHandler {

    public BaseHandler(Context context) {}

    public NativeApiService getApiService(){
        return BundleManager.getInstance().getService("idaas_sdk_sdp", NativeApiService.class);
    }

}
