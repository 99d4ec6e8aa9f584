/*
 * Shows each MyAttention entry as its field name in the attention search item layout. The search
 * result adapter fills the same layout and text view, so both lists look alike.
 */
package com.solmetix.track.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solmetix.track.entity.MyAttention;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.LayoutIds;
import unnamed.ViewIds3;

public class MyAttenSimpleAdapter extends BaseQuickAdapter<MyAttention, BaseViewHolder> {

    public MyAttenSimpleAdapter() {
        super(LayoutIds.track_item_attention_search);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @Nullable MyAttention commonBean) {
        holder.setText(ViewIds3.tv_content, commonBean.getFieldName());

    }


}
