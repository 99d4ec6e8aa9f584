package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.alibaba.dingtalk.extension.annotation.JSMethod;
import com.alibaba.dingtalk.extension.annotation.JSModule;
import com.solmetix.camera.fatten.BioSafetyFattenCameraActivity;
import com.solmetix.common.dd.CommonJsModule;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 育肥评膘相机JS通道: opens the body-condition camera for one pen (unitinfo) and its state.
 */
@JSModule
public class FattenJsModule extends CommonJsModule {

    @Override
    public void onRequestFailed(@NonNull JsCallContext callContext) {
        NativeBridge.getInstance().setModuleName("solmetix.module.fatten");
        NativeBridge.getInstance().setActive(false);
        try {
            String unitinfo = null;
            boolean isUpdate = false;
            int unitState = -1;
            JSONObject params = callContext.params;
            if (params != null && params.has("param")) {
                JSONObject paramObj = params.getJSONObject("param");
                unitinfo = paramObj.has("unitinfo") ? paramObj.getString("unitinfo") : null;
                isUpdate = paramObj.has("isUpdate") && paramObj.getBoolean("isUpdate");
                unitState = paramObj.has("unitState") ? paramObj.getInt("unitState") : -1;
            }
            if (TextUtils.equals(callContext.getMethod(), "solmetix.module.fatten")) {
                if (callContext.context instanceof Activity) {
                    Intent intent = new Intent(callContext.context, BioSafetyFattenCameraActivity.class);
                    intent.putExtra("unitinfo", unitinfo);
                    intent.putExtra("isUpdate", isUpdate);
                    intent.putExtra("unitState", unitState);
                    callContext.context.startActivity(intent);
                } else {
                    Log.e("dd", "invoke:plugin no enable");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JSMethod("solmetix.module.fatten")
    public void openFattenCamera(JsCallContext callContext, JsCallback callback) {
        super.respond(callContext, callback, TextUtils.equals(callContext.getMethod(), "solmetix.module.fatten"));
    }
}
