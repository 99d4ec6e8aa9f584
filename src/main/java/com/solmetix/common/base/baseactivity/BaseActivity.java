/*
 * Base activity that builds every page from a shared frame: a base layout with a toolbar, a root
 * view and a content area into which the subclass layout is inflated. onCreate runs the hooks in a
 * fixed order (beforeSetContent, base layout, initLayout, setupPage) and reports appear and
 * disappear events to a tracker with the page title. It hides the keyboard on taps outside a
 * focused text field. A counter of open loading requests keeps one shared dialog up until the
 * count falls to zero.
 */
package com.solmetix.common.base.baseactivity;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.mumu.loading.MMLoading;
import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseToolBar;
import com.solmetix.mywebfunny.MYEventType;

import unnamed.AnimRes;
import unnamed.DrawableResources2;
import unnamed.EventTracker2;
import unnamed.IdRes;
import unnamed.LayoutIds;
import unnamed.NativeBridge;
import unnamed.UserSession;

public abstract class BaseActivity extends BaseLifeCycleActivity {
    public BaseToolBar toolBar;
    public ConstraintLayout rootLayout;
    public ConstraintLayout contentLayout;
    @Nullable
    public View placeholderView;
    /**
     * Number of loading requests still open; setLoadingIndicator raises and lowers it, and
     * loadingUI hides the dialog only at zero or below.
     */
    public int loadingCount = 0;
    public MMLoading loadingDialog;

    public BaseActivity currentActivity;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the touch-down is examined, and the event always goes on to super, so the tap still
        // reaches the view under it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //获取当前拥有焦点的控件
            View v = this.getCurrentFocus();
            //判断是否点击了输入框以外的区域
            if (isOutsideEditText(v, ev)) {
                //隐藏输入法软键盘
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void finish() {
        super.finish();
        //退出activity时取消退出动画
        overridePendingTransition(0, 0);
    }

    /**
     * 判断点击的是否是输入框以外的区域
     */
    private boolean isOutsideEditText(View v, MotionEvent ev) {
        // Only a focused EditText counts; any other focus, or none, returns false and the keyboard
        // is left alone.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            //获取输入框当前的左边及上边坐标
            v.getLocationInWindow(l);
            // Edges are exclusive: with left 100 and width 200, right is 300, and a touch at x 100
            // or x 300 counts as outside.
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            //判断点击的是输入框区域之外，则返回true
            return !(ev.getX() > left) || !(ev.getX() < right)
                   || !(ev.getY() > top) || !(ev.getY() < bottom);
        }
        return false;
    }

    /**
     * 隐藏键盘
     */
    public final void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS keeps a keyboard that was shown with SHOW_FORCED.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Needs rootLayout, so it only works after initLayout has looked it up; in debug mode the icon
     * is pinned to the root view's top-right corner.
     */
    public final void showDebugIcon() {
        boolean isDebug = UserSession.getInstance().isDebugMode();
        if (isDebug) {
            ImageView icon = new ImageView(this);
            icon.setImageResource(DrawableResources2.ic_debuglab);
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            icon.setLayoutParams(params);
            this.rootLayout.addView(icon);
        }
    }

    @Override
    public void loadingUI(boolean isLoading) {
        // Showing only checks that the activity is not finishing. Hiding also waits for the
        // counter: two starts give 2, the first stop leaves 1 with the dialog up, and the second
        // gives 0 and dismisses it.
        if (isLoading) {
            if (isActive())
                showLoading();
        } else {
            if (isActive() && loadingCount <= 0) {
                dismissLoading();
            }
        }
    }

    public void initLayout() {
        rootLayout = findViewById(IdRes.rootView);
        toolBar = findViewById(IdRes.common_toolbar);
        contentLayout = findViewById(IdRes.mContentView);

        // The subclass layout is inflated into the content area here, so its views can be found
        // from this point on.
        LayoutInflater.from(this).inflate(getLayoutId(), contentLayout);
        if (toolBar != null) {
            // With showToolBar false the bar is hidden and no toolbar listeners are set.
            if (!showToolBar()) {
                toolBar.setVisibility(View.GONE);
            } else {
                setSupportActionBar(toolBar);
                toolBar.setVisibility(View.VISIBLE);
                toolBar.setChildClickListener(new BaseToolBar.ToolBarChildClickListener() {
                    @Override
                    public void toolBarChildClick(View view) {
                        // Only the right image reacts: it notifies the native bridge and sends the
                        // whole task to the background rather than finishing the activity.
                        if (view.equals(toolBar.getRightImg())) {
                            // 返回桌面
                            NativeBridge.getInstance().notifyExit();
                            moveTaskToBack(true);
                            overridePendingTransition(AnimRes.pop_enter_bottom_top, AnimRes.pop_exit_top_bottom);
                        }
                    }
                });
                toolBar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // canGoBack lets a subclass block the navigation arrow; it returns true by
                        // default.
                        if (canGoBack()) {
                            onBackPressed();
                        }
                    }
                });
            }
        }
        showDebugIcon();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag exists only from API 23, so older devices keep the default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 浅色状态栏
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        currentActivity = this;
        // beforeSetContent runs before the base layout is set, so a subclass can change the window
        // before any content exists.
        beforeSetContent();
        setContentView(LayoutIds.common_activity_base_pro);
        initLayout();
        setupPage(savedInstanceState);

        // The toolbar title wins and the activity title is the fallback; an empty result is sent
        // as null. toolBar is dereferenced directly, so the base layout must contain it.
        CharSequence subHead = toolBar.getmTitle();
        if (TextUtils.isEmpty(subHead)) {
            subHead = getTitle();
        }

        EventTracker2.getInstance().trackEvent(this, BaseActivity.this.getClass().getSimpleName(),
                TextUtils.isEmpty(subHead) ? null : subHead.toString(),
                MYEventType.M_EVENT_APPEAR, null, null);
    }

    @Override
    public void onDestroy() {
        // Same title lookup as onCreate, so the appear and disappear events carry the same label.
        CharSequence subHead = toolBar.getmTitle();
        if (TextUtils.isEmpty(subHead)) {
            subHead = getTitle();
        }
        EventTracker2.getInstance().trackEvent(this, BaseActivity.this.getClass().getSimpleName(),
                TextUtils.isEmpty(subHead) ? null : subHead.toString(),
                MYEventType.M_EVENT_DISAPP, null, null);
        // The views are let go only when canDestroy returns true; the disappear event is tracked
        // and super.onDestroy runs either way.
        if (canDestroy()) {
            contentLayout = null;
            placeholderView = null;
        }
        super.onDestroy();
    }

    public void setupPage(@Nullable Bundle savedInstanceState) {
        // The views come first, then the presenter receives this view, then arguments and data
        // load, so initData can rely on both views and presenter.
        initView2();
        if (getPresenter() != null) {
            getPresenter().takeView(this);
        }
        initArguments(savedInstanceState);
        initData(savedInstanceState);
    }

    @Override
    public void setLoadingIndicator(boolean loading, boolean cancelIndicator) {
        setLoadingIndicator(loading, cancelIndicator, false);
    }

    public boolean canGoBack() {
        return true;
    }

    /**
     * 显示加载框
     */
    public void showLoading() {
        // dismissLoading also clears loadingDialog, so a new dialog is built on each call and an
        // older one is closed first.
        dismissLoading();
        if (null == loadingDialog) {
            MMLoading.Builder builder = new MMLoading.Builder(this)
                    .d("...")
                    .c(true)
                    .e(false)
                    .b(false);
            loadingDialog = builder.a();
        }
        loadingDialog.show();
    }

    public void updateToolbarTitle(String title) {
        if (toolBar != null) {
            toolBar.setmTitle(title);
        }
    }

    @Override
    public void setLoadingIndicator(boolean loading, boolean cancelIndicator, boolean keepShow) {
        // keepShow true is not counted: it resets loadingCount to zero and hides the dialog
        // whatever requests remain open.
        if (!keepShow) {
            if (loading) {
                loadingCount++;
                loadingUI(true);
            } else {
                // More stops than starts drive the counter below zero; loadingUI still hides at
                // zero or below.
                loadingCount--;
                loadingUI(false);
            }
        } else {
            loadingCount = 0;
            loadingUI(false);
        }
    }

    public void showToast(String s) {
        ToastUtils.showShort(s);
    }

    @Nullable
    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * 是否可销毁 , 默认 true, 即 销毁.
     */
    public boolean canDestroy() {
        return true;
    }

    /**
     * Works whether or not a dialog exists, and the reference is always cleared afterwards.
     */
    public void dismissLoading() {
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    public ConstraintLayout getContentLayout() {
        return contentLayout;
    }

    @Nullable
    public View getContent() {
        return contentLayout;
    }

    /*********************抽象方法区**************************************/

    public boolean showToolBar() {
        // Returning false hides the toolbar, and initLayout then sets no toolbar listeners.
        return true;
    }

    public void beforeSetContent() {
    }

    /**
     * Layout resource that initLayout inflates into contentLayout.
     */
    @LayoutRes
    public abstract int getLayoutId();

    public abstract void initArguments(@Nullable Bundle savedInstanceState);

    public abstract void initData(@Nullable Bundle savedInstanceState);

    public abstract void initView2();

    public abstract BasePresenter getPresenter();

    @Override
    public boolean isActive() {
        return !isFinishing();
    }
}
