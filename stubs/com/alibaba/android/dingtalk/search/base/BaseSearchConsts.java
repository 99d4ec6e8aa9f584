/*
 * Stand-in for the host app's search base (dingtalk.search.base), which is not rebuilt.
 */
package com.alibaba.android.dingtalk.search.base;

public final class BaseSearchConsts {

    /**
     * How many hits a section shows before "view more".
     */
    public static final int INIT_SHOW_SIZE = 3;

    private BaseSearchConsts() {
    }
}
