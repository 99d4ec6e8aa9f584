/*
 * Shows the units and devices of one field as a paged list, with summary counts and a side filter
 * popup. beforeSetContent picks the field id and track flag from the intent, and initArguments
 * binds the views and shows either the DM or the GD summary panel. initData asks the presenter for
 * filter options, device status and the first page. The refresh and load-more callbacks page
 * through the list using the filter fields that the popup writes. Attention toggling, item
 * navigation, the special back path for the JS entry, and logout reporting on destroy complete the
 * flow.
 */
package com.solmetix.track.ui.unitlist;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.baseactivity.BaseActivity;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.track.entity.CommonAreaLevel;
import com.solmetix.track.entity.DeviceCountBean;
import com.solmetix.track.entity.DeviceListResp;
import com.solmetix.track.entity.FileSearchBean;
import com.solmetix.track.entity.FilterConditionBean;
import com.solmetix.track.entity.MyAttention;
import com.solmetix.track.entity.UnitDeviceStatuBean;
import com.solmetix.track.ui.area.GDSelectAreaActivity;
import com.solmetix.track.ui.unitpatrol.UnitPatrolActivity;
import com.solmetix.track.widget.FieldFilterView_Track;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.annotations.NonNull;

import java.util.List;

import unnamed.StyleRes2;
import unnamed.LayoutIds;
import unnamed.DeviceTypeMapper;
import unnamed.ColorResources;
import unnamed.UserSession;
import unnamed.ViewIds3;
import com.blankj.utilcode.util.AdaptScreenUtils;

public class UnitListActivity extends BaseActivity implements UnitListContract.View,
        OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    public TextView tvDeviceCount;
    public TextView tvOnlineCar;
    public TextView tvCheckingCount;
    public RecyclerView recyclerUnit;
    public SmartRefreshLayout refreshLayout;

    public LinearLayout llLanweiLand;

    /**
     * One-based page number sent to the list request; refresh resets it to 1 and load-more raises
     * it by one.
     */
    public int pageIndex = 1;

    public TextView tvAllCount;
    public TextView tvFirstName;
    public TextView tvSecondName;
    public TextView tvThirdName;

    public String fieldId;

    public CommonAreaLevel areaLevel;
    public MyAttention attention;

    public FileSearchBean.RowsBean filedBean;

    public UnitListAdapter adapter;

    public UnitListPresenter presenter;
    /**
     * True when the last list load with no equipment-status, device-type or area filter returned
     * no rows; while it is set, the filter popup is not opened.
     */
    public boolean noData = false;

    public String deviceTypeFilter = "";
    public String statusFilter = "";
    /**
     * Status filter in effect before filter conditions arrive or the user picks one.
     */
    public String equipStatusFilter = "在线小车,球机在线";
    public String areaFilter = "";

    public String trackFlag = "";

    public LinearLayout viewContainerDm;

    public LinearLayout viewContainerGd;

    public TextView tvDeviceCountGd;

    public TextView tvDeviceOnlineGd;

    public TextView tvPatrolingGd;

    public TextView tvEmptyGd;

    public TextView tvOnlineRateGd;

    /**
     * Set only when the screen is opened from the JS entry; it changes where the back button goes.
     */
    public boolean fromJsEnter=false;


    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public Resources getResources() {
        //请根据UI图所给dp标注此处参数值
        return AdaptScreenUtils.adaptWidth(super.getResources(), 360);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.track_activity_unit_list;
    }

    public FilterConditionBean.DataBean.EquipStatusBean equipStatus;

    public List<FilterConditionBean.DataBean.PigRoomTypeListBean> pigRoomTypes;


    @Override
    public void initView2() {
        presenter = new UnitListPresenter(this);
    }

    @Override
    public void beforeSetContent() {
        super.beforeSetContent();

        // The JS entry supplies the field id directly and needs both extras; any other launch
        // derives the field id from one of three parcelable extras.
        if (getIntent().hasExtra("js_enterflag")
        &&getIntent().hasExtra("js_fieldid")){

            fromJsEnter=getIntent().getBooleanExtra("js_enterflag",false);

            fieldId=getIntent().getStringExtra("js_fieldid");
            trackFlag = getIntent().getStringExtra("Track_flag");

        }else{
            // Later non-null extras overwrite fieldId, so filedBean takes precedence over
            // attention, which takes precedence over areaLevel.
            areaLevel = getIntent().getParcelableExtra("data3");
            if (areaLevel != null) {
                fieldId = areaLevel.getRegionNum();
            }
            attention = getIntent().getParcelableExtra("attenTionBean");
            if (attention != null) {
                fieldId = attention.getFieldId();
            }
            filedBean = getIntent().getParcelableExtra("filedBean");
            if (filedBean != null) {
                fieldId = filedBean.getFieldId();
            }

            trackFlag = getIntent().getStringExtra("Track_flag");
        }
    }

    @Override
    public void initArguments(@Nullable Bundle arguments) {
        // Views must be bound here before their visibility and listeners are set below.
        initView();
        // Only the exact flag "gd" shows the GD summary panel; any other value, including null,
        // shows the DM panel.
        if ("gd".equals(trackFlag)) {
            viewContainerDm.setVisibility(View.GONE);
            viewContainerGd.setVisibility(View.VISIBLE);
        } else {
            viewContainerDm.setVisibility(View.VISIBLE);
            viewContainerGd.setVisibility(View.GONE);
        }
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // The title follows the same precedence as fieldId, with the last non-null extra winning.
        if (areaLevel != null) {
            toolBar.setmTitle(String.format("%s", areaLevel.getRegionName()));
        }
        if (attention != null) {
            toolBar.setmTitle(String.format("%s", attention.getFieldName()));
        }

        if (filedBean != null) {
            toolBar.setmTitle(String.format("%s", filedBean.getFieldName()));
        }

        presenter.fetchOperatorIp();

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        presenter.reportLogin();
        presenter.getFilterCondition(fieldId);

        presenter.getDeviceStatus("", "", fieldId, trackFlag);

        // Triggers onRefresh through the listener registered in initArguments, which loads page 1
        // with the current filters.
        refreshLayout.autoRefresh();

        adapter = new UnitListAdapter(this);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        recyclerUnit.setHasFixedSize(true);
        recyclerUnit.setLayoutManager(new LinearLayoutManager(currentActivity));
        recyclerUnit.setAdapter(adapter);

    }

    public final void initView() {
        tvDeviceCount = findViewById(ViewIds3.tv_device_count);
        tvOnlineCar = findViewById(ViewIds3.tv_online_car);
        tvCheckingCount = findViewById(ViewIds3.tv_checking_count);
        recyclerUnit = findViewById(ViewIds3.rcv_unit);
        refreshLayout = findViewById(ViewIds3.refresh_layout);
        llLanweiLand = findViewById(ViewIds3.ll_lanwei_land);
        tvAllCount = findViewById(ViewIds3.tv_all_count);
        tvFirstName = findViewById(ViewIds3.tv_first_name);
        tvSecondName = findViewById(ViewIds3.tv_second_name);
        tvThirdName = findViewById(ViewIds3.tv_third_name);
        viewContainerDm = findViewById(ViewIds3.view_container_dm);
        viewContainerGd = findViewById(ViewIds3.view_container_gd);
        tvDeviceCountGd = findViewById(ViewIds3.tv_device_count_gd);
        tvDeviceOnlineGd = findViewById(ViewIds3.tv_device_online_gd);
        tvPatrolingGd = findViewById(ViewIds3.tv_patroling_gd);
        tvEmptyGd = findViewById(ViewIds3.tv_empty_gd);
        tvOnlineRateGd = findViewById(ViewIds3.tv_device_online_rate_gd);
        findViewById(ViewIds3.tv_choice).setOnClickListener(this::onViewClicked);
    }

    @Override
    public void getDeviceCountResult(DeviceCountBean data) {
        // Fills the DM panel and relabels its three cells as total, online and offline devices.
        tvDeviceCount.setText(String.format("%d", data.getDeviceTotal()));
        tvFirstName.setText("设备总数");
        tvOnlineCar.setText(String.format("%d", data.getOnLineCount()));
        tvSecondName.setText("在线设备");
        tvCheckingCount.setText(String.format("%d", data.getOffLineCount()));
        tvThirdName.setText("离线设备");

    }

    @Override
    public void getFilterCondition(FilterConditionBean.DataBean data) {
        pigRoomTypes = data.getPigRoomTypeList();
        this.equipStatus = data.getEquipStatus();


        // The presenter turns the available equipment statuses into a default choice, and only a
        // default other than "all" changes the filter.
        DeviceTypeDefault df = presenter.buildStatusFilter(this.equipStatus);

        if (df != DeviceTypeDefault.DEVICE_TYPE_ALL) {
            equipStatusFilter = DeviceTypeMapper.INSTANCE.toFilterText(df);
            // The new status text is stored in the activity field used by the list request and in
            // the presenter, and the list is refreshed with it.
            presenter.setOnlineFilter(equipStatusFilter);
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void Error(String message) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void getUnitListSuccess(BaseBean<DeviceListResp.DataBean> data) {
        tvAllCount.setText(String.format("共%d单元", data.getData().getTotal()));
        List<DeviceListResp.DataBean.RowsBean> rows = data.getData().getRows();

        // noData is recorded only for unfiltered loads, so a filtered empty result does not block
        // the filter popup.
        if (equipStatusFilter.isEmpty() && deviceTypeFilter.isEmpty() && areaFilter.isEmpty()) {
            if (rows == null || rows.isEmpty()) {
                noData = true;
            } else {
                noData = false;
            }
        }

        // Page 1 replaces the list and ends the refresh; later pages are appended and end the
        // load-more.
        if (pageIndex == 1) {
            adapter.setNewData(rows);
            refreshLayout.finishRefresh();
        } else {
            if (rows != null) {
                adapter.addData(rows);
            }
            refreshLayout.finishLoadMore();
        }

        // A page with fewer than 20 rows is treated as the last. With 45 units, pages return 20,
        // 20 and 5 rows, and the third stops further loading.
        if (rows == null || rows.size() < 20) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        adapter.notifyDataSetChanged();

        // The empty view is attached only once, the first time the list is empty.
        if (adapter.getEmptyView() == null) {
            if (adapter.getData().isEmpty()) {
                adapter.setEmptyView(LayoutIds.layout_empty, recyclerUnit);
            }
        }
        if (rows != null && rows.size() > 0) {
            // The title is updated from the first row's field name, replacing the one set from the
            // intent extras.
            toolBar.setmTitle(rows.get(0).getFieldName());
        }
    }

    @Override
    public void getUnitListFalse() {
        // A failed load-more asks for the same page again next time.
        if (refreshLayout.isLoading() && pageIndex > 1) {
            pageIndex--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void updateAttentionStatusUI(DeviceListResp.DataBean.RowsBean bean) {
        // Clearing the id makes the next tap on the star add the attention again.
        bean.setAttentionId(null);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAddAttentionSucceed(DeviceListResp.DataBean.RowsBean bean, MyAttention data) {
        // Storing the new attention id makes the next tap remove it.
        bean.setAttentionId(data.getId());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageIndex++;
        // Sends the incremented page with the same filters as the refresh; a failed request steps
        // pageIndex back in getUnitListFalse.
        presenter.loadUnitList(deviceTypeFilter, equipStatusFilter, areaFilter, fieldId, pageIndex + "", trackFlag);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 1;
        presenter.loadUnitList(deviceTypeFilter, equipStatusFilter, areaFilter, fieldId, pageIndex + "", trackFlag);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        DeviceListResp.DataBean.RowsBean bean = (DeviceListResp.DataBean.RowsBean) adapter.getData().get(position);
        Intent intent = new Intent(this, UnitPatrolActivity.class);
        intent.putExtra("devObj", bean);
        startActivity(intent);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        DeviceListResp.DataBean.RowsBean bean = (DeviceListResp.DataBean.RowsBean) adapter.getData().get(position);
        // Only the attention icon reacts. An empty attention id means the unit is not followed
        // yet, so the tap adds it; otherwise it removes it.
        if (view.getId() == ViewIds3.iv_attention) {
            if (TextUtils.isEmpty(bean.getAttentionId())) {
                presenter.addAttention(bean);
            } else {
                presenter.deleteAttention(bean);
            }
        }
    }

    public void onViewClicked(View view) {
        if (view.getId() == ViewIds3.tv_choice) {
            showFilterPopup();
        }
    }

    public final void showFilterPopup() {
        // Filter options come from the filter-condition response, so the popup stays closed until
        // that has arrived and an unfiltered load has returned rows.
        if (noData == true || equipStatus == null) {
            showToast("暂无数据");
        } else {
            // The filter view and popup are built once and then reused, so the user's selections
            // persist between openings.
            if (fieldFilterView == null || popupWindow == null) {
                fieldFilterView = new FieldFilterView_Track(UnitListActivity.this);
                // Sections 1 to 4 are filled with room types, equipment statuses, unit numbers and
                // bar device types, each preselected from the presenter's current value.
                fieldFilterView.setFilterData(presenter.buildRoomTypeNames(pigRoomTypes), 1, presenter.getProductType());

                List<String> op = presenter.collectStatusNames(equipStatus);

                // Half the status option count is passed as the max argument; 6 options give 3.
                fieldFilterView.setFilterDataWithMax(op, 2, presenter.getOnlineFilter(), op.size() / 2);

                List<String> unit = presenter.buildUnitNumberOptions(pigRoomTypes);

                fieldFilterView.setFilterData(unit, 3, presenter.getSceneType());
                fieldFilterView.setFilterData(presenter.toStatusNames(equipStatus.getBarDeviceType()), 4, presenter.getGeneration());


                fieldFilterView.setFiledCallback(new FieldFilterView_Track.FiledCallback() {
                    @Override
                    public void onSubmitCallback(String deviceTypeFilter, String statusFilter,
                                                 String equipStatusFilter, String areaFilter) {
                        // Stores the choices in the fields that onRefresh and onLoadMore send, and
                        // in the presenter, so they apply from page 1 onward.
                        UnitListActivity.this.deviceTypeFilter = deviceTypeFilter;
                        UnitListActivity.this.statusFilter = statusFilter;
                        UnitListActivity.this.equipStatusFilter = equipStatusFilter;
                        UnitListActivity.this.areaFilter = areaFilter;

                        presenter.setQueryParams(deviceTypeFilter, statusFilter, equipStatusFilter, areaFilter);

                        refreshLayout.autoRefresh();
                        recyclerUnit.smoothScrollToPosition(0);

                        popupWindow.dismiss();
                    }

                    @Override
                    public void onCloseAction() {
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                    }
                });


                // A full-screen popup that takes focus and accepts outside touches; with a
                // background drawable set, a touch outside dismisses it.
                popupWindow = new PopupWindow(fieldFilterView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                popupWindow.setFocusable(true);
                popupWindow.setBackgroundDrawable(new ColorDrawable(Color.alpha(ColorResources.transparent_00)));
                popupWindow.setOutsideTouchable(true);
                popupWindow.setTouchable(true);

                popupWindow.setAnimationStyle(StyleRes2.mypopwindow_right_style);

            }

            // Anchored to the land container and slid in from the right edge.
            popupWindow.showAtLocation(llLanweiLand, Gravity.RIGHT, 0, 0);
        }
    }

    public PopupWindow popupWindow;
    public FieldFilterView_Track fieldFilterView;

    @Override
    public void getDeviceStatus(UnitDeviceStatuBean.DataBean data) {
        tvDeviceCountGd.setText(String.format("%d", data.getTotalNum()));

        tvDeviceOnlineGd.setText(String.format("%d", data.getOnlineNum()));

        tvPatrolingGd.setText(String.format("%d", data.getInspectNum()));

        tvEmptyGd.setText(String.format("%d", data.getEmptyStyNum()));
        // The online rate arrives as a string and is shown with one decimal, so "87.456" becomes
        // "87.5%"; when it is empty, the previous text stays.
        if (!TextUtils.isEmpty(data.getOnlineRate())) {
            double onlineRate = Double.parseDouble(data.getOnlineRate());
            tvOnlineRateGd.setText(String.format("%.1f", onlineRate) + "%");
        }
    }

    @Override
    public void onBackPressed() {
        // A JS-entry launch goes back to area selection in GD car mode and closes this screen,
        // instead of returning to the previous activity.
        if (fromJsEnter) {
            Intent intent = new Intent(this, GDSelectAreaActivity.class);
            intent.putExtra("flag", "GD");
            intent.putExtra("GD_flag", "GD_Car");
            intent.putExtra("js_enterflag",true);
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // Reports logout and clears the operator IP kept in the session, pairing with reportLogin
        // and fetchOperatorIp at startup.
        presenter.reportLogout();
        UserSession.getInstance().put("IpByOperator", "");
        super.onDestroy();
    }
}
