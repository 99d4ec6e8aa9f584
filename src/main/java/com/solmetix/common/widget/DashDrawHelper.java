/*
 * Holds the state for drawing a drawable strip across a host view. Attributes supply the drawable,
 * its thickness and its placement, and the host calls the draw step from its own draw pass.
 * Toggling visibility asks the host to redraw.
 */
package com.solmetix.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import unnamed.StyleableResources;

public class DashDrawHelper {

    public Drawable mDrawable;
    public View view;
    public int height = 0;
    public int dashStyle = 0;
    public boolean isShow = true;

    public DashDrawHelper(View view) {
        this.view = view;
    }

    /**
     * Draws nothing unless the strip is shown, a drawable exists and height is positive. Style 1
     * moves the strip to the child's bottom edge, and any other value keeps it at the top.
     */
    public void DrawLine(Canvas canvas, View child) {
        if (isShow && mDrawable != null && height > 0) {
            if (dashStyle == 1) {
                canvas.translate(0, child.getHeight() - height);
            }
            mDrawable.setBounds(0, 0, child.getWidth(), height);
            mDrawable.draw(canvas);
        }
    }

    public void InitView(Context context, AttributeSet attrs, int icon_top_mask) {
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, StyleableResources.XDash);
            try {
                mDrawable = ta.getDrawable(StyleableResources.XDash_common_dashImg);
                height = ta.getDimensionPixelSize(StyleableResources.XDash_common_height, 0);
                dashStyle = ta.getInt(StyleableResources.XDash_common_dashStyle, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ta.recycle();
        }
        // The fallback covers a missing attribute, but with the default height of 0 it still is
        // not drawn.
        if (mDrawable == null) {
            mDrawable = context.getResources().getDrawable(icon_top_mask);
        }
    }

    public void setShowDash(boolean show) {
        isShow = show;
        // postInvalidate lets this be called from threads other than the UI thread.
        view.postInvalidate();
    }
}
