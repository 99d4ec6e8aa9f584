/*
 * Screen that lists recorded ear tag entries with an optional date filter, paged through a
 * pull-to-refresh layout. initArguments binds the views and issues the first request, and initData
 * sets up the date picker and the scroll behaviour. Each request sends the current page, the page
 * size and the start and end dates from the shared fields. The result callback uses page to
 * replace or append rows and the response's last-page flag to stop load-more. The toolbar's search
 * icon toggles the filter panel, which also hides when the list scrolls forward.
 */
package com.solmetix.eartag.ui.eartaginput.recorded;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.baseactivity.BaseActivity;
import com.solmetix.eartag.ui.adapter.InputListAdapter;
import com.solmetix.eartag.widget.purchase.TimePickerUtils;
import com.solmetix.entity.SampleEartagIDBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import unnamed.ClickUtils;
import unnamed.DrawableResources3;
import unnamed.LayoutIds;
import unnamed.ViewIds2;

public class InputedActivity extends BaseActivity implements View.OnClickListener, InputedContact.View, OnRefreshLoadMoreListener {
    public LinearLayout dateSearchLayout, filterLayout;
    public LinearLayout materialsLayout;
    public TextView startTimeView, endTimeView, searchCountView, totalView;
    public Button resetButton, screenButton;
    public RecyclerView batchRecyclerView, recyclerView;

    /**
     * 0 sends the picked date to the start field and 1 to the end field. onClick sets it when a
     * picker opens, and it is read only after the user picks.
     */
    public int pickerTarget = 0;
    public TimePickerUtils timePicker;
    public InputedPresenter presenter;

    public SmartRefreshLayout refreshLayout;
    public InputListAdapter adapter;
    /**
     * 1-based page of the last request. Refresh and the filter button reset it to 1, and load-more
     * advances it.
     */
    public int page = 1;
    public int pageSize = 10;
    /**
     * Null until a date is picked and empty after reset. Both dates are sent as they are with
     * every request.
     */
    public String startTime;
    public String endTime;

    @Override
    public void getSampleEartagIDResult(SampleEartagIDBean sampleIDBean) {
        totalView.setText("合计：共" + sampleIDBean.getTotal() + "条记录");
        List<SampleEartagIDBean.list> llist = sampleIDBean.getLlist();
        if (page == 1) {
            adapter.setNewData(llist);
            refreshLayout.finishRefresh();
        } else {
            adapter.addData(llist);
            refreshLayout.finishLoadMore();
        }

        // Load-more stops on the server's last-page flag rather than by comparing row counts.
        refreshLayout.setNoMoreData(sampleIDBean.isIsLastPage());

        // The placeholder is attached only when no rows are loaded, and a new one is inflated on
        // each such call.
        if (adapter.getData().size() == 0) {
            showEmptyView();
        }


    }

    /**
     * Inflates the shared empty layout without a parent, so match-parent params are set explicitly
     * to make it fill the list area.
     */
    public final void showEmptyView() {
        View emptyView = LayoutInflater.from(currentActivity).inflate(LayoutIds.empty_base, null);
        ImageView iv_empty = emptyView.findViewById(ViewIds2.iv_empty);
        TextView tv_empty = emptyView.findViewById(ViewIds2.tv_empty);
        tv_empty.setText("暂无数据");
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(emptyView);
    }

    public final void initView() {
        filterLayout = findViewById(ViewIds2.ll_materials);
        toolBar.setRightImgRes(DrawableResources3.ic_purchase_icon_search);
        toolBar.setChildClickListener(view -> toggleFilter(view));

        dateSearchLayout = findViewById(ViewIds2.ll_date_search);
        startTimeView = findViewById(ViewIds2.stv_star_time);
        startTimeView.setOnClickListener(this);
        endTimeView = findViewById(ViewIds2.stv_end_time);
        endTimeView.setOnClickListener(this);
        materialsLayout = findViewById(ViewIds2.rl_main_materials);
        materialsLayout.setVisibility(View.GONE);
        batchRecyclerView = findViewById(ViewIds2.batch_num_recycleview);

        resetButton = findViewById(ViewIds2.btn_reset);
        resetButton.setOnClickListener(this);
        screenButton = findViewById(ViewIds2.btn_screen);
        screenButton.setOnClickListener(this);
        searchCountView = findViewById(ViewIds2.search_count);
        searchCountView.setVisibility(View.GONE);
        totalView = findViewById(ViewIds2.tv_total);

        refreshLayout = findViewById(ViewIds2.freshlayout);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        recyclerView = findViewById(ViewIds2.rcv);
        adapter = new InputListAdapter();
        recyclerView.setAdapter(adapter);
        // Issues the first page request before any date has been picked.
        requestData();

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Repeated taps on the same view in quick succession are ignored.
        if (ClickUtils.isFastDoubleClick(id)) {
            return;
        }
        if (id == ViewIds2.stv_star_time) {
            timePicker.showPurchasePicker();
            pickerTarget = 0;
        } else if (id == ViewIds2.stv_end_time) {
            pickerTarget = 1;
            timePicker.showPurchasePicker();
        } else if (id == ViewIds2.btn_reset) {
            // Reset clears the labels and dates but sends no request. The filter button must be
            // pressed to reload.
            startTimeView.setText("开始时间");
            endTimeView.setText("结束时间");
            startTime = "";
            endTime = "";
        } else if (id == ViewIds2.btn_screen) {
            // Filtering restarts at page 1 so the result replaces the list.
            page = 1;
            requestData();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page is advanced first so requestData sends the next page and the callback appends its
        // rows.
        page++;
        requestData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        requestData();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        timePicker = new TimePickerUtils(this);
        timePicker.setPickerCallback(new TimePickerUtils.PickerCallback() {
            @Override
            public void onHeaderClick(String item) {
                // pickerTarget decides which label and date field receive the picked text.
                if (pickerTarget == 0) {
                    startTimeView.setText(item);
                    startTime = item;
                } else {
                    endTimeView.setText(item);
                    endTime = item;
                }

            }
        });
        // Ties the filter panel's visibility to forward scrolling of the result list.
        hideOnScroll(recyclerView, filterLayout);
    }

    @Override
    public void initArguments(@Nullable Bundle savedInstanceState) {
        updateToolbarTitle("已录数据");
        initView();
    }

    public final void requestData() {
        presenter.getInputedList("", startTime, endTime, page + "", pageSize + "");
    }


    private void toggleFilter(View v) {
        // Flips the panel between visible and gone on each toolbar click.
        filterLayout.setVisibility(filterLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }


    public final void hideOnScroll(RecyclerView recyclerView, final View target) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@androidx.annotation.NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only forward scrolls (positive dy) hide the target. Scrolling back never shows
                // it again; only the toolbar toggle does.
                if (dy > 0) {
                    if (target.getVisibility() == View.VISIBLE) {
                        target.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.eartag_activity_recorded;
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void initView2() {
        presenter = new InputedPresenter();
    }
}
