/*
 * Bridges a JavaScript call named solmetix.module.recordCamera to RecordCameraActivity.
 * openRecordCamera is the exposed method and passes respond a flag telling whether the incoming
 * method name matches; onRequestFailed reads optional settings from the call's param object and
 * starts the activity with them as intent extras.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.alibaba.dingtalk.extension.annotation.JSMethod;
import com.alibaba.dingtalk.extension.annotation.JSModule;
import com.solmetix.common.dd.CommonJsModule;
import com.solmetix.userinforcamera.RecordCameraActivity;

import org.json.JSONException;
import org.json.JSONObject;

@JSModule
public class RecordCameraModule extends CommonJsModule {
    @Override
    public void onRequestFailed(@NonNull JsCallContext callContext) {
        // Before parsing, the NativeBridge singleton is given this module's name and marked
        // inactive.
        NativeBridge.getInstance().setModuleName("solmetix.module.recordCamera");
        NativeBridge.getInstance().setActive(false);
        try {
            // Defaults for any key the param object omits: name shown, zero for both types, null
            // for the three strings.
            boolean showName = true;
            int imgType = 0;
            int fieldType = 0;
            String fieldText = null, uploadUrl = null, locationInfo = null;
            JSONObject jsonObject = callContext.params;
            // A call without params or without a param key launches with all defaults; a key of
            // the wrong type throws JSONException, caught below, and nothing is started.
            if (jsonObject != null && jsonObject.has("param")) {
                JSONObject paramObj = jsonObject.getJSONObject("param");
                if (paramObj.has("showName")) {
                    showName = paramObj.getBoolean("showName");
                }
                if (paramObj.has("imgType")) {
                    imgType = paramObj.getInt("imgType");
                }
                if (paramObj.has("fieldType")) {
                    fieldType = paramObj.getInt("fieldType");
                }
                if (paramObj.has("fieldText")) {
                    fieldText = paramObj.getString("fieldText");
                }
                if (paramObj.has("uploadUrl")) {
                    uploadUrl = paramObj.getString("uploadUrl");
                }
                if (paramObj.has("locationInfo")) {
                    locationInfo = paramObj.getString("locationInfo");
                }
            }
            if (TextUtils.equals(callContext.getMethod(), "solmetix.module.recordCamera")) {
                // startActivity from a non-Activity context would need FLAG_ACTIVITY_NEW_TASK, so
                // other contexts only log an error.
                if (callContext.context instanceof Activity) {
                    Intent intent = new Intent(callContext.context, RecordCameraActivity.class);
                    intent.putExtra("showName", showName);
                    intent.putExtra("imgType", imgType);
                    intent.putExtra("fieldType", fieldType);
                    intent.putExtra("fieldText", fieldText);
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

    @JSMethod("solmetix.module.recordCamera")
    public void openRecordCamera(final JsCallContext callContext, final JsCallback jsCallback) {
        // The flag compares the call's method name with the name in the annotation.
        super.respond(callContext, jsCallback, TextUtils.equals(callContext.getMethod(), "solmetix.module.recordCamera"));
    }
}
