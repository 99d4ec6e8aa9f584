/*
 * Screen that lists report records in pages of 10, with three tabs (latest, mine, pending review)
 * and a place filter. Clicks and tab changes set recordType and call onRefresh, which resets
 * paging and asks the presenter for page 1 of the matching query. The presenter answers through
 * the ReportRecordContract.View callbacks, which fill the adapter, stop the refresh animations and
 * update the page counters. The place filter popup is built from the presenter's place tree and
 * writes the chosen ids into both of the presenter's shared request objects, loginRequest and
 * lastRequest.
 */
package com.solmetix.watermark.camera.report.record;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.baseactivity.BaseActivity;
import com.solmetix.watermark.camera.ReportRecordContract;
import com.solmetix.watermark.camera.preview.PreViewActivity;
import com.solmetix.watermark.camera.report.dialog.AuditDialogFragment;
import com.solmetix.watermark.camera.report.dialog.comfortlevelpro.Pop_SelectPlaceRecord;
import com.solmetix.watermark.camera.report.rank.RankListActivity;
import com.solmetix.watermark.entity.CountBean;
import com.solmetix.watermark.entity.Place;
import com.solmetix.watermark.entity.ReportRecordBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiEndpoints;
import unnamed.LayoutIds;
import unnamed.ReportRecordPresenter;
import unnamed.ResourceIds7;
import com.blankj.utilcode.util.AdaptScreenUtils;

public class ReportRecordCustomActivity extends BaseActivity implements ReportRecordContract.View {

    public ReportRecordCustomAdapter adapter;
    public TextView searchView;   //筛选项
    public AppCompatTextView searchButton;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public AppCompatTextView totalCountView;
    public AppCompatTextView todayCountView;
    /**
     * Filled in initView in a fixed order (tv_new, tv_my, tv_auditor), so index 2 is the
     * pending-review tab.
     */
    public List<AppCompatTextView> tabViews = new ArrayList<>();
    /**
     * 1 = latest tab (loginRequest, empty status), 2 = my tab (lastRequest), 3 = pending-review
     * tab (loginRequest, status "0").
     */
    public int recordType = 1;
    public ReportRecordPresenter presenter;
    public TextView titleView;  //标题
    /**
     * The next page to request; it starts at 1 and is advanced by updateTotalPages after each
     * reported total.
     */
    public int currentPage = 1;
    /**
     * Starts unbounded, so load-more is not blocked before the first total arrives.
     */
    public int totalPages = Integer.MAX_VALUE;

    /**
     * Created lazily on the first place-tree result; null until then.
     */
    public Pop_SelectPlaceRecord placePopup;

    @Override
    public int getLayoutId() {
        return LayoutIds.watermark_activity_report_record;
    }

    @Override
    public Resources getResources() {

        // Rescales the resources so the screen width counts as 360 design units, keeping the
        // layout sizes the same on any screen width.
        return AdaptScreenUtils.adaptWidth(super.getResources(), 360);
    }

    @Override
    public void initArguments(@Nullable Bundle savedInstanceState) {
        // Must run first, because every view field used below is null until initView looks it up.
        initView();
        toolBar.setmTitle("上报记录");
        titleView.setText("上报记录");
        adapter = new ReportRecordCustomAdapter(this);

        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(this);
        DelegateAdapter delegateAdapter = new DelegateAdapter(virtualLayoutManager);
        delegateAdapter.addAdapter(adapter);
        // Both handlers below receive every item click; each checks the clicked child view id, so
        // the image view and the audit button trigger different actions.
        adapter.subscribeItemClick(this::onImageClick);

        // INVISIBLE hides the review tab but keeps its space in the tab row, so the other tabs do
        // not shift.
        if (ApiEndpoints.getInstance().isKnown("my-app-iot-photograph:review")) {
            tabViews.get(2).setVisibility(View.VISIBLE);

        } else {
            tabViews.get(2).setVisibility(View.INVISIBLE);

        }

        adapter.subscribeItemClick(this::onAuditClick);
        recyclerView.setLayoutManager(virtualLayoutManager);
        recyclerView.setAdapter(delegateAdapter);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(true);

        setupRefresh();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Loads page 1 for the default tab. The place tree is fetched with false, so its result
        // builds the popup without opening it.
        onRefresh(refreshLayout);
        presenter.getRegionAreaFieldTreeComfortLevel(false);

    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void initView2() {

        // onRefresh and the filter methods read presenter.loginRequest and presenter.lastRequest,
        // so the presenter must exist before they run.
        presenter = new ReportRecordPresenter(this);


    }


    public void onClickView(View view) {

        int id = view.getId();
        if (id == ResourceIds7.et_search) {
            // With no popup yet, the tree is requested with true; getNoticeAreaTreeSuccess then
            // builds the popup and calls searchView.callOnClick(), which comes back here and shows
            // it.
            if (placePopup == null) {
                presenter.getRegionAreaFieldTreeComfortLevel(true);
            } else {
                placePopup.setFocusable(true);
                if (placePopup.isShowing()) {
                    placePopup.dismiss();
                } else {
                    placePopup.showUpContainsViewNoScale(getContent());
                }
            }
        } else if (id == ResourceIds7.tv_search) {
            resetFilters();
        } else if (id == ResourceIds7.tv_ranking_list) {
            startActivity(new Intent(this, RankListActivity.class));

        } else if (id == ResourceIds7.tv_new) {
            // The request type is set before refreshing so onRefresh picks the matching query; the
            // tab highlight follows.
            recordType = 1;
            onRefresh(refreshLayout);
            selectTab(view.getId());
        } else if (id == ResourceIds7.tv_my) {
            recordType = 2;
            onRefresh(refreshLayout);
            selectTab(view.getId());
        } else if (id == ResourceIds7.tv_auditor) {
            recordType = 3;
            onRefresh(refreshLayout);
            selectTab(view.getId());
        } else if (id == ResourceIds7.iv_back) {
            finish();
        }
    }

    public final void setupRefresh() {
        selectTab(ResourceIds7.tv_new);
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setOnRefreshListener(this::onRefresh);
            refreshLayout.setOnLoadMoreListener(this::loadNextPage);
        }
    }

    private void loadNextPage(RefreshLayout refreshLayout) {
        // currentPage has already moved past the last loaded page. Example: total 25 gives 3
        // pages; after page 3 loads, currentPage is 4, so 4 - 1 >= 3 stops paging. A total of 0
        // gives 0 pages and currentPage 1, which also stops.
        if ((currentPage - 1) >= totalPages) {
            ToastUtils.showShort("无更多数据");
            refreshLayout.finishLoadMore(true);
            return;
        }
        loadReportPage(refreshLayout, currentPage);
    }

    public final void resetFilters() {
        // Both requests are cleared because tab 2 queries with lastRequest and the other tabs with
        // loginRequest.
        presenter.loginRequest.setRegionId("");
        presenter.loginRequest.setAreaId("");
        presenter.loginRequest.setFieldId("");
        presenter.loginRequest.setSegment_Id("");
        presenter.loginRequest.setUnitId("");
        presenter.lastRequest.setRegionId("");
        presenter.lastRequest.setAreaId("");
        presenter.lastRequest.setFieldId("");
        presenter.lastRequest.setSegment_Id("");
        presenter.lastRequest.setUnitId("");
        searchView.setText("");
        onRefresh(refreshLayout); //刷新
        // After a reset the popup is shown again without focus and moved back to its first tab, so
        // the user can pick a new place straight away.
        if (placePopup != null) {
            placePopup.setFocusable(false);
            if (!placePopup.isShowing()) {
                placePopup.showUpContainsViewNoScale(getContent());
            }
            placePopup.resetToFirstTab();
        }
    }


    /**
     * Applies the same status choice as onRefresh, so a later page keeps the tab's filter; page is
     * normally currentPage.
     */
    public void loadReportPage(RefreshLayout refreshLayout, int page) {
        if (recordType == 1) {
            presenter.loginRequest.setStatus("");
            presenter.loginRequest.setPage(page);
            presenter.loadReportRecord(presenter.loginRequest);
        } else if (recordType == 3) {
            presenter.loginRequest.setStatus("0");
            presenter.loginRequest.setPage(page);
            presenter.loadReportRecord(presenter.loginRequest);
        } else {
            presenter.lastRequest.setPage(page);
            presenter.getCurrentLoginReportRecord(presenter.lastRequest);
        }
    }


    public void onRefresh(RefreshLayout refreshLayout) {
        // The page size of 10 set here must match the divisor in updateTotalPages, or the page
        // count and end-of-list check will be off.
        currentPage = 1;
        presenter.loginRequest.setPage(currentPage);
        presenter.loginRequest.setLimit(10);
        presenter.lastRequest.setPage(currentPage);
        presenter.lastRequest.setLimit(10);

        if (recordType == 1) {
            presenter.loginRequest.setStatus("");
            presenter.loadReportRecord(presenter.loginRequest);
        } else if (recordType == 3) {
            presenter.loginRequest.setStatus("0");
            presenter.loadReportRecord(presenter.loginRequest);
        } else {
            presenter.getCurrentLoginReportRecord(presenter.lastRequest);
        }
        // The header counts are reloaded on every refresh, separately from the list.
        presenter.getCount();

    }

    @Override
    public void onLoadReportRecordData(List<ReportRecordBean.RowsBean> data) {
        if (ApiEndpoints.getInstance().isKnown("my-app-iot-photograph:review")) {
            // The adapter receives recordType with the rows. Both finish calls run so that
            // whichever animation started the load, refresh or load-more, stops.
            adapter.setData(data, recordType);

        } else {
            adapter.setData(data, recordType);
        }
        refreshLayout.finishRefresh(true);
        refreshLayout.finishLoadMore(true);
    }

    @Override
    public void refreshDataSuccess(int total) {
        updateTotalPages(total);
    }

    public void updateTotalPages(int total) {
        // Rounds up: total 25 gives 25 / 10 = 2 plus 1 for the remainder 5, so 3 pages. Then
        // currentPage moves one ahead but never past totalPages + 1; for example, after page 3 of
        // 3 it becomes min(4, 4) = 4.
        totalPages = total / 10;
        if ((total % 10) > 0) {
            totalPages += 1;
        }
        currentPage = Math.min(++currentPage, totalPages+1);
        LogUtils.d(String.format("total page: %d, current page: %d", totalPages, currentPage));
    }

    /**
     * After an audit is accepted, the list and counts reload from page 1, so the audited row shows
     * its new state.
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

    @Override
    public void loadCountData(CountBean countBean) {
        // A count of zero is shown as "--" instead of "0".
        totalCountView.setText(countBean.getTotalCount() == 0 ? "--" : String.valueOf(countBean.getTotalCount()));
        todayCountView.setText(countBean.getCurrentCount() == 0 ? "--" : String.valueOf(countBean.getCurrentCount()));
    }


    @Override
    public void loadLoginReportRecord(List<ReportRecordBean.RowsBean> mutiOrder) {
        // Handles results of the my-records query (lastRequest) the same way as the other list
        // results.
        adapter.setData(mutiOrder, recordType);
        refreshLayout.finishRefresh(true);
        refreshLayout.finishLoadMore(true);
    }
    //查看图片
    private void onImageClick(Pair<View, Integer> pair) throws Exception {
        // pair.second is the adapter position of the clicked row. The preview opens only when that
        // row has a non-empty img2.
        if (pair.first.getId() == ResourceIds7.iv_content) {
            if (!TextUtils.isEmpty(adapter.getData().get(pair.second).getImg2())) {
                Intent intent = new Intent(this, PreViewActivity.class);
                intent.putExtra("image_url", adapter.getData().get(pair.second).getImg2());
                startActivity(intent);
            }
        }
    }
//审核
    public AuditDialogFragment auditDialog;
    private void onAuditClick(Pair<View, Integer> pair) throws Exception {
        if (pair.first.getId() == ResourceIds7.tv_wait_audit) {
            // One dialog instance is kept and reused across clicks.
            if (auditDialog == null) {
                auditDialog = new AuditDialogFragment();
            }
            // The callback is replaced on every click, so confirm reads the row at the position of
            // the latest click.
            auditDialog.setCallBack(new AuditDialogFragment.CallBack() {
                @Override
                public void cancel() {
                    if (auditDialog!=null){
                        auditDialog.dismissAllowingStateLoss();
                    }
                }
                @Override
                public void confirm(String result, String remarks) {

                    // Only the two exact strings "通过" and "不通过" send a request; any other result
                    // sends nothing, but the dialog is still dismissed below.
                    if (TextUtils.equals("通过", result)) {
                        CheckRemarkRequest checkRemarkRequest = new CheckRemarkRequest();
                        checkRemarkRequest.setCheckRemark(remarks);
                        checkRemarkRequest.setId(adapter.getData().get(pair.second).getId());
                        checkRemarkRequest.setJobNo(adapter.getData().get(pair.second).getJobNo());
                        checkRemarkRequest.setPartyName(adapter.getData().get(pair.second).getCrtName());
                        presenter.confirm(checkRemarkRequest);
                    } else if (TextUtils.equals("不通过", result)) {
                        CheckRemarkRequest checkRemarkRequest = new CheckRemarkRequest();
                        checkRemarkRequest.setCheckRemark(remarks);
                        checkRemarkRequest.setId(adapter.getData().get(pair.second).getId());
                        checkRemarkRequest.setJobNo(adapter.getData().get(pair.second).getJobNo());
                        checkRemarkRequest.setPartyName(adapter.getData().get(pair.second).getCrtName());
                        presenter.noConfirm(checkRemarkRequest);
                    }

                    if (auditDialog!=null){
                        auditDialog.dismissAllowingStateLoss();
                    }
                }
            });
            auditDialog.show(getSupportFragmentManager(), auditDialog.getFragmentTag());
        }
    }

    public final void initView() {
        searchView = findViewById(ResourceIds7.et_search);
        searchButton = findViewById(ResourceIds7.tv_search);
        recyclerView = findViewById(ResourceIds7.recycle_report_list);
        refreshLayout = findViewById(ResourceIds7.refreshLayout);
        totalCountView = findViewById(ResourceIds7.tv_total);
        todayCountView = findViewById(ResourceIds7.tv_today);
        titleView = findViewById(ResourceIds7.tv_title);
        tabViews.add(findViewById(ResourceIds7.tv_new));
        tabViews.add(findViewById(ResourceIds7.tv_my));
        tabViews.add(findViewById(ResourceIds7.tv_auditor));
        // All seven clickable views share onClickView, which tells them apart by view id.
        findViewById(ResourceIds7.et_search).setOnClickListener(this::onClickView);
        findViewById(ResourceIds7.tv_search).setOnClickListener(this::onClickView);
        findViewById(ResourceIds7.tv_ranking_list).setOnClickListener(this::onClickView);
        findViewById(ResourceIds7.tv_new).setOnClickListener(this::onClickView);
        findViewById(ResourceIds7.tv_my).setOnClickListener(this::onClickView);
        findViewById(ResourceIds7.tv_auditor).setOnClickListener(this::onClickView);
        findViewById(ResourceIds7.iv_back).setOnClickListener(this::onClickView);
    }

    public final void selectTab(@IdRes int tabId) {
        for (AppCompatTextView tabView : tabViews) {
            // Marks only the tab whose id matches as selected and clears all others; an id that
            // matches no tab clears every tab.
            tabView.setSelected(tabView.getId() == tabId);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
    @Override
    public void getNoticeAreaTreeSuccess(List<Place> places, boolean isOnclick) {

        // The popup is built only once; later tree results do not replace its places.
        if (placePopup == null) {

            placePopup = new Pop_SelectPlaceRecord(this, places, null);
            placePopup.setOutsideTouchable(true);
            placePopup.setSelectDataListener(new Pop_SelectPlaceRecord.SelectDataListener() {
                @Override
                public void notifySelectedPlace(List<Place> selectedPlace) {
                    // The ids are written into the requests before the refresh, so page 1 is
                    // already filtered.
                    applyPlaces(selectedPlace);
                    onRefresh(refreshLayout);
                }


            });

        }

        if (isOnclick) { //点开筛选
            searchView.callOnClick(); //提供点击回调
        }
    }

    public final void applyPlaces(List<Place> selectedPlace) {
        // An empty or null selection leaves the current filter and label as they are.
        if (selectedPlace == null || selectedPlace.size() == 0) {
            return;
        }
        // Every id is cleared first, so a level the new selection does not include will not keep
        // an old value.
        presenter.loginRequest.setRegionId("");
        presenter.lastRequest.setRegionId("");
        presenter.loginRequest.setAreaId("");
        presenter.lastRequest.setAreaId("");
        presenter.loginRequest.setFieldId("");
        presenter.lastRequest.setFieldId("");
        presenter.loginRequest.setSegment_Id("");
        presenter.lastRequest.setSegment_Id("");
        presenter.loginRequest.setUnitId("");
        presenter.lastRequest.setUnitId("");
        StringBuffer Location= new StringBuffer();
        // Titles are joined with no separator, and each place sets the id for its level; a later
        // place of the same level overwrites an earlier one. Example: a region titled "North" and
        // then a field titled "F1" give the label "NorthF1" with regionId and fieldId set. A
        // "block" place adds its title but sets no id.
        for (Place place : selectedPlace) {
            String value = place.getValue();
           Location.append(place.getTitle());
            if (place.getNodeClazz().equals("region")) {
                presenter.loginRequest.setRegionId(value);
                presenter.lastRequest.setRegionId(value);
            } else if (place.getNodeClazz().equals("area")) {
                presenter.loginRequest.setAreaId(value);
                presenter.lastRequest.setAreaId(value);
            } else if (place.getNodeClazz().equals("field")) {
                presenter.loginRequest.setFieldId(value);
                presenter.lastRequest.setFieldId(value);
            } else if (place.getNodeClazz().equals("block")) {

            } else if (place.getNodeClazz().equals("roomType")) {
                presenter.loginRequest.setSegment_Id(value);
                presenter.lastRequest.setSegment_Id(value);
            } else if (place.getNodeClazz().equals("unit")) {
                presenter.loginRequest.setUnitId(value);
                presenter.lastRequest.setUnitId(value);
            }
        }
        searchView.setText(Location);
    }
}
