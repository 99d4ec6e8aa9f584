/*
 * Stand-in for the host app's search module (com.alibaba.android.search), which is not rebuilt:
 * the sections of a search page.
 */
package com.alibaba.android.search.consts;

public enum SubPager {
    PAGER_LOCALCONTACT
}
