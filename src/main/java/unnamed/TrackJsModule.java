/*
 * Exposes a track entry point to JavaScript and, when a request reaches onRequestFailed, opens the
 * matching native screen. openTrackModule only answers the call with true through the parent's
 * respond. onRequestFailed marks the native bridge active for this module name, then reads a
 * nested "param" object. Page "task" opens the task list, "detail" and "report" open the patrol
 * screen with a unit id (and a field id for detail), and anything else opens the check screen.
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
import com.solmetix.track.ui.TrackCheckActivity;
import com.solmetix.track.ui.mytask.MyTaskListActivity;
import com.solmetix.track.ui.unitpatrol.UnitPatrolActivity;

import org.json.JSONException;
import org.json.JSONObject;

@JSModule
public class TrackJsModule extends CommonJsModule {

    @JSMethod("solmetix.module.track")
    public void openTrackModule(JsCallContext jsCallContext, JsCallback callBack) {
        super.respond(jsCallContext, callBack, true);
    }


    @Override
    public void onRequestFailed(@NonNull JsCallContext jsCallContext) {
        // The bridge is set before the module check, so it is updated even when the call is for
        // another module or has no Activity context.
        NativeBridge bridge = NativeBridge.getInstance();
        bridge.setModuleName("solmetix.module.track");
        bridge.setActive(true);
        // Screens are started only for this module name and only from an Activity context;
        // otherwise just an error is logged.
        if (TextUtils.equals(jsCallContext.getModuleName(), "solmetix.module.track") && jsCallContext.context instanceof Activity) {
            try {
                JSONObject jsonObject = jsCallContext.params;
                if (jsonObject != null && jsonObject.has("param")) {
                    JSONObject param = jsonObject.getJSONObject("param");
                    if (param.has("page") && param.getString("page").equals("task")) {
                        jsCallContext.context.startActivity(new Intent(jsCallContext.context, MyTaskListActivity.class).putExtra("js_enterflag", true));
                    } else if (param.has("page") && param.getString("page").equals("detail")) {
                        // getString throws if unitId or fieldId is absent, which sends control to
                        // the catch block. For example, page "detail" with no fieldId opens
                        // TrackCheckActivity.
                        String unitId = param.getString("unitId");
                        String fieldId = param.getString("fieldId");
                        jsCallContext.context.startActivity(new Intent(jsCallContext.context, UnitPatrolActivity.class)
                                .putExtra("js_enterflag", true)
                                .putExtra("js_unitid", unitId)
                                .putExtra("js_fieldid", fieldId));
                    } else if (param.has("page") && param.getString("page").equals("report")) {
                        String unitId = param.getString("unitId");
                        // Report mode sets js_is_report but not js_enterflag, unlike the task and
                        // detail pages.
                        jsCallContext.context.startActivity(new Intent(jsCallContext.context, UnitPatrolActivity.class)
                                .putExtra("js_is_report", true)
                                .putExtra("js_unitid", unitId));
                    } else {
                        jsCallContext.context.startActivity(new Intent(jsCallContext.context, TrackCheckActivity.class));
                    }
                } else{
                    jsCallContext.context.startActivity(new Intent(jsCallContext.context, TrackCheckActivity.class));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Any JSON error falls back to the check screen, so the call still opens a screen.
                jsCallContext.context.startActivity(new Intent(jsCallContext.context, TrackCheckActivity.class));
            }
        } else {
            Log.e("dd", "invoke:钉钉插件不可用");
        }
    }
}
