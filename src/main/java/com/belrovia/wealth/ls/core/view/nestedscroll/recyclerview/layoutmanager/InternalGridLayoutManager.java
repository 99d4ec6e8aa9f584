/*
 * Grid layout manager that runs each vertical scroll step between ScrollHelper.prepareScroll and
 * ScrollHelper.finishScroll. It reports zero movement whenever ScrollHelper.unconsumedDelta finds
 * part of the requested delta left over. The recyclerView field is passed to every helper call but
 * is never assigned in this class.
 */
package com.belrovia.wealth.ls.core.view.nestedscroll.recyclerview.layoutmanager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.ScrollHelper;

public class InternalGridLayoutManager extends GridLayoutManager {

    public InternalGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public RecyclerView recyclerView;

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        boolean isScrollerNotFinished = ScrollHelper.prepareScroll(recyclerView);
        int ret = super.scrollVerticallyBy(dy, recycler, state);
        ScrollHelper.finishScroll(recyclerView, dy, ret, isScrollerNotFinished);
        // Example: dy is 40, the superclass scrolls 40 and unconsumedDelta returns 15; the method
        // then returns 0, not 40.
        int unconsumedDeltaY = ScrollHelper.unconsumedDelta(recyclerView, dy, ret);
        // report no scroll when part of the delta was left unconsumed
        if (unconsumedDeltaY != 0) {
            ret = 0;
        }
        return ret;
    }
}
