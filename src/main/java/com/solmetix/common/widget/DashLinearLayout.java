/*
 * Wraps a linear layout with a DashDrawHelper so a strip is drawn over its content, using a
 * downward fade image when XML gives none. Visibility changes are forwarded to the helper.
 */
package com.solmetix.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import unnamed.DrawableResources2;

public class DashLinearLayout extends LinearLayoutCompat {
    private DashDrawHelper mDashDrawHelper;

    public DashLinearLayout(Context context) {
        this(context, null);
    }

    public DashLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(@NonNull Context context, @Nullable AttributeSet attrs) {
        mDashDrawHelper = new DashDrawHelper(this);
        mDashDrawHelper.InitView(context, attrs, getDefaultFadeDrawableResId());
    }

    @Override
    public void draw(Canvas canvas) {
        // Drawing after super places the strip above the background and all children.
        super.draw(canvas);
        if (mDashDrawHelper != null) {
            mDashDrawHelper.DrawLine(canvas, this);
        }
    }

    /**
     * Read once during construction as the helper's fallback image.
     */
    @DrawableRes
    public int getDefaultFadeDrawableResId() {
        return DrawableResources2.icon_down_fade;
    }

    public void setShowDash(boolean isShow) {
        if (mDashDrawHelper != null) {
            mDashDrawHelper.setShowDash(isShow);
        }
    }
}
