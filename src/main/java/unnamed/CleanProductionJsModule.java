package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;

import com.alibaba.dingtalk.extension.annotation.JSMethod;
import com.alibaba.dingtalk.extension.annotation.JSModule;
import com.solmetix.cleanproduction.ui.CleanMainEnterActivity;
import com.solmetix.common.dd.CommonJsModule;

/**
 * Opens the clean-production home, which reports its exit back under the same module name.
 */
@JSModule
public class CleanProductionJsModule extends CommonJsModule {

    @JSMethod("solmetix.module.cleanproduction")
    public void openCleanProduction(JsCallContext callContext, JsCallback callback) {
        super.respond(callContext, callback, true);
    }

    @Override
    public void onRequestFailed(@NonNull JsCallContext callContext) {
        NativeBridge.getInstance().setModuleName("solmetix.module.cleanproduction");
        NativeBridge.getInstance().setActive(true);
        // Starting the activity needs an Activity context.
        if (callContext.context instanceof Activity) {
            callContext.context.startActivity(new Intent(callContext.context, CleanMainEnterActivity.class));
        } else {
            Log.e("dd", "invoke:plugin no enable");
        }
    }
}
