/*
 * Extends BaseFragment with a frame layout that holds a SmartRefreshLayout. Pull-to-refresh goes
 * to onRefresh and load-more goes to loadMore, which hands onLoadPage the current page unless
 * maxPage is exceeded. When a request finishes, the loading-indicator override ends both the
 * refresh and the load-more animation, using status as the success flag.
 */
package com.solmetix.common.base.basefragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.solmetix.common.base.refresh.PullAndRefreshHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import unnamed.IdRes;
import unnamed.LayoutIds;

/**
 * @类名 BaseRefreshFragment
 * @描述 带下拉刷新、上拉加载的 Fragment 基类
 */
public abstract class BaseRefreshFragment extends BaseFragment  {

   public PullAndRefreshHeader refreshHeader;
   public @Nullable SmartRefreshLayout refreshLayout;
    /**
     * Page for the next request, starting at 1. onRefresh resets it and loadMore passes it through
     * unchanged, so onLoadPage is where it advances.
     */
    public int currentPage = 1 ;
    /**
     * Left at its default, load-more never stops for lack of pages.
     */
    public int maxPage = Integer.MAX_VALUE ;

    @Override
    public void onViewCreated(View view,@Nullable Bundle savedInstanceState) {
        // super runs first so rootView is set and the page layout inflated before the lookup.
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = findViewById(IdRes.refreshLayout);
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(this::onRefresh);
            refreshLayout.setOnLoadMoreListener(this::loadMore);
        }
       
    }

    /**
     * An override that skips super keeps the old page number after a refresh.
     */
    public void onRefresh(RefreshLayout refreshLayout) {
        currentPage = 1;
    }

    /**
     * 根据当前页请求数据
     * @param page int
     */
    public void onLoadPage(RefreshLayout refreshLayout,int page) {
    }

    private void loadMore(RefreshLayout refreshLayout){
        // Stops once the page before currentPage already reached maxPage. With maxPage 3,
        // currentPage 3 gives 2 >= 3, which is false, so page 3 loads. currentPage 4 gives 3 >= 3,
        // so the toast shows and nothing loads.
        if (currentPage -1 >= maxPage) {
            ToastUtils.showShort("无更多数据");
            // Ends the load-more state as unsuccessful so the footer does not stay spinning.
            refreshLayout.finishLoadMore(false);
            return;
        }
        onLoadPage(refreshLayout,currentPage);
    }

    @Override
    public void setLoadingIndicator(boolean loading, boolean status, boolean forceClose) {
        // super updates loadingCount and the host loading UI before the refresh layout is handled.
        super.setLoadingIndicator(loading, status, forceClose);
        if (!forceClose) {
            // 加载请求
            if (loading) {
                if (refreshLayout != null) {
                    if (refreshLayout.getState() == RefreshState.Refreshing || refreshLayout.getState() == RefreshState.None) {
                        ;
                    }
                }
            } else {
                if (refreshLayout != null) {
                    // Any finished request ends both states, because the refresh layout cannot
                    // tell which one triggered it.
                    refreshLayout.finishRefresh(status);
                    refreshLayout.finishLoadMore(status);
                }
            }
        } else {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh(status);
                refreshLayout.finishLoadMore(status);
            }
        }
    }

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Frame layout that contains the refresh layout looked up in onViewCreated.
        return inflater.inflate(LayoutIds.common_activity_base_refresh_pro, container, false);

    }

    @Override
    public void onDestroy() {
        refreshHeader = null;
        super.onDestroy();
    }
}
