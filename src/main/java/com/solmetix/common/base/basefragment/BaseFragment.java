/*
 * Gives each page fragment a shared frame layout, inflates the page's own layout into that frame's
 * content container, sets up the toolbar, and then starts the presenter and data setup.
 * onCreateView inflates the frame, and onViewCreated stores rootView before initViews and init
 * run, because every lookup goes through rootView. init runs initPresenter, hands this view to the
 * presenter, then runs initData and afterInitData, in that order. Loading requests are counted in
 * loadingCount. The host BaseActivity shows its loading UI on each request and hides it only once
 * the count drops to zero or below.
 */
package com.solmetix.common.base.basefragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.BaseToolBar;
import com.solmetix.common.base.baseactivity.BaseActivity;

import unnamed.IdRes;
import unnamed.LayoutIds;

/**
 * @类名 BaseFragment
 * @描述 Fragment 基类，再次封装了view 的初始化流程以及生命周期的分发，规范流程
 */
public abstract class BaseFragment extends BaseLifeCycleFragment {

    /**
     * Set in onAttach, so it is null until the fragment is attached.
     */
    public Context context;
    public View rootView;
    public Bundle savedState;
    /**
     * Number of loading requests still open: +1 for loading=true, -1 for loading=false, reset to 0
     * on forceClose. For example, two requests give 2, the first finishing gives 1 and loading
     * stays up, and the second gives 0, which dismisses it.
     */
    public int loadingCount = 0;

    /**
     * Container inside the frame layout that receives getLayoutId(). It is nulled in
     * onDestroyView.
     */
    public
    @Nullable
    ConstraintLayout contentLayout;
    /**
     * Null when the inflated layout has no view with the toolbar id.
     */
    public
    @Nullable
    BaseToolBar toolbar;
    public
    @Nullable
    View placeholderView ;



    /**
     * Page layout inflated as a child of contentLayout, not used as the fragment's root view.
     */
    public abstract @LayoutRes int getLayoutId();

    public abstract
    @Nullable
    BasePresenter getPresenter();

    /**
     * 判断是否需要显示左图标，
     * @return boolean
     */
    public boolean isBackEnabled() {
        // The default false hides the toolbar in initViews and, through isOptionsMenuEnabled,
        // turns off the options menu.
        return false;
    }

    /**
     * 初始化Presenter
     */
    public abstract void initPresenter();

    /**
     * 初始化Data
     *
     * @param savedInstanceState Bundle
     */
    public abstract void initData(@Nullable Bundle savedInstanceState);

    public void afterInitData(@Nullable Bundle saveState) {
    }

    public
    @Override
    @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(LayoutIds.common_activity_base_pro, container, false);

    }

    /**
     * Read once, in onActivityCreated, to call setHasOptionsMenu.
     */
    public boolean isOptionsMenuEnabled() {
        return isBackEnabled();
    }

    /**
     * getPresenter is only queried after initPresenter, and takeView happens before initData, so a
     * presenter used inside initData already holds this view.
     */
    public void init(@Nullable Bundle saveState) {
        initPresenter();
        if (getPresenter() != null) {
            getPresenter().takeView(this);
        }
        initData(saveState);
        afterInitData(saveState) ;
    }

    public void initViews(View root,Bundle savedInstanceState) {
        toolbar = findViewById(IdRes.common_toolbar);
        contentLayout = findViewById(IdRes.mContentView);

        // Passing contentLayout as the parent attaches the inflated page layout as its child.
        LayoutInflater.from(getActivity()).inflate(getLayoutId(),contentLayout);

        // look the views up again after the page layout has been inflated
        toolbar = findViewById(IdRes.common_toolbar);
        contentLayout = findViewById(IdRes.mContentView);

        // The toolbar becomes the action bar only when the host is an AppCompatActivity and back
        // is enabled. If back is disabled it is hidden, and with any other host it is left
        // untouched.
        if(toolbar != null && getActivity() instanceof AppCompatActivity){
            if(isBackEnabled()) {
                AppCompatActivity activity = (AppCompatActivity) getActivity();
                // Both flags below receive isBackEnabled(), which is always true inside this
                // branch, so the up arrow and the title are shown.
                activity.setSupportActionBar(toolbar);
                if(activity.getSupportActionBar() !=null){
                    activity.getSupportActionBar().setDisplayHomeAsUpEnabled(isBackEnabled());
                }
                activity.getSupportActionBar().setDisplayShowTitleEnabled(isBackEnabled());
            }else {
                toolbar.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setHasOptionsMenu(isOptionsMenuEnabled());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
  }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Drops the view references that belong to the destroyed view hierarchy.
        contentLayout = null;
        placeholderView = null;
        super.onDestroyView();
    }


    @Override
    public void onViewCreated(View view , @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // findViewById reads rootView, so it must be assigned before initViews. Until then any
        // lookup throws a NullPointerException.
        this.rootView = view ;
        this.savedState = savedInstanceState ;

        initViews(rootView,savedInstanceState);
        // Views are set up before init, so initData can already use toolbar and contentLayout.
        init(savedState);
    }

    @Override
    public void setLoadingIndicator(boolean loading, boolean status) {
        setLoadingIndicator(loading, status, false);
    }

    @Override
    public void setLoadingIndicator(boolean loading, boolean status, boolean forceClose) {
        if (!forceClose) {
            if (loading) {
                loadingCount++;
                loadingUI(true);
            } else {
                loadingCount--;
                loadingUI(false);
            }
        } else {
            loadingCount = 0;
            loadingUI(false);
        }
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }

  @Override
  public void loadingUI(boolean show) {
        // Showing requires the fragment to be added and the host to be a BaseActivity. Hiding
        // happens only once loadingCount is zero or below, so a finish call while other requests
        // are still open leaves the loading UI up.
        if (show) {
            if (isActive()) {
                if (getActivity() instanceof BaseActivity) {
                    (((BaseActivity) getActivity())).showLoading();
                }
            }
        } else {
            if (loadingCount <= 0) {
                if (getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).dismissLoading();
                }
            }
        }

    }

    /**
     * Searches only inside rootView, and the result is cast to whatever T the caller expects.
     */
    public <T extends View> T findViewById(int id) {
        return rootView.findViewById(id);
    }

    /**
     * 显示Toast
     *
     * @param msg String
     */
    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void finish() {
        // Closes the whole host activity, not just this fragment.
        getActivity().finish();
    }


}
