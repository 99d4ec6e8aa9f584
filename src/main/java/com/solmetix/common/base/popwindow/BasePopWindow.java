/*
 * A PopupWindow base class: subclasses give it a layout id, a view set-up step and a presenter.
 * The constructor inflates the layout from an activity context, sizes the window, makes it
 * focusable and outside-touchable, then binds the presenter to this window as its view. The show
 * methods share one pattern: each one dismisses the window if it is already showing. Otherwise it
 * runs initView once, picks an animation, positions the window, and dims the activity to alpha 0.5
 * when translucency is on; dismiss restores alpha 1.0.
 */
package com.solmetix.common.base.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseView;
import com.solmetix.common.base.baseactivity.BaseActivity;
import com.solmetix.common.base.glidelifecycle.LifeCycleCallBack;

import unnamed.StyleIds;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.BarUtils;

/**
 * Subclasses must supply initLayoutId, initView, initPresenter and getPresenter; the loading and
 * lifecycle-listener methods of BaseView are empty here, and finish maps to dismiss.
 */
public abstract class BasePopWindow extends PopupWindow implements View.OnClickListener, BaseView {
    public abstract int initLayoutId();

    public abstract void initView(View view, Context context);

    /**
     * Inflated once in the constructor and handed to initView on the first show; stays null when
     * initLayoutId returns 0.
     */
    private View mConentView;
    public Context mContext;
    /**
     * True gives MATCH_PARENT width, false WRAP_CONTENT; it is read only during construction.
     */
    private boolean isWidthMatch;
    public PopViewClick popViewClick;
    /**
     * Guards initView so it runs on the first show only, not on every toggle.
     */
    private boolean viewInited = false;
    /**
     * Both factors are 1.0, so offsets pass through unchanged: poXh 20 becomes 20. hightProportion
     * scales the x offset and widthProportion the y offset.
     */
    private final float hightProportion = 1.0f;
    private final float widthProportion = 1.0f;
    /**
     * When true, each show call dims the activity window to alpha 0.5; changed through
     * setBGtranslucent.
     */
    private boolean isBGtranslucent = true;

    /**
     * Hook called from the constructor with the freshly inflated view, before the window is sized
     * or the presenter is created; the default does nothing.
     */
    public void initViewOnInit(View view) {

    }

    /**
     * Uses full-width layout.
     */
    public BasePopWindow(final Context mContext) {
        this.isWidthMatch = true;
        this.mContext = mContext;
        initContentView(mContext);
    }

    public BasePopWindow(final Context mContext, boolean isWidthMatch) {
        this.isWidthMatch = isWidthMatch;
        this.mContext = mContext;
        initContentView(mContext);
    }

    private void initContentView(final Context mContext) {
        // Throws ClassCastException unless the context is an AppCompatActivity.
        LayoutInflater inflater = (LayoutInflater) ((AppCompatActivity) mContext).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // initLayoutId runs inside the superclass constructor, before subclass field initializers
        // have run, so the id must not depend on subclass fields.
        if (0 != initLayoutId()) {
            mConentView = inflater.inflate(initLayoutId(), null);
        } else {
            Log.e("solmetix", "错误的布局");
        }
        // With a layout id of 0 nothing is inflated, and both this hook and setContentView receive
        // null.
        initViewOnInit(mConentView);
        setContentView(mConentView);
        if (isWidthMatch)
            this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        else
            this.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();
        ColorDrawable dw = new ColorDrawable(50000000);
        this.setBackgroundDrawable(dw);
        setTouchable(true);
        // initPresenter must create the presenter that getPresenter returns; takeView then links
        // it to this window, and a null presenter is skipped.
        initPresenter();
        if (getPresenter() != null) {
            getPresenter().takeView(this);
        }
    }

    public abstract void initPresenter();

    public abstract BasePresenter getPresenter();

    @Override
    public void dismiss() {
        // Restores full opacity first, so the activity is not left dimmed after a show method has
        // set it to 0.5.
        setBackgroundAlpha(mContext, 1.0f);
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        if (popViewClick != null) {
            popViewClick.popViewClicked(v);
        }
    }

    public void setPopViewClick(PopViewClick popViewClick) {
        this.popViewClick = popViewClick;
    }

    /**
     * Changes the alpha of the whole activity window, not the popup: 1.0 is opaque and 0.5 is half
     * transparent. The context must be an AppCompatActivity.
     */
    public void setBackgroundAlpha(Context context, float bgAlpha) {
        AppCompatActivity activity = (AppCompatActivity) context;
        WindowManager.LayoutParams lp = activity.getWindow()
                .getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 显示一个左上角对其view的左下角的popWindow
     *
     * @param view
     */

    public void showLeftPopupWindow(final View view, int poXh, int poYh) {
        // Toggle: a second call while the window is showing closes it instead of showing it again.
        if (!this.isShowing()) {
            if (!viewInited) {
                initView(mConentView, mContext);
                viewInited = true;
            }
            this.setAnimationStyle(StyleIds.PopAnim_Scale_LT2RB);
            // Drops the window below the anchor's bottom-left corner, shifted by poXh and poYh
            // pixels.
            this.showAsDropDown(view, (int) (poXh * hightProportion), (int) (poYh * widthProportion));
            if (isBGtranslucent) {
                setBackgroundAlpha(mContext, 0.5f);
            }
        } else {
            this.dismiss();
        }
    }

    /**
     * 在窗口右侧显示popWindow
     *
     * @param view
     */
    public void showRightPopupWindow(final View view, int poXh, int poYh) {
        if (!this.isShowing()) {
            if (!viewInited) {
                initView(mConentView, mContext);
                viewInited = true;
            }
            this.setAnimationStyle(StyleIds.mypopwindow_right_style);
            // Gravity.RIGHT with zero offsets places the window at the right edge, vertically
            // centered; the anchor only supplies the window token.
            this.showAtLocation(view, Gravity.RIGHT, 0, 0);

            if (isBGtranslucent) {
                setBackgroundAlpha(mContext, 0.5f);
            }
        } else {
            this.dismiss();
        }
    }

    /**
     * 在view的屏幕位置按给定gravity显示popupWindow
     *
     * @param view
     */
    public void showUpPopupWindow(final View view, int gravity) {
        if (!this.isShowing()) {
            if (!viewInited) {
                initView(mConentView, mContext);
                viewInited = true;
            }
            // A zero measure spec is UNSPECIFIED, so the content reports its natural height before
            // it is ever shown.
            getContentView().measure(0, 0);
            int height = getContentView().getMeasuredHeight();
            this.setAnimationStyle(StyleIds.PopAnim_btb);
            final int[] position = new int[2];
            view.getLocationOnScreen(position);
            // The anchor's screen coordinates become offsets from the given gravity, so with a
            // top-left gravity the window's top-left lands on the anchor's top-left.
            this.showAtLocation(view, gravity, position[0], position[1]);

            if (isBGtranslucent) {
                setBackgroundAlpha(mContext, 0.5f);
            }
        } else {
            this.dismiss();
        }
    }

    /**
     * 显示popupWindow,其底边与view的底边对齐,覆盖在view上方
     *
     * @param view
     */
    public void showUpContainsViewPopupWindow(final View view) {
        if (!this.isShowing()) {
            if (!viewInited) {
                initView(mConentView, mContext);
                viewInited = true;
            }
            getContentView().measure(0, 0);
            final int height = getContentView().getMeasuredHeight();

            this.setAnimationStyle(StyleIds.PopAnim_Scale_DOWN2UP);
            final int[] position = new int[2];
            view.getLocationOnScreen(position);
            int h = view.getHeight();

            // Bottom edges meet: an anchor at y 800 with height 100 and content 300 tall gives y
            // 600, so the window spans 600 to 900.
            this.showAtLocation(view, Gravity.NO_GRAVITY, position[0], position[1] - height + h);

            if (isBGtranslucent) {
                setBackgroundAlpha(mContext, 0.5f);
            }
        } else {
            this.dismiss();
        }
    }

    /**
     * 在view的上方显示popupWindow,其底边与view的顶边对齐
     *
     * @param view
     */
    public void showUpViewPopupWindow(final View view) {
        if (!this.isShowing()) {
            if (!viewInited) {
                initView(mConentView, mContext);
                viewInited = true;
            }
            getContentView().measure(0, 0);
            final int height = getContentView().getMeasuredHeight();

            this.setAnimationStyle(StyleIds.PopAnim_Scale_DOWN2UP);
            final int[] position = new int[2];
            view.getLocationOnScreen(position);
            int h = view.getHeight();

            // Window sits directly above the anchor: an anchor top at 800 and content 300 tall
            // gives y 500, so the window's bottom touches 800.
            this.showAtLocation(view, Gravity.NO_GRAVITY, position[0], position[1] - height);

            if (isBGtranslucent) {
                setBackgroundAlpha(mContext, 0.5f);
            }
        } else {
            this.dismiss();
        }
    }

    /**
     * 显示popupWindow,其底边与view的底边对齐,不带缩放动画
     *
     * @param view
     */
    public void showUpContainsViewNoScale(final View view) {
        if (!this.isShowing()) {
            if (!viewInited) {
                initView(mConentView, mContext);
                viewInited = true;
            }
            getContentView().measure(0, 0);
            final int height = getContentView().getMeasuredHeight();

            this.setAnimationStyle(StyleIds.PopAnim_btb);
            final int[] position = new int[2];
            view.getLocationOnScreen(position);
            int h = view.getHeight();

            // Same placement as showUpContainsViewPopupWindow; only the animation differs.
            this.showAtLocation(view, Gravity.NO_GRAVITY, position[0], position[1] - height + h);

            if (isBGtranslucent) {
                setBackgroundAlpha(mContext, 0.5f);
            }
        } else {
            this.dismiss();
        }
    }

    /**
     * 显示popupWindow,其底边对齐view的顶边并向下偏移DeviceUtils.getTopOffset()
     *
     * @param view
     */
    public void showUpContainsViewNoScale_Fragment(final View view) {
        if (!this.isShowing()) {
            if (!viewInited) {
                initView(mConentView, mContext);
                viewInited = true;
            }
            getContentView().measure(0, 0);
            final int height = getContentView().getMeasuredHeight();

            this.setAnimationStyle(StyleIds.PopAnim_btb);
            final int[] position = new int[2];
            view.getLocationOnScreen(position);
            int h = view.getHeight();

            // Like showUpViewPopupWindow, but shifted down by BarUtils.getStatusBarHeight(); the view
            // height is not used.
            this.showAtLocation(view, Gravity.NO_GRAVITY, position[0], position[1] - height + BarUtils.getStatusBarHeight());

            if (isBGtranslucent) {
                setBackgroundAlpha(mContext, 0.5f);
            }
        } else {
            this.dismiss();
        }
    }

    /**
     * 在一个view的下方显示popupWindow
     *
     * @param view
     */
    public void showPopupBelowView(final View view) {
        if (!this.isShowing()) {
            if (!viewInited) {
                initView(mConentView, mContext);
                viewInited = true;
            }

            // Zero offsets put the window's top-left at the anchor's bottom-left.
            this.showAsDropDown(view, 0, 0);
            if (isBGtranslucent) {
                setBackgroundAlpha(mContext, 0.5f);
            }
        } else {
            this.dismiss();
        }
    }

    /**
     * 在一个view的下方按偏移显示popupWindow
     */
    public void showPopupWindow(View windowView, int poX, int poY) {
        if (!this.isShowing()) {
            if (!viewInited) {
                initView(mConentView, mContext);
                viewInited = true;
            }
            // Chooses the animation by poX alone: 374 gets the down-to-up scale, and 375 or above
            // gets the top-left to bottom-right scale.
            if (poX < 375) {
                this.setAnimationStyle(StyleIds.PopAnim_Scale_DOWN2UP);
            } else {
                this.setAnimationStyle(StyleIds.PopAnim_Scale_LT2RB);
            }
            this.showAsDropDown(windowView, (int) (poX * hightProportion * 1.0f), (int) (poY * widthProportion * 1.0f));

            if (isBGtranslucent) {
                setBackgroundAlpha(mContext, 0.5f);
            }
        } else {
            this.dismiss();
        }
    }

    public void show_Center(BaseActivity baseActivity) {
        if (!this.isShowing()) {
            if (!viewInited) {
                initView(mConentView, mContext);
                viewInited = true;
            }
            this.setAnimationStyle(StyleIds.PopAnim_btb);
            // Centered in the view that baseActivity.getContent returns, then moved up 100 pixels
            // by the negative y offset.
            this.showAtLocation(baseActivity.getContent(), Gravity.CENTER, 0, -100);
            if (isBGtranslucent) {
                setBackgroundAlpha(mContext, 0.5f);
            }
        } else {
            this.dismiss();
        }
    }

    public void show_Center(BaseActivity baseActivity, int py) {
        if (!this.isShowing()) {
            if (!viewInited) {
                initView(mConentView, mContext);
                viewInited = true;
            }
            // Like the other overload, but py sets the vertical shift and no animation style is
            // set here, so whichever style this window used last stays in effect.
            this.showAtLocation(baseActivity.getContent(), Gravity.CENTER, 0, py);
            if (isBGtranslucent) {
                setBackgroundAlpha(mContext, 0.5f);
            }
        } else {
            this.dismiss();
        }
    }

    /**
     * Affects only later show calls; a window already shown stays dimmed until dismiss.
     */
    public void setBGtranslucent(boolean BGtranslucent) {
        isBGtranslucent = BGtranslucent;
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Nullable
    @Override
    public Activity getActivity() {
        // Always returns null; the activity is reachable through getContext.
        return null;
    }

    @Override
    public boolean isActive() {
        // Reports the showing state, so a hidden window counts as inactive.
        return isShowing();
    }

    /**
     * The loading and listener callbacks from here on do nothing for a pop window.
     */
    @Override
    public void loadingUI(boolean refresh) {

    }

    @Override
    public void setLoadingIndicator(final boolean active, boolean isCancel) {

    }

    @Override
    public void setLoadingIndicator(final boolean active, boolean isCancel, boolean isfrist) {

    }

    @Override
    public void addLifeCycleListener(LifeCycleCallBack lifeCycleCallBack) {

    }

    @Override
    public void removeListener(LifeCycleCallBack lifeCycleCallBack) {

    }

    @Override
    public void clearListeners() {

    }

    @Override
    public void finish() {
        // Closing the view means dismissing, which also restores the activity's alpha.
        dismiss();
    }

    /**
     * Told of a click on any view of the pop window that was registered with it.
     */
    public interface PopViewClick {
        void popViewClicked(View v);
    }
}
