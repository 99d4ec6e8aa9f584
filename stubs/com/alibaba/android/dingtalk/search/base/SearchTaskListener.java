/*
 * Stand-in for the host app's search base (dingtalk.search.base), which is not rebuilt: the
 * listener of a search task's rows (each row a map of field to value).
 */
package com.alibaba.android.dingtalk.search.base;

import java.util.List;
import java.util.Map;

public interface SearchTaskListener {
    void onNewDataCome(String tabPath, List<Map<String, String>> data);

    void onAllDataCome(Map<String, List<Map<String, String>>> data);

    void canLoadMore(boolean has);
}
