package hoststandin;

import com.alibaba.android.dingtalk.extension.api.ApiCallback;
import com.alibaba.android.dingtalk.extension.api.ApiResponse;
import com.alibaba.android.dingtalk.extension.service.NativeApiService;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiRequest;

/**
 * Stand-in for the host app (not rebuilt): the host's own APIs that bundles call, answered from
 * HostSettings. An API that the host does not have is an exception.
 */
public class HostApiService implements NativeApiService {

    @Override
    public ApiResponse invoke(ApiRequest request) {
        if ("dd.user.getMainRealmOrgInfo".equals(request.apiName)) {
            String staffId = HostSettings.get("staffId");
            Map<String, String> org = new HashMap<>();
            org.put("staffId", staffId);
            org.put("corpId", HostSettings.get("corpId"));
            return new ApiResponse(staffId != null, org, null);
        }
        if ("dd.exclusive.getConfig".equals(request.apiName)) {
            String params = HostSettings.get("sdpInitParams");
            try {
                return new ApiResponse(params != null, null, params == null ? null : new JSONObject().put("sdpInitParams", params).toString());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return null;
    }

    @Override
    public void invokeAsync(ApiRequest request, ApiCallback<ApiResponse> callback) {
        ApiResponse response = invoke(request);
        if (response == null) {
            callback.onException("api_not_found", "the host has no API " + request.apiName);
        } else {
            callback.onSuccess(response);
        }
    }
}
