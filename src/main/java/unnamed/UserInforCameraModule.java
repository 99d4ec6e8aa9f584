package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;

import com.alibaba.dingtalk.extension.annotation.JSMethod;
import com.alibaba.dingtalk.extension.annotation.JSModule;
import com.solmetix.common.dd.CommonJsModule;
import com.solmetix.userinforcamera.UserInforCameraActivity;

import org.json.JSONException;
import org.json.JSONObject;

/** Opens the user-info camera, which reports back as "solmetix.module.userinforcamera". */
@JSModule
public class UserInforCameraModule extends CommonJsModule {

    /** Reads the optional "param" object and starts UserInforCameraActivity with its values. */
    @Override
    public void onRequestFailed(@NonNull JsCallContext callContext) {
        NativeBridge.getInstance().setModuleName("solmetix.module.userinforcamera");
        NativeBridge.getInstance().setActive(false);
        String uploadUrl = null, userinforCameraContent = null;
        try {
            JSONObject params = callContext.params;
            if (params != null && params.has("param")) {
                JSONObject param = params.getJSONObject("param");
                uploadUrl = param.has("uploadUrl") ? param.getString("uploadUrl") : null;
                userinforCameraContent = param.has("userinforCameraContent") ? param.getString("userinforCameraContent") : null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        if (callContext.context instanceof Activity) {
            Intent intent = new Intent(callContext.context, UserInforCameraActivity.class);
            intent.putExtra("uploadUrl", uploadUrl);
            intent.putExtra("userinforCameraContent", userinforCameraContent);
            callContext.context.startActivity(intent);
        } else {
            Log.e("dd", "invoke:plugin no enable");
        }
    }

    @JSMethod("solmetix.module.userinforcamera")
    public void openUserInforCamera(JsCallContext callContext, JsCallback callback) {
        super.respond(callContext, callback, true);
    }
}
