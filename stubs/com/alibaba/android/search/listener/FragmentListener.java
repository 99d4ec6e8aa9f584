/*
 * Stand-in for the host app's search module (com.alibaba.android.search), which is not rebuilt:
 * the search page told whether a section has anything to show.
 */
package com.alibaba.android.search.listener;

import com.alibaba.android.search.consts.SubPager;

public interface FragmentListener {
    void onVisible(SubPager pager, boolean visible);
}
