/*
 * Measures a grid RecyclerView to fit its content by measuring every item with unconstrained specs
 * and summing the size of the first item in each line. onMeasure stores the current State before
 * it calls measureItemSize, which reads that State, so measureItemSize can only run from onMeasure
 * or after it.
 */
package com.solmetix.eartag.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FullyGridLayoutManager extends GridLayoutManager {
    /**
     * Reused output buffer: index 0 holds the last measured width plus horizontal margins, and
     * index 1 the height plus vertical margins.
     */
    public int[] measuredSizes = new int[2];
    public RecyclerView.State state;

    protected FullyGridLayoutManager() {
        super(null, 1);
    }

    public final void measureItemSize(RecyclerView.Recycler recycler, int position,
                                      int widthSpec, int heightSpec, int[] measuredSizes) {
        // A position past the item count leaves measuredSizes as it was.
        if (position >= state.getItemCount()) {
            return;
        }

        try {
            View view = recycler.getViewForPosition(position);
            if (view != null) {
                RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();

                int childWidthSpec = ViewGroup.getChildMeasureSpec(
                        widthSpec, getPaddingLeft() + getPaddingRight(), p.width);
                int childHeightSpec = ViewGroup.getChildMeasureSpec(
                        heightSpec, getPaddingTop() + getPaddingBottom(), p.height);

                view.measure(childWidthSpec, childHeightSpec);

                measuredSizes[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                measuredSizes[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;

                // The measured view is handed back to the recycler so layout can reuse it.
                recycler.recycleView(view);
            }
        } catch (Exception e) {
            // On failure the buffer keeps its previous values, so the item is counted with the
            // last size that was measured successfully.
            e.printStackTrace();
        }
    }


    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        // 获得父布局给的模式和宽高
        int wMode = View.MeasureSpec.getMode(widthSpec);
        int hMode = View.MeasureSpec.getMode(heightSpec);
        int wSize = View.MeasureSpec.getSize(widthSpec);
        int hSize = View.MeasureSpec.getSize(heightSpec);

        int width = 0;
        int height = 0;

        this.state = state;
        int count = getItemCount();
        int spanCount = getSpanCount();

        for (int i = 0; i < count; i++) {
            measureItemSize(recycler, i,
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    measuredSizes);

            if (getOrientation() == RecyclerView.HORIZONTAL) {
                // Only the first item of each span line adds to the total, so each line is sized
                // by its first item. Example: vertical, spanCount 3, seven items; items 0, 3 and 6
                // start rows, so height = h0 + h3 + h6 and width = w0.
                if (i % spanCount == 0) {
                    width += measuredSizes[0];
                }
                if (i == 0) {
                    height = measuredSizes[1];
                }
            } else {
                if (i % spanCount == 0) {
                    height += measuredSizes[1];
                }
                if (i == 0) {
                    width = measuredSizes[0];
                }
            }
        }

        // 利用父布局给的模式判断
        if (wMode == View.MeasureSpec.EXACTLY) {
            // An EXACTLY spec replaces the computed size; AT_MOST and UNSPECIFIED keep the
            // computed sum.
            width = wSize;
        }

        if (hMode == View.MeasureSpec.EXACTLY) {
            height = hSize;
        }

        setMeasuredDimension(width, height);
    }
}
