package unnamed;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

/**
 * View helpers that accept null views (the RecyclerView checks aside). Each method with a method
 * id first yields to the IpChange hook when it supports that id.
 */
public final class ViewUtils {
    private static transient IpChange $ipChange;
    /**
     * The field is static and shared, so one accepted click anywhere blocks isFastClick for every
     * caller.
     */
    public static long lastClickTime;
    private static final WeakHashMap<View, Boolean> sSavedClickable = new WeakHashMap<>();

    private ViewUtils() {
    }

    public static boolean isScrolledToTop(RecyclerView recyclerView) {
        return !recyclerView.canScrollVertically(-1);
    }

    public static boolean isScrolledToBottom(RecyclerView recyclerView) {
        return !recyclerView.canScrollVertically(1);
    }

    public static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public static void setEnabled(View view, boolean enabled) {
        if (view != null) {
            view.setEnabled(enabled);
        }
    }

    public static void setMinSize(View view, int i, int i2) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "76403716")) {
            ipChange.ipc$dispatch("76403716", new Object[]{view, i, i2});
            return;
        }
        // A null view or a size of zero or less leaves everything unchanged.
        if (view != null && i > 0 && i2 > 0) {
            view.setMinimumWidth(i);
            view.setMinimumHeight(i2);
            // TextView keeps its own min width and height apart from the View minimums, so both
            // are set.
            if (view instanceof TextView) {
                TextView textView = (TextView)view;
                textView.setMinWidth(i);
                textView.setMinHeight(i2);
            }

            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams != null) {
                // -2 is WRAP_CONTENT, which lets the minimum sizes decide the size. The fields
                // change in place without setLayoutParams, so they apply on the next layout pass.
                layoutParams.width = -2;
                layoutParams.height = -2;
            }
        }

    }

    public static ViewGroup.MarginLayoutParams getMarginParams(View view) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "258712919")) {
            return (ViewGroup.MarginLayoutParams)ipChange.ipc$dispatch("258712919", new Object[]{view});
        } else if (view == null) {
            return null;
        } else {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // When the params are not margin params, a new copy is returned, and changes to it
            // apply only after setLayoutParams.
            return layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams)layoutParams : layoutParams == null ? null : new ViewGroup.MarginLayoutParams(layoutParams);
        }
    }

    /**
     * Synchronized because lastClickTime is shared. A rejected call does not move the timer: if a
     * click is accepted at 1000, a call at 1300 returns true and one at 1400 returns false.
     */
    public static synchronized boolean isFastClick() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1537053237")) {
            return (Boolean)ipChange.ipc$dispatch("1537053237", new Object[0]);
        } else {
            long now = System.currentTimeMillis();
            if (now - lastClickTime < 400L) {
                return true;
            } else {
                lastClickTime = now;
                return false;
            }
        }
    }

    public static boolean isTouchInside(MotionEvent motionEvent, View view) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1777850416")) {
            return (Boolean)ipChange.ipc$dispatch("1777850416", new Object[]{motionEvent, view});
        } else if (view != null && motionEvent != null) {
            float x = motionEvent.getX();
            float y = motionEvent.getY();
            int[] location = new int[2];
            if (FeatureSwitch.useLocationInWindow()) {
                view.getLocationInWindow(location);
            } else {
                view.getLocationOnScreen(location);
            }

            // The bounds are exclusive, so a touch exactly on an edge counts as outside. The
            // measured size is used, so an unmeasured view gives false.
            return x > (float)location[0] && x < (float)(location[0] + view.getMeasuredWidth()) && y > (float)location[1] && y < (float)(location[1] + view.getMeasuredHeight());
        } else {
            return false;
        }
    }

    public static void animateTopMargin(final View view, int i) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1163677703")) {
            ipChange.ipc$dispatch("1163677703", new Object[]{view, i});
        } else {
            final ViewGroup.MarginLayoutParams marginLayoutParams = getMarginParams(view);
            if (marginLayoutParams != null) {
                int topMargin = marginLayoutParams.topMargin;
                // Nothing is animated when the margin already equals the target.
                if (topMargin != i) {
                    ValueAnimator animator = ValueAnimator.ofInt(new int[]{topMargin, i});
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        private static transient IpChange $ipChange;

                        @Override
                        public void onAnimationUpdate(ValueAnimator valueAnimator) {
                            IpChange ipChange = $ipChange;
                            if (AndroidInstantRuntime.support(ipChange, "29225121")) {
                                ipChange.ipc$dispatch("29225121", new Object[]{this, valueAnimator});
                            } else {
                                // setLayoutParams is called on each frame to request a relayout
                                // with the new margin.
                                marginLayoutParams.topMargin = (Integer)valueAnimator.getAnimatedValue();
                                view.setLayoutParams(marginLayoutParams);
                            }

                        }
                    });
                    animator.setDuration(300L);
                    animator.start();
                }
            }
        }

    }

    /**
     * Touching the image tints it while pressed; the listener returns false, so click handling
     * still runs.
     */
    @SuppressLint({"ClickableViewAccessibility"})
    public static void addPressFeedback(final ImageView imageView) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1470852821")) {
            ipChange.ipc$dispatch("1470852821", new Object[]{imageView});
        } else if (imageView != null) {
            imageView.setOnTouchListener(new View.OnTouchListener() {
                private static transient IpChange $ipChange;

                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    IpChange change = $ipChange;
                    if (AndroidInstantRuntime.support(change, "1610973321")) {
                        return (Boolean)change.ipc$dispatch("1610973321", new Object[]{this, view, motionEvent});
                    } else {
                        Drawable background;
                        switch (motionEvent.getAction()) {
                            // 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL, so the tint
                            // is cleared on both release and cancel.
                            case 0:
                                // The image drawable is used first and the background only when
                                // there is no image. Down and up must pick the same drawable, or
                                // the tint stays.
                                if (imageView.getDrawable() == null) {
                                    background = imageView.getBackground();
                                } else {
                                    background = imageView.getDrawable();
                                }

                                if (background != null) {
                                    // 1996488704 is 0x77000000: black at alpha 0x77 (119 of 255).
                                    background.setColorFilter(1996488704, PorterDuff.Mode.SRC_ATOP);
                                }
                                break;
                            case 1:
                            case 3:
                                if (imageView.getDrawable() == null) {
                                    background = imageView.getBackground();
                                } else {
                                    background = imageView.getDrawable();
                                }

                                if (background != null) {
                                    background.clearColorFilter();
                                }
                        }

                        return false;
                    }
                }
            });
        }

    }

    public static void setText(TextView textView, String s) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1394353834")) {
            ipChange.ipc$dispatch("1394353834", new Object[]{textView, s});
        } else if (textView != null) {
            textView.setText(s);
        }

    }

    public static boolean setLetterSpacing(TextView textView, float spacing) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "731635689")) {
            return (Boolean)ipChange.ipc$dispatch("731635689", new Object[]{textView, spacing});
        } else if (textView == null) {
            return false;
        } else {
            textView.setLetterSpacing(spacing);
            return true;
        }
    }

    public static void setVisibility(View view, int i) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1586076035")) {
            ipChange.ipc$dispatch("-1586076035", new Object[]{view, i});
        } else if (view != null) {
            try {
                // The visibility is set only when it differs. Any exception is logged and
                // swallowed.
                if (view.getVisibility() != i) {
                    view.setVisibility(i);
                }
            } catch (Exception e) {
                Logger4.error("ViewUtils", "setViewVisible  ", e.getMessage());
            }
        }

    }

    public static void disableClickBriefly(@Nullable View view) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-701533452")) {
            ipChange.ipc$dispatch("-701533452", new Object[]{view});
        } else {
            // 50 ms.
            disableClickTemporarily(view, 50L);
        }
    }

    public static void disableClickTemporarily(@Nullable final View view, long delayMillis) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-272670128")) {
            ipChange.ipc$dispatch("-272670128", new Object[]{view, delayMillis});
        } else if (view != null) {
            // The earlier clickable state is restored instead of forcing true. A second call
            // within the delay reuses the state saved by the first call.
            final boolean wasClickable;
            synchronized (sSavedClickable) {
                Boolean saved = sSavedClickable.get(view);
                wasClickable = saved != null ? saved : view.isClickable();
                sSavedClickable.put(view, wasClickable);
            }
            view.setClickable(false);
            MainThreadPoster.getHandler().postDelayed(new Runnable() {
                private static transient IpChange $ipChange;

                @Override
                public void run() {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-1568367147")) {
                        ipChange.ipc$dispatch("-1568367147", new Object[]{this});
                    } else {
                        synchronized (sSavedClickable) {
                            sSavedClickable.remove(view);
                        }
                        view.setClickable(wasClickable);
                    }

                }
            }, delayMillis);
        }

    }

    public static void setMargins(View view, int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "889355887")) {
            ipChange.ipc$dispatch("889355887", new Object[]{view, leftMargin, topMargin, rightMargin, bottomMargin});
        } else {
            ViewGroup.MarginLayoutParams marginParams = getMarginParams(view);
            if (marginParams != null) {
                // Layout is only touched when a margin actually differs, which avoids a needless
                // relayout.
                if (marginParams.leftMargin != leftMargin || marginParams.topMargin != topMargin || marginParams.rightMargin != rightMargin || marginParams.bottomMargin != bottomMargin) {
                    marginParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
                    view.setLayoutParams(marginParams);
                }

            }
        }
    }
}
