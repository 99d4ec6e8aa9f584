/*
 * Stand-in for the host app's security AOP wrapper of android.os.Build, which no registry serves:
 * it hands on to the fields it wraps.
 */
package com.alibaba.wireless.security.aopsdk.replace.android.os;

public final class Build {

    private Build() {
    }

    public static String getMODEL() {
        return android.os.Build.MODEL;
    }

    public static final class VERSION {

        private VERSION() {
        }

        public static String getRELEASE() {
            return android.os.Build.VERSION.RELEASE;
        }
    }
}
