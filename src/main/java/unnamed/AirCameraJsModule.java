package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;

import com.alibaba.dingtalk.extension.annotation.JSMethod;
import com.alibaba.dingtalk.extension.annotation.JSModule;
import com.solmetix.common.dd.CommonJsModule;
import com.solmetix.watermark.camera.airfilter.camera.AirFilterCameraActivity;

/** Opens the air-filter camera, which reports back as "solmetix.module.aircamera". */
@JSModule
public class AirCameraJsModule extends CommonJsModule {

    @Override
    public void onRequestFailed(@NonNull JsCallContext callContext) {
        NativeBridge.getInstance().setModuleName("solmetix.module.aircamera");
        NativeBridge.getInstance().setActive(false);
        if (callContext.context instanceof Activity) {
            callContext.context.startActivity(new Intent(callContext.context, AirFilterCameraActivity.class));
        } else {
            Log.e("dd", "invoke:plugin no enable");
        }
    }

    @JSMethod("solmetix.module.aircamera")
    public void openAirCamera(JsCallContext callContext, JsCallback callback) {
        super.respond(callContext, callback, true);
    }
}
