/*
 * Stand-in for the host app's search module templates (com.alibaba.android.search.template), which
 * are not rebuilt: the row of one section of a result list.
 */
package com.alibaba.android.search.template.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.search.template.adapter.SearchSectionAdapter;

public abstract class BaseSectionViewHolder extends RecyclerView.ViewHolder {
    public final SearchSectionAdapter adapter;

    public BaseSectionViewHolder(SearchSectionAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }

    public abstract void bind(SearchSectionAdapter.Section section);
}
