/*
 * A screen for finding ear tags within one unit. It loads the unit's tag list for the record
 * passed in the intent and shows it with used and unused counters. The user marks tags found
 * through a search popup. The presenter fetches the list on start, on pull-to-refresh and after
 * the re-verify dialog is confirmed, each time with the same four record fields, and hands the
 * result back to pageListData. The popup receives Bluetooth status and scan messages from
 * EventBus3 and reports a chosen tag through markUnitVerified, which removes the matching row and
 * moves one count from unused to used.
 */
package com.solmetix.eartag.ui.pinpoint.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.solmetix.common.base.baseactivity.BaseActivity;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.eartag.manager.EartagBleManager;
import com.solmetix.eartag.ui.adapter.PinpointUnitColAdapter;
import com.solmetix.eartag.ui.pinpoint.search.pop.SearchEartagUnitPop;
import com.solmetix.entity.PinpointEarcardSearchBean;
import com.solmetix.entity.PinpointListDataBean;
import com.solmetix.entity.PinpointUnitUnColumnBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClickUtils;
import unnamed.EventBus3;
import unnamed.LayoutIds;
import unnamed.ViewIds2;

public class PinpointSearchActivity extends BaseActivity
        implements View.OnClickListener, OnRefreshListener, PinpointSearchContract.View {

    public TextView tvSearch;
    public TextView tvAgain;
    public SmartRefreshLayout refreshLayout;
    public PinpointUnitColAdapter unitAdapter;
    /**
     * Unit record taken from the intent. Its field code, room type, unit and bind type are the
     * query parameters for every list request, and the popup gets the record as its search scope.
     */
    public PinpointListDataBean.RecordsDTO record;

    public RecyclerView unitList;
    public TextView useCountView;
    public TextView unuseCountView;
    public TextView unitInfoView;

    public SearchEartagUnitPop searchPop;
    public PinpointSearchPresenter presenter;

    /**
     * The status code arrives on the eartag_ble_status bus channel and is shown only while the
     * popup is open, so updates sent while it is closed are dropped. The popup reads the current
     * status text when it is shown instead.
     */
    private void updateBleStatus(Integer status) {
        if (searchPop != null && searchPop.isShowing()) {
            searchPop.showBleStatus(EartagBleManager.getInstance().getStatusText(status));
        }
    }

    private void updateBleMessage(String orderMessage) {
        if (searchPop != null && searchPop.isShowing()) {
            searchPop.onBleMessage(orderMessage);
        }
    }

    /**
     * Runs when OK is pressed in the re-verify dialog. It reloads the list, and through
     * pageListData this resets the used counter to 0 and refills the rows.
     */
    private boolean onConfirmReVerify(BaseDialog dialog, View v) {
        presenter.getPageListData(TextUtils.isEmpty(record.getFfieldCode()) ? record.getFeedingField() : record.getFfieldCode(),
                        record.getFroomType(), record.getFunit(), record.getFbindType());
        return false;
    }


    //从查询弹框中选中了目标耳牌号
    private void markUnitVerified(PinpointEarcardSearchBean bean) {
        // Only the first row matching on both ear card ID and batch number is handled. A matching
        // row already marked finished ends the method with no change, and no match leaves
        // everything untouched.
        for (int i = 0; i < unitAdapter.getData().size(); i++) {
            if (TextUtils.equals(bean.getEarCardID(), unitAdapter.getData().get(i).getEarCard()) && TextUtils.equals(bean.getFbatchNo(), unitAdapter.getData().get(i).getFbatchNo())) {
                if (unitAdapter.getData().get(i).getIsFinished()) return;
                unitAdapter.getData().get(i).setIsFinished(true);
                // Removing the row at index i inside the loop causes no skipped elements, because
                // the method returns right after.
                unitAdapter.remove(i);
                String strUse = useCountView.getText().toString();     //已定位个数
                String strUnuse = unuseCountView.getText().toString();     //未定位个数
                // The counters hold plain integers written by pageListData; for example, used 2
                // and unused 7 become 3 and 6. If either text doesn't parse, the row is already
                // removed but the counters and toast are skipped.
                try {
                    int count = Integer.parseInt(strUse);
                    int count2 = Integer.parseInt(strUnuse);
                    useCountView.setText(String.valueOf(count + 1));
                    unuseCountView.setText(String.valueOf(count2 - 1));
                    ToastUtils.showShort("该耳牌号：" + bean.getEarCardID() + "已核销");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }

    public final void showSearchPop() {
        if (searchPop == null) {
            // The popup is created once, in mode 0, and the callback is attached only here, so
            // later openings reuse the same instance and callback.
            searchPop = new SearchEartagUnitPop(this, 0);
            searchPop.setCallback(this::markUnitVerified);
        }
        // On every showing, the popup gets the current Bluetooth text and is reset with the
        // current record, which clears the previous results and input.
        searchPop.showUpContainsViewNoScale(findViewById(ViewIds2.rootView));
        searchPop.showBleStatus(EartagBleManager.getInstance().currentStatusText());
        searchPop.resetWithRecord(record);//刷新数据
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Repeated taps on the same view within the ClickUtils interval are ignored.
        if (ClickUtils.isFastDoubleClick(id)) {
            return;
        }
        if (id == ViewIds2.tv_again) {
            // The list reloads only after OK; cancelling leaves it as it is.
            MessageDialog.show(this, "", "确认重新核销该单元耳号吗?若确认将重新核销!", "确定", "取消")
                    .setOkButton(this::onConfirmReVerify);

        } else if (id == ViewIds2.ed_search) {//跳转查询
            showSearchPop();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.getPageListData(TextUtils.isEmpty(record.getFfieldCode()) ? record.getFeedingField() : record.getFfieldCode(),
                record.getFroomType(), record.getFunit(), record.getFbindType());
    }

    /**
     * Needs the views bound in initArguments and the presenter created in initView2.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolBar.setmTitle("耳号丢失查找");
        unitInfoView.setText(getIntent().getStringExtra("UnitInfo"));
        record = getIntent().getParcelableExtra("RecordsDTO");
        // Without a record no query can be built, so the screen closes.
        if (record == null) {
            ToastUtils.showLong("未获取到场区数据无法进行操作");
            finish();
            return;
        }
        // An empty bind type and an empty field code are filled in on the record itself. Later
        // reloads and the popup's doSearch, which requires a field code, then see the same values.
        if (TextUtils.isEmpty(record.getFbindType())) {
            record.setFbindType("2");
        }
        if (TextUtils.isEmpty(record.getFfieldCode())) record.setFfieldCode(record.getFeedingField());
        presenter.getPageListData(TextUtils.isEmpty(record.getFfieldCode()) ? record.getFeedingField() : record.getFfieldCode(),
                record.getFroomType(), record.getFunit(), record.getFbindType());
        // pageListData writes into unitAdapter, so the adapter must be set before the list
        // response is handled.
        unitAdapter = new PinpointUnitColAdapter(LayoutIds.eartag_item_pinpoint_unit_list);
        unitList.setAdapter(unitAdapter);
        unitAdapter.setEmptyView(LayoutIds.common_layout_status, unitList);

        //监听蓝牙状态和数据
        EventBus3.get("eartag_ble_status", Integer.class).observe(this, this::updateBleStatus);
        // Scanned messages on the eartag_ble_message channel become source-1 searches in the
        // popup, again only while it is showing.
        EventBus3.get("eartag_ble_message", String.class).observe(this, this::updateBleMessage);
    }

    /**
     * Also stops the refresh spinner. The unused counter counts only rows with a non-empty ear
     * card, while the adapter receives the whole list; for example, 5 rows with 2 lacking an ear
     * card show unused 3 and 5 rows. An empty or missing list gives counters 0 and 0 and hands
     * null to the adapter, which then shows its empty view.
     */
    @Override
    public void pageListData(BaseBean<PinpointUnitUnColumnBean> data) {
        refreshFinish();
        int status = 1;
        if (data.getData() != null && data.getData().getStyUnitDetails() != null && data.getData().getStyUnitDetails().size() != 0) {
            status = 0;
        }
        List<PinpointUnitUnColumnBean.UnitItemBean> unUserData = data.getData() != null ? data.getData().getStyUnitDetails() : null;
        List<PinpointUnitUnColumnBean.UnitItemBean> itemBeans = new ArrayList<>();
        if (unUserData != null) {
            for (PinpointUnitUnColumnBean.UnitItemBean unUserDatum : unUserData) {
                if (!unUserDatum.getEarCard().isEmpty()) itemBeans.add(unUserDatum);
            }
        }
        // The used counter restarts at 0 on every load, so marks made by markUnitVerified don't
        // survive a refresh.
        useCountView.setText("0");
        unuseCountView.setText(Integer.toString(itemBeans.size()));
        if (status == 0) {
            unitAdapter.setNewData(data.getData().getStyUnitDetails());
        } else {
            unitAdapter.setNewData(null);
        }
    }

    @Override
    public void initArguments(@Nullable Bundle savedInstanceState) {
        unitInfoView = findViewById(ViewIds2.tv_unit_info);
        useCountView = findViewById(ViewIds2.tv_use_value);
        unuseCountView = findViewById(ViewIds2.tv_unuse_value);
        unitList = findViewById(ViewIds2.recyclerView);
        tvAgain = findViewById(ViewIds2.tv_again);
        tvAgain.setOnClickListener(this);
        refreshLayout = findViewById(ViewIds2.refresh_layout);
        // Only pull-to-refresh is used; the list isn't paged.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        tvSearch = findViewById(ViewIds2.ed_search);
        tvSearch.setOnClickListener(this);
    }

    @Override
    public PinpointSearchPresenter getPresenter() {
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.eartag_activity_pinpoint_search;
    }

    /**
     * The presenter is created here, and getPresenter returns null before this runs.
     */
    @Override
    public void initView2() {
        presenter = new PinpointSearchPresenter();
    }

    /**
     * The presenter also calls this when a request fails, so the spinner doesn't stay on.
     */
    @Override
    public void refreshFinish() {
        refreshLayout.finishRefresh();
    }
}
