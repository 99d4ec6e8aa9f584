package com.solmetix.common.base.refresh;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.header.ClassicsHeader;

/**
 * The pull-to-refresh header of the refresh pages.
 */
public class PullAndRefreshHeader extends ClassicsHeader {

    public PullAndRefreshHeader(Context context) {
        super(context);
    }

    public PullAndRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
