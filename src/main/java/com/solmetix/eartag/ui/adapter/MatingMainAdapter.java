package com.solmetix.eartag.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solmetix.entity.BatchListBean;

import org.jetbrains.annotations.NotNull;

import unnamed.ViewIds2;

public class MatingMainAdapter extends BaseQuickAdapter<BatchListBean.list, BaseViewHolder> {
    public MatingMainAdapter(int layoutResId) {
        super(layoutResId);
    }
    @Override
    public void convert(@NotNull BaseViewHolder holder, BatchListBean.list list) {
        holder.setText(ViewIds2.tv_beach_text, "批次号: "+list.getBatchNo());
        holder.setText(ViewIds2.tv_beach_num, "批次信息: "+list.getBatchInfoNew());
        holder.setText(ViewIds2.tv_count, list.getCount()+"");

        // Times longer than 10 characters are cut to the first 10, e.g. a 19-character value shows
        // 10. Shorter values are shown as they are.
        if (list.getCrtTime().length()>10){
            holder.setText(ViewIds2.tv_cre_time, list.getCrtTime().substring(0,10));
        } else {
            holder.setText(ViewIds2.tv_cre_time, list.getCrtTime());
        }
    }
}
