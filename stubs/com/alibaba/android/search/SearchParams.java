/*
 * Stand-in for the host app's search module (com.alibaba.android.search), which is not rebuilt:
 * the search settings.
 */
package com.alibaba.android.search;

public final class SearchParams {

    public static volatile boolean logDisabled;

    private SearchParams() {
    }

    public static boolean isLogDisabled() {
        return logDisabled;
    }
}
