/*
 * Stand-in for the host app's search base (dingtalk.search.base), which is not rebuilt: where a
 * search was entered from, as the search log codes it.
 */
package com.alibaba.android.dingtalk.search.base;

public final class BaseSearchLogConsts {

    private BaseSearchLogConsts() {
    }

    public enum SearchEntryCode {
        HP(1);

        private final int value;

        SearchEntryCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
