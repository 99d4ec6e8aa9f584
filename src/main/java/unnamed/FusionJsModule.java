/*
 * Exposes a JS module named solmetix.module.fusion. openFusionModule simply responds with true,
 * while onRequestFailed turns the request's "param" object into an activity launch. Full-screen
 * requests start LandPlayActivity with playback options; other requests start UnitPatrolActivity
 * with only the unit data.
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
import com.solmetix.track.ui.unitpatrol2.UnitPatrolActivity;
import com.solmetix.track.ui.unitpatrol2.land.LandPlayActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 融合插件
 */
@JSModule
public class FusionJsModule extends CommonJsModule {
    private static final String TAG = "dd";
    private static final String MODULE_NAME = "solmetix.module.fusion";

    @JSMethod(MODULE_NAME)
    public void openFusionModule(JsCallContext context, JsCallback callback) {
        respond(context, callback, true);
    }

    @Override
    public void onRequestFailed(@NonNull JsCallContext context) {
        // These bridge updates run on every call, before the module-name check, so requests for
        // other modules also leave NativeBridge active under this module name.
        NativeBridge.getInstance().setModuleName(MODULE_NAME);
        NativeBridge manager = NativeBridge.getInstance();
        manager.setActive(true);

        if (!TextUtils.equals(context.getModuleName(), MODULE_NAME)) return;
        if (context.activity instanceof Activity) {
            try {
                // Missing data or a missing "param" key ends the call silently with no activity
                // started.
                if (context.data == null || !context.data.has("param")) {
                    return;
                }
                JSONObject param = context.data.getJSONObject("param");
                // An absent flag means non-full-screen playback.
                boolean isFullScreen = param.has("isFullScreen") && param.getBoolean("isFullScreen");
                if (isFullScreen) { //全屏播放
                    String unitData = param.has("unitData") ? param.getString("unitData") : "";
                    // Defaults when keys are absent: empty unitData, camera speed 3, thermal
                    // imaging off.
                    int cameraSpeed = param.has("cameraSpeed") ? param.getInt("cameraSpeed") : 3;
                    boolean isThermalImaging = param.has("isThermalImaging") && param.getBoolean("isThermalImaging");
                    boolean isSubcodeStream = !param.has("isSubcodeStream") || param.getBoolean("isSubcodeStream"); //是否子码流,默认true
                    Intent intent = new Intent(context.activity, LandPlayActivity.class);
                    intent.putExtra("unitData", unitData);
                    intent.putExtra("cameraSpeed", cameraSpeed);
                    intent.putExtra("isThermalImaging", isThermalImaging);
                    intent.putExtra("isSubcodeStream", isSubcodeStream);
                    context.activity.startActivity(intent);
                } else { // 非全屏播放
                    // Non-full-screen playback requires unitData; without it nothing starts.
                    if (!param.has("unitData")) {
                        return;
                    }
                    String unitData = param.getString("unitData");
                    Intent intent = new Intent(context.activity, UnitPatrolActivity.class);
                    intent.putExtra("unitData", unitData);
                    context.activity.startActivity(intent);
                }
            } catch (JSONException e) {
                // A present key whose value cannot be read as the expected type makes its getter
                // throw; the trace is printed and no activity starts.
                e.printStackTrace();
            }
        } else {
            Log.e(TAG, "invoke:钉钉插件不可用");
        }
    }
}
