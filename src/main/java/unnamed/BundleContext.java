package unnamed;

import android.content.Context;

import com.alibaba.android.dingtalk.extension.api.ApiCallback;
import com.alibaba.android.dingtalk.extension.api.ApiResponse;

/**
 * What a bundle sees of its host: the application context, and the host's own APIs ("dd.*").
 */
public interface BundleContext {

    Context getContext();

    /**
     * Sends a request to the host's API service; the callback gets its answer, or an exception
     * when the host lends this bundle no such service.
     */
    void sendRequest(ApiRequest request, ApiCallback<ApiResponse> callback);
}
