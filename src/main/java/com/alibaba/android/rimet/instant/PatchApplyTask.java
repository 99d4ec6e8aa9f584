package com.alibaba.android.rimet.instant;

import android.content.Context;

import com.alibaba.android.dingtalkbase.hotpatch.HotPatchSource;
import com.alibaba.android.dingtalkbase.hotpatch.InstantRunManager;
import com.alibaba.android.dingtalkbase.hotpatch.PatchInfoCallback;

import mtopsdk.mtop.domain.MtopResponse;

import unnamed.HotPatchTracker;

/**
 * Applies a patch configuration: the one given, else the one in the given response, else the one
 * that the update server answers now. The outcome goes to the tracker.
 */
public class PatchApplyTask implements Runnable {

    public final HotPatchManager manager;
    public final HotPatchSource source;
    public final MtopResponse response;
    public final String patchConfig;
    public final Context context;

    public PatchApplyTask(HotPatchManager manager, HotPatchSource source, MtopResponse response,
                          String patchConfig, Context context) {
        this.manager = manager;
        this.source = source;
        this.response = response;
        this.patchConfig = patchConfig;
        this.context = context;
    }

    @Override
    public void run() {
        HotPatchTracker.getInstance().onApplyStart();
        final PatchInfoCallback callback = new PatchInfoCallback() {
            @Override
            public void onSuccess(HotPatchSource source, String config) {
                InstantRunManager.u().applyPatchConfig(config);
                HotPatchTracker.getInstance().onApplySuccess(source.value);
            }

            @Override
            public void onFailure(HotPatchSource source, int code, String message) {
                HotPatchTracker.getInstance().onApplyFailure(String.valueOf(code), message, source.value);
            }
        };
        if (patchConfig != null) {
            callback.onSuccess(source, patchConfig);
        } else if (response != null) {
            manager.handleConfigResponse(source, response, callback);
        } else {
            HotPatchRequestManager.getInstance().requestPatch(context, new HotPatchRequestManager.PatchResponseCallback() {
                @Override
                public void onCallback(MtopResponse mtopResponse) {
                    manager.handleConfigResponse(source, mtopResponse, callback);
                }
            });
        }
    }
}
