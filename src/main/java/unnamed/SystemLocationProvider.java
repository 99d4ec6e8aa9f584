/*
 * Location service that reports its name as SystemLocationService. Each method first offers the
 * call to a handler in $ipChange, with this followed by the parameters in declared order. Apart
 * from getServiceName, the methods have no other body. With no handler installed,
 * getCurrentLocation and startPersistentLocation return without invoking dtLocationCallback, and
 * stopPersistentLocation returns without any effect.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import com.alibaba.android.rimet.DtLocationCallback;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class SystemLocationProvider extends BaseLocationService {

    private static transient IpChange $ipChange;

    @Override
    @SuppressLint({"MissingPermission"})
    public void getCurrentLocation(Context context, String str, LocationOptions options, @NonNull DtLocationCallback dtLocationCallback) {
        IpChange ipChange = $ipChange;
        // Callers cannot rely on a location result here unless a registered handler takes the call
        // and invokes the callback itself.
        if (AndroidInstantRuntime.support(ipChange, "1288496309")) {
            ipChange.ipc$dispatch("1288496309", new Object[]{this, context, str, options, dtLocationCallback});
        }
    }

    @Override
    public String getServiceName() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2110131512")) {
            return (String) ipChange.ipc$dispatch("2110131512", new Object[]{this});
        }
        // This name is returned whenever no handler takes the call.
        return "SystemLocationService";
    }

    @Override
    public void stopPersistentLocation(String str) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "197837902")) {
            ipChange.ipc$dispatch("197837902", new Object[]{this, str});
        }
    }

    @Override
    @SuppressLint({"MissingPermission"})
    public void startPersistentLocation(Context context, String str, LocationOptions options, @NonNull DtLocationCallback dtLocationCallback) {
        IpChange ipChange = $ipChange;
        // As with getCurrentLocation, no persistent updates start unless a registered handler
        // takes the call.
        if (AndroidInstantRuntime.support(ipChange, "-1586673051")) {
            ipChange.ipc$dispatch("-1586673051", new Object[]{this, context, str, options, dtLocationCallback});
        }
    }
}
