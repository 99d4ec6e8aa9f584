/*
 * Stand-in for the host app's search module (com.alibaba.android.search), which is not rebuilt:
 * where search results come from, as the search log codes it.
 */
package com.alibaba.android.search.utils.log;

public final class SearchLogConsts {

    private SearchLogConsts() {
    }

    public enum SearchSource {
        SOURCE_LOCAL(0),
        SOURCE_SERVER(1);

        private final int value;

        SearchSource(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
