/*
 * Stand-in for the host app's search module (com.alibaba.android.search), which is not rebuilt:
 * the log record of one query, named by a fresh id.
 */
package com.alibaba.android.search.model;

import java.util.UUID;

public class SearchQueryLogModel {
    public final String keyword;
    public final int entry;
    public final int source;
    public final String uuid = UUID.randomUUID().toString();

    public SearchQueryLogModel(String keyword, int entry, int source) {
        this.keyword = keyword;
        this.entry = entry;
        this.source = source;
    }

    public String getUUID() {
        return uuid;
    }
}
