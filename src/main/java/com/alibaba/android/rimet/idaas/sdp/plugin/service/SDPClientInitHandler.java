/*
 * Initialises the SDP VPN client from config fetched over the native API bridge. initSdpClient
 * asks the service for "dd.exclusive.getConfig", reads the "sdpInitParams" string from the JSON
 * reply, and passes it, with a log service, the shared SdpRuntimeConfig.context and an option map,
 * to VpnSessionManager.initVPN. Every failure is logged and turned into false, including any
 * thrown exception. True means initVPN reported success.
 */
package com.alibaba.android.rimet.idaas.sdp.plugin.service;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.alibaba.android.dingtalk.extension.api.ApiResponse;
import com.alibaba.android.dingtalk.extension.service.NativeApiService;
import com.meltera.idaas.sdp.utils.LogType.LoginCode;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import unnamed.ApiRequest;
import unnamed.ConfigKeys;
import unnamed.Logger3;
import unnamed.SdpRuntimeConfig;
import unnamed.VpnSessionManager;

/**
 * 初始化SDPClient
 */
public class SDPClientInitHandler extends BaseHandler {

    public SDPClientInitHandler(Context context) {
        super(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public boolean initSdpClient() {
        try {
            // If no service is registered and this is null, invoke throws a NullPointerException,
            // which the catch below turns into false.
            NativeApiService apiService = getApiService();
            ApiRequest apiRequest = new ApiRequest();
            apiRequest.apiName = "dd.exclusive.getConfig";
            // The url field carries the same bundle key that getApiService looks up.
            apiRequest.url = "idaas_sdk_sdp";
            ApiResponse apiResponse = apiService.invoke(apiRequest);
            // The body is only read from a non-null, successful response.
            if (apiResponse == null || !apiResponse.isSuccess()) {
                Logger3.error("SDPClientInitHandler", LoginCode.sdk_call_param,
                        "apiResponse is null or ApiResponse not success ", null);
                return false;
            }
            final String jsonResult = apiResponse.getString();
            Logger3.info("SDPClientInitHandler", LoginCode.sdk_call_param,
                    "apiResponse result sdpInitParams：" + jsonResult);

            if (TextUtils.isEmpty(jsonResult)) {
                Logger3.error("SDPClientInitHandler", LoginCode.sdk_call_param,
                        "jsonResult is empty", null);
                return false;
            }

            // optString gives an empty string when the key is absent, so a missing or blank value
            // both fail the next check. Malformed JSON throws JSONException, which is caught
            // below.
            final String initVPNParamStr = new JSONObject(jsonResult).optString("sdpInitParams");
            if (TextUtils.isEmpty(initVPNParamStr)) {
                Logger3.error("SDPClientInitHandler", LoginCode.sdk_call_param,
                        "sdpInitParams is empty", null);
                return false;
            }

            Map<String, String> inputMap = new HashMap<>();
            // Any other preference value leaves the map empty, so initVPN gets no options.
            if (VpnSessionManager.getPreferenceInt() == 0) {
                // request knock-only mode when the preference value is 0
                inputMap.put("knockOnly", "true");
            }

            if (!VpnSessionManager.initVPN(initVPNParamStr, ConfigKeys.getLogService(SdpRuntimeConfig.context),
                    SdpRuntimeConfig.context, inputMap)) {
                Logger3.error("SDPClientInitHandler", LoginCode.sdk_call_param,
                        "initVPN失败：", null);
                return false;
            } else {
                Logger3.info("SDPClientInitHandler", LoginCode.sdk_call_param,
                        "initVPN成功");
            }

        } catch (Exception e) {
            // This covers JSON parse errors, a null service and anything thrown by initVPN; all of
            // them return false.
            Logger3.error("SDPClientInitHandler", LoginCode.sdk_call_param,
                    "获取初始化参数失败", e);
            return false;
        }
        return true;
    }

}
