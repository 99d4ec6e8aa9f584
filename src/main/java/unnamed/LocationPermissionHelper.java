/*
 * Guards opening a POI location behind the fine and coarse location permissions. If both are
 * already held, requestLocationPermission opens the location at once. Otherwise it stores a
 * PendingPoiRequest in the static pendingRequest and then takes one of three routes: never-ask
 * handling, a rationale, or a permission request on the fragment with code 0. The fragment's
 * result callback must forward to handlePermissionResult, which runs the stored request on a
 * grant, reports a denial otherwise, and then clears the request. Only one request is held at a
 * time, so a second call replaces the first.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.ding.fragment.DingDetailFragment;
import com.alibaba.android.dingtalk.permission.annotation.GrantableRequest;
import com.alibaba.android.dingtalk.permission.compat.statistic.Statistics;
import com.amap.api.services.core.PoiItem;

import java.lang.ref.WeakReference;

//执行位置申请的类
public final class LocationPermissionHelper {
    /**
     * Both permissions are requested and checked together. getLocationPermissions returns this
     * same array instance.
     */
    public static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    //记住最后一次请求
    public static GrantableRequest pendingRequest;

    private LocationPermissionHelper() {
    }

    public static String[] getLocationPermissions() {
        return LOCATION_PERMISSIONS;
    }

    //请求定位权限
    public static void requestLocationPermission(DingDetailFragment fragment, Activity activity, PoiItem poiItem) {
        // Permission checks use the fragment's host activity, while the activity argument is only
        // passed through to openPoiLocation.
        FragmentActivity hostActivity = fragment.getActivity();
        if (PermissionUtils2.hasPermissions(hostActivity, LOCATION_PERMISSIONS)) {
            // 已有权限直接执行
            fragment.openPoiLocation(activity, poiItem);
            return;
        }
        // 记录待授权请求
        pendingRequest = new PendingPoiRequest(fragment, activity, poiItem);
        // In this branch no system dialog is requested. Nothing in this method clears the stored
        // request, so it stays set until a later result or call replaces it.
        if (PermissionUtils2.isNeverAskAgain(fragment.getActivity(), LOCATION_PERMISSIONS)) {
            PermissionUtils2.handleNeverAsk(fragment.getActivity(), LOCATION_PERMISSIONS);
        } else if (PermissionUtils2.shouldShowRationale(fragment.getActivity(), LOCATION_PERMISSIONS)) {
            // 需要展示权限说明
            PermissionUtils2.showRationale(fragment, LOCATION_PERMISSIONS,
                    new PendingPoiRequest(fragment, activity, poiItem));
            // The rationale gets its own PendingPoiRequest, separate from pendingRequest, that
            // wraps the same fragment, activity and POI.
            Statistics.trackFragment(fragment, LOCATION_PERMISSIONS, Statistics.Type.showRation);
        } else {
            // The request is recorded before asking. Request code 0 must match the check in
            // handlePermissionResult.
            new PermissionRequestRecorder().recordRequest(fragment.getActivity(), LOCATION_PERMISSIONS);
            // 请求权限，权限结果异步回调
            fragment.requestPermissions(LOCATION_PERMISSIONS, 0);
            Statistics.trackFragment(fragment, LOCATION_PERMISSIONS, Statistics.Type.requestPermissions);
        }
    }

    // 处理权限申请结果
    public static void handlePermissionResult(DingDetailFragment fragment, int requestCode, int[] grantResults) {
        // Results with any other request code are ignored and leave pendingRequest untouched.
        if (requestCode != 0) {
            return;
        }
        // 判定当前权限申请结果是否通过
        if (PermissionUtils2.verifyGrantResults(fragment.getActivity(), LOCATION_PERMISSIONS, grantResults)) {
            // 权限通过则执行待授权请求
            if (null != pendingRequest) {
                // grant() does nothing if the fragment has already been collected.
                pendingRequest.grant();
            }
            Statistics.trackFragment(fragment, LOCATION_PERMISSIONS, Statistics.Type.grant);
        }
        // 权限拒绝
        else {
            // After a denial, shouldShowRationale returning false is treated as never-ask-again.
            // True means a plain denial that may be asked again.
            if (!PermissionUtils2.shouldShowRationale(fragment.getActivity(), LOCATION_PERMISSIONS)) {
                // 不再询问
                PermissionUtils2.handleNeverAsk(fragment.getActivity(), LOCATION_PERMISSIONS);
                Statistics.trackFragment(fragment, LOCATION_PERMISSIONS, Statistics.Type.onNeverAsk);
            } else {
                // 拒绝
                PermissionUtils2.handleDenied(fragment.getActivity(), LOCATION_PERMISSIONS);
                Statistics.trackFragment(fragment, LOCATION_PERMISSIONS, Statistics.Type.onDenied);
            }
        }
        // Cleared after every code-0 result, granted or not, so a stored request runs at most
        // once.
        pendingRequest = null;
        // 记录申请结果
        new PermissionRequestRecorder().recordResult(fragment.getActivity(), LOCATION_PERMISSIONS);
    }

    // 含有POI信息的权限申请
    public static final class PendingPoiRequest implements GrantableRequest {
        /**
         * Held weakly so a stored request does not keep the fragment alive; activity and poiItem
         * are held strongly.
         */
        public final WeakReference<DingDetailFragment> fragmentRef;
        public final Activity activity;
        public final PoiItem poiItem;

        public PendingPoiRequest(DingDetailFragment fragment, Activity activity, PoiItem poiItem) {
            this.fragmentRef = new WeakReference<>(fragment);
            this.activity = activity;
            this.poiItem = poiItem;
        }

        // 执行待授权的操作
        @Override
        public void grant() {
            // Returns silently once the fragment is gone, so no location opens.
            DingDetailFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            fragment.openPoiLocation(activity, poiItem);
        }

        // 权限不通过
        @Override
        public void cancel() {
            Fragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            PermissionUtils2
                    .handleDenied(fragment.getActivity(), LocationPermissionHelper.getLocationPermissions());
            // Denial handling and tracking go through the fragment's activity, using trackActivity
            // rather than trackFragment.
            Statistics.trackActivity(fragment.getActivity(), LocationPermissionHelper.getLocationPermissions(), Statistics.Type.onDenied);
        }

        // 权限申请
        @Override
        public void proceed() {
            Fragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            new PermissionRequestRecorder()
                    .recordRequest(fragment.getActivity(), LocationPermissionHelper.getLocationPermissions());
            // Uses the same request code 0, so handlePermissionResult accepts the result when the
            // fragment forwards it.
            fragment.requestPermissions(LocationPermissionHelper.getLocationPermissions(), 0);
            Statistics.trackActivity(fragment.getActivity(), LocationPermissionHelper.getLocationPermissions(), Statistics.Type.requestPermissions);
        }
    }

}
