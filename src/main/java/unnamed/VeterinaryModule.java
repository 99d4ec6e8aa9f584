/*
 * A JavaScript-callable module for the action "solmetix.module.veterinary". openVeterinaryModule,
 * bound to that name, only calls the base class's respond with true. onRequestFailed sets that
 * module name on NativeBridge and marks it inactive. It then reads optional string settings from
 * the call's "param" object and, for the same action, starts the activity CameraPages returns for
 * the camera type.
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

import org.json.JSONException;
import org.json.JSONObject;

@JSModule
public class VeterinaryModule extends CommonJsModule {
    @Override
    public void onRequestFailed(@NonNull JsCallContext jsCallContext) {

        NativeBridge.getInstance().setModuleName("solmetix.module.veterinary");
        NativeBridge.getInstance().setActive(false);
        // Each setting stays an empty string when params is null or the key is absent, so the
        // intent always carries all four extras.
        String cameraType = "";
        String uploadHost = "";
        String uploadUrl = "";
        String jobNo = "";
        try {
            if(jsCallContext.params!=null && jsCallContext.params.has("param")) {
                JSONObject paramJO = jsCallContext.params.getJSONObject("param");
                if (paramJO.has("cameraType"))
                    cameraType = paramJO.getString("cameraType");
                if (paramJO.has("uploadHost"))
                    uploadHost = paramJO.getString("uploadHost");
                if (paramJO.has("uploadUrl"))
                    uploadUrl = paramJO.getString("uploadUrl");
                if (paramJO.has("jobNo"))
                    jobNo = paramJO.getString("jobNo");
            }

            if (TextUtils.equals(jsCallContext.getAction(), "solmetix.module.veterinary") ) {
                // Starting the screen needs an Activity context; any other context only logs an
                // error and nothing starts.
                if (jsCallContext.context instanceof Activity) {
                    Intent intent = new Intent(jsCallContext.context, CameraPages.getActivityClass(cameraType));
                    intent.putExtra("cameraType", cameraType);
                    intent.putExtra("uploadHost", uploadHost);
                    intent.putExtra("uploadUrl", uploadUrl);
                    intent.putExtra("jobNo", jobNo);
                    jsCallContext.context.startActivity(intent);
                }else {
                    Log.e("dd", "invoke:plugin no enable");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JSMethod("solmetix.module.veterinary")
    public void openVeterinaryModule(JsCallContext ctx, JsCallback callback){
        super.respond(ctx, callback, true);
    }
}
