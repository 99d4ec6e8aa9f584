package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.alibaba.dingtalk.extension.annotation.JSMethod;
import com.alibaba.dingtalk.extension.annotation.JSModule;
import com.solmetix.camera.fatpig.FatPigReserveActivity;
import com.solmetix.common.dd.CommonJsModule;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 肥猪预备视频JS通道: opens the reserve video camera with its upload address and location.
 */
@JSModule
public class FatPigJsModule extends CommonJsModule {

    @Override
    public void onRequestFailed(@NonNull JsCallContext callContext) {
        NativeBridge.getInstance().setModuleName("solmetix.module.fatpig");
        NativeBridge.getInstance().setActive(false);
        try {
            String uploadUrl = null, locationInfo = null;
            JSONObject params = callContext.params;
            if (params != null && params.has("param")) {
                JSONObject paramObj = params.getJSONObject("param");
                uploadUrl = paramObj.has("uploadUrl") ? paramObj.getString("uploadUrl") : null;
                locationInfo = paramObj.has("locationInfo") ? paramObj.getString("locationInfo") : null;
            }
            if (TextUtils.equals(callContext.getMethod(), "solmetix.module.fatpig")) {
                if (callContext.context instanceof Activity) {
                    Intent intent = new Intent(callContext.context, FatPigReserveActivity.class);
                    intent.putExtra("uploadUrl", uploadUrl);
                    intent.putExtra("locationInfo", locationInfo);
                    callContext.context.startActivity(intent);
                } else {
                    Log.e("dd", "invoke:plugin no enable");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JSMethod("solmetix.module.fatpig")
    public void openFatPigCamera(JsCallContext callContext, JsCallback callback) {
        super.respond(callContext, callback, TextUtils.equals(callContext.getMethod(), "solmetix.module.fatpig"));
    }
}
