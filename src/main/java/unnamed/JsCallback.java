package unnamed;

import com.alibaba.android.dingtalk.extension.api.ApiCallback;

import org.json.JSONObject;

/**
 * The page's side of a JS API call: each result goes back to the page; a subject's callback may
 * be called many times. The modules send under several names; all do the same.
 */
public class JsCallback {

    private final ApiCallback<JSONObject> page;

    public JsCallback(ApiCallback<JSONObject> page) {
        this.page = page;
    }

    public void invoke(JSONObject result) {
        page.onSuccess(result);
    }

    /** The bridge's own error, when no module answers the call. */
    public void error(String code, String message) {
        page.onException(code, message);
    }

    public void onResult(JSONObject result) {
        invoke(result);
    }

    public void send(JSONObject result) {
        invoke(result);
    }

    public void call(JSONObject result) {
        invoke(result);
    }

    public void b(JSONObject result) {
        invoke(result);
    }

    public void postMessage(JSONObject result) {
        invoke(result);
    }

    public void callback(JSONObject result) {
        invoke(result);
    }

    public void emit(JSONObject result) {
        invoke(result);
    }

    public void onNext(JSONObject result) {
        invoke(result);
    }
}
