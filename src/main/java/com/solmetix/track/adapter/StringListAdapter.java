/*
 * Shows a plain list of strings, putting each one unchanged into the text view of the shared
 * attention search item layout.
 */
package com.solmetix.track.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.LayoutIds;
import unnamed.ViewIds3;

public class StringListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public StringListAdapter() {
        super(LayoutIds.track_item_attention_search);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @Nullable String key) {
        holder.setText(ViewIds3.tv_content, key);
    }

}
