/*
 * Bundle application started when the framework calls b with a BundleContext. b stores the context
 * in a static field, initializes shared utilities and runs eight BundleLifecycle hooks in
 * constructor order. It then sets up scanning, fetches a staff id to tag the local log upload,
 * points crash output at a directory under the storage root, and records a launch event.
 */
package com.quatabex.solmetix;

import android.app.Application;
import android.view.Gravity;

import com.alibaba.android.dingtalk.bundle.BundleApplication;
import com.alibaba.android.dingtalk.extension.api.ApiCallback;
import com.alibaba.android.dingtalk.extension.api.ApiResponse;
import com.alibaba.dingtalk.extension.annotation.Bundle;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.solmetix.b_scan.BScanConfig;
import com.solmetix.common.http.util.UploadLogUtils;
import com.solmetix.common.utils.CrashUtils;
import com.solmetix.mywebfunny.MYEventType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.ApiRequest;
import unnamed.ApiSignatureHelper;
import unnamed.BundleContext;
import unnamed.CleanProductionLifecycle;
import unnamed.CrashLifecycle;
import unnamed.CrashReportLifecycle;
import unnamed.DimensionUtils;
import unnamed.EventTracker2;
import unnamed.FatpigLifecycle;
import unnamed.LaunchLifecycle;
import unnamed.RecordLifecycle;
import unnamed.StorageDirs;
import unnamed.TrackLifecycle;
import unnamed.WatermarkLifecycle;

@Bundle
public class MainBundle extends BundleApplication {

    public final List<BundleLifecycle> lifecycles = new ArrayList<>();

    /**
     * Static so other code can reach the context; it stays null until b runs.
     */
    public static BundleContext context ;

    /**
     * The order of these adds is the order in which onApplicationCreate is later called.
     */
    public MainBundle() {
        lifecycles.add(new LaunchLifecycle());
        lifecycles.add(new CrashReportLifecycle());
        lifecycles.add(new TrackLifecycle());
        lifecycles.add(new WatermarkLifecycle());
        lifecycles.add(new CleanProductionLifecycle());
        lifecycles.add(new CrashLifecycle());
        lifecycles.add(new FatpigLifecycle());
        lifecycles.add(new RecordLifecycle());
    }

    @Override
    public void b(@NotNull BundleContext context) {
        super.b(context);
        MainBundle.context = context;
        // The context's Context is cast to Application, so it must be the application instance.
        Utils.init((Application) context.getContext());

        //toast
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER,0,0);

        //屏幕尺寸转换
        DimensionUtils.init(context.getContext());
        // Hooks run after the Utils, toast and DimensionUtils setup and before the scanner, log
        // upload, crash and tracking steps, so moving this loop changes what each hook finds
        // ready.
        for (BundleLifecycle lifecycle : lifecycles) {
            lifecycle.onApplicationCreate(context);
        }
        //扫码
        BScanConfig.get().init(context.getContext());

        //上传员工ID的log
        uploadStaffLog(context);

        //初始化crash
        CrashUtils.init(StorageDirs.getRootDir() + File.separator + "muyuancrash");

        //埋点
        EventTracker2.getInstance().recordEvent("YOUR_APP_KEY", ApiSignatureHelper.sign(context.getContext()));

        EventTracker2.getInstance().recordEventDetail(context.getContext(),null,null, MYEventType.M_EVENT_LAUNCH,null,null);

    }

    public final void uploadStaffLog(BundleContext bundleContext) {
        ApiRequest request = new ApiRequest();
        request.apiName = "dd.user.getMainRealmOrgInfo";
        // The log file is uploaded in whichever callback fires. The staff id is empty after an
        // error, after a null or unsuccessful response, or when the map holds null for staffId.
        bundleContext.sendRequest(request, new ApiCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse apiResponse) {
                String staffId = "";
                if (apiResponse != null && apiResponse.isSuccess()) {
                    staffId = (String) apiResponse.getMapResult().get("staffId");
                }
                UploadLogUtils.uploadLocalLogFile(staffId == null ? "" : staffId);
            }

            @Override
            public void onException(String error, String summary) {
                LogUtils.e(error + " | " + summary);
                UploadLogUtils.uploadLocalLogFile("");
            }
        });
    }

    @NotNull
    @Override
    public String a() {
        // Must match the bundleId set in BUNDLE$Initializer.init.
        return "zhmydd_sdk";
    }

    /**
     * Hook called once per b call on each registered instance, with the same context that b
     * stores.
     */
    public interface BundleLifecycle {

        void onApplicationCreate(BundleContext context);
    }
}
