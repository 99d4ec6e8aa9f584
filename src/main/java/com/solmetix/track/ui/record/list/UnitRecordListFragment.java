/*
 * Shows a paged list of track records for the unit that the hosting UnitPatrolActivity reports as
 * active, filtered by time range, finish status and symptom type. The filter fields and pageNum
 * are shared state. Each filter control updates its field and calls refreshLayout.autoRefresh(),
 * which makes the refresh layout call onRefresh; that resets pageNum to 1 and calls loadData,
 * which passes every filter to UnitRecordListPresenter. Results come back through
 * getBpSymptomMarkersListResult, which replaces or appends rows depending on pageNum. A
 * MakeTrackRecordBean with result "1" posted on RxBus, as MakeTrackRecordActivity does after a
 * successful save or send, also triggers a refresh.
 */
package com.solmetix.track.ui.record.list;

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
import com.solmetix.track.ui.unitpatrol.UnitPatrolActivity;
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

public class UnitRecordListFragment extends BaseFragment implements UnitRecordListFragmentContract.View, OnRefreshLoadMoreListener, RadioGroup.OnCheckedChangeListener, View.OnClickListener {


    public TextView timeText;
    public TextView typeText;
    public RadioButton allRadio;
    public RadioButton finishedRadio;
    public RadioButton notFinishedRadio;


    /**
     * Time range sent with every list request. initData sets it to the whole current day, and the
     * date picker replaces both ends together.
     */
    public String startTime;
    public String endTime;


    /**
     * Labels shown in the type dialog. The dialog picks a label from this list and a code from
     * symptomCodes by the same index, so the two are read as parallel lists. Each list is replaced
     * only by a non-empty list from the server.
     */
    public List<String> symptomTypes;
    /**
     * Code sent as the symptom type filter; it stays null until the user picks a type.
     */
    public String selectedSymptomType;
    public List<String> symptomCodes;


    public RadioGroup typeRadioGroup;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;

    /**
     * Page number sent with the next request. onRefresh sets it to 1 and onLoadMore advances it,
     * and getBpSymptomMarkersListResult reads it to choose between replacing and appending rows.
     */
    public int pageNum = 1;
    /**
     * Rows per page; a page with fewer rows than this ends paging.
     */
    public int pageSize = 20;
    public UnitRecordListPresenter mPresenter;
    public UnitRecordListAdapter adapter;
    /**
     * Set only when the host activity is a UnitPatrolActivity; loadData reads the active unit id
     * from it.
     */
    public UnitPatrolActivity patrolActivity;
    public String unitId;
    public Disposable subscription;
    /**
     * Finish filter: empty for all records, "1" for finished, "0" for not finished, as set in
     * onCheckedChanged.
     */
    public String finishStatus = "";
    public String filterCode;

    @Override
    public int getLayoutId() {
        return LayoutIds.track_fragment_unit_record;
    }

    @Override
    public BasePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void initPresenter() {
        mPresenter = new UnitRecordListPresenter(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {


        timeText = findViewById(ViewIds3.tv_time);
        timeText.setOnClickListener(this);
        typeText = findViewById(ViewIds3.tv_type);
        typeText.setOnClickListener(this);
        allRadio = findViewById(ViewIds3.rb_all);
        finishedRadio = findViewById(ViewIds3.rb_finished);
        notFinishedRadio = findViewById(ViewIds3.rb_not_finish);
        typeRadioGroup = findViewById(ViewIds3.rb_type_group);
        recyclerView = findViewById(ViewIds3.rcv);
        refreshLayout = findViewById(ViewIds3.refresh_layout);


        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        adapter = new UnitRecordListAdapter();

        refreshLayout.setOnRefreshLoadMoreListener(this);
        recyclerView.setAdapter(adapter);
        typeRadioGroup.setOnCheckedChangeListener(this);

        // The default range is the current date from DigitParser, running from 00:00 to 23:59.
        startTime = DigitParser.getCurrentDate() + " 00:00";
        endTime = DigitParser.getCurrentDate() + " 23:59";


        // The host must be resolved before loadData, because loadData reads the unit id from it.
        if (getActivity() instanceof UnitPatrolActivity) {
            patrolActivity = (UnitPatrolActivity) getActivity();
        }
        // Loads the first page with the default filters.
        loadData(false);

        // Symptom types feed the type dialog. Until they arrive, tapping the type text only shows
        // a toast.
        mPresenter.getSymptomTypes();


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each row is a TrackReportListBean.RowsDTO, and the detail page receives that
                // row's id as the "id" extra.
                TrackReportListBean.RowsDTO rowsDTO = (TrackReportListBean.RowsDTO) adapter.getData().get(position);
                startActivity(new Intent(context, TrackRecordDetailWebActivity.class).putExtra("id", rowsDTO.getId()));
            }
        });


        // Refreshes the list whenever a record is made elsewhere. The subscription is disposed in
        // onDestroy.
        subscription = RxBus.getDefault().toObservable(MakeTrackRecordBean.class).subscribe(bean -> onMakeTrackRecord(bean));

    }

    private void onMakeTrackRecord(MakeTrackRecordBean makeTrackRecordBean) throws Exception {
        // Only a result of "1" refreshes; any other result is ignored.
        if ("1".equals(makeTrackRecordBean.getResult())) {
            refreshLayout.autoRefresh();
        }
    }


    /**
     * Reads the unit id again on every call, so a change of active unit applies to the next
     * refresh or page. With no unit id it shows a toast and sends no request, and pageNum keeps
     * whatever value the caller set.
     */
    public final void loadData(boolean isLoading) {
        unitId = patrolActivity.getActiveUnitId();
        if (unitId == null) {
            showToast("未获取到单元ID");
            return;
        }
        // Page number and size are sent as strings. selectedSymptomType and filterCode may be null
        // here.
        mPresenter.getBpSymptomMarkersList(selectedSymptomType, startTime, endTime, "" + pageNum, "" + pageSize, unitId, filterCode, finishStatus, isLoading);
    }

    @Override
    public void getSymptomTypesResult(BaseBean<SymptomTypeBean> typeBeanBaseBean) {
        // A null or empty list leaves the previously stored types and codes in place.
        if (typeBeanBaseBean.getData() != null) {
            if (typeBeanBaseBean.getData().getSymptomTypes() != null && typeBeanBaseBean.getData().getSymptomTypes().size() > 0) {
                symptomTypes = typeBeanBaseBean.getData().getSymptomTypes();
            }

            if (typeBeanBaseBean.getData().getSymptomCodes() != null && typeBeanBaseBean.getData().getSymptomCodes().size() > 0) {
                symptomCodes = typeBeanBaseBean.getData().getSymptomCodes();
            }

        }

    }

    @Override
    public void getBpSymptomMarkersListResult(BaseBean<TrackReportListBean> trackReportListBeanBaseBean) {

        // Page 1 replaces the adapter data and ends the pull-to-refresh; later pages append rows
        // and end the load-more.
        if (pageNum == 1) {
            adapter.setNewData(trackReportListBeanBaseBean.getData().getRows());
            refreshLayout.finishRefresh();
        } else {
            adapter.addData(trackReportListBeanBaseBean.getData().getRows());
            refreshLayout.finishLoadMore();
        }
        // A short page marks the end. With pageSize 20, a response of 13 rows sets no more data,
        // so load-more stops asking.
        if (trackReportListBeanBaseBean.getData().getRows().size() < pageSize) {
            refreshLayout.setNoMoreData(true);
        }
        adapter.notifyDataSetChanged();
        // The empty view is attached only once, the first time the list turns out empty.
        if (adapter.getData().isEmpty() && adapter.getEmptyView() == null) {
            adapter.setEmptyView(LayoutIds.layout_empty, recyclerView);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Starts over from the first page so new filters apply to a fresh list.
        pageNum = 1;
        loadData(false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Moves to the next page; the result handler appends because pageNum is then above 1.
        pageNum++;
        loadData(false);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {


        if (checkedId == ViewIds3.rb_all) {
            finishStatus = "";
        } else if (checkedId == ViewIds3.rb_finished) {
            finishStatus = "1";
        } else if (checkedId == ViewIds3.rb_not_finish) {
            finishStatus = "0";
        }

        // Refreshes from page 1 so the new status applies to the whole list.
        refreshLayout.autoRefresh();

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onClick(View v) {
        // Only the picker callback that supplies start and end strings acts. It stores both, shows
        // them as "start-end" and refreshes.
        if (v.getId() == ViewIds3.tv_time) {
            DatePickerFactory.INSTANCE.create(context, null, null, true, true, false, true,
                    new CustomDatePicker.ResultCallback() {
                        @Override
                        public void handle(@NotNull Date startDate, @NotNull Date endDate) {


                        }

                        @Override
                        public void handle(@NotNull String dateTime) {

                        }

                        @Override
                        public void handle(@NotNull String startTime, @NotNull String endTime) {
                            UnitRecordListFragment.this.startTime = startTime;
                            UnitRecordListFragment.this.endTime = endTime;
                            timeText.setText(UnitRecordListFragment.this.startTime + "-" + UnitRecordListFragment.this.endTime);
                            refreshLayout.autoRefresh();
                        }
                    }).show();


        } else if (v.getId() == ViewIds3.tv_type) {
            // The type dialog opens only once symptom types have loaded; otherwise a toast is
            // shown.
            if (symptomTypes != null && symptomTypes.size() > 0) {
                new SelectDialog(getActivity(), StyleRes2.TrackPhotoChooseWindowStyle, new SelectDialog.SelectDialogListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i1, long l) {
                        // The tapped position picks both the code and the label. For example,
                        // position 2 sends symptomCodes.get(2) as the filter and shows
                        // symptomTypes.get(2).
                        UnitRecordListFragment.this.selectedSymptomType = symptomCodes.get(i1);

                        typeText.setText(symptomTypes.get(i1));
                        refreshLayout.autoRefresh();
                    }

                }, symptomTypes).show();

            } else {
                showToast("暂无数据");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Disposing stops RxBus events from refreshing a destroyed fragment.
        if (subscription != null) {
            subscription.dispose();
        }
    }
}
