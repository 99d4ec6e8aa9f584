package com.solmetix.eartag.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import unnamed.StyleableIds;

public class MaxHeightScrollView extends ScrollView {
    public final int maxHeight;

    public MaxHeightScrollView(Context context) {
        this(context, null);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.scrollViewStyle);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final TypedArray ta = getContext().obtainStyledAttributes(attrs, StyleableIds.EartagMaxHeightScrollView);

        // The attribute is read in pixels. If it is absent, maxHeight is 0.
        maxHeight = ta.getDimensionPixelOffset(StyleableIds.EartagMaxHeightScrollView_eartagMaxHeight, 0);

        ta.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When maxHeight is set, the parent's height spec is ignored. AT_MOST lets the content be
        // shorter than maxHeight but never taller, and scrolling takes over past that.
        if (maxHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
