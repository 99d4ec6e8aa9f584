/*
 * Shows a leaderboard screen with two tabs, total ranking and daily ranking, filling a
 * pull-to-refresh list through RankListPresenter and RankListAdapter. Selecting a tab sets
 * rankType and calls onRefresh. onRefresh resets page to 1, writes page and limit 10 into the
 * presenter's shared recordRequest, and asks the presenter for the matching ranking. The presenter
 * answers in a fixed order: refreshDataSuccess with the total row count, then loadDatas with the
 * rows, then loadIntegral with the user's points. rankType decides how the rows and the points are
 * labelled. onRefresh dereferences presenter, so initView2 must have created it before any refresh
 * runs.
 */
package com.solmetix.watermark.camera.report.rank;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.baseactivity.BaseActivity;
import com.solmetix.watermark.entity.RankBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;

import java.util.List;

import unnamed.DrawableIds3;
import unnamed.LayoutIds;
import unnamed.ResourceIds7;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.AdaptScreenUtils;

/**
 * 排行榜
 **/

public class RankListActivity extends BaseActivity implements RankListContract.View {

    public AppCompatImageView backIcon;
    public TabLayout tabLayout;
    public RecyclerView rankList;
    public SmartRefreshLayout refreshLayout;

    public AppCompatTextView integralText;

    public RankListAdapter adapter;
    public RankListPresenter presenter;

    /**
     * Next page to request. onRefresh resets it to 1, and updateTotalPages advances it, capped at
     * totalPages + 1.
     */
    public int page = 1;
    /**
     * Starts at the maximum int so the stop check in loadMore cannot fire before the first total
     * count arrives.
     */
    public int totalPages = Integer.MAX_VALUE;
    /**
     * Also handed to the adapter and used by loadIntegral. A value other than 1 or 2 makes
     * onRefresh request nothing.
     */
    public int rankType = 1;//1 总排行 2 日排行

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        BarUtils.setStatusBarColor(this, Color.parseColor("#1F212E"));
        super.onCreate(savedInstanceState);
        // backIcon is assigned only in initView, which is reached through initArguments, so this
        // line needs super.onCreate to have run that first; otherwise backIcon is still null here.
        BarUtils.addMarginTopEqualStatusBarHeight(backIcon);

        // The toolbar parent gets the same dark colour as the status bar, but only when that
        // parent is a ConstraintLayout.
        if (toolBar.getParent() instanceof ConstraintLayout) {
            ((ConstraintLayout) toolBar.getParent()).setBackgroundColor(Color.parseColor("#1F212E"));
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.watermark_activity_rank_list;
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public boolean showToolBar() {
        return false;
    }


    @Override
    public void initArguments(@Nullable Bundle savedInstanceState) {
        updateToolbarTitle("排行榜");
        toolBar.setLeft(DrawableIds3.watermark_icon_left);
        initView();
        // This is a static setter, so it sets the default footer for every SmartRefreshLayout, not
        // only this screen's.
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            return new ClassicsFooter(context).setDrawableSize(20.0F); //指定为经典Footer
        });
        adapter = new RankListAdapter(this);
        rankList.setAdapter(adapter);
        bindListeners();
        // The tabs are added before the selection listener is attached. The first tab is therefore
        // selected automatically without triggering a refresh, and initData makes the first load
        // instead.
        initTabs();
    }

    public final void initView() {
        backIcon = findViewById(ResourceIds7.iv_back);
        rankList = findViewById(ResourceIds7.rank_list);
        refreshLayout = findViewById(ResourceIds7.refreshLayout);
        tabLayout = findViewById(ResourceIds7.tab_layout);
        integralText = findViewById(ResourceIds7.tv_my_integral);

        findViewById(ResourceIds7.iv_back).setOnClickListener(this::onClickView);
    }

    public final void initTabs() {
        TabLayout.Tab newTab = tabLayout.newTab();
        TextView newTabView = createTabView();
        newTabView.setText("总排行");
        newTab.setCustomView(newTabView);
        tabLayout.addTab(newTab);

        TabLayout.Tab dailyTab = tabLayout.newTab();
        TextView dailyTabView = createTabView();
        dailyTabView.setText("日排行");
        dailyTab.setCustomView(dailyTabView);
        tabLayout.addTab(dailyTab);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 maps to total ranking (1) and position 1 to daily ranking (2). Every
                // switch restarts from page 1.
                if (tab.getPosition() == 0) {
                    rankType = 1;
                    onRefresh(refreshLayout);
                } else if (tab.getPosition() == 1) {
                    rankType = 2;
                    onRefresh(refreshLayout);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
    }

    public final TextView createTabView() {
        return (TextView) LayoutInflater.from(this).inflate(LayoutIds.watermark_item_custom_tab, null, false);
    }


    public final void bindListeners() {
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setOnRefreshListener(this::onRefresh);
            refreshLayout.setOnLoadMoreListener(this::loadMore);
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The first load uses the initial rankType 1, which matches the first tab.
        onRefresh(refreshLayout);
    }

    @Override
    public void initView2() {
        presenter = new RankListPresenter(this);
    }

    @Override
    public void loadDatas(List<RankBean.RowsBean> datas) {
        // Replaces the adapter contents rather than appending to them, and closes both the refresh
        // and the load-more indicators whichever one started the request.
        adapter.setData(datas, rankType);
        refreshLayout.finishRefresh(true);
        refreshLayout.finishLoadMore(true);
    }

    @Override
    public void refreshDataSuccess(int totalSize) {
        updateTotalPages(totalSize);
    }

    /**
     * Page size 10 matches the limit set in onRefresh. For example, totalSize 25 gives 25/10 = 2
     * plus 1 for the remainder, so 3 pages, and page goes from 1 to min(2, 4) = 2. totalSize 0
     * gives 0 pages and page min(2, 1) = 1.
     */
    public void updateTotalPages(int totalSize) {
        this.totalPages = totalSize / 10;
        if (totalSize % 10 > 0) {
            totalPages += 1;
        }
        page = Math.min(page + 1, totalPages + 1);
        LogUtils.d(String.format("total page: %d, current page: %d", totalPages, page));
    }

    @Override
    public void loadIntegral(String integral) {
        if (rankType == 1) {
            integralText.setText("我的总积分: " + integral);
        } else if (rankType == 2) {
            integralText.setText("我的今日积分: " + integral);
        }
    }

    /**
     * Stops once page - 1 reaches totalPages. With 3 pages, page 4 stops. With totalSize 0, page 1
     * and totalPages 0 give 0 >= 0, so it stops at once.
     */
    private void loadMore(RefreshLayout refreshLayout) {
        if (page - 1 >= totalPages) {
            ToastUtils.showShort("无更多数据");
            refreshLayout.finishLoadMore(true);
            return;
        }
        loadPage(refreshLayout, page);
    }

    public void loadPage(RefreshLayout refreshLayout, int page) {

    }

    /**
     * The refreshLayout argument is not used. Tab switches pass the field only to match the
     * listener signature.
     */
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        presenter.recordRequest.setPage(page);
        presenter.recordRequest.setLimit(10);
        if (rankType == 1) {
            presenter.getNewRank();
        } else if (rankType == 2) {
            presenter.getDayRank();
        }
    }

    public void onClickView(View view) {
        int id = view.getId();
        if (id == ResourceIds7.iv_back) {
            finish();
        }
    }

    @Override
    public Resources getResources() {
        // Every resource lookup goes through AdaptScreenUtils with a design width of 360, so
        // dimensions on this screen scale with the screen width.
        return AdaptScreenUtils.adaptWidth(super.getResources(), 360);
    }
}
