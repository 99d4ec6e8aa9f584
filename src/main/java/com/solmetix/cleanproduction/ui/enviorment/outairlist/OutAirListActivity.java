/*
 * Shows a paged, pull-to-refresh list of outdoor-air records for the region, area and field passed
 * in the launching Intent, and lets the user select rows to audit, reverse-audit or delete.
 * initView2 creates the presenter, initArguments binds views and listeners, and initData requests
 * page 1; replies arrive through the View callbacks. Selection is a check flag on each adapter
 * row, and updateCounts turns those flags into the three counters that the bottom bar shows and
 * the batch actions read. Each action goes through a confirmation dialog, and a successful reply
 * or a "doSuccess"/"editSuccess" event triggers a refresh.
 */
package com.solmetix.cleanproduction.ui.enviorment.outairlist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solmetix.cleanproduction.adapter.OutAirListAdapter;
import com.solmetix.cleanproduction.entity.AreaLevel;
import com.solmetix.cleanproduction.entity.OutAirListBean;
import com.solmetix.cleanproduction.ui.enviorment.outairadd.OutAirAddActivity;
import com.solmetix.cleanproduction.ui.enviorment.outairdetail.OutAirDetailActivity;
import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.baseactivity.BaseActivity;
import com.solmetix.common.base.dialog.SwitchDialogFragment;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.common.widget.MYTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;

import unnamed.EventBus3;
import unnamed.LayoutIds;
import unnamed.ResourceIds;

/**
 * Edit mode is tracked only through view visibility: editView is VISIBLE outside edit mode and
 * finishView is VISIBLE inside it, so row clicks test editView to decide which mode is active.
 */
public class OutAirListActivity extends BaseActivity
        implements OutAirListContract.View, OnRefreshLoadMoreListener, View.OnClickListener {

    public LinearLayout bottomContainer, checkLayout, uncheckLayout, deleteLayout, resetLayout;
    public TextView checkCountText, uncheckCountText, deleteCountText;
    public View editView, finishView;
    public MYTextView titleView;
    public ImageView backButton;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    /**
     * page is 1-based: onRefresh resets it to 1 and onLoadMore increments it before loadList runs;
     * limit is the page size sent with every request.
     */
    public int page = 1, limit = 10;
    /**
     * Counts of selected rows per action, rebuilt from scratch by updateCounts; the batch actions
     * gate on these rather than on the ids they collect, so updateCounts must run after every
     * selection change.
     */
    public int checkableCount = 0, uncheckableCount = 0, deletableCount = 0;

    public OutAirListAdapter adapter;
    /**
     * Filled from the extras "data", "data2" and "data3"; loadList dereferences all three, and the
     * add screen is handed the same three under the same keys.
     */
    public AreaLevel regionLevel, areaLevel, fieldLevel;
    public OutAirListPresenter presenter;

    @Override
    public int getLayoutId() {
        return LayoutIds.clean_activity_outairlist;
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
    public void initView2() {
        // getPresenter returns this field, so it stays null until initView2 has run.
        presenter = new OutAirListPresenter();
    }

    @Override
    public void initArguments(@Nullable Bundle bundle) {
        Intent intent = getIntent();
        // getParcelableExtra returns null for a missing key, and loadList would then throw on
        // getRegionNum, so all three extras are required.
        regionLevel = intent.getParcelableExtra("data");
        areaLevel = intent.getParcelableExtra("data2");
        fieldLevel = intent.getParcelableExtra("data3");

        // 初始化底部栏
        bottomContainer = findViewById(ResourceIds.ll_bottom_contanior);
        checkLayout = findViewById(ResourceIds.ll_bottom_check);
        checkLayout.setOnClickListener(this);
        checkCountText = findViewById(ResourceIds.tv_check_count);
        uncheckLayout = findViewById(ResourceIds.ll_bottom_uncheck);
        uncheckLayout.setOnClickListener(this);
        uncheckCountText = findViewById(ResourceIds.tv_unCheck_Count);
        deleteLayout = findViewById(ResourceIds.ll_bottom_delete);
        deleteLayout.setOnClickListener(this);
        deleteCountText = findViewById(ResourceIds.tv_del_Count);
        resetLayout = findViewById(ResourceIds.ll_bottom_reset);
        resetLayout.setOnClickListener(this);

        editView = findViewById(ResourceIds.tv_edit);
        editView.setOnClickListener(this);
        finishView = findViewById(ResourceIds.tv_finish);
        finishView.setOnClickListener(this);
        findViewById(ResourceIds.tv_add).setOnClickListener(this);

        backButton = findViewById(ResourceIds.iv_back);
        backButton.setOnClickListener(this::onBackClick);
        titleView = findViewById(ResourceIds.tv_title);
        titleView.setText("场外空气指标");
        refreshLayout = findViewById(ResourceIds.refresh_layout);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        recyclerView = findViewById(ResourceIds.rcv_list);
        adapter = new OutAirListAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                // position indexes the adapter's current data list, so this is the row drawn at
                // the tapped position.
                OutAirListBean.Rows rows = adapter.getData().get(position);
                if (view.getId() == ResourceIds.ll_content) {
                    if (editView.getVisibility() == View.VISIBLE) {
                        // 非编辑模式下打开详情
                        Intent intent2 = new Intent(currentActivity, OutAirDetailActivity.class);
                        intent2.putExtra("mRowData", rows);
                        startActivity(intent2);
                    } else {
                        // In edit mode a tap on the row body toggles selection exactly like the
                        // checkbox; notifyDataSetChanged redraws every row and updateCounts
                        // refreshes the bottom counters.
                        rows.setCheck(!rows.isCheck());
                        adapter.notifyDataSetChanged();
                        updateCounts();
                    }
                } else if (view.getId() == ResourceIds.ll_checkbox) {
                    rows.setCheck(!rows.isCheck());
                    adapter.notifyDataSetChanged();
                    updateCounts();
                } else if (view.getId() == ResourceIds.ll_check) {
                    // The per-row buttons pass a single id with no trailing comma, while the batch
                    // actions send comma-terminated lists.
                    confirmCheck(rows.getId());
                } else if (view.getId() == ResourceIds.ll_backcheck) {
                    confirmUncheck(rows.getId());
                } else if (view.getId() == ResourceIds.ll_delete) {
                    confirmDelete(rows.getId());
                }
            }
        });

        // The String payload is ignored; each event calls autoRefresh, which ends in onRefresh and
        // reloads from page 1.
        EventBus3.get("doSuccess", String.class).observe(this, this::onDoSuccess);
        EventBus3.get("editSuccess", String.class).observe(this, this::onEditSuccess);

    }

    private void onBackClick(View v) {
        finish();
    }

    private void onDoSuccess(String str) {
        refreshLayout.autoRefresh();
    }

    private void onEditSuccess(String str) {
        refreshLayout.autoRefresh();
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        loadList();
    }

    public final void loadList() {
        // The request carries page, limit and the regionNum of each level as regionId, areaId and
        // fieldId; the reply comes back asynchronously through getOutAirListResult.
        HashMap map = new HashMap();
        map.put("page", page);
        map.put("limit", limit);
        map.put("regionId", regionLevel.getRegionNum());
        map.put("areaId", areaLevel.getRegionNum());
        map.put("fieldId", fieldLevel.getRegionNum());
        presenter.getOutAirList(map);
    }

    @Override
    public void getOutAirListResult(OutAirListBean data) {
        List<OutAirListBean.Rows> rows = data.getRows();
        if (data.getTotal() > 0) {
            if (rows != null && data.getRows().size() > 0) {
                if (page == 1) {
                    adapter.setNewData(rows);
                    refreshLayout.finishRefresh();
                } else {
                    adapter.addData(rows);
                    refreshLayout.finishLoadMore();
                }
            } else {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        } else {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            toggleEmptyView(true);
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
        // Stops further load-more once everything is loaded, e.g. total 23 with limit 10: sizes
        // 10, 20, then 23 on page 3, which matches the total.
        if (data.getTotal() == adapter.getData().size()) {
            refreshLayout.setNoMoreData(true);
        }
        // Runs last, so the empty view always reflects the final list, whichever branch ran above.
        toggleEmptyView(adapter.getData().isEmpty());
    }

    public final void toggleEmptyView(boolean isShow) {
        findViewById(ResourceIds.rl_empty_view).setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        loadList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        loadList();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Entering edit mode switches the toolbar even when the list is empty; the bottom bar only
        // appears when there are rows, otherwise a toast is shown.
        if (id == ResourceIds.tv_edit) {
            adapter.setEditMode(true);
            finishView.setVisibility(View.VISIBLE);
            editView.setVisibility(View.GONE);
            if (adapter.getData().size() > 0) {
                bottomContainer.setVisibility(View.VISIBLE);
            } else {
                showToast("暂无数据");
            }
        } else if (id == ResourceIds.tv_finish) {
            // Leaving edit mode hides the bar and clears every row's flag; clearSelection ends
            // with its own updateCounts, so the counters read zero.
            adapter.setEditMode(false);
            finishView.setVisibility(View.GONE);
            editView.setVisibility(View.VISIBLE);
            bottomContainer.setVisibility(View.GONE);
            updateCounts();
            clearSelection();

        } else if (id == ResourceIds.ll_bottom_check) {
            checkSelected();

        } else if (id == ResourceIds.ll_bottom_uncheck) {
            uncheckSelected();

        } else if (id == ResourceIds.ll_bottom_delete) {
            deleteSelected();

        } else if (id == ResourceIds.ll_bottom_reset) {
            clearSelection();
        } else if (id == ResourceIds.tv_add) {
            // The list is not reloaded here; it refreshes when one of the EventBus events arrives.
            Intent intent = new Intent(currentActivity, OutAirAddActivity.class);
            intent.putExtra("data", regionLevel);
            intent.putExtra("data2", areaLevel);
            intent.putExtra("data3", fieldLevel);
            startActivity(intent);
        }
    }

    /**
     * Collects the ids of selected "NORMAL" rows into a comma-terminated string, e.g. selected ids
     * 7 and 9 give "7,9,"; whether to proceed is decided by checkableCount from the last
     * updateCounts, not by this string.
     */
    public final void checkSelected() {
        StringBuffer stringBuffer = new StringBuffer();
        List<OutAirListBean.Rows> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            OutAirListBean.Rows rows = data.get(i);
            if (rows.isCheck()) {
                if ("NORMAL".equals(rows.getStatus())) {//待审核的行数据
                    stringBuffer.append(rows.getId());
                    stringBuffer.append(",");
                }
            }
        }
        if (checkableCount == 0) {
            showToast("没有可审核的内容");
        } else {
            confirmCheck(stringBuffer.toString());
        }
    }

    /**
     * Only selected "AUDITED" rows are collected, while the gate uncheckableCount counts every
     * selected row whose status is not "NORMAL".
     */
    public final void uncheckSelected() {
        StringBuffer stringBuffer = new StringBuffer();
        List<OutAirListBean.Rows> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            OutAirListBean.Rows rows = data.get(i);
            if (rows.isCheck()) {
                if ("AUDITED".equals(rows.getStatus())) {//已审核的行数据
                    stringBuffer.append(rows.getId());
                    stringBuffer.append(",");
                }
            }
        }
        if (uncheckableCount == 0) {
            showToast("没有可反审核的内容");
        } else {
            confirmUncheck(stringBuffer.toString());
        }
    }

    /**
     * Uses the same "NORMAL" filter as auditing, matching deletableCount, which updateCounts
     * raises together with checkableCount.
     */
    public final void deleteSelected() {
        StringBuffer stringBuffer = new StringBuffer();
        List<OutAirListBean.Rows> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            OutAirListBean.Rows rows = data.get(i);
            if (rows.isCheck()) {
                if ("NORMAL".equals(rows.getStatus())) {//待审核的行数据
                    stringBuffer.append(rows.getId());
                    stringBuffer.append(",");
                }
            }
        }
        if (deletableCount == 0) {
            showToast("没有可删除的内容");
        } else {
            confirmDelete(stringBuffer.toString());
        }
    }

    public final void confirmCheck(String ids) {
        // The left button runs no action; only the right button sends the ids, and the reply
        // arrives in check_OutAirResult.
        SwitchDialogFragment switchDialogFragment = new SwitchDialogFragment("确定执行审核操作？", "取消", "确定", new SwitchDialogFragment.OnBtClickListener() {
            @Override
            public void leftClick() {
            }

            @Override
            public void rightClick() {
                presenter.check_OutAir(ids);
            }
        });
        switchDialogFragment.show(getSupportFragmentManager(), "");

    }

    public final void confirmUncheck(String ids) {
        SwitchDialogFragment switchDialogFragment = new SwitchDialogFragment("确定执行反审核操作？", "取消", "确定", new SwitchDialogFragment.OnBtClickListener() {
            @Override
            public void leftClick() {
            }

            @Override
            public void rightClick() {
                presenter.uncheck_OutAir(ids);
            }
        });
        switchDialogFragment.show(getSupportFragmentManager(), "");
    }

    public final void confirmDelete(String ids) {
        SwitchDialogFragment switchDialogFragment = new SwitchDialogFragment("确定执行删除操作？", "取消", "确定", new SwitchDialogFragment.OnBtClickListener() {
            @Override
            public void leftClick() {
            }

            @Override
            public void rightClick() {
                presenter.del_OutAir(ids);
            }
        });
        switchDialogFragment.show(getSupportFragmentManager(), "");
    }

    /**
     * All three action replies share handleResult.
     */
    @Override
    public void check_OutAirResult(BaseBean data) {
        handleResult(data);
    }

    @Override
    public void del_OutAirResult(BaseBean data) {
        handleResult(data);
    }

    @Override
    public void uncheck_OutAirResult(BaseBean data) {
        handleResult(data);
    }

    /**
     * A status of 200 counts as success: the list reloads from page 1, edit mode is left and
     * selection reset; the server message is toasted in either case.
     */
    public final void handleResult(BaseBean data) {
        if (data.getStatus() == 200) {
            refreshLayout.autoRefresh();
            bottomContainer.setVisibility(View.GONE);
            finishView.setVisibility(View.GONE);
            editView.setVisibility(View.VISIBLE);
            clearSelection();
            updateCounts();
            adapter.setEditMode(false);
        }
        showToast(data.getMessage());
    }

    /**
     * Clears the check flag on every loaded row, then recounts so the bottom bar shows zero.
     */
    public final void clearSelection() {
        List<OutAirListBean.Rows> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            OutAirListBean.Rows rows = data.get(i);
            rows.setCheck(false);
            adapter.notifyDataSetChanged();
        }
        updateCounts();
    }

    /**
     * Each selected "NORMAL" row counts toward both audit and delete, any other status toward
     * reverse audit; e.g. selected NORMAL, NORMAL, AUDITED give 2, 1 and 2.
     */
    public final void updateCounts() {
        checkableCount = 0;//可审核条数
        uncheckableCount = 0;//可反审核条数
        deletableCount = 0;//可删除条数
        List<OutAirListBean.Rows> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            OutAirListBean.Rows rows = data.get(i);
            if (rows.isCheck()) {
                if ("NORMAL".equals(rows.getStatus())) {
                    checkableCount++;
                    deletableCount++;
                } else {
                    uncheckableCount++;
                }
            }
        }
        // Concatenating with "" makes a String, so setText takes the CharSequence overload instead
        // of treating the int as a resource id.
        checkCountText.setText("" + checkableCount);
        uncheckCountText.setText("" + uncheckableCount);
        deleteCountText.setText("" + deletableCount);
    }

}
