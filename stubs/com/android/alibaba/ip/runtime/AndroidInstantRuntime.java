package com.android.alibaba.ip.runtime;

/**
 * Stand-in for the host app's hot-patch runtime (not rebuilt). The host here ships no patches, so
 * a class's patch field stays null and every body runs as written.
 */
public class AndroidInstantRuntime {

    public static boolean support(IpChange patch, String methodId) {
        return patch != null;
    }
}
