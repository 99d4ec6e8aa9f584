/* Stand-in for the TV share library's log (not served): to Android's log, tagged by class. */
package com.tmalltv.tv.lib.ali_tvsharelib.all.utils;

import android.util.Log;

public final class LogEx {

    private LogEx() {
    }

    public static String tag(Object owner) {
        return owner.getClass().getSimpleName();
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
