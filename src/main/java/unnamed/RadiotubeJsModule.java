package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.alibaba.dingtalk.extension.annotation.JSMethod;
import com.alibaba.dingtalk.extension.annotation.JSModule;
import com.solmetix.camera.radiotube.CameraRadiotubeActivity;
import com.solmetix.common.dd.CommonJsModule;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 放射管相机JS通道: opens the radiotube camera with its watermark text (ext).
 */
@JSModule
public class RadiotubeJsModule extends CommonJsModule {

    @Override
    public void onRequestFailed(@NonNull JsCallContext callContext) {
        NativeBridge.getInstance().setModuleName("solmetix.module.radiotube");
        NativeBridge.getInstance().setActive(false);
        try {
            String ext = null, token = null, uploadUrl = null;
            JSONObject params = callContext.params;
            if (params != null && params.has("param")) {
                JSONObject paramObj = params.getJSONObject("param");
                ext = paramObj.has("ext") ? paramObj.getString("ext") : null;
                token = paramObj.has("token") ? paramObj.getString("token") : null;
                uploadUrl = paramObj.has("uploadUrl") ? paramObj.getString("uploadUrl") : null;
            }
            if (TextUtils.equals(callContext.getMethod(), "solmetix.module.radiotube")) {
                if (callContext.context instanceof Activity) {
                    Intent intent = new Intent(callContext.context, CameraRadiotubeActivity.class);
                    intent.putExtra("ext", ext);
                    intent.putExtra("token", token);
                    intent.putExtra("uploadUrl", uploadUrl);
                    callContext.context.startActivity(intent);
                } else {
                    Log.e("dd", "invoke:plugin no enable");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JSMethod("solmetix.module.radiotube")
    public void openRadiotubeCamera(JsCallContext callContext, JsCallback callback) {
        super.respond(callContext, callback, TextUtils.equals(callContext.getMethod(), "solmetix.module.radiotube"));
    }
}
