/*
 * Stand-in for the host app's search module (dingtalk.search.base.filter), which no registry
 * serves: a filter that the search runs over a result, with the tip it shows.
 */
package com.alibaba.android.dingtalk.search.base.filter;

import unnamed.SearchResult;

public interface ISearchFilter {
    String getFilterTips();

    void doFilter(SearchResult result);
}
