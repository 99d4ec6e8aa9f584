/*
 * Shows a paged list of symptom marker records for the unit chosen in UnitPatrolActivity, filtered
 * by date range, symptom type and finished status. A filter change or a MakeTrackRecordBean event
 * from RxBus calls refreshLayout.autoRefresh, which runs onRefresh, resets pageNum to 1 and calls
 * loadRecords; onLoadMore raises pageNum instead. loadRecords passes the current filter fields to
 * UnitRecordListPresenter. The results come back through getBpSymptomMarkersListResult, which
 * replaces or appends rows depending on pageNum. Symptom labels and codes are fetched once in
 * initData and fill the type picker.
 */
package com.solmetix.track.ui.unitpatrol2;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.basefragment.BaseFragment;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.track.adapter.UnitRecordListAdapter;
import com.solmetix.track.entity.MakeTrackRecordBean;
import com.solmetix.track.entity.SymptomTypeBean;
import com.solmetix.track.entity.TrackReportListBean;
import com.solmetix.track.ui.record.detail.TrackRecordDetailWebActivity;
import com.solmetix.track.ui.record.list.UnitRecordListFragmentContract;
import com.solmetix.track.ui.record.list.UnitRecordListPresenter;
import com.solmetix.track.widget.SelectDialog;
import com.solmetix.track.widget.picker.CustomDatePicker;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.disposables.Disposable;

import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.DatePickerFactory;
import unnamed.DigitParser;
import unnamed.LayoutIds;
import unnamed.RxBus;
import unnamed.StyleRes2;
import unnamed.ViewIds3;

public class UnitRecordListFragment extends BaseFragment
        implements UnitRecordListFragmentContract.View, OnRefreshLoadMoreListener,
        RadioGroup.OnCheckedChangeListener, View.OnClickListener {
    public TextView tvTime;
    public TextView tvType;
    public RadioButton rbAll;
    public RadioButton rbFinished;
    public RadioButton rbNotFinish;
    public RadioGroup rbTypeGroup;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public UnitRecordListAdapter recordAdapter;
    public UnitRecordListPresenter presenter;

    public List<String> symptomTypes;//病症分类
    public List<String> symptomCodes;//病症Code

    /**
     * The RxBus subscription is kept here so that onDestroy can dispose of it.
     */
    public Disposable disposable;
    /**
     * Dates are stored as text. initData sets the range to today 00:00 through today 23:59, and
     * the date picker callback replaces it.
     */
    public String startDate;
    public String endDate;
    public String selectedSymptomType;
    public String selectedSymptomCode;
    /**
     * Pages are numbered from 1. The result handler treats page 1 as a new list and any higher
     * page as rows to append.
     */
    public int pageNum = 1;
    /**
     * Also the end-of-data threshold: a page shorter than this marks that there is no more data.
     */
    public int pageSize = 20;
    // 完成状态：0未完成 1已完成
    public String statusFilter = "";

    public UnitPatrolActivity patrolActivity;
    public String unitId;

    /**
     * Maps each radio button to a status filter ("" for all, "1" finished, "0" not finished). The
     * list then reloads from page 1 through autoRefresh, which fires onRefresh.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == ViewIds3.rb_all) {
            statusFilter = "";
        } else if (checkedId == ViewIds3.rb_finished) {
            statusFilter = "1";
        } else if (checkedId == ViewIds3.rb_not_finish) {
            statusFilter = "0";
        }
        refreshLayout.autoRefresh();
    }

    /**
     * Of the picker's three callback overloads, only the string-pair one acts. It stores the
     * range, shows it as start-end and reloads; the other two are empty.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds3.tv_time) {
            CustomDatePicker.ResultCallback callback = new CustomDatePicker.ResultCallback() {
                @Override
                public void handle(@NotNull String time) {

                }

                @Override
                public void handle(@NotNull Date startDate, @NotNull Date endData) {

                }

                @Override
                public void handle(@NotNull String startDate, @NotNull String endDate) {
                    UnitRecordListFragment.this.startDate = startDate;
                    UnitRecordListFragment.this.endDate = endDate;
                    tvTime.setText(UnitRecordListFragment.this.startDate + "-" + UnitRecordListFragment.this.endDate);
                    refreshLayout.autoRefresh();
                }
            };
            DatePickerFactory.INSTANCE.create(context, null, null, true, true, false, true, callback).show();
        } else if (id == ViewIds3.tv_type) {

            // The type picker opens only after getSymptomTypesResult has stored a non-empty label
            // list.
            if (symptomTypes != null && symptomTypes.size() > 0) {
                SelectDialog symptomDialog = new SelectDialog(getActivity(), StyleRes2.TrackPhotoChooseWindowStyle,
                        new SelectDialog.SelectDialogListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // The position chosen from the label list indexes symptomCodes, so
                                // the two lists must match in length and order. The code, not the
                                // label, becomes the type filter.
                                selectedSymptomType = symptomCodes.get(position);
                                tvType.setText(symptomTypes.get(position));
                                refreshLayout.autoRefresh();
                            }
                        }, symptomTypes);
                symptomDialog.show();
            } else {
                showToast("暂无数据");
            }
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.track_fragment_unit_record;
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void initPresenter() {
        presenter = new UnitRecordListPresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Asks for the next page; because pageNum is now above 1, the result handler appends the rows.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageNum++;
        loadRecords(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Starting again from page 1 makes the result handler replace the list rather than append
        // to it.
        pageNum = 1;
        loadRecords(false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTime = findViewById(ViewIds3.tv_time);
        tvTime.setOnClickListener(this);
        tvType = findViewById(ViewIds3.tv_type);
        tvType.setOnClickListener(this);
        rbAll = findViewById(ViewIds3.rb_all);
        rbFinished = findViewById(ViewIds3.rb_finished);
        rbNotFinish = findViewById(ViewIds3.rb_not_finish);
        rbTypeGroup = findViewById(ViewIds3.rb_type_group);
        recyclerView = findViewById(ViewIds3.rcv);
        refreshLayout = findViewById(ViewIds3.refresh_layout);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recordAdapter = new UnitRecordListAdapter();
        refreshLayout.setOnRefreshLoadMoreListener(this);
        recyclerView.setAdapter(recordAdapter);
        rbTypeGroup.setOnCheckedChangeListener(this);

        // The default range covers the whole of the current day.
        startDate = DigitParser.getCurrentDate() + " 00:00";
        endDate = DigitParser.getCurrentDate() + " 23:59";
        if (getActivity() instanceof UnitPatrolActivity) {
            patrolActivity = (UnitPatrolActivity) getActivity();
        }
        // This first load is called directly rather than through autoRefresh. pageNum is already
        // 1, so its result still takes the replace branch.
        loadRecords(false);
        presenter.getSymptomTypes();

        recordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {            //打开记录详情页
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final TrackReportListBean.RowsDTO items = (TrackReportListBean.RowsDTO) adapter.getData().get(position);
                // Opens the detail screen, passing the tapped row's id.
                startActivity(new Intent(context, TrackRecordDetailWebActivity.class).putExtra("id", items.getId()));
            }
        });
        disposable = RxBus.getDefault().toObservable(MakeTrackRecordBean.class)
                .subscribe(bean -> {
                    // Only a result of "1" reloads the list; any other result is ignored.
                    if ("1".equals(bean.getResult())) {
                        refreshLayout.autoRefresh();
                    }
                });
    }

    /**
     * Reads the unit id from the activity on every call. With no id it shows a toast and sends no
     * request. isQuerying is passed to the presenter unchanged, and every call in this class
     * passes false.
     */
    public final void loadRecords(boolean isQuerying) {
        unitId = patrolActivity.getUnitId();
        if (unitId != null) {
            presenter.getBpSymptomMarkersList(selectedSymptomType, startDate, endDate,
                    pageNum + "", pageSize + "", unitId, selectedSymptomCode, statusFilter, isQuerying);
        } else {
            showToast("未获取到单元ID");
        }
    }

    /**
     * Page 1 replaces the rows and ends the refresh; later pages append and end load-more. A page
     * with fewer rows than pageSize, such as 7 of 20, sets no-more-data so load-more stops. The
     * empty view is attached only the first time the list turns out empty.
     */
    @Override

    public void getBpSymptomMarkersListResult(BaseBean<TrackReportListBean> result) {
        if (pageNum == 1) {
            recordAdapter.setNewData(result.getData().getRows());
            refreshLayout.finishRefresh();
        } else {
            recordAdapter.addData(result.getData().getRows());
            refreshLayout.finishLoadMore();
        }
        if (result.getData().getRows().size() < pageSize) {
            refreshLayout.setNoMoreData(true);
        }

        recordAdapter.notifyDataSetChanged();
        if (recordAdapter.getData().isEmpty() && recordAdapter.getEmptyView() == null) {
            recordAdapter.setEmptyView(LayoutIds.layout_empty, recyclerView);
        }
    }

    /**
     * Types and codes are checked separately. Either list keeps its earlier value when the
     * response has no data or an empty list, so an empty reply leaves the picker unchanged.
     */
    @Override
    public void getSymptomTypesResult(BaseBean<SymptomTypeBean> result) {
        if (result.getData() != null && result.getData().getSymptomTypes() != null && result.getData().getSymptomTypes().size() > 0) {
            symptomTypes = result.getData().getSymptomTypes();
        }
        if (result.getData() != null && result.getData().getSymptomCodes() != null && result.getData().getSymptomCodes().size() > 0) {
            symptomCodes = result.getData().getSymptomCodes();
        }
    }
}
