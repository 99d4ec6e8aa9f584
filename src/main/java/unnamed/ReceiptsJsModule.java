/*
 * Handles a script-side call to the receipts module method by opening a native screen.
 * openReceiptsModule only passes the call to respond with true. onRequestFailed marks NativeBridge
 * active for this module name and, when the call came from an Activity, reads param.page to choose
 * an activity, adds extras and starts it. Any JSONException is printed and ends the attempt
 * without starting anything.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.alibaba.dingtalk.extension.annotation.JSMethod;
import com.alibaba.dingtalk.extension.annotation.JSModule;
import com.solmetix.b_scan.GrstationBModeActivity;
import com.solmetix.common.dd.CommonJsModule;
import com.solmetix.eartag.ui.boar.list.BoarsMeasureListActivity;
import com.solmetix.eartag.ui.childbirth.ChildBirthMainListActivity;
import com.solmetix.eartag.ui.eartaginput.eartagaddnew.EartagAddNewActivity;
import com.solmetix.eartag.ui.mating.MatingMainActivity;
import com.solmetix.eartag.ui.pinpoint.pinpointnew.PinpointNewMainActivity;
import com.solmetix.eartag.ui.weaning.WeaningPageActivity;

import org.json.JSONException;
import org.json.JSONObject;

@JSModule
public class ReceiptsJsModule extends CommonJsModule {

    @JSMethod("solmetix.module.receipts")
    public void openReceiptsModule(final JsCallContext callContext,
                                   final JsCallback mCallback) {
        respond(callContext, mCallback, true);
    }

    @Override
    public void onRequestFailed(@NonNull JsCallContext callContext) {
        // These run before the method-name check, so even a call for another method leaves
        // NativeBridge active with this module name.
        NativeBridge.getInstance().setModuleName("solmetix.module.receipts");
        NativeBridge.getInstance().setActive(true);
        if (TextUtils.equals(callContext.getMethodName(), "solmetix.module.receipts")) {
            // startActivity below adds no new-task flag, so it needs an Activity context; any
            // other context only gets an error log.
            if (callContext.context instanceof Activity) {
                try {
                    JSONObject jsonobject = callContext.params;
                    // Without a param object or a page key nothing happens; getJSONObject throws
                    // JSONException if param is not an object, and that ends in the catch below.
                    if (jsonobject != null && jsonobject.has("param")) {
                        JSONObject params = jsonobject.getJSONObject("param");
                        if(params.has("page")){
                            Intent intent = null;
                            // Example:
                            // {"param":{"page":"earAddSaveModule","isBackgroundRole":false}} opens
                            // EartagAddNewActivity with type "0" and isBackgroundRole false; an
                            // unknown page leaves intent null and nothing starts.
                            switch (params.getString("page")) {
                                case "earAddRecordModule":
                                    intent = new Intent(callContext.context, EartagAddNewActivity.class);
                                    intent.putExtra("type", "1");
                                    break;
                                case "earAddSaveModule":
                                    intent = new Intent(callContext.context, EartagAddNewActivity.class);
                                    intent.putExtra("type", "0");
                                    break;
                                case "locationModule":
                                    intent = new Intent(callContext.context, PinpointNewMainActivity.class);
                                    break;
                                case "mateModule":
                                    intent = new Intent(callContext.context, MatingMainActivity.class);
                                    break;
                                case "childBirthModule":
                                    intent = new Intent(callContext.context, ChildBirthMainListActivity.class);
                                    break;
                                case "aablactionModule":
                                    intent = new Intent(callContext.context, WeaningPageActivity.class);
                                    break;
                                case "boarEvaluateModule":
                                    intent = new Intent(callContext.context, BoarsMeasureListActivity.class);
                                    break;
                                case "BModeUltrasonography":
                                    intent = new Intent(callContext.context, GrstationBModeActivity.class);
                                    // locationInfo is optional and is passed on as a string only
                                    // for the B-mode page.
                                    if(params.has("locationInfo")){
                                        intent.putExtra("locationInfo", params.getString("locationInfo"));
                                    }
                                    break;
                            }
                            if(intent != null){
                                // isBackgroundRole is needed for every page: getBoolean throws
                                // JSONException when the key is missing or cannot be read as a
                                // boolean, and then no activity starts.
                                intent.putExtra("isBackgroundRole",params.getBoolean("isBackgroundRole"));
                                callContext.context.startActivity(intent);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                Log.e("dd", "invoke:" + "钉钉插件不可用");
            }
        }
    }
}
