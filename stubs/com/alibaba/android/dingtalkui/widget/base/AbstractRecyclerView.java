/*
 * Stand-in for the host app's UI kit (com.alibaba.android.dingtalkui), which no registry serves:
 * the base recycler view that the form widgets extend.
 */
package com.alibaba.android.dingtalkui.widget.base;

import android.content.Context;
import android.util.AttributeSet;

public class AbstractRecyclerView extends androidx.recyclerview.widget.RecyclerView {

    public AbstractRecyclerView(Context context) {
        super(context);
    }

    public AbstractRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbstractRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
