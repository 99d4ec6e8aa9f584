/*
 * A RecyclerView whose measured height is capped at a maxHeight read from an XML attribute, so it
 * grows with its content only up to that height.
 */
package com.solmetix.track.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.StyleableIds;

public class MaxHeightRecyclerView extends RecyclerView {
    /**
     * Zero or a negative value means no cap, and the one-argument constructor leaves it at 0.
     */
    public int maxHeight;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }
    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableIds.track_maxHeight_RecyclerView);
        maxHeight = ta.getLayoutDimension(StyleableIds.track_maxHeight_RecyclerView_track_maxRcvHight, maxHeight);
        ta.recycle();
    }
    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        int newHeightSpec = heightSpec;
        if (this.maxHeight > 0) {
            // Integer.MIN_VALUE is MeasureSpec.AT_MOST. The parent's height spec is replaced here,
            // not combined with the cap.
            newHeightSpec = MeasureSpec.makeMeasureSpec(this.maxHeight, Integer.MIN_VALUE);
        }
        super.onMeasure(widthSpec, newHeightSpec);
    }

}
