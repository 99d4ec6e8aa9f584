/*
 * Shows a paged list of affair reports with three tabs, an area filter, a ranking link and audit
 * actions. The activity fills the presenter's shared request (page, limit, status, gh and area
 * ids) and asks the presenter to load. Results come back through the contract's View callbacks,
 * which push rows into AffairsRecordAdapter and update the paging counters. Tab switches,
 * searches, area picks and finished audits all go through onRefresh, which resets to page one and
 * reloads the counts. The presenter is created in initView2 and must exist before initData, since
 * onRefresh reads presenter.request.
 */
package com.solmetix.watermark.camera.affairs.record;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.baseactivity.BaseActivity;
import com.solmetix.watermark.camera.preview.PreViewActivity;
import com.solmetix.watermark.camera.report.dialog.AuditDialogFragment;
import com.solmetix.watermark.camera.report.rank.RankListActivity;
import com.solmetix.watermark.dialog.affairs.FactoryDialogFragment;
import com.solmetix.watermark.entity.affairs.AffairsCountBean;
import com.solmetix.watermark.entity.affairs.AffairsMyArea;
import com.solmetix.watermark.entity.affairs.AffairsRecordBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiEndpoints;
import unnamed.LayoutIds;
import unnamed.ResourceIds7;
import unnamed.UserSession;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.AdaptScreenUtils;

/**
 * @Description 事务上报记录
 */

public class AffairRecordActivity extends BaseActivity implements AffairsRecordContract.View {

    public TextView searchInput;
    public AppCompatTextView searchButton;
    public RecyclerView reportList;
    public SmartRefreshLayout refreshLayout;
    public AffairsRecordAdapter recordAdapter;

    public FactoryDialogFragment factoryDialog;
    public AuditDialogFragment auditDialog;

    public AffairsRecordPresenter presenter;

    /**
     * Tab views in the order new, mine, auditor. The permission check on index 2 depends on this
     * order, which is set in initView.
     */
    public List<AppCompatTextView> tabViews = new ArrayList<>();

    /**
     * Value 1 clears status and gh, 2 filters by the session's gh, and 3 sets status "1".
     * onRefresh picks the request filters from this value, and the adapter uses it to decide which
     * buttons to show.
     */
    public int currentTab = 1;
    /**
     * Next page number to request. updateTotalPages advances it after each load and caps it at
     * totalPages + 1.
     */
    public int currentPage = 1;
    /**
     * Starts at the int maximum so load-more is not blocked before the first total arrives.
     */
    public int totalPages = Integer.MAX_VALUE;

    public AppCompatTextView totalCountView;
    public AppCompatTextView todayCountView;


    @Override
    public int getLayoutId() {
        return LayoutIds.watermark_activity_affairs_record;
    }

    /**
     * Binds the views. Every clickable view, including the tabs and the search field, routes to
     * onClickView.
     */
    public final void initView() {

        searchInput = findViewById(ResourceIds7.et_search);
        searchButton = findViewById(ResourceIds7.tv_search);
        reportList = findViewById(ResourceIds7.recycle_report_list);
        refreshLayout = findViewById(ResourceIds7.refreshLayout);
        totalCountView = findViewById(ResourceIds7.tv_total);
        todayCountView = findViewById(ResourceIds7.tv_today);

        tabViews.add(findViewById(ResourceIds7.tv_new));
        tabViews.add(findViewById(ResourceIds7.tv_my));
        tabViews.add(findViewById(ResourceIds7.tv_auditor));

        findViewById(ResourceIds7.et_search).setOnClickListener(this::onClickView);
        findViewById(ResourceIds7.tv_search).setOnClickListener(this::onClickView);
        findViewById(ResourceIds7.tv_ranking_list).setOnClickListener(this::onClickView);
        findViewById(ResourceIds7.tv_new).setOnClickListener(this::onClickView);
        findViewById(ResourceIds7.tv_my).setOnClickListener(this::onClickView);
        findViewById(ResourceIds7.tv_auditor).setOnClickListener(this::onClickView);


    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Loads page one of the current tab and the counts, then fetches the area tree that the
        // search dialog needs.
        onRefresh(refreshLayout);
        presenter.getNoticeAreaTree();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView2() {
        // Created here because getPresenter and every request path read this field.
        presenter = new AffairsRecordPresenter(this);
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void initArguments(@Nullable Bundle savedInstanceState) {
        initView();
        updateToolbarTitle("上报记录");
        // This is a static setting on SmartRefreshLayout, so it sets the default footer for
        // layouts in general, not only this one.
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context).setDrawableSize(20.0F);
            }
        });
        recordAdapter = new AffairsRecordAdapter(this);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);
        // A single delegate holds the record adapter, and vlayout uses the adapter's
        // LinearLayoutHelper for row spacing.
        delegateAdapter.addAdapter(recordAdapter);

        // Each handler checks the clicked view's id, so it ignores clicks meant for the other one.
        recordAdapter.subscribeItemClick(this::onImageClick);
        // The auditor tab is shown only when this permission key is known. INVISIBLE keeps its
        // space so the other tabs don't shift.
        tabViews.get(2).setVisibility(ApiEndpoints.getInstance().isKnown("my-app-iot-znsw-syxj:reviewPassFor") ? View.VISIBLE : View.INVISIBLE);
        recordAdapter.subscribeItemClick(this::onAuditClick);

        reportList.setLayoutManager(layoutManager);
        reportList.setAdapter(delegateAdapter);
        reportList.setFocusableInTouchMode(false);
        reportList.setHasFixedSize(true);
        reportList.setFocusable(true);
        // Highlights the first tab and wires up pull-to-refresh and load-more.
        setupRefresh();
    }

    /**
     * Opens the audit dialog for the row whose wait-audit button was clicked. The dialog is
     * reused, and its callback is replaced on each click, so confirm acts on the latest clicked
     * row.
     */
    private void onAuditClick(Pair pair) throws Exception {
        if (((View) pair.first).getId() == ResourceIds7.tv_wait_audit) {//审核
            if (auditDialog == null) {
                auditDialog = new AuditDialogFragment();
            }
            auditDialog.setCallBack(new AuditDialogFragment.CallBack() {
                @Override
                public void cancel() {
                    if (auditDialog != null) {
                        auditDialog.dismissAllowingStateLoss();
                    }
                }

                @Override
                public void confirm(String type, String remark) {
                    // A pass sends isPass 1 through confirm, and a fail sends 0 through noConfirm.
                    // Any other type sends nothing but still closes the dialog. The record id is
                    // read from the adapter's current list at confirm time, using the position
                    // captured when the button was clicked.
                    if (TextUtils.equals("通过", type)) {
                        CheckRemarkRequest request = new CheckRemarkRequest();
                        request.setReason(remark);
                        request.setId(recordAdapter.getRecords().get((Integer) pair.second).getId());
                        request.setIsPass(1);
                        presenter.confirm(request);
                    } else if (TextUtils.equals("不通过", type)) {
                        CheckRemarkRequest request = new CheckRemarkRequest();
                        request.setReason(remark);
                        request.setId(recordAdapter.getRecords().get((Integer) pair.second).getId());
                        request.setIsPass(0);
                        presenter.noConfirm(request);
                    }

                    if (auditDialog != null) {
                        auditDialog.dismissAllowingStateLoss();
                    }
                }
            });
            auditDialog.show(getSupportFragmentManager(), auditDialog.getFragmentTag());
        }
    }

    /**
     * Opens the full-size preview only when the tapped row has a picture URL, passing it under the
     * image_url extra.
     */
    private void onImageClick(Pair pair) throws Exception {
        if (((View) pair.first).getId() == ResourceIds7.iv_content) {
            if (!TextUtils.isEmpty(recordAdapter.getRecords().get((Integer) pair.second).getPicUrl())) {
                Intent PreviewIntent = new Intent(AffairRecordActivity.this, PreViewActivity.class);
                PreviewIntent.putExtra("image_url", recordAdapter.getRecords().get((Integer) pair.second).getPicUrl());
                startActivity(PreviewIntent);
            }
        }
    }

    public final void setupRefresh() {
        selectTab(ResourceIds7.tv_new);
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setOnRefreshListener(this::onRefresh);
            refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        }
    }

    /**
     * Resets paging to page 1 with 10 rows and sets the filters for the current tab. Area ids set
     * by a search stay in the shared request, so they apply on every tab. The counts are reloaded
     * on every refresh.
     */
    public void onRefresh(RefreshLayout layout) {
        currentPage = 1;
        presenter.request.setPage(1);
        presenter.request.setLimit(10);

        if (currentTab == 1) {
            presenter.request.setStatus("");
            presenter.request.setGh("");
            presenter.loadReportRecord(presenter.request);
        } else if (currentTab == 2) {
            presenter.request.setStatus("");
            String gh = UserSession.getInstance().getGh();
            // With no session gh, the gh already in the request is kept. After a tab 1 or tab 3
            // refresh, that value is the empty string.
            if (!TextUtils.isEmpty(gh)) {
                presenter.request.setGh(gh);
            }
            presenter.loadReportRecord(presenter.request);
        } else if (currentTab == 3) {
            presenter.request.setGh("");
            presenter.request.setStatus("1");
            presenter.loadReportRecord(presenter.request);
        }

        presenter.getCount();

    }

    /**
     * currentPage is one past the last loaded page, so currentPage - 1 is the number of pages
     * loaded. Example: 25 items give totalPages 3. After pages 1 to 3, currentPage is 4, so 4 - 1
     * >= 3 holds and the toast shows instead of a request.
     */
    private void onLoadMore(RefreshLayout layout) {
        if (currentPage - 1 >= totalPages) {
            ToastUtils.showShort("无更多数据");
            layout.finishLoadMore(true);
            return;
        }
        loadPage(layout, currentPage);
    }

    /**
     * Only the page changes here. Status, gh, limit and the area ids remain as the last refresh
     * set them.
     */
    public void loadPage(RefreshLayout layout, int currentPage) {
        presenter.request.setPage(currentPage);
        presenter.loadReportRecord(presenter.request);
    }

    public void onClickView(View view) {
        int id = view.getId();
        // The area dialog exists only after getNoticeAreaTreeSuccess has received a non-empty
        // tree, so until then this click does nothing. A visible dialog is dismissed before it is
        // shown again.
        if (id == ResourceIds7.et_search) {
            if (factoryDialog != null) {
                if (factoryDialog.isVisible()) {
                    factoryDialog.dismissAllowingStateLoss();
                }
                factoryDialog.show(getSupportFragmentManager(), factoryDialog.getFragmentTag());
            }
        } else if (id == ResourceIds7.tv_search) {
            resetSearch();
        } else if (id == ResourceIds7.tv_ranking_list) {
            Intent intent = new Intent(this, RankListActivity.class);
            startActivity(intent);
        } else if (id == ResourceIds7.tv_new) {
            currentTab = 1;
            onRefresh(refreshLayout);
            selectTab(view.getId());
        } else if (id == ResourceIds7.tv_my) {
            currentTab = 2;
            onRefresh(refreshLayout);
            selectTab(view.getId());
        } else if (id == ResourceIds7.tv_auditor) {
            currentTab = 3;
            onRefresh(refreshLayout);
            selectTab(view.getId());
        }
    }

    /**
     * Clears the three area ids and the search text, then reloads the current tab with no area
     * filter.
     */
    public final void resetSearch() {
        presenter.request.setRegionId("");
        presenter.request.setAreaId("");
        presenter.request.setFieldId("");
        searchInput.setText("");
        onRefresh(refreshLayout);
    }

    /**
     * Marks only the tab with the given id as selected. An id that is not in tabViews deselects
     * every tab.
     */
    public final void selectTab(@IdRes int id) {
        for (AppCompatTextView it : tabViews) {
            it.setSelected(it.getId() == id);
        }
    }

    /**
     * Replaces the adapter's rows and passes the tab so each row shows the right buttons. Both the
     * refresh and load-more indicators are finished, whichever one was running.
     */
    @Override
    public void onLoadReportRecordData(List<AffairsRecordBean.RowsBean> implementBeans) {
        if (ApiEndpoints.getInstance().isKnown("my-app-iot-photograph:review")) {
            recordAdapter.setRecords(implementBeans, currentTab);
        } else {
            recordAdapter.setRecords(implementBeans, currentTab);
        }
        refreshLayout.finishRefresh(true);
        refreshLayout.finishLoadMore(true);
    }

    @Override
    public void refreshDataSuccess(int totalElements) {
        updateTotalPages(totalElements);
    }

    /**
     * Paging assumes the 10-row limit set in onRefresh, so change both together. This is ceiling
     * division: 25 items give 2 full pages plus a remainder, so 3. currentPage then advances by
     * one but never past totalPages + 1, so after the first page of 25 it becomes 2. With 0 items,
     * totalPages is 0 and currentPage becomes min(2, 1) = 1, so load-more stops at once.
     */
    public void updateTotalPages(int totalElements) {
        this.totalPages = totalElements / 10;
        if (totalElements % 10 > 0) {
            totalPages += 1;
        }
        currentPage = Math.min(currentPage += 1, totalPages + 1);
        LogUtils.d(String.format("total page: %d, current page: %d", totalPages, currentPage));
    }

    /**
     * Both audit results refresh the list so the audited row shows its new status.
     */
    @Override
    public void loadConfirm() {
        ToastUtils.showShort("审核完成");
        onRefresh(refreshLayout);
    }

    @Override
    public void loadNoConfirm() {
        ToastUtils.showShort("审核完成");
        onRefresh(refreshLayout);
    }

    /**
     * Creates the area dialog once, and only for a non-empty tree. Later results update the areas
     * and callback of the existing dialog, even when the list is empty.
     */
    @Override
    public void getNoticeAreaTreeSuccess(List<AffairsMyArea> areas) {
        if (CollectionUtils.isNotEmpty(areas) && factoryDialog == null) {
            factoryDialog = new FactoryDialogFragment();
        }
        if (factoryDialog != null) {
            factoryDialog.setAreas(areas);
            factoryDialog.setCallBack(this::onAreaSelected);
        }
    }

    /**
     * Shows the chosen path in the search field joined with "/", so [A, B, C] becomes A/B/C. Each
     * non-null level sets its id from that level's getParentId, and a null level leaves the id
     * from an earlier pick. Then page one is reloaded.
     */
    private void onAreaSelected(Pair areaTextPair, AffairsMyArea region, AffairsMyArea area, AffairsMyArea field) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < ((List) areaTextPair.second).size(); i++) {
            builder.append((String) ((List) areaTextPair.second).get(i));
            if (((List) areaTextPair.second).size() - 1 != i) {
                builder.append("/");
            }
        }

        searchInput.setText(builder);
        if (region != null) {
            presenter.request.setRegionId(region.getParentId());
        }
        if (area != null) {
            presenter.request.setAreaId(area.getParentId());
        }
        if (field != null) {
            presenter.request.setFieldId(field.getParentId());
        }
        onRefresh(refreshLayout);
    }

    /**
     * A count of zero is shown as "--" instead of 0.
     */
    @Override
    public void loadCountData(AffairsCountBean affairsCountBean) {
        totalCountView.setText(affairsCountBean.getTotalCount() == 0 ? "--" : String.valueOf(affairsCountBean.getTotalCount()));
        todayCountView.setText(affairsCountBean.getCurrentCount() == 0 ? "--" : String.valueOf(affairsCountBean.getCurrentCount()));
    }

    /**
     * Scales resources so that layouts designed 360 units wide fill the screen width. Every
     * resource lookup in this activity goes through this method.
     */
    @Override
    public Resources getResources() {
        return AdaptScreenUtils.adaptWidth(super.getResources(), 360);
    }


}
