/*
 * Asks the native API service registered under "idaas_sdk_sdp" for the main realm organisation
 * info and reports the outcome through the OnServiceCallback given to the constructor. On success
 * it reads corpId and staffId from the map result and stores them in static fields of
 * IdaasHomeLifecyclePlugin before calling onSuccess. A failed response or an exception from the
 * service leads to onFail. If the service cannot be found, nothing is reported to the callback at
 * all.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.alibaba.android.dingtalk.extension.api.ApiCallback;
import com.alibaba.android.dingtalk.extension.api.ApiResponse;
import com.alibaba.android.dingtalk.extension.service.NativeApiService;
import com.alibaba.android.rimet.bundle.BundleManager;
import com.alibaba.android.rimet.idaas.sdp.plugin.service.BaseHandler;
import com.meltera.idaas.sdp.iservice.OnServiceCallback;

import java.util.Map;

public class MainRealmOrgInfoHandler extends BaseHandler {
    public static final String TAG = "uaf";

    /**
     * Receives exactly one onSuccess or onFail per fetch that reaches the service; the constructor
     * stores it without a null check.
     */
    public OnServiceCallback callback;

    public MainRealmOrgInfoHandler(Context mContext, OnServiceCallback callback) {
        super(mContext);
        this.callback = callback;
    }

    public void fetchMainRealmOrgInfo() {
        NativeApiService mainRealmOrgInfo = BundleManager.getInstance().getService("idaas_sdk_sdp", NativeApiService.class);
        // Returns after logging only, so a caller waiting on callback gets no reply when the
        // service is missing.
        if (mainRealmOrgInfo == null) {
            Logger3.error(TAG, "getMainRealmOrgInfoService is null");
            return;
        }
        // The request names the API to run and carries the same service name in its url field.
        ApiRequest apiInput = new ApiRequest();
        apiInput.apiName = "dd.user.getMainRealmOrgInfo";
        apiInput.url = "idaas_sdk_sdp";
        mainRealmOrgInfo.invokeAsync(apiInput, new ApiCallback<ApiResponse>() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onSuccess(ApiResponse out) {
                // Only a non-null response that reports success is treated as a result; anything
                // else is mapped to the fixed GET_MAINREALMORGINFO_ERROR code.
                if (out != null && out.isSuccess()) {
                    Map<String, String> mapResult = out.getMapResult();
                    // Missing keys give null values here, and those nulls are logged and stored as
                    // they are.
                    String corpId = mapResult.get("corpId");
                    String staffId = mapResult.get("staffId");
                    Logger3.info(TAG, "getMainRealmOrgInfo staffId=" + staffId + " corpId=" + corpId);

                    // staffId is written to sdpHost and corpId to sdpPort before the callback
                    // runs, so code reacting to onSuccess can already read them.
                    IdaasHomeLifecyclePlugin.sdpHost = staffId;
                    IdaasHomeLifecyclePlugin.sdpPort = corpId;

                    callback.onSuccess("获取用户信息成功");
                } else {
                    Logger3.info(TAG, "getMainRealmOrgInfo 失败");
                    callback.onFail("GET_MAINREALMORGINFO_ERROR", "getMainRealmOrgInfo 失败");
                }
            }

            @Override
            public void onException(String code, String msg) {
                // Service error codes and messages are forwarded unchanged, unlike the
                // invalid-response case, which uses its own code.
                callback.onFail(code, msg);
            }
        });
    }

}
