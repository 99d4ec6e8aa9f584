package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.alibaba.dingtalk.extension.annotation.JSMethod;
import com.alibaba.dingtalk.extension.annotation.JSModule;
import com.solmetix.camera.sty_camera.StyCameraActivity;
import com.solmetix.common.dd.CommonJsModule;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 栏位相机JS通道: opens the pen camera with its guide type and upload address.
 */
@JSModule
public class StyCameraJsModule extends CommonJsModule {

    @Override
    public void onRequestFailed(@NonNull JsCallContext callContext) {
        NativeBridge.getInstance().setModuleName("solmetix.module.sty_camera");
        NativeBridge.getInstance().setActive(false);
        try {
            int styType = 0;
            String uploadHost = null, uploadUrl = null;
            JSONObject params = callContext.params;
            if (params != null && params.has("param")) {
                JSONObject paramObj = params.getJSONObject("param");
                styType = paramObj.has("styType") ? paramObj.getInt("styType") : 0;
                uploadHost = paramObj.has("uploadHost") ? paramObj.getString("uploadHost") : null;
                uploadUrl = paramObj.has("uploadUrl") ? paramObj.getString("uploadUrl") : null;
            }
            if (TextUtils.equals(callContext.getMethod(), "solmetix.module.sty_camera")) {
                if (callContext.context instanceof Activity) {
                    Intent intent = new Intent(callContext.context, StyCameraActivity.class);
                    intent.putExtra("styType", styType);
                    intent.putExtra("uploadHost", uploadHost);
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

    @JSMethod("solmetix.module.sty_camera")
    public void openStyCamera(JsCallContext callContext, JsCallback callback) {
        super.respond(callContext, callback, TextUtils.equals(callContext.getMethod(), "solmetix.module.sty_camera"));
    }
}
