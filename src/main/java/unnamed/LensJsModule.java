package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;

import com.alibaba.dingtalk.extension.annotation.JSMethod;
import com.alibaba.dingtalk.extension.annotation.JSModule;
import com.solmetix.common.dd.CommonJsModule;
import com.solmetix.watermark.camera.affairs.AffairsCameraActivity;

/** Opens the work-affairs camera, which reports back as "solmetix.module.lens". */
@JSModule
public class LensJsModule extends CommonJsModule {

    @Override
    public void onRequestFailed(@NonNull JsCallContext callContext) {
        NativeBridge.getInstance().setModuleName("solmetix.module.lens");
        NativeBridge.getInstance().setActive(false);
        if (callContext.context instanceof Activity) {
            callContext.context.startActivity(new Intent(callContext.context, AffairsCameraActivity.class));
        } else {
            Log.e("dd", "invoke:plugin no enable");
        }
    }

    @JSMethod("solmetix.module.lens")
    public void openLens(JsCallContext callContext, JsCallback callback) {
        super.respond(callContext, callback, true);
    }
}
