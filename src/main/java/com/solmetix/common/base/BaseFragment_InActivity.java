/*
 * Base MVP fragment that inflates getLayoutId and wires its optional toolbar and refresh layout.
 * onViewCreated finds both views; when hasToolBar is true it installs the toolbar as the host's
 * action bar and hooks pull-to-refresh and load-more. onActivityCreated then sets the options menu
 * and runs initialize: injectComponents, then presenter takeView, initViews and afterInit.
 * loadingCount counts outstanding loads, and setLoadingIndicator uses it to drive both the refresh
 * layout and a loading dialog. A lifecycle dispatcher created in onCreate receives onStart and
 * onStop, and is destroyed and dropped in onDestroy.
 */
package com.solmetix.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.mumu.loading.MMLoading;
import com.solmetix.common.base.glidelifecycle.LifeCycleCallBack;
import com.solmetix.common.base.refresh.PullAndRefreshHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import unnamed.IdRes;
import unnamed.LifeCycleDispatcher;

/**
 * 注意事项:
 * 需要使用 ToolBar 的页面在 xml 申明 ToolBar 控件{@link com.solmetix.common.base.BaseToolBar}，在 xml 中申明其 id：android:id="@+id/toolbar"
 */
public abstract class BaseFragment_InActivity extends Fragment implements BaseView {
    /**
     * Created in onCreate and nulled by clearListeners during onDestroy. The add and remove
     * listener methods, onStart and onStop all require it to exist.
     */
    public LifeCycleDispatcher lifeCycleManager;
    public PullAndRefreshHeader refreshHeader;
    /**
     * Set in onViewCreated; findViewById depends on it.
     */
    public View rootView;
    @Nullable
    public View emptyView;
    @Nullable
    public SmartRefreshLayout refreshLayout;
    public MMLoading loadingDialog;
    public Context context;
    @Nullable
    public View contentView;
    @Nullable
    public BaseToolBar toolBar;

    // 当前的加载数量
    public int loadingCount = 0;
    /**
     * Page number passed to loadPage. It starts at 1, and onRefresh resets it to 1; moving to the
     * next page is left to subclasses.
     */
    public int page = 1;
    /**
     * The default of Integer.MAX_VALUE means loadNextPage never reports the end until a subclass
     * sets a real page count.
     */
    public int totalPages = Integer.MAX_VALUE;

    @Override
    public void clearListeners() {
        // Nulls the field after clearing, so it is only called at the end of releaseResources.
        if (lifeCycleManager != null) {
            lifeCycleManager.clearListeners();
            lifeCycleManager = null;
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void loadingUI(boolean loading) {
        if (loading) {
            if (isActive()) {
                showLoading();
            }
        } else {
            if (loadingCount <= 0) {
                hideLoading();
            }
        }
    }

    public void initialize(@Nullable Bundle savedInstanceState) {
        //子类尝试注入其他组件
        injectComponents();
        if (getPresenter() != null) {
            getPresenter().takeView(this);
        }
        initViews(savedInstanceState);
        afterInit(savedInstanceState);
    }

    /**
     * 在初始化视图之前注入所需组件
     */
    public abstract void injectComponents();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The menu is enabled only when hasToolBar is true, unless a subclass overrides
        // showOptionsMenu (the library keeps hasOptionsMenu final).
        setHasOptionsMenu(showOptionsMenu());
        // Runs after onViewCreated, so rootView, toolBar and refreshLayout are already set when
        // initViews runs.
        initialize(savedInstanceState);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard keeps an existing dispatcher if onCreate runs again on the same instance.
        if (lifeCycleManager == null) {
            lifeCycleManager = new LifeCycleDispatcher();
        }
    }

    /**
     * 它将返回一个填充了 Fragment 视图的 View 对象。
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed before the dispatcher is torn down.
        hideLoading();
        releaseResources();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Only contentView and emptyView are cleared here; rootView, refreshLayout and toolBar
        // keep their references until onViewCreated runs again.
        contentView = null;
        emptyView = null;
        super.onDestroyView();
    }

    /**
     * 初始化 view数据
     */
    public abstract void initViews(@Nullable Bundle savedInstanceState);

    public abstract BasePresenter getPresenter();

    @Override
    public void onStart() {
        super.onStart();
        lifeCycleManager.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        lifeCycleManager.onStop();
    }

    /**
     * 初始化数据后调用
     */
    public void afterInit(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        refreshLayout = view.findViewById(IdRes.refreshLayout);
        toolBar = view.findViewById(IdRes.toolbar);
        // The toolbar setup applies only when the host is an AppCompatActivity. If the activity
        // already registered its own BaseToolBar, setSupportActionBar here replaces it with the
        // fragment's toolbar.
        if (toolBar != null && getActivity() instanceof AppCompatActivity) {
            if (hasToolBar()) {
                AppCompatActivity activity = (AppCompatActivity) getActivity();
                activity.setSupportActionBar(toolBar);
                if (activity.getSupportActionBar() != null) {
                    activity.getSupportActionBar().setDisplayHomeAsUpEnabled(isHomeAsUpEnabled());
                }
                activity.getSupportActionBar().setDisplayShowTitleEnabled(isTitleVisible());
            }
            // Installed whenever a toolbar is found, even when hasToolBar is false; pressing the
            // navigation icon finishes the whole host activity.
            toolBar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
        }

        if (refreshLayout != null) {
            // A pull resets page through onRefresh, and load-more goes through loadNextPage, which
            // applies the totalPages check.
            refreshLayout.setOnRefreshListener(this::onRefresh);
            refreshLayout.setOnLoadMoreListener(this::loadNextPage);
        }
    }

    public boolean hasToolBar() {
        return false;
    }

    @Override
    public void setLoadingIndicator(boolean active, boolean isSucess) {
        setLoadingIndicator(active, isSucess, false);
    }

    /**
     * 根据加载状态设置刷新控件{@link #refreshLayout}的刷新状态，并通过{@link #loadingUI(boolean)}显示或隐藏加载框;
     * reset0 为 true 时清零加载计数并结束加载。
     *
     * @param loading 是否开始加载
     */
    @Override
    public void setLoadingIndicator(boolean loading, boolean isSucess, boolean reset0) {
        // With reset0, the count is zeroed and both refresh animations are finished regardless of
        // loading. Example: a pull puts the layout in Refreshing; setLoadingIndicator(true, …)
        // raises the count to 1 and returns early, so no dialog appears over the pull header. A
        // later setLoadingIndicator(false, true) drops the count to 0, finishes refresh and
        // load-more, and hides the dialog. Extra false calls can push the count below zero, which
        // loadingUI treats as idle.
        if (reset0) {
            loadingCount = 0;
            if (refreshLayout != null) {
                refreshLayout.finishRefresh(isSucess);
                refreshLayout.finishLoadMore(isSucess);
            }
            loadingUI(false);
        } else {
            if (loading) {
                loadingCount++;
                if (refreshLayout != null) {
                    RefreshState state = refreshLayout.getState();
                    // The count is raised before this early return, so a matching false call is
                    // still needed to balance it.
                    if (state == RefreshState.Refreshing || state == RefreshState.Loading) {
                        return;
                    }
                }
                loadingUI(true);
            } else {
                loadingCount--;
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh(isSucess);
                    refreshLayout.finishLoadMore(isSucess);
                }
                loadingUI(false);
            }
        }
    }

    /**
     * 下拉刷新,reset操作，页码重置为第一页
     */

    public void onRefresh(RefreshLayout refreshLayout) {
        // Only resets the page number; subclasses override this to fetch the data again.
        page = 1;
    }


    public void onDeleteKey() {
    }


    public void onEnterKey() {
    }

    @Override
    public void addLifeCycleListener(LifeCycleCallBack callBack) {
        // Requires the dispatcher, so it can only be called between onCreate and releaseResources.
        lifeCycleManager.addLifeCycleListener(callBack);
    }

    @Override
    public void removeListener(LifeCycleCallBack lifeCycleCallBack) {
        lifeCycleManager.removeListener(lifeCycleCallBack);
    }

    @Override
    public boolean isActive() {
        // The fragment counts as active while it is added to an activity; loadingUI uses this
        // before showing the dialog.
        return isAdded();
    }

    public boolean showOptionsMenu() {
        return hasToolBar();
    }

    public void onCtrlKey() {
    }

    public final void releaseResources() {
        // Listeners get onDestroy before clearListeners drops them; swapping these two lines would
        // call onDestroy on a null dispatcher.
        lifeCycleManager.onDestroy();
        refreshHeader = null;
        this.clearListeners();
    }

    public void onSpaceKey() {
    }

    public View findViewById(int id) {
        // rootView is null before onViewCreated.
        return rootView.findViewById(id);
    }

    @Override
    public void finish() {
        getActivity().finish();
    }

    @LayoutRes
    public abstract int getLayoutId();


    public void showLoading() {
        // A new dialog is always built, using the same builder chain; when one already exists it
        // is dismissed first, so at most one is showing.
        if (loadingDialog == null) {
            loadingDialog = new MMLoading.Builder(getActivity())
                    .d("...")
                    .c(true)
                    .e(false)
                    .b(false)
                    .a();
        } else {
            loadingDialog.dismiss();
            loadingDialog = new MMLoading.Builder(getActivity())
                    .d("...")
                    .e(false)
                    .c(true)
                    .b(false)
                    .a();
        }
        loadingDialog.show();
    }

    public boolean isHomeAsUpEnabled() {
        // Defaults to hasToolBar, as do isTitleVisible and showOptionsMenu.
        return hasToolBar();
    }

    public boolean isTitleVisible() {
        return hasToolBar();
    }

    private void loadNextPage(RefreshLayout refreshLayout) {
        // Example with totalPages = 3: page 4 gives 3 >= 3, so a "no more data" toast is shown and
        // load-more finishes as failed. Page 3 gives 2 >= 3, which is false, so loadPage is called
        // with 3.
        if (this.page - 1 >= this.totalPages) {
            ToastUtils.showShort("无更多数据");
            refreshLayout.finishLoadMore(false);
            return;
        }

        loadPage(refreshLayout, page);
    }
    /**
     * Default does nothing. Completion is signalled through setLoadingIndicator(false, …), which
     * calls finishLoadMore.
     */
    public void loadPage(RefreshLayout refreshLayout, int page){

    }

    public interface OnEmptyButtonClickListener {
        void onClick();
    }
}
