/*
 * Linear layout manager that can turn scrolling off on both axes and routes each vertical scroll
 * through ScrollHelper. prepareScroll runs first, then the superclass scrolls, then finishScroll
 * gets the requested and consumed distances plus prepareScroll's result. The method reports 0 when
 * unconsumedDelta is nonzero, and any Exception in that sequence is logged and also reported as 0
 * pixels scrolled.
 */
package com.belrovia.wealth.ls.core.view.nestedscroll.recyclerview.layoutmanager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.ErrorLogger;
import unnamed.ScrollHelper;

public class InternalLinearLayoutManager extends LinearLayoutManager {

    public InternalLinearLayoutManager(Context context) {
        super(context);
    }

    public InternalLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public InternalLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public RecyclerView recyclerView;

    /**
     * Returns this so the call can be chained after construction; the stored view is what every
     * ScrollHelper call receives.
     */
    public InternalLinearLayoutManager setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        return this;
    }

    //是否支持滚动
    public boolean scrollEnabled = true;

    @Override
    public boolean canScrollHorizontally() {
        // Scrolling needs both scrollEnabled and the superclass orientation check, so false on
        // either side stops it.
        return scrollEnabled && super.canScrollHorizontally();
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            boolean isScrollerNotFinished = ScrollHelper.prepareScroll(recyclerView);
            int ret = super.scrollVerticallyBy(dy, recycler, state);
            ScrollHelper.finishScroll(recyclerView, dy, ret, isScrollerNotFinished);
            int unconsumedDeltaY = ScrollHelper.unconsumedDelta(recyclerView, dy, ret);
            // report no scroll when part of the delta was left unconsumed
            if (unconsumedDeltaY != 0) {
                ret = 0;
            }
            return ret;
        } catch (Exception exception) {
            // Only the exception message is logged, and returning 0 tells RecyclerView that
            // nothing moved.
            ErrorLogger.log("InternalLinearLayoutManager", exception.getMessage());
            return 0;
        }
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        // With this false, RecyclerView skips predictive item animations when the adapter changes.
        return false;
    }

}
