package hoststandin;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.dingtalk.extension.api.ApiCallback;
import com.alibaba.android.rimet.bundle.BundleManager;

import org.json.JSONObject;

import unnamed.BundleContextImpl;
import unnamed.JsBridgeExtension;
import unnamed.JsCallback;

/**
 * Stand-in for the host app (not rebuilt): a mini-app page. Its JS API calls go to the bundle that
 * declares the API, through that bundle's JS bridge (extension point jsBridge); the bridge
 * answers through the callback. A name that no bundle declares is the host's exception.
 */
public class HostMiniAppActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView page = new TextView(this);
        page.setText("Mini-app page");
        setContentView(page);
    }

    public void callJsApi(String apiName, JSONObject params, ApiCallback<JSONObject> callback) {
        for (BundleContextImpl context : BundleManager.getInstance().getAllContexts()) {
            for (BundleContextImpl.JsApiInfo api : context.getJsApis()) {
                if (!api.getName().equals(apiName)) {
                    continue;
                }
                for (BundleContextImpl.Extension extension : context.getExtensions()) {
                    if ("jsBridge".equals(extension.getExtensionPointId())) {
                        JsBridgeExtension bridge = (JsBridgeExtension) HostHomeActivity.create(extension);
                        bridge.invoke(this, apiName, params, new JsCallback(callback));
                        return;
                    }
                }
            }
        }
        callback.onException("api_not_found", "no bundle declares " + apiName);
    }
}
