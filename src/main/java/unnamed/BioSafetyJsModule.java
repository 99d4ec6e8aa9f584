/*
 * Exposes a JS bridge module for the bio-safety camera. onRequestFailed reads bioSafetyCameraType,
 * bioSafetyCameraContent and uploadUrl from the call's nested "param" object and starts
 * BioSafetyCameraActivity with them as extras. checkBioSafetyEnabled answers whether the requested
 * type appears in validCameraTypes. Both act only when the call's method name equals
 * "solmetix.module.bio_safety".
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.alibaba.dingtalk.extension.annotation.JSMethod;
import com.alibaba.dingtalk.extension.annotation.JSModule;
import com.solmetix.camera.bio_safety.BioSafetyCameraActivity;
import com.solmetix.common.dd.CommonJsModule;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 生物安全JS通道
 */
@JSModule
public class BioSafetyJsModule extends CommonJsModule {

    /**
     * Whitelist used only by checkBioSafetyEnabled. Matching is exact and case-sensitive through
     * List.contains, so "Car_Head" is rejected while "car_head" is accepted.
     */
    public final String[] validCameraTypes = {

            "fat_condition",

            "come_inspect",

            "car_number",

            "car_head",

            "car_end",

            "watermark_only",

            "watermark_front"
    };

    /**
     * 打开生物安全拍照页面
     */
    @Override
    public void onRequestFailed(@NonNull JsCallContext context) {
        JSONObject params = context.params;
        // The shared NativeBridge singleton is updated before any parsing. These two calls
        // therefore run even when params are missing or the method name does not match.
        NativeBridge.getInstance().setModuleName("solmetix.module.bio_safety");
        NativeBridge.getInstance().setActive(false);
        // Each value stays null when its key is absent, and a null value is still put on the
        // Intent as an extra.
        String bioSafetyCameraType = null, bioSafetyCameraContent = null, uploadUrl = null;
        try {
            if (params != null && params.has("param")) {
                JSONObject paramsJson = params.getJSONObject("param");
                bioSafetyCameraType = paramsJson.has("bioSafetyCameraType") ? paramsJson.getString("bioSafetyCameraType") : null;
                bioSafetyCameraContent = paramsJson.has("bioSafetyCameraContent") ? paramsJson.getString("bioSafetyCameraContent") : null;
                uploadUrl = paramsJson.has("uploadUrl") ? paramsJson.getString("uploadUrl") : null;

            }
            if (TextUtils.equals(context.getMethodName(), "solmetix.module.bio_safety")) {
                // Only an Activity host is used to start the screen, so no FLAG_ACTIVITY_NEW_TASK
                // is added. Any other host gets an error log and no screen opens.
                if (context.hostContext instanceof Activity) {
                    Intent intent = new Intent(context.hostContext, BioSafetyCameraActivity.class);
                    intent.putExtra("bioSafetyCameraType", bioSafetyCameraType);
                    intent.putExtra("bioSafetyCameraContent", bioSafetyCameraContent);
                    intent.putExtra("uploadUrl", uploadUrl);
                    context.hostContext.startActivity(intent);
                } else {
                    Log.e("dd", "invoke:plugin no enable");
                }
            }
        } catch (JSONException e) {
            // A "param" value that is not an object lands here. The trace is printed, no activity
            // starts and nothing is reported back to the JS caller.
            e.printStackTrace();
        }
    }

    @JSMethod("solmetix.module.bio_safety")
    public void checkBioSafetyEnabled(JsCallContext context, JsCallback callback) {
        // 校验 bioSafetyCameraType 是否在支持的类型列表中
        boolean bioSafetyEnabled = false;
        if (TextUtils.equals(context.getMethodName(), "solmetix.module.bio_safety")) {
            try {
                JSONObject params = context.params;
                if (params != null && params.has("param")) {
                    JSONObject paramsJson = params.getJSONObject("param");
                    if (paramsJson.has("bioSafetyCameraType")) {
                        String bioSafetyCameraType = paramsJson.getString("bioSafetyCameraType");
                        // Example: {"param":{"bioSafetyCameraType":"car_end"}} yields true. A
                        // missing "param", a missing type key or an unlisted type leaves the
                        // result false.
                        bioSafetyEnabled = Arrays.asList(validCameraTypes).contains(bioSafetyCameraType);
                    }
                }
            } catch (Exception e) {
                // Any failure while reading the params leaves bioSafetyEnabled at false rather
                // than escaping.
                e.printStackTrace();
            }
        }
        // A response is sent on every path, including false when the method name does not match.
        super.respond(context, callback, bioSafetyEnabled);
    }
}
