/*
 * Shows a paged, pull-to-refresh list of rose odor records for the region passed in as the "data3"
 * extra, and lets the user select and delete entries. requestData sends the current pageIndex and
 * pageSize to RoseListPresenter, which calls back getListDataSuccess to either replace or append
 * rows. Selection lives in two places that must stay in step: each row's check flag and
 * selectedList. deleteProvider collects the selected ids, asks for confirmation, and sends them.
 * roseDelResult then reloads page one and resets the selection UI. onResume triggers a refresh, so
 * the list is reloaded each time the screen comes back to the front.
 */
package com.solmetix.cleanproduction.ui.roseodor.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solmetix.cleanproduction.adapter.RoseListAdapter;
import com.solmetix.cleanproduction.entity.AreaLevel;
import com.solmetix.cleanproduction.entity.RoseOdorListBean;
import com.solmetix.cleanproduction.ui.roseodor.map.RoseMapActivity;
import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.baseactivity.BaseActivity;
import com.solmetix.common.base.dialog.SwitchDialogFragment;
import com.solmetix.common.widget.MYTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClickUtils;
import unnamed.DrawableResources;
import unnamed.IdResources;
import unnamed.ResourceIds;

/**
 * 玫瑰花测试列表
 *
 */
public class RoseListActivity extends BaseActivity implements RoseListContract.View, OnRefreshLoadMoreListener, View.OnClickListener {

    public RecyclerView rcv_list;
    public SmartRefreshLayout refreshLayout;
    public RelativeLayout rl_emptyview;
    public ImageView iv_back;
    public MYTextView tv_title;
    public TextView tv_add;
    public LinearLayout ll_selece_all, ll_delete_all, ll_delete;
    public ImageView iv_select_all;
    /**
     * 1-based page number. It is reset to 1 on refresh and after a deletion, and raised by one on
     * load-more. Its value decides whether results replace or append.
     */
    public int pageIndex = 1;
    /**
     * Also used to spot the last page: a reply with fewer rows than this turns load-more off.
     */
    public int pageSize = 10;
    public RoseListAdapter adapter;
    public RoseListPresenter presenter;
    public AreaLevel areaLevel;
    public AreaLevel subAreaLevel;
    public AreaLevel regionLevel;//选择的猪场
    /**
     * Re-pointed to the adapter's list after each load, so select-all and the "all selected" check
     * work on every loaded row.
     */
    public List<RoseOdorListBean.RowsBean> dataList = new ArrayList<>();
    /**
     * Rows chosen for deletion. toggleCheck and toggleSelectAll keep it matched to each row's
     * check flag.
     */
    public List<RoseOdorListBean.RowsBean> selectedList = new ArrayList<>();
    public boolean deleteSuccess;
    /**
     * True means the next tap on select-all checks every row. False means the next tap clears
     * them.
     */
    public boolean isSelectAll = true;

    @Override
    public boolean showToolBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.clean_activity_rose_list;
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void beforeSetContent() {
        // requestData needs the "data3" region, so this screen must be started with it.
        areaLevel = getIntent().getParcelableExtra("data");
        subAreaLevel = getIntent().getParcelableExtra("data2");
        regionLevel = getIntent().getParcelableExtra("data3");
    }

    @Override
    public void initView2() {
        presenter = new RoseListPresenter();
    }

    @Override
    public void getListDataSuccess(List<RoseOdorListBean.RowsBean> rowsBeanList) {
        // Page one replaces the contents and ends the refresh animation. Later pages append and
        // end the load-more animation.
        if (pageIndex == 1) {
            adapter.setNewData(rowsBeanList);
            refreshLayout.finishRefresh();
        } else {
            adapter.addData(rowsBeanList);
            refreshLayout.finishLoadMore();
        }
        // For example, with pageSize 10, a reply of 7 rows marks the last page and stops further
        // load-more.
        if (rowsBeanList.size() < pageSize) {
            refreshLayout.setNoMoreData(true);
        }
        adapter.notifyDataSetChanged();
        // Keeps dataList pointing at the adapter's full list, not just the latest page.
        dataList = adapter.getData();
        showEmptyView(adapter.getData().isEmpty());
    }

    @Override
    public void roseDelResult(boolean deleResult) {
        deleteSuccess = deleResult;
        // On success, the list reloads from page one and every selection state is reset: the list,
        // the select-all flag and icon, the delete bar and edit mode. Refresh is re-enabled.
        if (deleteSuccess) {
            showToast("删除成功");
            pageIndex = 1;
            requestData();
            selectedList.clear();
            isSelectAll = true;
            iv_select_all.setBackgroundResource(DrawableResources.icon_userno_select);
            ll_delete.setVisibility(View.GONE);
            setRefreshEnabled(true);
            adapter.setEditMode(false);
        } else {
            showToast("删除失败");
        }
        showEmptyView(adapter.getData().isEmpty());
    }

    @Override
    public void initArguments(@Nullable Bundle savedInstanceState) {
        rcv_list = findViewById(IdResources.rcv_list);
        refreshLayout = findViewById(IdResources.refresh_layout);
        rl_emptyview = findViewById(IdResources.rl_empty_view);
        iv_back = findViewById(IdResources.iv_back);
        tv_title = findViewById(IdResources.tv_title);
        tv_add = findViewById(IdResources.tv_add);

        ll_selece_all = findViewById(IdResources.ll_selece_all);
        ll_delete_all = findViewById(IdResources.ll_delete_all);
        ll_delete = findViewById(IdResources.ll_delete);
        iv_select_all = findViewById(IdResources.iv_select_all);

        iv_back.setOnClickListener(this);
        tv_add.setOnClickListener(this);
        ll_selece_all.setOnClickListener(this);
        ll_delete_all.setOnClickListener(this);
        // The title is set only when a region came in with the intent.
        if (regionLevel != null) {
            tv_title.setText(regionLevel.getRegionName());
        }
        adapter = new RoseListAdapter();
        rcv_list.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        // Child-view taps are routed by view id to handleItemClick, together with the row at the
        // tapped position.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                RoseOdorListBean.RowsBean rowsBean = (RoseOdorListBean.RowsBean) adapter.getData().get(position);
                handleItemClick(view.getId(), rowsBean);
            }
        });
    }

    public final void handleItemClick(int viewId, RoseOdorListBean.RowsBean rowsBean) {
        // Tapping the content opens RoseMapActivity in "LOOK" mode with the row and region. The
        // fast-click guard stops a double launch.
        if (viewId == IdResources.content) {
            if (ClickUtils.isFastClick())
                return;
            Intent intent = new Intent(currentActivity, RoseMapActivity.class);
            intent.putExtra("data3", regionLevel);
            intent.putExtra("flag", "LOOK");
            intent.putExtra("mRowsBean", rowsBean);
            startActivity(intent);
        } else if (viewId == IdResources.ll_check) {
            toggleCheck(rowsBean);
        } else if (viewId == IdResources.btnDelete) {
            selectedList.add(rowsBean);
            deleteProvider();
        }
    }

    public final void toggleCheck(RoseOdorListBean.RowsBean rowsBean) {
        // Flips the row's flag, then adds or removes the row so selectedList follows the flag.
        rowsBean.setCheck(!rowsBean.isCheck());
        if (rowsBean.isCheck()) {
            selectedList.add(rowsBean);
        } else {
            selectedList.remove(rowsBean);
        }
        // The select-all icon shows as checked only when the counts match. For example, 10 of 10
        // loaded rows selected shows checked, and 9 of 10 shows unchecked.
        if (selectedList.size() == dataList.size()) {
            iv_select_all.setBackgroundResource(DrawableResources.icon_userselect);
        } else {
            iv_select_all.setBackgroundResource(DrawableResources.icon_userno_select);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The first load always starts at page one.
        pageIndex = 1;
        requestData();
    }

    public final void requestData() {
        // Page index and size are sent as strings. regionLevel must be non-null here.
        presenter.loadList(regionLevel.getRegionNum(), "" + pageIndex, "" + pageSize);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == IdResources.iv_back) {
            finish();
        } else if (id == IdResources.tv_add) {
            if (ClickUtils.isFastClick())
                return;
            Intent intent1 = new Intent(currentActivity, RoseMapActivity.class);
            intent1.putExtra("data", areaLevel);
            intent1.putExtra("data2", subAreaLevel);
            intent1.putExtra("data3", regionLevel);
            intent1.putExtra("flag", "ADD");
            startActivity(intent1);
        } else if (id == IdResources.ll_selece_all) {
            toggleSelectAll();
        } else if (id == IdResources.ll_delete_all) {
            deleteProvider();
        }
    }

    public final void toggleSelectAll() {
        // The first branch checks every loaded row and copies all of them into selectedList. The
        // second branch clears both. The flag flips each time, so taps alternate.
        if (isSelectAll) {
            iv_select_all.setBackgroundResource(DrawableResources.icon_userselect);
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setCheck(true);
            }
            selectedList.clear();
            selectedList.addAll(dataList);
            adapter.notifyDataSetChanged();
            isSelectAll = false;
        } else {
            selectedList.clear();
            iv_select_all.setBackgroundResource(DrawableResources.icon_userno_select);
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setCheck(false);
            }
            adapter.notifyDataSetChanged();
            isSelectAll = true;
        }
    }

    public final void deleteProvider() {
        //删除选中项
        String[] deleteIds = new String[selectedList.size()];
        if (selectedList.size() > 0) {
            for (int i = 0; i < selectedList.size(); i++) {
                //使用id拼接好集合
                deleteIds[i] = selectedList.get(i).getId();
            }
            SwitchDialogFragment switchDialogFragment = new SwitchDialogFragment("删除已选择的" + selectedList.size() + "内容?", "取消", "确定");
            switchDialogFragment.show(getSupportFragmentManager(), "");
            switchDialogFragment.setOnBtClickListener(new SwitchDialogFragment.OnBtClickListener() {
                @Override
                public void leftClick() {
                    // Cancel removes from selectedList any row whose flag is off, such as a row
                    // added by its own delete button without being checked. The loop runs
                    // backwards so that index removal skips nothing.
                    for (int i = selectedList.size() - 1; i >= 0; i--) {
                        if (!selectedList.get(i).isCheck()) {
                            selectedList.remove(i);
                        }
                    }
                }

                @Override
                public void rightClick() {
                    // Sends the captured ids. The outcome arrives in roseDelResult.
                    presenter.roseDel(deleteIds);
                }
            });
        } else {
            // With nothing selected, a toast is shown instead of the dialog.
            showToast("请选择要删除的厂区");
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Asks for the next page. getListDataSuccess appends because pageIndex is now above 1.
        pageIndex = pageIndex + 1;
        requestData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 1;
        requestData();
    }

    public final void setRefreshEnabled(boolean enable) {
        // Turns pull-down refresh and load-more on or off together.
        refreshLayout.setEnableLoadMore(enable);
        refreshLayout.setEnableRefresh(enable);
    }

    public final void showEmptyView(boolean isEmpty) {
        rl_emptyview.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh runs onRefresh, which loads page one, so records added in RoseMapActivity
        // appear on return.
        refreshLayout.autoRefresh();
    }
}
