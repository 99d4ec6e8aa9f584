/*
 * Chooses, when a patch config is pulled or arrives, between the downgrade path and normal patch
 * application. applyPatch first checks a remote downgrade config. If the whole app or the running
 * version is listed, it calls InstantRunManager directly, reporting start, success or a 1020
 * failure to HotPatchTracker. Otherwise it hands a PatchApplyTask holding the response, config and
 * context to InstantRunManager. handleConfigResponse turns an mtop response into a
 * PatchInfoCallback success carrying the body as text, or a failure coded 1010 to 1013. A lazily
 * created singleton serialises applyPatch calls through its monitor.
 */
package com.alibaba.android.rimet.instant;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.dingtalkbase.hotpatch.HotPatchSource;
import com.alibaba.android.dingtalkbase.hotpatch.InstantRunManager;
import com.alibaba.android.dingtalkbase.hotpatch.PatchInfoCallback;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import mtopsdk.mtop.domain.MtopResponse;

import unnamed.AppInfo;
import unnamed.HotPatchTracker;
import unnamed.InstantConfig;

/**
 * Pulls the hot patch config and hands it to {@link InstantRunManager}; when the current app version is
 * configured as downgraded, the patches are rolled back instead.
 */
public class HotPatchManager {

    /**
     * getInstance is synchronized, so only one instance is ever created even under concurrent
     * first calls.
     */
    public static volatile HotPatchManager instance = null;

    public static synchronized HotPatchManager getInstance() {
        if (instance == null) {
            instance = new HotPatchManager();
        }
        return instance;
    }

    /**
     * Does nothing unless InstantConfig reports it enabled. It passes no response or config,
     * tagged as a startup pull.
     */
    public void pullPatchConfig(Context context) {
        if (InstantConfig.isEnabled()) {
            applyPatch(context, null, null, HotPatchSource.FROM_APP_STARTUP_PULL);
        }
    }

    /**
     * For example, if the listed versions are "5.1.0" and "5.1.1", app version "5.1.1" returns
     * true and "5.2.0" returns false. An empty config, parse errors and a null version, whose
     * equals call throws, all return false.
     */
    public final boolean isDowngraded(Context context) {
        String downgradeConfig = InstantConfig.getDowngradeConfig();
        if (TextUtils.isEmpty(downgradeConfig)) { return false; }

        try {
            JSONObject jsonObject = JSON.parseObject(downgradeConfig);
            // getBooleanValue yields false when the key is missing, so the check falls through to
            // the version list.
            if (jsonObject.getBooleanValue("downgrading_all")) { return true; }

            // {"downgrading_all":false,"downgrading_versions":["5.1.0","5.1.1"]}
            JSONArray versions = jsonObject.getJSONArray("downgrading_versions");
            if (versions == null || versions.isEmpty()) { return false; }

            String version = AppInfo.getAppVersion(context);
            for (Object obj : versions) {
                // Non-string entries in the list are skipped rather than compared.
                if (obj instanceof String && version.equals(obj.toString())) { return true; }
            }
        } catch (Exception e) {
            return false;
        }

        return false;
    }

    /**
     * Rolls back the patches when downgraded, otherwise lets {@link InstantRunManager} apply the patch config.
     *
     * @param context          the caller's context
     * @param response         the patch config response, may be null
     * @param patchConfig      the patch config, may be null
     * @param patchSourceValue patch source so that it can be tracked
     */
    public synchronized void applyPatch(Context context, MtopResponse response, String patchConfig,
                                        HotPatchSource patchSourceValue) {
        // The downgrade check runs on every call, so a config change takes effect on the next
        // pull.
        if (isDowngraded(context)) {
            HotPatchTracker.getInstance().onApplyStart();
            try {
                InstantRunManager.u().o();
                HotPatchTracker.getInstance().onApplySuccess(patchSourceValue.value);
            } catch (Exception e) {
                // patchSourceValue is dereferenced here and in the success call, so callers must
                // pass a non-null source.
                HotPatchTracker.getInstance().onApplyFailure("1020",
                        e.getMessage(), patchSourceValue.value);
            }
        } else {
            InstantRunManager.u().E(new PatchApplyTask(this, patchSourceValue, response, patchConfig, context));
        }
    }

    public final void handleConfigResponse(HotPatchSource patchSourceValue, MtopResponse response,
                                           PatchInfoCallback responseCallback) {
        // Without a callback there is nowhere to report, so the response is ignored.
        if (responseCallback == null) { return; }

        if (response == null) {
            responseCallback.onFailure(patchSourceValue, 1010,
                    "patch config download response is null");
            return;
        }
        // The checks are ordered, so a response that is both session-invalid and a network error
        // reports 1011, not 1012.
        if (response.isSessionInvalid()) {
            responseCallback.onFailure(patchSourceValue, 1011,
                    "patch config download session invalid");
            return;
        }
        if (response.isSystemError() || response.isNetworkError() || response.isExpiredRequest() || response.is41XResult() || response
                .isApiLockedResult()) {
            // calling mtop error
            responseCallback.onFailure(patchSourceValue, 1012,
                    "patch config download response network failure");
            return;
        }

        if (response.isApiSuccess()) {
            // The bytes are decoded with the platform default charset, which is UTF-8 on Android.
            responseCallback.onSuccess(patchSourceValue, new String(response.getBytedata()));
        } else {
            responseCallback.onFailure(patchSourceValue, 1013,
                    "patch config download response unknown error");
        }
    }

    /**
     * The private constructor forces use of getInstance.
     */
    private HotPatchManager() { }
}
