/*
 * Serves camera calls from a JavaScript page. openCamera passes the call to
 * CommonJsModule.respond. onRequestFailed reads the call's "param" object, sets NativeBridge's
 * module name and clears its active flag, then starts CameraActivity with the camera type,
 * watermark text, original-image flag and watermark info as extras. callBack forwards the page's
 * data on the "solmetix.js.callBack" event bus channel and answers the page at once.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;

import com.alibaba.dingtalk.extension.annotation.JSMethod;
import com.alibaba.dingtalk.extension.annotation.JSModule;
import com.solmetix.common.dd.CommonJsModule;
import com.solmetix.watermark.camera.CameraActivity;

import org.json.JSONException;
import org.json.JSONObject;

@JSModule
public class CameraJsModule extends CommonJsModule {

    @Override
    public void onRequestFailed(@NonNull JsCallContext callContext) {
        int cameraType = 0;
        String watermark = "";
        boolean isNeedOrigin = false;
        String watermarkInfo = "";

        NativeBridge.getInstance().setModuleName("solmetix.module.camera");
        NativeBridge.getInstance().setActive(false);

        // Each key that is missing keeps its default (0, "", false, ""). If a read throws, the
        // values read before it are kept and the rest stay at their defaults: a valid cameraType
        // followed by a non-string watermark still launches with that cameraType.
        try {
            JSONObject object = callContext.params;
            if (object != null) {
                if (object.has("param")) {
                    object = object.getJSONObject("param");
                    cameraType = object.has("cameraType") ? object.getInt("cameraType") : 0;
                    watermark = object.has("watermark") ? object.getString("watermark") : "";
                    isNeedOrigin = object.has("isNeedOrigin") ? object.getBoolean("isNeedOrigin") : false;
                    watermarkInfo = object.has("watermarkInfo") ? object.getString("watermarkInfo"):"";
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only an Activity context starts the camera, since starting an activity from any other
        // context needs FLAG_ACTIVITY_NEW_TASK. Other contexts only log.
        if (callContext.context instanceof Activity) {
            Intent intent = new Intent(callContext.context, CameraActivity.class);
            intent.putExtra("cameraType", cameraType);//相机类型，默认为0
            intent.putExtra("watermark", watermark);//水印文字
            intent.putExtra("isNeedOrigin", isNeedOrigin);//是否需要返回原图
            intent.putExtra("watermarkInfo", watermarkInfo);
            callContext.context.startActivity(intent);
        }else {
            Log.e("dd", "invoke:plugin no enable");
        }
    }

    @JSMethod("solmetix.module.camera")
    public void openCamera(JsCallContext callContext, JsCallback callback) {

        super.respond(callContext, callback, true);
    }

    /** The page's answer to the camera's upload ({"code":200} clears the photo) goes to the camera. */
    @JSMethod("solmetix.js.callBack")
    public void callBack(JsCallContext callContext, JsCallback callback) throws JSONException {
        // The payload is callContext.data, not params, and it is posted as a JSONObject to whoever
        // listens on that channel.
        EventBus3.get("solmetix.js.callBack", JSONObject.class).post(callContext.data);
        // The page gets code 1 right away, whether or not anyone is listening on the channel.
        callback.onResult(new JSONObject().put("code", 1).put("result", "ok"));
    }

}
