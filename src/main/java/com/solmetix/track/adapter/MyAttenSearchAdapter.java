/*
 * Lists search results by putting each row's field name into the single text view of the attention
 * search item layout. MyAttenSimpleAdapter and StringListAdapter fill that same layout and text
 * view.
 */
package com.solmetix.track.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solmetix.track.entity.FileSearchBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.LayoutIds;
import unnamed.ViewIds3;

public class MyAttenSearchAdapter extends BaseQuickAdapter<FileSearchBean.RowsBean, BaseViewHolder> {

    public MyAttenSearchAdapter() {
        super(LayoutIds.track_item_attention_search);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @Nullable FileSearchBean.RowsBean commonBean) {
        holder.setText(ViewIds3.tv_content, commonBean.getFieldName());

    }

}
