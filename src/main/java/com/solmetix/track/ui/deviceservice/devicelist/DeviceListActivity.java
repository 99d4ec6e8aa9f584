/*
 * Shows the paged device-maintenance list for one region and lets the user narrow it by status
 * sub-category or by device name. The three region levels come from intent extras in
 * beforeSetContent. initView2 creates the presenter, initArguments binds views, listeners and
 * RxBus subscriptions, and initData asks for status counts and the maintainer. Refresh, load-more,
 * onResume and the tab and search clicks all end in getOperationDeviceList, and
 * getOperationDeviceListData merges each reply into the adapter using the shared pageNum. A status
 * tab fetches sub-categories for a popup whose choice sets filterName and refreshes, while RxBus
 * events patch the tapped row and reload counts.
 */
package com.solmetix.track.ui.deviceservice.devicelist;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.baseactivity.BaseActivity;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.track.adapter.DeviceListAdapter;
import com.solmetix.track.entity.CommonAreaLevel;
import com.solmetix.track.entity.DeviceNumBean;
import com.solmetix.track.entity.DeviceServiceBean;
import com.solmetix.track.entity.DeviceTroubleFilterBean;
import com.solmetix.track.entity.MainteancePersonBean;
import com.solmetix.track.ui.deviceservice.commit.CommitMistakeActivity;
import com.solmetix.track.ui.deviceservice.devicedetails.DeviceDetailsActivity;
import com.solmetix.track.ui.deviceservice.devicelist.troublepop.TroublePop;
import com.solmetix.track.ui.deviceservice.responsepeople.AddResponsePeopleActivity;
import com.solmetix.track.widget.ClearEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.disposables.Disposable;

import java.util.List;

import unnamed.LayoutIds;
import unnamed.RxBus;
import unnamed.ViewIds3;

public class DeviceListActivity extends BaseActivity implements DeviceListContract.View, OnRefreshLoadMoreListener, View.OnClickListener {

     public TextView maintainerNameText;
     public TextView addUserNameText;
     public ClearEditText searchEdit;
     public TextView searchText;
     public View emptyView;
     public TextView areaNameText;
     public LinearLayout allLayout;
     public LinearLayout unbindLayout;
     public LinearLayout onlineLayout;
     public LinearLayout offlineLayout;
     public TextView totalNumText;
     public TextView undeployedTroubleNumText;
     public TextView undeployedNumText;
     public TextView onlineTroubleNumText;
     public TextView onlineNumText;
     public TextView offlineTroubleNumText;
     public TextView offlineNumText;
     public TextView searchCountText;
     public TextView exportText;
     public SmartRefreshLayout refreshLayout;
     public RecyclerView deviceRecyclerView;
     public DeviceListAdapter deviceAdapter;
     /**
      * Region levels one to three from the launching intent. Level three supplies the region
      * number for every list, count and filter request and the displayed area name. Levels one and
      * two are used only by the maintainer query after an update event and when opening
      * AddResponsePeopleActivity.
      */
     public CommonAreaLevel areaLevel1;
     public CommonAreaLevel areaLevel2;
     public CommonAreaLevel areaLevel3;
     /**
      * Page to request next: 1 means a fresh list that replaces the adapter data, and anything
      * higher is appended. onRefresh and onResume reset it, and onLoadMore increments it.
      */
     public int pageNum = 1;
     public int pageSize = 20;
     /**
      * Sub-category name sent as the filter, where empty means no category. It is set from the
      * popup choice and cleared only by the all tab, so it survives switching to another status
      * tab.
      */
     public String filterName = "";
     public DeviceListPresenter mPresenter;

     /**
      * Latest counts from getDeviceNumResult, null until the first reply arrives.
      * getDeviceFiterResult reads it to build the popup's leading entry.
      */
     public DeviceNumBean deviceNumBean;
     /**
      * Row the user last tapped. onRowsUpdated writes incoming status values into this object, so
      * onItemClick must have set it before such an event arrives.
      */
     public DeviceServiceBean.Rows selectedRow;
     /**
      * Stays -1 until a status tab is tapped, and the all tab does not reset it.
      */
     public int filterType = -1;//筛选类型：1 未部署未知 2在线故障 3离线未知

     @Override
     public void beforeSetContent() {
          super.beforeSetContent();
          Intent intent = getIntent();
          areaLevel1 = intent.getParcelableExtra("data");
          areaLevel2 = intent.getParcelableExtra("data2");
          areaLevel3 = intent.getParcelableExtra("data3");
     }

     @Override
     public void onClick(View v) {
          // Each branch marks exactly one of the four tabs as selected. The all tab clears both
          // the category and the search text, then autoRefresh fires onRefresh, which reloads page
          // 1.
          if (v.getId() == ViewIds3.ll_all) {
               allLayout.setSelected(true);
               unbindLayout.setSelected(false);
               onlineLayout.setSelected(false);
               offlineLayout.setSelected(false);
               filterName = "";
               searchEdit.setText("");
               refreshLayout.autoRefresh();
          } else if (v.getId() == ViewIds3.ll_unbind) {
               allLayout.setSelected(false);
               unbindLayout.setSelected(true);
               onlineLayout.setSelected(false);
               offlineLayout.setSelected(false);
               // Status tabs do not reload the list themselves. They only request that status's
               // sub-categories, and the list changes once a popup entry is chosen.
               mPresenter.getUnPloyedDeviceNum(areaLevel3.getRegionNum());
               filterType = 1;
          } else if (v.getId() == ViewIds3.ll_online) {
               allLayout.setSelected(false);
               unbindLayout.setSelected(false);
               onlineLayout.setSelected(true);
               offlineLayout.setSelected(false);
               filterType = 2;
               mPresenter.getFaultDeviceNum(areaLevel3.getRegionNum());
          } else if (v.getId() == ViewIds3.ll_unline) {
               allLayout.setSelected(false);
               unbindLayout.setSelected(false);
               onlineLayout.setSelected(false);
               offlineLayout.setSelected(true);
               filterType = 3;
               mPresenter.getOfflineDeviceNum(areaLevel3.getRegionNum());
          } else if (v.getId() == ViewIds3.tv_search) {
               // An empty search box does nothing, so clearing the text keeps the current results
               // until another refresh. filterName is left as it is, so a category and a name can
               // combine.
               String searchContent = searchEdit.getText().toString();
               if (!TextUtils.isEmpty(searchContent)) {
                    refreshLayout.autoRefresh();
               }
          }
     }

     @Override
     public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
          // pageNum is advanced before the request so that getOperationDeviceListData sees a value
          // above 1 and appends rather than replaces.
          pageNum += 1;
          getOperationDeviceList();
     }

     @Override
     public void onRefresh(@NonNull RefreshLayout refreshLayout) {
          pageNum = 1;
          getOperationDeviceList();
     }

     @Override
     public void onResume() {
          super.onResume();
          // Every resume, including the first, reloads page 1. initData does not request the list,
          // so the first page is fetched here.
          pageNum = 1;
          getOperationDeviceList();
     }

     @Override
     public void initData(@Nullable Bundle savedInstanceState) {
          // Counts are requested with level "0" and only the level-three region number, while the
          // maintainer query uses level "3". Both replies come back through the View callbacks
          // below.
          mPresenter.getDeviceNum("", "", areaLevel3.getRegionNum(), "0", "");
          mPresenter.getManitenancePerson("", "", areaLevel3.getRegionNum(), "3");
     }

     @Override
     public void initArguments(@Nullable Bundle bundle) {
          updateToolbarTitle("设备运维服务");
          maintainerNameText = findViewById(ViewIds3.tv_top_userName);
          addUserNameText = findViewById(ViewIds3.tv_add_user_name);
          addUserNameText.setOnClickListener((v) -> {
               openAddResponsePeople(v);
          });
          searchEdit = findViewById(ViewIds3.et_search_content);
          searchText = findViewById(ViewIds3.tv_search);
          searchText.setOnClickListener(this);
          emptyView = findViewById(ViewIds3.rl_empty_view);
          areaNameText = findViewById(ViewIds3.tv_area_name);
          areaNameText.setText(areaLevel3.getRegionName());
          allLayout = findViewById(ViewIds3.ll_all);
          allLayout.setOnClickListener(this);
          allLayout.setSelected(true);
          unbindLayout = findViewById(ViewIds3.ll_unbind);
          unbindLayout.setOnClickListener(this);
          onlineLayout = findViewById(ViewIds3.ll_online);
          onlineLayout.setOnClickListener(this);
          offlineLayout = findViewById(ViewIds3.ll_unline);
          offlineLayout.setOnClickListener(this);
          totalNumText = findViewById(ViewIds3.tv_device_all_num);
          undeployedTroubleNumText = findViewById(ViewIds3.tv_un_deploy_num_trouble);
          undeployedNumText = findViewById(ViewIds3.tv_un_deploy_num);
          onlineTroubleNumText = findViewById(ViewIds3.tv_on_line_num_trouble);
          onlineNumText = findViewById(ViewIds3.tv_on_line_num);
          offlineTroubleNumText = findViewById(ViewIds3.tv_unline_num_trouble);
          offlineNumText = findViewById(ViewIds3.tv_unline_num);
          searchCountText = findViewById(ViewIds3.tv_search_count);
          exportText = findViewById(ViewIds3.tv_export);
          refreshLayout = findViewById(ViewIds3.refresh_layout);
          refreshLayout.setOnRefreshLoadMoreListener(this);
          deviceRecyclerView = findViewById(ViewIds3.rcv);
          deviceAdapter = new DeviceListAdapter(currentActivity);
          deviceRecyclerView.setAdapter(deviceAdapter);
          deviceAdapter.setOnItemClickListener((adapter, view, position) -> {
               onItemClick(adapter, view, position);
          });
          // Both bus subscriptions are handed to the presenter through addDisposable instead of
          // being kept here. This needs mPresenter to exist already, and initView2 creates it.
          Disposable rowsDisposable = RxBus.getDefault().toObservable(DeviceServiceBean.Rows.class).subscribe(this::onRowsUpdated);
          mPresenter.addDisposable(rowsDisposable);
          Disposable maintenanceDisposable = RxBus.getDefault().toObservable(MainteancePersonBean.class).subscribe(this::onMaintainerUpdated);
          mPresenter.addDisposable(maintenanceDisposable);
     }

     private void onMaintainerUpdated(MainteancePersonBean personBean) throws Exception {
          // The event's content is ignored and only triggers a new maintainer query. Unlike
          // initData, this query sends real level-one and level-two region numbers instead of
          // empty strings.
          mPresenter.getManitenancePerson(areaLevel1.getRegionNum(), areaLevel2.getRegionNum(), areaLevel3.getRegionNum(), "3");
     }

     private void openAddResponsePeople(View v) {
          Intent intent = new Intent(currentActivity, AddResponsePeopleActivity.class);
          intent.putExtra("level", "3");
          intent.putExtra("data", areaLevel1);
          intent.putExtra("data2", areaLevel2);
          intent.putExtra("data3", areaLevel3);
          startActivity(intent);
     }

     private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
          // Device type "V1" always opens CommitMistakeActivity, whatever its warnings. Other rows
          // open DeviceDetailsActivity only when they carry at least one warning entry; otherwise
          // a toast reports there is nothing to process.
          selectedRow = (DeviceServiceBean.Rows) adapter.getData().get(position);
          if (!selectedRow.getEquiptypeName().isEmpty() && selectedRow.getEquiptypeName().equals("V1")) {
               Intent intent = new Intent(currentActivity, CommitMistakeActivity.class);
               intent.putExtra("mServiceBean", selectedRow);
               startActivity(intent);
          } else if (selectedRow.getDeviceOpsWarnPrombleVos() != null && selectedRow.getDeviceOpsWarnPrombleVos().size() > 0) {
               startActivity(new Intent(this, DeviceDetailsActivity.class).putExtra("data", selectedRow));
          } else {
               ToastUtils.showShort("没有要处理的单据!");
          }
     }

     @Override
     public int getLayoutId() {
          return LayoutIds.track_activity_device_service_list;
     }

     @Override
     public BasePresenter getPresenter() {
          return mPresenter;
     }

     @Override
     public void initView2() {
          // The presenter is created here and returned by getPresenter. initArguments and initData
          // call into it, so this must run before them.
          mPresenter = new DeviceListPresenter(this);
     }

     @Override
     public void getManitenancePerson(BaseBean<MainteancePersonBean> personBean) {
          // When the user name is non-empty, the add link is hidden and the label reads
          // 运维负责人:name(jobNo). A null reply, null data or empty name shows the add link and makes
          // the label INVISIBLE, which keeps its space in the layout.
          if (personBean != null && null != personBean.getData()) {
               String operationName = personBean.getData().getUserName();
               String operationJobNo = personBean.getData().getJobNo();
               if (!TextUtils.isEmpty(operationName)) {
                    addUserNameText.setVisibility(View.GONE);
                    maintainerNameText.setVisibility(View.VISIBLE);
                    maintainerNameText.setText("运维负责人:" + operationName + "(" + operationJobNo + ")");
               } else {
                    addUserNameText.setVisibility(View.VISIBLE);
                    maintainerNameText.setVisibility(View.INVISIBLE);
               }
          } else {
               addUserNameText.setVisibility(View.VISIBLE);
               maintainerNameText.setVisibility(View.INVISIBLE);
          }
     }

     @Override
     public void getOperationDeviceListData(BaseBean<DeviceServiceBean> serviceBeanBaseBean) {
          // pageNum still holds the page that was requested, so it decides which animation to
          // stop.
          if (pageNum == 1) {
               refreshLayout.finishRefresh();
          } else {
               refreshLayout.finishLoadMore();
          }
          if (serviceBeanBaseBean.getData() != null) {
               searchCountText.setText("共" + serviceBeanBaseBean.getData().getTotal() + "个单元");
               List<DeviceServiceBean.Rows> rowsList = serviceBeanBaseBean.getData().getRows();
               if (rowsList != null) {
                    // Page 1 replaces the adapter data; later pages are appended. The matching
                    // refresh or load-more animation is finished for every reply.
                    if (pageNum == 1) {
                         deviceAdapter.setNewData(rowsList);
                    } else {
                         deviceAdapter.addData(rowsList);
                    }
               }

               // Loading stops once the adapter holds as many rows as the server total. For
               // example, with a total of 45 and pageSize 20, the adapter holds 20, 40 and then 45
               // rows, and load-more is disabled after the third page.
               refreshLayout.setNoMoreData(deviceAdapter.getData().size() == serviceBeanBaseBean.getData().getTotal());
               updateEmptyView(deviceAdapter.getData().isEmpty());
          }
     }

     @Override
     public void getDeviceNumResult(DeviceNumBean deviceNumBean) {
          // The counts are cached for getDeviceFiterResult, and each one is rendered as a plain
          // decimal through %d.
          this.deviceNumBean = deviceNumBean;
          totalNumText.setText(String.format("%d", deviceNumBean.getTotalNum()));
          undeployedNumText.setText(String.format("%d", deviceNumBean.getNotBindedNum()));
          undeployedTroubleNumText.setText(String.format("%d", deviceNumBean.getNotDeployKnowNum()));
          onlineNumText.setText(String.format("%d", deviceNumBean.getOnlineNum()));
          onlineTroubleNumText.setText(String.format("%d", deviceNumBean.getOnlineTroubleNum()));
          offlineNumText.setText(String.format("%d", deviceNumBean.getOfflineNum()));
          offlineTroubleNumText.setText(String.format("%d", deviceNumBean.getOfflineKnowNum()));
     }

     @Override
     public void getDeviceFiterResult(BaseBean<List<DeviceTroubleFilterBean>> filterBeanBaseBean) {
          List<DeviceTroubleFilterBean> filterBeanList = filterBeanBaseBean.getData();
          if (filterBeanList != null && filterBeanList.size() > 0) {
               // A leading entry for the whole status is added only when counts have arrived and
               // filterType is 1, 2 or 3. For example, filterType 2 prepends "在线故障" with the
               // online trouble count, and choosing it sends that name as filterName.
               DeviceTroubleFilterBean allFilterBean = new DeviceTroubleFilterBean();
               if (deviceNumBean != null) {
                    if (filterType == 1) {
                         allFilterBean.setName("未部署未知");
                         allFilterBean.setNum(deviceNumBean.getNotDeployKnowNum());
                         filterBeanList.add(0, allFilterBean);
                    } else if (filterType == 2) {
                         allFilterBean.setName("在线故障");
                         allFilterBean.setNum(deviceNumBean.getOnlineTroubleNum());
                         filterBeanList.add(0, allFilterBean);
                    } else if (filterType == 3) {
                         allFilterBean.setName("离线未知");
                         allFilterBean.setNum(deviceNumBean.getOfflineKnowNum());
                         filterBeanList.add(0, allFilterBean);
                    }
               }
               // The popup is always anchored below the all tab, whichever tab was tapped. A
               // choice sets filterName, and autoRefresh then reloads from page 1.
               TroublePop troublePop = new TroublePop(currentActivity, filterBeanList);
               troublePop.setBGtranslucent(false);
               troublePop.showPopupBelowView(allLayout);
               troublePop.setPopClickListener(new TroublePop.OnPopClickListener() {

                    @Override
                    public void OnPopCLick(DeviceTroubleFilterBean bean) {
                         filterName = bean.getName();
                         refreshLayout.autoRefresh();
                    }
               });
          } else {
               showToast("无数据");
          }
     }

     public final void updateEmptyView(boolean isNeedEmptyView) {
          emptyView.setVisibility(isNeedEmptyView ? View.VISIBLE : View.GONE);
     }

     public final void getOperationDeviceList() {
          // The level-three region number is passed as the farmNum argument with an empty shedNum.
          // Page values go as strings, so page 2 sends "2" and "20".
          String searchName = searchEdit.getText().toString();
          mPresenter.getOperationDeviceList(areaLevel3.getRegionNum(), pageNum + "", pageSize + "", "", filterName, TextUtils.isEmpty(searchName) ? "" : searchName);
     }

     private void onRowsUpdated(DeviceServiceBean.Rows rows) throws Exception {
          // Counts are reloaded for every event, even a null one. A non-null event copies four
          // status fields into selectedRow and redraws the whole list, because the row's position
          // is not tracked.
          mPresenter.getDeviceNum("", "", areaLevel3.getRegionNum(), "0", "");
          if (null != rows) {
               selectedRow.setDeviceStatus(rows.getDeviceStatus());
               selectedRow.setStatusOnline(rows.getStatusOnline());
               selectedRow.setStatusTrouble(rows.getStatusTrouble());
               selectedRow.setUpdateStatus(rows.getUpdateStatus());
               deviceAdapter.notifyDataSetChanged();
          }
     }
}
