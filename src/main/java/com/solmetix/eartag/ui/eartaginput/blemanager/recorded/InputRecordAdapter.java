/*
 * Binds each EarTagCardInfor row of the record list to the item layout, showing its bind time
 * after an entry-time label, its electronic ear mark and its ear card id; the activity supplies
 * the rows through setNewData and addData.
 */
package com.solmetix.eartag.ui.eartaginput.blemanager.recorded;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solmetix.entity.EarTagCardInfor;

import org.jetbrains.annotations.NotNull;

import unnamed.LayoutIds;
import unnamed.ViewIds;

public class InputRecordAdapter extends BaseQuickAdapter<EarTagCardInfor, BaseViewHolder> {

    public InputRecordAdapter() {
        super(LayoutIds.eartag_mating_recorded_item_layout);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, EarTagCardInfor item) {
        baseViewHolder.setText(ViewIds.tv_time, "录入时间:" + item.getElecBindTime());
        baseViewHolder.setText(ViewIds.tv_erbiao,item.getFelectronicEarMarkings());
        baseViewHolder.setText(ViewIds.tv_erpai,item.getEarCardId());
    }

}
