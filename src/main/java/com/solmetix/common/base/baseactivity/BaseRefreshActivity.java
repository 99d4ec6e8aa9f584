/*
 * Adds pull-to-refresh and load-more paging to the base activity. The refresh layout's two
 * listeners reset the page counter or ask for the next page, and the loading indicator is tied to
 * the refresh animations so that ending a load also ends them.
 */
package com.solmetix.common.base.baseactivity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.solmetix.common.base.refresh.PullAndRefreshHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import unnamed.IdRes;
import unnamed.LayoutIds;

public abstract class BaseRefreshActivity extends BaseActivity {

    /**
     * Pages are 1-based; maxPage stays unbounded until a subclass sets it.
     */
    public int currentPage = 1;
    public int maxPage = Integer.MAX_VALUE;
    public SmartRefreshLayout refreshLayout;
    public PullAndRefreshHeader refreshHeader;

    @Override
    public void release() {
        this.refreshHeader = null;
        super.release();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.common_activity_base_refresh_pro);
        initRefreshLayout();
        setupPage(savedInstanceState);
    }

    @Override
    public void setLoadingIndicator(boolean loading, boolean cancelIndicator, boolean keepShow) {
        super.setLoadingIndicator(loading, cancelIndicator, keepShow);
        if (!keepShow) {
            if (loading) {
                if (null != refreshLayout) {
                    RefreshState refreshState = refreshLayout.getState();
                    // While a pull-to-refresh or load-more is already running, its own animation
                    // shows progress, and the loadingUI call below is skipped.
                    if (refreshState == RefreshState.Refreshing || refreshState == RefreshState.Loading) {
                        // 刷新开始中跳过
                        return;
                    }
                }
                loadingUI(true);
            } else {
                if (null != refreshLayout) {
                    // cancelIndicator is passed as the success flag of both finish calls, ending
                    // whichever animation is running.
                    refreshLayout.finishRefresh(cancelIndicator);
                    refreshLayout.finishLoadMore(cancelIndicator);
                }
            }
        } else {
            if (null != refreshLayout) {
                refreshLayout.finishRefresh(cancelIndicator);
                refreshLayout.finishLoadMore(cancelIndicator);
            }
        }
    }

    public final void initRefreshLayout() {
        refreshLayout = findViewById(IdRes.refreshLayout);
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(this::onRefresh);
            refreshLayout.setOnLoadMoreListener(refreshLayout -> this.tryLoadMore(refreshLayout));
        }
    }

    public void onRefresh(RefreshLayout refreshlayout) {
        // Overrides that keep this line start paging again from the first page.
        currentPage = 1;
    }

    private void tryLoadMore(RefreshLayout refreshlayout) {
        // Load-more stops once currentPage minus one reaches maxPage: with maxPage 3, currentPage
        // 4 gives 3 >= 3 and shows the toast, while currentPage 3 calls loadMoreData with 3.
        if (currentPage - 1 >= maxPage) {
            ToastUtils.showShort("无更多数据");
            // False marks this load-more as unsuccessful while ending its animation.
            refreshlayout.finishLoadMore(false);
        } else {
            loadMoreData(refreshlayout, currentPage);
        }
    }

    public void loadMoreData(RefreshLayout refreshlayout, int nextPage) {
    }

}
