/*
 * Shows a paged list of recorded ear-tag bindings for one batch, with an optional start and end
 * date filter. The batch and record type come from the launching intent. initView wires the views
 * and asks the presenter for page 1, and every later request (filter, pull-to-refresh, load-more)
 * goes through loadRecordPage with the same batch, dates and type. Results come back through
 * getBindEarInfoPageListSuccess, which replaces or appends adapter data depending on pageNo.
 * pageNo, startDate and endDate are state shared by the click handlers, the refresh callbacks and
 * the picker callback.
 */
package com.solmetix.eartag.ui.eartaginput.blemanager.recorded;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.solmetix.common.base.baseactivity.BaseActivity;
import com.solmetix.eartag.widget.purchase.TimePickerUtils;
import com.solmetix.entity.BatchListData;
import com.solmetix.entity.EarTagCardInfor;
import com.solmetix.entity.EartagRecordBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import unnamed.ClickUtils;
import unnamed.LayoutIds;
import unnamed.ViewIds;

public class InputRecordActivity extends BaseActivity implements View.OnClickListener, InputRecordContact.View, OnRefreshLoadMoreListener {

    public InputRecordPresenter recordPresenter;
    public TimePickerUtils timePicker;

    public LinearLayout materialsLayout;
    public TextView startTimeView;
    public TextView endTimeView;
    public LinearLayout mainMaterialsLayout;

    public Button resetButton; //重置
    public Button screenButton; //筛选
    public TextView searchCountView;
    public TextView totalView;

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public InputRecordAdapter recordAdapter;

    /**
     * Page last requested: it starts at 1, refresh and filtering set it back to 1, and each
     * load-more raises it by one.
     */
    public int pageNo = 1;

    /**
     * Passed unchanged to the presenter, where only the value "0" selects the V2 list request.
     */
    public String recordType;

    // 0: picking the start time, 1: picking the end time
    public int pickerIndex = 0;

    /**
     * Filter bound as text from the picker: null until a date is picked, empty after reset, and
     * sent as-is in each request.
     */
    public String startDate;

    public String endDate;

    public BatchListData.BatchBean batchBean;


    /**
     * Built the first time the list turns up empty; the caller checks getEmptyView first, so this
     * view is inflated once.
     */
    public final void showEmptyView() {
        View view = LayoutInflater.from(currentActivity).inflate(LayoutIds.empty_base, null);
        //noinspection ConstantConditions
        ((TextView) view.findViewById(ViewIds.tv_empty)).setText("暂无数据");
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        recordAdapter.setEmptyView(view);
    }


    @Override
    public void getBindEarInfoPageListSuccess(EartagRecordBean recordBean) {
        //有数据
        if (recordBean != null) {
            totalView.setText("合计：共" + recordBean.getTotal() + "条记录");
            List<EarTagCardInfor> dataList = recordBean.getList();
            // Page 1 comes from the first load, a refresh or a filter, so it replaces the list;
            // any higher page is a load-more and is appended. Example: pageNo 3 appends the third
            // batch of ten rows after the twenty already shown.
            if (pageNo == 1) {
                recordAdapter.setNewData(dataList);
                refreshLayout.finishRefresh();
            } else {
                recordAdapter.addData(dataList);
                refreshLayout.finishLoadMore();
            }
            // Stops further load-more once the server reports the last page; a later response that
            // is not the last page turns it back on.
            refreshLayout.setNoMoreData(recordBean.isLastPage());

        } else {
            // A null result does not say which request was pending, so both indicators are
            // stopped. A failed load-more gives its page back, so the next one asks for it again.
            if (pageNo > 1) {
                pageNo--;
            }
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        // Runs after success and failure alike, so a failed first load with no rows still shows
        // the empty view.
        if (recordAdapter.getData().size() == 0) {
            if (recordAdapter.getEmptyView() == null) {
                showEmptyView();
            }
        }
    }

    @Override
    public InputRecordPresenter getPresenter() {
        return recordPresenter;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.eartag_activity_recorded;
    }

    @Override
    public void initView2() {
        // initView calls loadRecordPage on this presenter, so this must have run before initView.
        recordPresenter = new InputRecordPresenter();
    }


    public final void initView() {
        materialsLayout = findViewById(ViewIds.ll_materials);
        startTimeView = findViewById(ViewIds.stv_star_time);
        startTimeView.setOnClickListener(this);
        endTimeView = findViewById(ViewIds.stv_end_time);
        endTimeView.setOnClickListener(this);

        mainMaterialsLayout = findViewById(ViewIds.rl_main_materials);
        mainMaterialsLayout.setVisibility(View.GONE);
        resetButton = findViewById(ViewIds.btn_reset);
        resetButton.setOnClickListener(this);
        screenButton = findViewById(ViewIds.btn_screen);
        screenButton.setOnClickListener(this);
        searchCountView = findViewById(ViewIds.search_count);
        searchCountView.setVisibility(View.GONE);
        totalView = findViewById(ViewIds.tv_total);

        refreshLayout = findViewById(ViewIds.freshlayout);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        recyclerView = findViewById(ViewIds.rcv);
        recordAdapter = new InputRecordAdapter();
        recyclerView.setAdapter(recordAdapter);
        // First request, for page 1 with whatever dates are set at this point (null before any
        // pick); batchBean must be non-null here, so the intent has to carry the "data" extra.
        recordPresenter.loadRecordPage(batchBean.getFieldId(), batchBean.getBatchNo(), pageNo, startDate, endDate, recordType);
    }

    @Override
    public void beforeSetContent() {
        super.beforeSetContent();
        Intent intent = getIntent();
        if (intent != null) {
            // The "data" extra supplies the field id and batch number used in every request;
            // "type" decides which endpoint the presenter calls.
            batchBean = intent.getParcelableExtra("data");
            recordType = intent.getStringExtra("type");
        }
    }

    @Override
    public void onClick(View v) {
        // Ignores a quick repeat tap on the same view, so one tap opens one picker or sends one
        // request.
        if (ClickUtils.isFastDoubleClick(v.getId())) {
            return;
        }
        // pickerIndex tells the shared picker callback which field the chosen date belongs to.
        if (v.getId() == ViewIds.stv_star_time) {

            timePicker.showPurchasePicker();
            pickerIndex = 0;

        } else if (v.getId() == ViewIds.stv_end_time) {

            pickerIndex = 1;
            timePicker.showPurchasePicker();

        } else if (v.getId() == ViewIds.btn_reset) {

            // Reset only clears the labels and stored dates; the list is reloaded only when the
            // filter button is pressed.
            startTimeView.setText("开始时间");
            endTimeView.setText("结束时间");
            startDate = "";
            endDate = "";

        } else if (v.getId() == ViewIds.btn_screen) {
            // A new filter starts again at page 1, so its response replaces the list instead of
            // being appended.
            pageNo = 1;
            recordPresenter.loadRecordPage(batchBean.getFieldId(), batchBean.getBatchNo(), pageNo,
                    startDate, endDate, recordType);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request, so the response handler sees pageNo above 1 and appends.
        pageNo++;
        recordPresenter.loadRecordPage(batchBean.getFieldId(), batchBean.getBatchNo(), pageNo,
                startDate, endDate, recordType);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNo = 1;
        recordPresenter.loadRecordPage(batchBean.getFieldId(), batchBean.getBatchNo(), pageNo,
                startDate, endDate, recordType);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        timePicker = new TimePickerUtils(this);
        timePicker.setPickerCallback(new TimePickerUtils.PickerCallback() {
            @Override
            public void onHeaderClick(String data) {
                // The chosen date goes to the field set by the most recent tap on a time view.
                if (pickerIndex == 0) {
                    startTimeView.setText(data);
                    startDate = data;
                } else {
                    endTimeView.setText(data);
                    endDate = data;
                }
            }
        });

        initRecyclerView(recyclerView, materialsLayout);

    }

    public final void initRecyclerView(RecyclerView mRecyclerView, View mView) {
    }


    @Override
    public void initArguments(@Nullable Bundle savedInstanceState) {
        updateToolbarTitle("已录数据");
        // Builds the views and sends the first page request.
        initView();
    }
}
