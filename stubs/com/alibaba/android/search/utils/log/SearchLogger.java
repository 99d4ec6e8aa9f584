/*
 * Stand-in for the host app's search module (com.alibaba.android.search), which is not rebuilt:
 * the search log.
 */
package com.alibaba.android.search.utils.log;

import android.util.Log;

public final class SearchLogger {

    private SearchLogger() {
    }

    public static void i(String event, String format, Object... args) {
        Log.i("SearchLogger", event + " " + String.format(format, args));
    }
}
