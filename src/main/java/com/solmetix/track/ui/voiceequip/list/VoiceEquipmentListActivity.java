/*
 * Shows a paged, filterable list of voice devices for one area, along with the matching device
 * counts. The region, area and field levels arrive as intent extras and become the ids sent with
 * every request. The search box, the status radio buttons and the filter popup all edit the shared
 * filter fields, then reset pageIndex to 1 and ask the presenter for the counts and the first page
 * again. The presenter answers through getMaintenanceListSuccess, which replaces or appends rows
 * depending on pageIndex, and through getBpSoundDevice_NumResult, which writes the counts onto the
 * radio buttons. Tapping a row or its image-status badge opens a detail screen with that row.
 */
package com.solmetix.track.ui.voiceequip.list;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solmetix.common.base.baseactivity.BaseActivity;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.track.entity.CommonAreaLevel;
import com.solmetix.track.entity.VoiceDeviceNumBean;
import com.solmetix.track.entity.VoiceListBean;
import com.solmetix.track.ui.voiceequip.bind.GdVoicEquipActivity;
import com.solmetix.track.ui.voiceequip.devicedetails.VoiceDeviceDetailsActivity;
import com.solmetix.track.ui.voiceequip.devicedetails.bindImage.VoiceDeviceBindImgRejectDealActivity;
import com.solmetix.track.widget.ClearEditText;
import com.solmetix.track.widget.FieldFilterViewVoice;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;

import unnamed.ColorResources;
import unnamed.DimenRes;
import unnamed.LayoutIds;
import unnamed.StyleRes2;
import unnamed.ViewIds3;

public class VoiceEquipmentListActivity extends BaseActivity implements View.OnClickListener, VoiceEquipmentListContract.View, RadioGroup.OnCheckedChangeListener {


    public LinearLayout listRootLayout;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;


    public ClearEditText searchEdit;
    public RadioGroup radioGroup;
    public RadioButton equipCountRadio;
    public RadioButton onlineRadio;
    public RadioButton offlineRadio;
    public RadioButton emptyRadio;
    public LinearLayout bindLayout;
    public TextView searchCountView;
    public TextView filterView;


    public VoiceEquipmentListPresenter presenter;
    public VoiceEquipmentListAdapter adapter;
    public CommonAreaLevel areaLevelOne;
    public CommonAreaLevel areaLevelTwo;
    public CommonAreaLevel areaLevelThree;
    /**
     * One-based page number. Every new query sets it back to 1 before calling requestList, and
     * load-more increments it, so getMaintenanceListSuccess can tell a fresh list from an appended
     * page.
     */
    public int pageIndex = 1;
    public int pageSize = 20;
    public FieldFilterViewVoice filterPopupView;
    public PopupWindow popupWindow;
    /**
     * Holds "1" for online, "0" for offline, or empty for no filter. Both the radio group and the
     * popup set it, and loadCount parses it as an int, so it must be either empty or numeric.
     */
    public String onlineStatus;    //在线状态
    public String regionId;
    public String areaId;
    public String fieldId;
    public String roomTypeId; //房间类型
    public String deviceVersion;//设备版本
    /**
     * Holds "1" for empty units, "2" for the popup's in-production choice, or empty for none. It
     * starts empty, so the first loadCount leaves the empUnit key out.
     */
    public String emptyUnit = "";
    /**
     * Range text from the popup in start-end form, e.g. "10-20". loadCount splits it into SUnit
     * and EUnit, while requestList passes it on unchanged.
     */
    public String unitRange;


    /**
     * Sends the current page, page size and every filter to the presenter, with the page numbers
     * as strings. An empty search box sends an empty string rather than the editor text.
     */
    public final void requestList() {
        String content = TextUtils.isEmpty(searchEdit.getText()) ? "" : searchEdit.getText().toString();
        presenter.getMaintenanceList(pageIndex + "", pageSize + "", regionId, areaId, fieldId, content, roomTypeId, deviceVersion, onlineStatus, emptyUnit, unitRange);
    }

    public final void loadCount() {
        String roomTypeFormat = null;
        String unitRangeStart = null;
        String unitRangeEnd = null;
        if (roomTypeId != null && roomTypeId.length() > 0) {
            // Only the piece after the first "--" is sent, e.g. "a--b" gives "b".
            roomTypeFormat = roomTypeId.split("--")[1];
        }
        if (unitRange != null && unitRange.length() > 0) {
            // For example, "10-20" gives a start of 10 and an end of 20, which are sent below as
            // SUnit and EUnit.
            String[] strings = unitRange.split("-");
            unitRangeStart = strings[0];
            unitRangeEnd = strings[1];
        }

        // The location ids and the room type go in even when null. The status, empty-unit and
        // range keys are added only when set, and are added as integers.
        HashMap<String, Object> map = new HashMap<>();
        map.put("regionId", regionId);     //区
        map.put("areaId", areaId);
        map.put("fieldId", fieldId);
        map.put("roomTypeId", roomTypeFormat);
        map.put("deviceVersion", deviceVersion);
        if (!TextUtils.isEmpty(onlineStatus))
            map.put("statusOnline", Integer.parseInt(onlineStatus));
        if (!TextUtils.isEmpty(emptyUnit))
            map.put("empUnit", Integer.parseInt(emptyUnit));
        if (!TextUtils.isEmpty(unitRangeStart) && !TextUtils.isEmpty(unitRangeEnd)) {
            map.put("SUnit",  Integer.parseInt(unitRangeStart));
            map.put("EUnit",  Integer.parseInt(unitRangeEnd));
        }

        presenter.getBpSoundDevice_Num(map);

    }

    public final void initRecyclerView() {
        // Rows come from VoiceEquipmentListAdapter. This screen handles two kinds of tap: the
        // whole row, and the badge view the adapter registers for child clicks.
        recyclerView.setLayoutManager(new LinearLayoutManager(currentActivity));
        adapter = new VoiceEquipmentListAdapter(currentActivity);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row tap opens the device details screen with the tapped row as the "data"
                // extra.
                startActivity(new Intent(VoiceEquipmentListActivity.this, VoiceDeviceDetailsActivity.class)
                        .putExtra("data", VoiceEquipmentListActivity.this.adapter.getItem(position)));
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                VoiceListBean.RowsBean rowsBean = VoiceEquipmentListActivity.this.adapter.getItem(position);

                // Child clicks come only from the image-status badge, which the adapter registers
                // for bind-image statuses 1, 3 and 4. They open the image reject-handling screen
                // with that row.
                startActivity(new Intent(VoiceEquipmentListActivity.this, VoiceDeviceBindImgRejectDealActivity.class)
                        .putExtra("data", VoiceEquipmentListActivity.this.adapter.getItem(position)));
            }
        });
    }

    public final void showFilterPopup() {
        // The popup and its view are built once and then reused, so choices made in it persist
        // between openings. The room-type and max-unit option lists are read from the presenter
        // only at this first build.
        if (filterPopupView == null || popupWindow == null) {
            filterPopupView = new FieldFilterViewVoice(this);
            filterPopupView.setFilterData(presenter.getRoomTypeOptions(), 1);
            filterPopupView.setFilterData(presenter.getMaxUnitOptions(), 5);
            filterPopupView.setFiledCallback(new FieldFilterViewVoice.FiledCallback() {
                @Override
                public void onCloseAction() {
                    if (popupWindow != null)
                        popupWindow.dismiss();
                }

                @Override
                public void onSubmitCallback(String rt, String dv, String status, String emptyUnit, String range) {
                    roomTypeId = rt;
                    deviceVersion = dv;
                    // The status labels map to the same codes the radio group uses: online gives
                    // "1", offline gives "0", and anything else clears the filter.
                    if ("设备在线".equals(status))
                        onlineStatus = "1";
                    else if ("设备离线".equals(status))
                        onlineStatus = "0";
                    else
                        onlineStatus = "";

                    // The empty-unit label maps to "1" and the in-production label to "2";
                    // anything else clears the filter. The field is qualified here because the
                    // callback parameter of the same name hides it.
                    if ("空圈".equals(emptyUnit))
                        VoiceEquipmentListActivity.this.emptyUnit = "1";
                    else if ("投产".equals(emptyUnit))
                        VoiceEquipmentListActivity.this.emptyUnit = "2";
                    else
                        VoiceEquipmentListActivity.this.emptyUnit = "";
                    unitRange = range;

                    // The counts and the first page are requested with the new filters before the
                    // popup is dismissed.
                    loadCount();
                    pageIndex = 1;
                    requestList();
                    popupWindow.dismiss();
                }
            });

            // A full-screen, focusable popup with a transparent background. It uses the right-side
            // animation style and is anchored to the right of the root layout below.
            popupWindow = new PopupWindow(filterPopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setFocusable(true);
            popupWindow
                    .setBackgroundDrawable(new ColorDrawable(Color.alpha(ColorResources.transparent_00)));
            popupWindow.setOutsideTouchable(true);
            popupWindow.setTouchable(true);
            popupWindow.setAnimationStyle(StyleRes2.mypopwindow_right_style);
        }
        popupWindow.showAtLocation(listRootLayout, Gravity.RIGHT, 0, 0);
    }

    public final void initView() {
        listRootLayout = findViewById(ViewIds3.ll_root);
        recyclerView = findViewById(ViewIds3.rcv);
        refreshLayout = findViewById(ViewIds3.refresh_layout);
        searchEdit = findViewById(ViewIds3.et_search_content);
        radioGroup = findViewById(ViewIds3.rb_group);
        equipCountRadio = findViewById(ViewIds3.rb_equipCount);
        onlineRadio = findViewById(ViewIds3.rb_online);
        offlineRadio = findViewById(ViewIds3.rb_unline);
        emptyRadio = findViewById(ViewIds3.rb_empty);
        bindLayout = findViewById(ViewIds3.ll_tobind);
        bindLayout.setOnClickListener(this);
        searchCountView = findViewById(ViewIds3.tv_search_count);
        findViewById(ViewIds3.tv_search).setOnClickListener(this);
        filterView = findViewById(ViewIds3.tv_filter);
        filterView.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.track_activity_voice_equipment_list;
    }

    @Override
    public void initView2() {
        presenter = new VoiceEquipmentListPresenter(this);
    }

    public void onViewClicked(View view) {

    }

    @Override
    public void beforeSetContent() {
        super.beforeSetContent();

        // These extras are read before the content view is set. Any of the three may be missing,
        // which leaves the matching id null in initData.
        areaLevelOne = getIntent().getParcelableExtra("data");
        areaLevelTwo = getIntent().getParcelableExtra("data2");
        areaLevelThree = getIntent().getParcelableExtra("data3");
    }

    @Override
    public void initArguments(@Nullable Bundle savedInstanceState) {
        initView();

        toolBar.setmTitle("声音设备维护");
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // The keyboard's search action hides the soft keyboard and runs a fresh first-page
                // query. Other editor actions return false, so their default handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏虚拟键盘
                    InputMethodManager manager = ((InputMethodManager) searchEdit.getContext().getSystemService(INPUT_METHOD_SERVICE));
                    manager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    pageIndex = 1;
                    requestList();
                    return true;
                }
                return false;
            }
        });
        searchEdit.clearFocus();

        initRecyclerView();
        // Pull-to-refresh is turned off and only load-more is used. Load-more moves to the next
        // page, and getMaintenanceListSuccess then appends that page.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex++;
                requestList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //不刷新
            }
        });
        radioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Turns each area level into its region number. Only a field-level extra triggers
        // getFilterCondition, which relies on the presenter created in initView2.
        if (areaLevelOne != null)
            regionId = areaLevelOne.getRegionNum();
        if (areaLevelTwo != null)
            areaId = areaLevelTwo.getRegionNum();
        if (areaLevelThree != null) {
            fieldId = areaLevelThree.getRegionNum();
            presenter.getFilterCondition(fieldId);
        }
    }

    @Override
    public void getBpSoundDevice_NumResult(BaseBean<VoiceDeviceNumBean> model) {
        // A null response or null data leaves the previous counts on screen.
        if (model == null)
            return;

        VoiceDeviceNumBean bean = model.getData();
        if (bean == null)
            return;
        String equipCount = String.valueOf(bean.getTotalCount());
        String onlineCount = String.valueOf(bean.getOnlineNum());
        String offlineCount = String.valueOf(bean.getOfflineNum());
        String emptyCount = String.valueOf(bean.getEmptyNum());
        String searchCount = String.valueOf(bean.getUnitNum());

        // Each radio button shows its count in bold at the sp_18 dimension size, followed by its
        // label on a new line, e.g. "12" above the online label.
        int size = getResources().getDimensionPixelSize(DimenRes.sp_18);
        SpanUtils.with(equipCountRadio)
                .append(equipCount)
                .setBold()
                .setFontSize(size)
                .append("\n设备数量")

                .create();
        SpanUtils.with(onlineRadio)
                .append(onlineCount)
                .setBold()
                .setFontSize(size)
                .append("\n在线数量")
                .create();
        SpanUtils.with(offlineRadio)
                .append(offlineCount)
                .setBold()
                .setFontSize(size)
                .append("\n离线数量")
                .create();
        SpanUtils.with(emptyRadio)
                .append(emptyCount)
                .setBold()
                .setFontSize(size)
                .append("\n空圈数量")
                .create();
        // The unit total reads 共N个单元, with only N drawn in the color_FC4343 color.
        SpanUtils.with(searchCountView)
                .append("共")
                .append(searchCount)
                .setForegroundColor(getResources().getColor(ColorResources.color_FC4343))
                .append("个单元")
                .create();
    }


    @Override
    public void getMaintenanceListSuccess(BaseBean<VoiceListBean> bean) {
        // Rows replace the list on page 1 and are appended on later pages. The code expects
        // getData() to be non-null here and again below.
        List<VoiceListBean.RowsBean> data = bean.getData().getRows();
        if (data != null) {
            if (pageIndex == 1) {
                adapter.setNewData(data);
                refreshLayout.finishRefresh();
            } else {
                adapter.addData(data);
                refreshLayout.finishLoadMore();
            }
        } else {
            // Null rows show a toast and end the load-more. Existing items are kept.
            ToastUtils.showShort("没有数据！");
            refreshLayout.finishLoadMore();
        }
        // Load-more stops once the loaded rows equal the server total. For example, two pages of
        // 20 rows against a total of 40 marks the list as complete.
        refreshLayout.setNoMoreData(adapter.getData().size() == bean.getData().getTotal());

        // The empty view is attached only once, the first time the list ends up empty.
        if (adapter.getData().isEmpty() && adapter.getEmptyView() == null) {
            adapter.setEmptyView(LayoutIds.layout_empty, recyclerView);
        }
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The search button behaves like the keyboard search action: it resets to page 1 and
        // queries again.
        if (id == ViewIds3.tv_search) {
            pageIndex = 1;
            requestList();
        } else if (id == ViewIds3.tv_export) {
            presenter.getBpSoundDevice_export(regionId, areaId, fieldId);
        } else if (id == ViewIds3.ll_tobind) {
            // Opens the bind screen with the same three area levels and the "GDbind" flag.
            Intent intent = new Intent(currentActivity, GdVoicEquipActivity.class);
            intent.putExtra("data", areaLevelOne);
            intent.putExtra("data2", areaLevelTwo);
            intent.putExtra("data3", areaLevelThree);
            intent.putExtra("flag", "GDbind");
            startActivity(intent);
        } else if (id == ViewIds3.tv_filter) {
            showFilterPopup();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the screen comes to the front, including after returning from the details
        // or bind screens, so the counts and first page are always reloaded.
        loadCount();
        pageIndex = 1;
        requestList();
    }

    @Override
    public VoiceEquipmentListPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // A radio choice overwrites the onlineStatus and emptyUnit values set by the popup but
        // keeps the other filters. The empty-unit button uses code "1", the same code as the
        // popup's empty label.
        pageIndex = 1;
        if (checkedId == ViewIds3.rb_equipCount) {
            onlineStatus = "";
            emptyUnit = "";
        } else if (checkedId == ViewIds3.rb_online) {
            onlineStatus = "1";
            emptyUnit = "";
        } else if (checkedId == ViewIds3.rb_unline) {
            onlineStatus = "0";
            emptyUnit = "";
        } else if (checkedId == ViewIds3.rb_empty) {
            onlineStatus = "";
            emptyUnit = "1";
        }
        loadCount();
        requestList();
    }
}
