/*
 * Screen for moving pigs out of a housing unit. It receives the unit record through the intent,
 * loads that unit's animals, and lets the user add ear tags found through a search popup fed by
 * Bluetooth status and message events. A tag is accepted only if it belongs to the loaded unit and
 * is not already listed. Submitting sends the listed ear card IDs, and on success the screen
 * reloads the unit and clears the list. The units field, filled asynchronously by the presenter,
 * is what every lookup checks against.
 */
package com.solmetix.eartag.ui.pinpoint.outof;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solmetix.common.base.baseactivity.BaseActivity;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.eartag.manager.EartagBleManager;
import com.solmetix.eartag.ui.pinpoint.search.pop.SearchEartagUnitPop;
import com.solmetix.entity.PinpointEarcardSearchBean;
import com.solmetix.entity.PinpointListDataBean;
import com.solmetix.entity.PinpointUnitUnColumnBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClickUtils;
import unnamed.EventBus3;
import unnamed.LayoutIds;
import unnamed.ViewIds2;

@SuppressLint("SetTextI18n")
public class PinpointOutOfPigActivity extends
        BaseActivity implements PinpointOutOfPigContract.View, View.OnClickListener {

    public TextView searchButton;
    public TextView unitInfoView;
    public TextView outCountView;
    public TextView outPigButton;

    public RecyclerView recyclerView;
    public PinpointOutOfPigPresenter presenter;
    /**
     * Taken from the intent in initData and reused for every unit reload and for resetting the
     * search popup. Lookups are blocked by the early finish in initData when it is missing.
     */
    public PinpointListDataBean.RecordsDTO record;

    public BaseQuickAdapter<PinpointUnitUnColumnBean.UnitItemBean, BaseViewHolder> adapter;
    /**
     * Null until the first unit reply arrives, and replaced wholesale on each reply. Until then
     * findUnit rejects every tag.
     */
    public List<PinpointUnitUnColumnBean.UnitItemBean> units;

    public SearchEartagUnitPop searchPop;


    @Override
    public int getLayoutId() {
        return LayoutIds.eartag_activity_pinpoint_outof_pig;
    }

    @Override
    public void initView2() {
        // The presenter is created here, before initData uses it to request the unit list.
        presenter = new PinpointOutOfPigPresenter();
    }

    @Override
    public PinpointOutOfPigPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void initArguments(@Nullable Bundle arguments) {
        unitInfoView = findViewById(ViewIds2.tv_unit_info);
        outCountView = findViewById(ViewIds2.tv_out_count);
        outPigButton = findViewById(ViewIds2.tv_out_pig);
        outPigButton.setOnClickListener(this);
        searchButton = findViewById(ViewIds2.ed_search);
        searchButton.setOnClickListener(this);

        recyclerView = findViewById(ViewIds2.recycler_view);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolBar.setmTitle("赶出猪只");
        String unit_info = getIntent().getStringExtra("UnitInfo");
        if (!TextUtils.isEmpty(unit_info)){
            unitInfoView.setText(unit_info);
        }

        // The record is required: without it the activity finishes and returns before getUnitList,
        // the adapter and the event observers are set up.
        PinpointListDataBean.RecordsDTO record = getIntent().getParcelableExtra("RecordsDTO");
        this.record = record;
        if (record == null){
            ToastUtils.showLong("未获取到场区数据无法进行操作");
            finish();
            return;
        }

        presenter.getUnitList(record.getFfieldCode(),record.getFroomType(),record.getFunit(),record.getFbindType());

        initAdapter();

        // Bluetooth status and message events are observed with this activity as owner. They are
        // forwarded only while the search popup is showing and are otherwise dropped.
        EventBus3.get(
                "eartag_ble_status",
                Integer.class
        ).observe(this, integer -> updateBleStatus(integer));
        EventBus3.get("eartag_ble_message", String.class).observe(this, this::updateBleMessage);
    }

    private void updateBleStatus(Integer status){
        if (searchPop != null && searchPop.isShowing()){
            searchPop.showBleStatus(EartagBleManager.getInstance().getStatusText(status));
        }
    }

    private void updateBleMessage(String message){
        if (searchPop != null && searchPop.isShowing()){
            searchPop.onBleMessage(message);
        }
    }

    /**
     * The tag must first match an item of the loaded unit. The current list is then checked for
     * the same ear card and batch number pair. A match stops the add with a toast, and otherwise
     * the unit's own item, not the search bean, is inserted at the top.
     */
    private void addEarCard(PinpointEarcardSearchBean bean){
        PinpointUnitUnColumnBean.UnitItemBean find=  findUnit(bean);
        if (find == null){
            ToastUtils.showLong("该耳牌不在当前单元");
            return;
        }
        boolean repeat = false;
        for (int i = 0;i < adapter.getData().size();i++){
            PinpointUnitUnColumnBean.UnitItemBean itemBean = adapter.getData().get(i);
            if (TextUtils.equals(bean.getEarCardID(),itemBean.getEarCard())
                    && TextUtils.equals(bean.getFbatchNo(),itemBean.getFbatchNo())){
                repeat = true;
                ToastUtils.showLong("该耳牌已经在赶出列表中");
                break;
            }
        }
        if (!repeat){
            adapter.addData(0,find);
            updateCount();
        }
    }


    /**
     * The count is always taken from the adapter's data, so it must be called after every add,
     * remove or clear to keep the label in step.
     */
    public final void updateCount(){
        int count = adapter.getData().size();
        outCountView.setText("共计" + count + "头");
    }

    /**
     * Returns the first unit item whose batch number and ear card both equal the search result. It
     * returns null when either input is null or nothing matches.
     */
    public final PinpointUnitUnColumnBean.UnitItemBean findUnit(
            PinpointEarcardSearchBean bean
    ){
        if (units == null || bean == null){
            return null;
        }
        for (PinpointUnitUnColumnBean.UnitItemBean unitItemBean : units) {
            if (TextUtils.equals(unitItemBean.getFbatchNo(),bean.getFbatchNo())
                    && TextUtils.equals(unitItemBean.getEarCard(),bean.getEarCardID())){
                return unitItemBean;
            }
        }

        return null;
    }

    public final void initAdapter() {
        (adapter = new BaseQuickAdapter<PinpointUnitUnColumnBean.UnitItemBean, BaseViewHolder>(LayoutIds.eartag_item_outof_pig) {
            @Override
            public void convert(@NonNull BaseViewHolder holder, PinpointUnitUnColumnBean.UnitItemBean item) {
                TextView typeView = holder.getView(ViewIds2.tv_type);
                // -1 marks an age that could not be parsed, including a null value. For example,
                // "120" shows the type name with "120" on a second line, while "abc" or "-3" shows
                // the type name alone.
                int dayOld = -1;
                try {
                    dayOld = Integer.parseInt(item.getDayOld());
                }catch (Exception e){
                    e.printStackTrace();
                }
                typeView.setText(item.getTypeName()+ (
                        dayOld >= 0 ? "\n" + item.getDayOld() : ""
                ));
                typeView.setBackgroundResource(item.getTypeBg());
                ((TextView) holder.getView(ViewIds2.tv_earcard)).setText(item.getEarCard());
                // Taps on the row's right child are reported to the item-child listener set below,
                // which removes the row.
                holder.addOnClickListener(ViewIds2.right);
            }
        }).setOnItemChildClickListener((adapter, view, position) -> {
            removeItem(adapter,view,position);
        });
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(LayoutIds.common_layout_status,recyclerView);
    }

    /**
     * Only clicks on the right child remove a row; the view ID check ignores any other child.
     */
    private void removeItem(BaseQuickAdapter adapter, View view, int positon) {
        if (view.getId() == ViewIds2.right) {
            //删除
            this.adapter.remove(positon);
            updateCount();
        }
    }

    /**
     * The popup is created once and reused, with addEarCard as its result callback. Each showing
     * refreshes its Bluetooth status text and resets it to the current record.
     */
    public final void showSearchPop() {
        if (searchPop == null) {
            searchPop = new SearchEartagUnitPop(this,1);
            searchPop.setCallback(
                    this::addEarCard
            );
        }
        searchPop.showUpContainsViewNoScale(findViewById(ViewIds2.rootView));
        searchPop.showBleStatus(EartagBleManager.getInstance().currentStatusText());
        searchPop.resetWithRecord(record);
    }

    @Override
    public void onClick(View v) {
        // Repeated taps on the same view within the double-click window are ignored, which keeps a
        // second submit from being sent straight after the first.
        if (ClickUtils.isFastDoubleClick(v.getId())) {
            return;
        }
        if (v.getId() == ViewIds2.ed_search) {
            showSearchPop();
        } else if (v.getId() == ViewIds2.tv_out_pig) {
            if (adapter.getData().size() == 0){
                ToastUtils.showLong("您未选择需要赶猪的耳牌号");
                return;
            }
            // Only the ear card IDs are submitted; batch numbers used for matching are not sent.
            List<String> list = new ArrayList<>();
            for (PinpointUnitUnColumnBean.UnitItemBean datum : adapter.getData()) {
                list.add(datum.getEarCard());
            }
            presenter.outOfPig(list);
        }

    }

    @Override
    public void unitDataList(List<PinpointUnitUnColumnBean.UnitItemBean> units) {
        this.units = units;
    }

    @Override
    public void outOfPigSuccess(BaseBean<Object> baseBean) {
        // On success the unit is reloaded from the server and the list is cleared, so tags already
        // moved out cannot be submitted again. Any server message is shown whether or not the call
        // succeeded.
        if (baseBean.isRel()) {
            presenter.getUnitList(record.getFfieldCode(),record.getFroomType(),record.getFunit(),record.getFbindType());
            adapter.setNewData(null);
            updateCount();
        }
        if (!TextUtils.isEmpty(baseBean.getMessage())) {
            ToastUtils.showLong(baseBean.getMessage());
        }
    }

    @Override
    public void onError(String error) {

    }
}
