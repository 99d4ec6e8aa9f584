/*
 * Staggered grid layout manager whose vertical scroll step is wrapped by ScrollHelper:
 * prepareScroll runs before the superclass scroll and finishScroll after it, with the requested
 * and consumed distances. The result is 0 whenever unconsumedDelta reports leftover distance. The
 * recyclerView field is read on each call but never assigned here.
 */
package com.belrovia.wealth.ls.core.view.nestedscroll.recyclerview.layoutmanager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import unnamed.ScrollHelper;

public class InternalStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    public InternalStaggeredGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public RecyclerView recyclerView;

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        boolean isScrollerNotFinished = ScrollHelper.prepareScroll(recyclerView);
        int ret = super.scrollVerticallyBy(dy, recycler, state);
        ScrollHelper.finishScroll(recyclerView, dy, ret, isScrollerNotFinished);
        // If unconsumedDelta returns 0 for a dy of -25 and a consumed -25, the -25 is returned
        // unchanged.
        int unconsumedDeltaY = ScrollHelper.unconsumedDelta(recyclerView, dy, ret);
        // report no scroll when part of the delta was left unconsumed
        if (unconsumedDeltaY != 0) {
            ret = 0;
        }
        return ret;
    }

}
