/*
 * Decides whether a runtime permission request made while the app is in the background should be
 * refused. rejectBackgroundRequest first checks background state through isInBackground, then
 * matches the requested permissions against a remote config list. On refusal it counts location
 * requests through hasLocationPermission and denies through the callback. Any error during the
 * check lets the request go ahead.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.android.dingtalk.permission.compat.avoid.IPermissionCallback;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.lifecycle.LifecycleMonitor;
import com.alibaba.doraemon.statistics.Statistics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BackgroundPermissionHelper {

    //前后台校验
    public static boolean isInBackground() {
        // A missing lifecycle artifact means the app is treated as foreground.
        LifecycleMonitor lifecycleService = (LifecycleMonitor) Doraemon.getArtifact("LIFECYCLE");
        // With the switch on, the lifecycle monitor alone decides; otherwise the process must also
        // not be foreground, so either source reporting foreground allows the request.
        if (ConfigUtils.isSwitchEnabled("fix_bg_permission_method_android")){
            return lifecycleService != null && lifecycleService.isBackground();
        }
        return lifecycleService != null 
                && lifecycleService.isBackground() 
                && !ProcessUtils.isAppForeground(Doraemon.getContext());
    }

    //是否包含定位权限
    public static boolean hasLocationPermission(@NonNull String[] permissions){
        // True if either the fine or the coarse location permission is present; an empty array
        // gives false.
        for (String permission : permissions) {
            if ("android.permission.ACCESS_FINE_LOCATION".equals(permission) || "android.permission.ACCESS_COARSE_LOCATION".equals(permission)) {
                return true;
            }
        }
        return false;
    }


    public static boolean rejectBackgroundRequest(String action, String[] permissions, IPermissionCallback callback) {
        // A null or empty permission array is never rejected.
        if (permissions != null && permissions.length != 0) {
            try {
                if (BackgroundPermissionHelper.isInBackground()) {
                    ImLogger.info("permission", "permission", "in background request permission, " + action);
                    // A config value of "*" rejects everything, and an empty or absent value falls
                    // back to the two location permissions. Any other value is split on commas
                    // with no trimming, so "a, b" yields " b", which does not match "b".
                    String bgNotAllowList = ConfigUtils.getConfigString("bg_not_allow_request_permissions_android", null);
                    boolean isRejectRequest = false;
                    if ("*".equals(bgNotAllowList)) {
                        isRejectRequest = true;
                    } else {
                        //默认禁止申请地址权限
                        List<String> bgNotAllowListArray = new ArrayList<>();
                        if (TextUtils.isEmpty(bgNotAllowList)){
                            bgNotAllowListArray.add("android.permission.ACCESS_FINE_LOCATION");
                            bgNotAllowListArray.add("android.permission.ACCESS_COARSE_LOCATION");
                        } else {
                            bgNotAllowListArray.addAll(Arrays.asList(bgNotAllowList.split(",")));
                        }

                        for (String str : permissions) {
                            if (!TextUtils.isEmpty(str) && bgNotAllowListArray.contains(str)) {
                                isRejectRequest = true;
                                break;
                            }
                        }
                    }

                    if (isRejectRequest) {
                        // Only location requests are counted, even when the rejection came from
                        // another listed permission.
                        if (BackgroundPermissionHelper.hasLocationPermission(permissions)){
                            Statistics statisticsService = (Statistics)Doraemon.getArtifact("STATISTICS");
                            if (statisticsService != null) {
                                statisticsService.commitCountEvent("permission", "bg_req_location_permission_cnt", action, 1.0);
                            }
                        }

                        if (callback != null) {
                            // The default action is disabled before onDenied so that callback type
                            // does not run it on denial.
                            if (callback instanceof DefaultActionPermissionCallback) {
                                ((DefaultActionPermissionCallback) callback).setDisableDefaultAction(true);
                            }
                            callback.onDenied();
                        }
                        // True tells the caller the request was refused and the callback already
                        // notified.
                        return true;
                    }
                }
            } catch (Throwable e) {
                // Any failure in the check is logged and the request is allowed (false).
                ImLogger.info("permission", "permission", "requestPermissions check location, error=" + e.getMessage());
            }
        }
        return false;
    }
}
