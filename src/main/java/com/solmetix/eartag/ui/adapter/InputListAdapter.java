/*
 * Shows one recorded ear-tag entry per item: its entry time after a fixed label, its electronic
 * ear marking and its ear card ID, each set as plain text.
 */
package com.solmetix.eartag.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solmetix.entity.SampleEartagIDBean;

import org.jetbrains.annotations.NotNull;

import unnamed.LayoutIds;
import unnamed.ViewIds2;

public class InputListAdapter extends BaseQuickAdapter<SampleEartagIDBean.list, BaseViewHolder> {
    public InputListAdapter() {
        super(LayoutIds.eartag_mating_recorded_item_layout);
    }
    @Override
    public void convert(@NotNull BaseViewHolder holder, SampleEartagIDBean.list str) {
        // String concatenation means a null entry date shows as the label followed by "null".
        holder.setText(ViewIds2.tv_time, "录入时间:"+str.getEnterDate());
        holder.setText(ViewIds2.tv_erbiao, str.getFelectronicEarMarkings());
        holder.setText(ViewIds2.tv_erpai, str.getEarCardID());
    }
}
