package com.solmetix.common.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A layout that folds its content away and opens it again, animated or at once; listeners follow
 * the opened fraction and the state (0 collapsed, 1 collapsing, 2 expanding, 3 expanded).
 */
public class ExpandableLayout extends FrameLayout {

    public interface OnExpansionUpdateListener {
        void onExpansionUpdate(float expansionFraction, int state);
    }

    public static final int COLLAPSED = 0;
    public static final int COLLAPSING = 1;
    public static final int EXPANDING = 2;
    public static final int EXPANDED = 3;

    private float expansion;
    private int state = COLLAPSED;
    private ValueAnimator animator;
    private OnExpansionUpdateListener listener;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnExpansionUpdateListener(OnExpansionUpdateListener listener) {
        this.listener = listener;
    }

    public boolean isExpanded() {
        return state == EXPANDING || state == EXPANDED;
    }

    public void toggle() {
        if (isExpanded()) {
            collapse(true);
        } else {
            expand(true);
        }
    }

    public void expand(boolean animate) {
        setExpansion(1f, animate);
    }

    public void collapse(boolean animate) {
        setExpansion(0f, animate);
    }

    private void setExpansion(float target, boolean animate) {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (!animate) {
            update(target, target == 0f ? COLLAPSED : EXPANDED);
            return;
        }
        int moving = target == 0f ? COLLAPSING : EXPANDING;
        animator = ValueAnimator.ofFloat(expansion, target);
        animator.addUpdateListener(a -> {
            float value = (float) a.getAnimatedValue();
            update(value, value == target ? (target == 0f ? COLLAPSED : EXPANDED) : moving);
        });
        animator.start();
    }

    private void update(float fraction, int newState) {
        expansion = fraction;
        state = newState;
        setVisibility(fraction == 0f ? GONE : VISIBLE);
        requestLayout();
        if (listener != null) {
            listener.onExpansionUpdate(fraction, newState);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), Math.round(getMeasuredHeight() * expansion));
    }
}
