/*
 * Stand-in for the host app's security AOP wrapper of android.os.Environment, which no registry
 * serves: it hands on to the call it wraps.
 */
package com.alibaba.wireless.security.aopsdk.replace.android.os;

public final class Environment {

    private Environment() {
    }

    public static java.io.File getExternalStorageDirectory() {
        return android.os.Environment.getExternalStorageDirectory();
    }
}
