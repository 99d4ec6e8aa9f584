/*
 * Stand-in for the host app's base library (dingtalkbase constants), which no registry serves.
 */
package com.alibaba.android.dingtalkbase.utils;

public final class DingtalkBaseConsts {

    private DingtalkBaseConsts() {
    }

    /**
     * How a reminder reaches the user (its values are the host's).
     */
    public enum DING_REMIND_TYPE_ENUM {
    }
}
