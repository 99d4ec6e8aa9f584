/*
 * Stand-in for the host app's search module (com.alibaba.android.search), which is not rebuilt:
 * the result list of a search section.
 */
package com.alibaba.android.search.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ExtendedListView extends ListView {

    public ExtendedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
