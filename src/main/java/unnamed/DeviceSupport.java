/*
 * Reports whether a context counts as compatible by requiring both ActivityUtils checks to pass,
 * unless an installed IpChange takes the call first.
 */
package unnamed;

import android.content.Context;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class DeviceSupport {

    private static transient IpChange $ipChange;

    public static boolean isCompatible(Context context) {
        if (AndroidInstantRuntime.support($ipChange, "-2137690593")) {
            return ((Boolean) $ipChange.ipc$dispatch("-2137690593", new Object[]{context})).booleanValue();
        }
        // Both checks must pass, and the enabled check runs only when the supported check passes.
        return ActivityUtils.isSupported(context) && ActivityUtils.isEnabled(context);
    }
}
