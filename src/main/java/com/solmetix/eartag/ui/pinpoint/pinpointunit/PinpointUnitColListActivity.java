/*
 * Shows the pigs recorded in one unit of a field, lets the user filter them by ear card, and
 * routes unit operations from a toolbar menu. The field and the unit record arrive through the
 * intent. Pull-to-refresh asks the presenter to load the unit, and pageListData stores the full
 * result in unitItems, which stays the master copy that the search box filters into the adapter.
 * Bluetooth events from the shared bus either feed the load-pigs popup when it is open, or start
 * an ear-card search whose first hit is written into the search box, which in turn filters the
 * list. The auto-refresh at the end of initData leads to onRefresh, which reads presenter,
 * searchEdit and fieldInfo, so initView2 and initArguments have to have set them by then.
 */
package com.solmetix.eartag.ui.pinpoint.pinpointunit;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.solmetix.common.base.baseactivity.BaseActivity;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.eartag.manager.EartagBleManager;
import com.solmetix.eartag.ui.adapter.PinpointUnitColAdapter;
import com.solmetix.eartag.ui.pinpoint.outof.PinpointOutOfPigActivity;
import com.solmetix.eartag.ui.pinpoint.pinpointunit.detail.PinpointDetailActivity;
import com.solmetix.eartag.ui.pinpoint.pinpointunit.opearPop.PinpointOperaMenuPop;
import com.solmetix.eartag.ui.pinpoint.pinpointunit.upPigPop.UpPigUnitPop;
import com.solmetix.eartag.ui.pinpoint.search.PinpointSearchActivity;
import com.solmetix.entity.FieldInfoBean;
import com.solmetix.entity.PinpointEarcardSearchBean;
import com.solmetix.entity.PinpointListDataBean;
import com.solmetix.entity.PinpointUnitUnColumnBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClickUtils;
import unnamed.DrawableResources3;
import unnamed.EventBus3;
import unnamed.LayoutIds;
import unnamed.ViewIds2;

public class PinpointUnitColListActivity extends BaseActivity implements View.OnClickListener, OnRefreshListener, PinpointUnitColListContract.View {


    /**
     * Created in initView2; every server call on this screen goes through it.
     */
    public PinpointUnitColPresenter presenter;
    @Override
    public PinpointUnitColPresenter getPresenter(){return presenter;}

    @Override
    public int getLayoutId() {
        return LayoutIds.eartag_activity_pinpoint_unit_list;
    }

    @Override
    public void initView2() {
        presenter = new PinpointUnitColPresenter();
    }

    /**
     * Unit record from the intent. If its ear card is set, it preselects a row once, and its room
     * type, unit and bind type key every request.
     */
    public PinpointListDataBean.RecordsDTO recordsDto;
    /**
     * Field from the intent; without a field id the screen closes at once.
     */
    public FieldInfoBean fieldInfo;

    public PinpointUnitColAdapter adapter;
    /**
     * Unfiltered rows of the last successful load. Filtering and the duplicate check for loading
     * pigs read this list, not the adapter's data.
     */
    public List<PinpointUnitUnColumnBean.UnitItemBean> unitItems;

    public SmartRefreshLayout refreshLayout;
    public EditText searchEdit;

    /**
     * Created on first use and then reused; the Bluetooth callbacks check that it is showing
     * before forwarding to it.
     */
    public UpPigUnitPop upPigPop;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolBar.setmTitle("单元详情");
        toolBar.getRightImg().setVisibility(View.GONE);
        toolBar.setRightText(this, "操作");
        toolBar.setChildClickListener(
                view -> PinpointUnitColListActivity.this.onRightTextClick(view));
        recordsDto = getIntent().getParcelableExtra("recordsDTO");
        fieldInfo = getIntent().getParcelableExtra("currentFieldInfoBean");
        // A missing field or an empty field id ends the screen here, before any view setup or
        // request depends on it.
        if (fieldInfo==null||TextUtils.isEmpty(fieldInfo.getFieldId())){
            ToastUtils.showLong("未获取到场区数据");
            finish();
            return;
        }
        // An empty bind type defaults to "1", so getPageListData always receives a non-empty
        // value.
        if (TextUtils.isEmpty(recordsDto.getFbindType())){
            recordsDto.setFbindType("1");
        }

        // Builds the header label as province/city/field/, then room type, unit and the unit
        // suffix. For example, province A, city B, field C, room type R and unit 5 give "A/B/C/R5"
        // followed by the suffix. The same text is passed to every screen opened from here.
        StringBuilder sb = new StringBuilder();
        if (fieldInfo!=null){
            sb.append(fieldInfo.getProvinceName()).append("/");
            sb.append(fieldInfo.getCityName()).append("/");
            sb.append(fieldInfo.getFieldName()).append("/");
            sb.append(recordsDto.getFroomType());
            sb.append(recordsDto.getFunit()).append("单元");
        }
        unitInfoText.setText(sb.toString());

        adapter = new PinpointUnitColAdapter(LayoutIds.eartag_item_pinpoint_unit_list);
        adapter.setOnItemClickListener(
                (adapter, view, position)->PinpointUnitColListActivity.this.onItemClick(adapter, view, position));
        recyclerView.setAdapter(adapter);
        // The status layout appears when the adapter has no rows, for example after pageListData
        // passes null for an empty unit.
        adapter.setEmptyView(LayoutIds.common_layout_status,recyclerView);

        // Fires onRefresh, which clears the search and loads the unit; this is the first load.
        refreshLayout.autoRefresh();
        // Status changes update both the on-screen label and, when it is open, the load-pigs
        // popup.
        EventBus3.get("eartag_ble_status", Integer.class
        ).observe(this, integer -> PinpointUnitColListActivity.this.onBluetoothStatusChanged(integer));
        EventBus3.get("eartag_ble_message", String.class
        ).observe(this, earcardID -> PinpointUnitColListActivity.this.onBluetoothMessage(earcardID));
    }

    private void onRightTextClick(View v) {
        if (v==toolBar.getRightTextView()){
            showOperaMenu();
        }
    }

    /**
     * Keeps the rows whose ear card contains the search text and shows them as a new list, so
     * unitItems is never altered. For example, key "123456" keeps "9123456" and drops "1230456".
     * Does nothing before the first load.
     */
    public final void applyFilter() {
        if (unitItems!=null){
            String searchKey = searchEdit.getText().toString();
            List<PinpointUnitUnColumnBean.UnitItemBean> filterList = new ArrayList<>();
            for (PinpointUnitUnColumnBean.UnitItemBean unit :unitItems) {
                if (unit.getEarCard().contains(searchKey)){
                    filterList.add(unit);
                }
            }
            adapter.setNewData(filterList);
        }
    }

    private void onBluetoothStatusChanged(Integer status) {
        if (bluetoothStatusText !=null){
            bluetoothStatusText.setText(
                    EartagBleManager.getInstance().getStatusText(status));
        }
        if (upPigPop!=null&&upPigPop.isShowing()){
            upPigPop.setBluetoothStatus(
                    EartagBleManager.getInstance().getStatusText(status));
        }
    }

    /**
     * An ear card read over Bluetooth goes to the popup if it is open. Otherwise it is searched
     * within this field, unit and room type, and searchDataList handles the answer.
     */
    private void onBluetoothMessage(String earcardID) {
        if (upPigPop!=null&&upPigPop.isShowing()){
            upPigPop.searchByText(earcardID);
        }else if (recordsDto!=null){
            presenter.searchKey(1, earcardID,
                    fieldInfo.getFieldId(),recordsDto.getFunit(), recordsDto.getFroomType());
        }
    }


    public PinpointOperaMenuPop operaMenuPop;

    /**
     * Four entries in this order. onOperaMenuSelected matches them by name, so renaming an entry
     * here requires the same rename there.
     */
    public final List<PinpointOperaMenuPop.MenuItem> buildOperaMenuItems()
    {
        List<PinpointOperaMenuPop.MenuItem> menuItems = new ArrayList<>();
        menuItems.add(new PinpointOperaMenuPop.MenuItem(DrawableResources3.eartag_icon_pinpoint_search,"耳号丢失查找"));
        menuItems.add(new PinpointOperaMenuPop.MenuItem(DrawableResources3.eartag_icon_pinpoint_outpig,"赶出猪只"));
        menuItems.add(new PinpointOperaMenuPop.MenuItem(DrawableResources3.eartag_icon_pinpoint_unit_clear,"单元清空"));
        menuItems.add(new PinpointOperaMenuPop.MenuItem(DrawableResources3.eartag_icon_pinpoint_up,"上猪"));
        return menuItems;
    }

    /**
     * The popup and its callback are built once; the items are set again after each show.
     */
    public final void showOperaMenu() {
        if (operaMenuPop==null){
            operaMenuPop = new PinpointOperaMenuPop(this);
            operaMenuPop.setCallback(item -> PinpointUnitColListActivity.this.onOperaMenuSelected(item));
        }
        operaMenuPop.showPopupBelowView(
                toolBar.getRightTextView());
        operaMenuPop.setMenuItems(buildOperaMenuItems());
    }

    /**
     * Dispatches on the item name. Clearing is refused when no rows are loaded; otherwise it waits
     * for confirmation in a dialog.
     */
    private void onOperaMenuSelected(PinpointOperaMenuPop.MenuItem item) {
        if (TextUtils.equals(item.getName(), "单元清空")){
            if (unitItems==null||unitItems.size()==0){
                ToastUtils.showLong("当前单元无数据");
                return;
            }
            MessageDialog.show(PinpointUnitColListActivity.this, "",
                    "将赶出单元所有猪只信息，是否确认？", "确定", "取消").setOkButton(
                    (baseDailog, v) -> PinpointUnitColListActivity.this.onClearConfirm(baseDailog, v));
        }else if (TextUtils.equals(item.getName(), "赶出猪只")){
            // Both the drive-out screen and the lost-ear-card screen receive the unit label and
            // the record.
            Intent intent = new Intent(this, PinpointOutOfPigActivity.class);
            intent.putExtra("UnitInfo", unitInfoText.getText().toString());
            intent.putExtra("RecordsDTO", recordsDto);
            startActivity(intent);
        }else if (TextUtils.equals(item.getName(), "耳号丢失查找")){
            Intent intent = new Intent(this, PinpointSearchActivity.class);
            intent.putExtra("UnitInfo", unitInfoText.getText().toString());
            intent.putExtra("RecordsDTO", recordsDto);
            startActivity(intent);
        }else if (TextUtils.equals(item.getName(), "上猪")){
            showUpPigPop();
        }
    }




    /**
     * Clears the unit identified by field id, room type and unit. On success the presenter calls
     * unitClearSuccess, which closes the screen.
     */
    private boolean onClearConfirm(BaseDialog baseDailog, View v) {
        presenter.clearUnitData(
                fieldInfo.getFieldId(),recordsDto.getFroomType(),recordsDto.getFunit());
        return false;
    }

    /**
     * On every show, the popup receives the current Bluetooth status text, the record and the
     * field's region code, so values that changed since it was created are passed again.
     */
    public final void showUpPigPop() {
        if (upPigPop==null){
            upPigPop = new UpPigUnitPop(this);
            upPigPop.setCallback(new UpPigUnitPop.UpPigUnitPopCallback() {
                @Override
                public boolean checkHaveUpPig(PinpointEarcardSearchBean pinpointEarcardSearchBean) {
                    if (unitItems!=null&&unitItems.size()!=0){
                        for (PinpointUnitUnColumnBean.UnitItemBean unit : unitItems){
                            if (TextUtils.equals(unit.getEarCard(),pinpointEarcardSearchBean.getEarCardID())&&
                                    TextUtils.equals(unit.getFbatchNo(),pinpointEarcardSearchBean.getFbatchNo())){
                                return true;
                            }
                        }
                    }
                    return false;
                }

                @Override
                public void upPigSuccess() {
                    // Reloads the unit so the list includes the newly loaded pigs.
                    refreshLayout.autoRefresh();
                }
            });
        }
        upPigPop.showUpContainsViewNoScale(
                findViewById(ViewIds2.rootView));
        upPigPop.setBluetoothStatus(EartagBleManager.getInstance().currentStatusText());
        upPigPop.setRecordAndRegion(recordsDto, fieldInfo.getRegionCode());
    }




    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Repeated taps on the same view in quick succession are dropped.
        if (ClickUtils.isFastDoubleClick(id)){
            return;
        }
        // Tapping the search field opens the load-pigs popup.
        if (id==ViewIds2.ed_search){
            showUpPigPop();
        }
    }

    /**
     * Reads the row from the adapter's current data, which may be the filtered list, so the
     * position matches what the user sees. The type info is the type name directly followed by the
     * day age.
     */
    private void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        PinpointUnitUnColumnBean.UnitItemBean item =
                (PinpointUnitUnColumnBean.UnitItemBean) adapter.getData().get(position);
        Intent intent = new Intent(this, PinpointDetailActivity.class);
        intent.putExtra("UnitInfo", unitInfoText.getText().toString());
        intent.putExtra("TypeInfo", item.getTypeName()+item.getDayOld());
        intent.putExtra("EarCard", item.getEarCard());
        intent.putExtra("FbatchNo", item.getFbatchNo());
        intent.putExtra("FsegmentId", item.getFsegmentID());
        startActivity(intent);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Empties the search box first; the watcher then shows the old full list until the new
        // data arrives.
        searchEdit.setText("");
        presenter.getPageListData(fieldInfo.getFieldId(),
                recordsDto.getFroomType(), recordsDto.getFunit(), recordsDto.getFbindType());
    }

    public TextView unitInfoText;

    public TextView segmentText;
    public TextView pickText;
    public TextView blankPigText;
    public RecyclerView recyclerView;
    public TextView bluetoothStatusText;

    @Override
    public void initArguments(@Nullable Bundle arguments) {
        // Binds all views and listeners that initData and the refresh rely on.
        unitInfoText = findViewById(ViewIds2.tv_unit_info);

        segmentText = findViewById(ViewIds2.tv_segment_value);
        pickText = findViewById(ViewIds2.tv_pick_value);
        blankPigText = findViewById(ViewIds2.tv_empty_value);
        recyclerView = findViewById(ViewIds2.recyclerView);
        bluetoothStatusText = findViewById(ViewIds2.tv_bluetooth_statu);

        refreshLayout = findViewById(ViewIds2.refresh_layout);
        // Only pull-to-refresh is used; the whole unit loads in one request.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);

        searchEdit = findViewById(ViewIds2.ed_search);
        searchEdit.addTextChangedListener(new TextWatcher() {
            // The last text that was filtered on, so the same text is not filtered twice.
            public String lastSearchText = "";
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text restores the full list. Text of 1 to 5 characters changes nothing,
                // and from 6 characters on each new value filters. For example, "12345" keeps the
                // current list and "123456" filters it.
                if (s.toString().length()==0){
                    lastSearchText = "";
                    if (unitItems!=null){
                        adapter.setNewData(unitItems);
                    }
                }else if (s.toString().length()>=6&&!TextUtils.equals(lastSearchText, s.toString())){
                    lastSearchText = s.toString();
                    applyFilter();
                }
            }
        });
    }


    @Override
    public void refreshFinish() {
        // Stops the pull-to-refresh animation; the presenter also calls this when loading fails.
        refreshLayout.finishRefresh();
    }

    @Override
    public void pageListData(BaseBean<PinpointUnitUnColumnBean> baseBean) {
        // The result counts as empty when there is no data, no row list, or an empty row list.
        refreshFinish();

        boolean isEmpty = false;
        if (baseBean.getData()==null||baseBean.getData().getStyUnitDetails()==null
                ||baseBean.getData().getStyUnitDetails().size()==0){
            isEmpty = true;
        }
        // The master list is cleared and refilled in place, not replaced.
        if (unitItems==null){
            unitItems = new ArrayList<>();
        }
        unitItems.clear();
        // The record's ear card preselects a row only on the first load. It is cleared right
        // after, so later refreshes select nothing.
        if (!TextUtils.isEmpty(recordsDto.getEarCard())){
            PinpointUnitUnColumnBean.UnitItemBean defaultSelect = new PinpointUnitUnColumnBean.UnitItemBean();
            defaultSelect.setEarCard(recordsDto.getEarCard());

            recordsDto.setEarCard("");
            adapter.setSelectedItem(defaultSelect);
        }else{
            adapter.setSelectedItem(null);
        }
        // The counts update only when the response carries them; otherwise the previous values
        // stay.
        if (baseBean.getData()!=null&&baseBean.getData().getStyPigNumVO()!=null){
            segmentText.setText(baseBean.getData().getStyPigNumVO().getStyNum());
            pickText.setText(baseBean.getData().getStyPigNumVO().getStyPigNum());
            blankPigText.setText(baseBean.getData().getStyPigNumVO().getBlankStyNum());
        }
        if (isEmpty){
            // Passing null leaves the adapter empty, so the empty view shows.
            adapter.setNewData(null);
        }else{
            unitItems.addAll(baseBean.getData().getStyUnitDetails());
            adapter.setNewData(
                    baseBean.getData().getStyUnitDetails());
        }
    }

    @Override
    public void searchDataList(List<PinpointEarcardSearchBean> dataList, int pageNum) {
        // No hit means the pig is not in this unit; the user is told and nothing else changes.
        if (dataList==null||dataList.size()==0){
            ToastUtils.showLong("该猪只未在该单元，请返回主页面查询!");
            return;
        }
        // Only the first hit is used. Writing its ear card into the search box lets the watcher
        // filter the list to it, as long as the card has at least six characters; the cursor then
        // moves to the end.
        searchEdit.setText(dataList.get(0).getEarCardID());
        searchEdit.setSelection(
                searchEdit.getText().toString().length());
    }

    @Override
    public void unitClearSuccess() {
        ToastUtils.showLong("该单元数据已清空");
        finish();
    }
}
