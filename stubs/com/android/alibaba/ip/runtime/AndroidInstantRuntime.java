// Stand-in for the host app's hot-patch runtime (com.android.alibaba.ip.runtime): tells whether a
// loaded patch takes over a method. No patch is ever loaded here, so a null change supports none.
package com.android.alibaba.ip.runtime;

public final class AndroidInstantRuntime {
    private AndroidInstantRuntime() {}

    public static boolean support(IpChange change, String methodId) {
        return change != null;
    }
}
