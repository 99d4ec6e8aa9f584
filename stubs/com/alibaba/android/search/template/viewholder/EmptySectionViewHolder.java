/*
 * Stand-in for the host app's search module templates (com.alibaba.android.search.template), which
 * are not rebuilt: a section's row that shows nothing of its own (a gap between sections).
 */
package com.alibaba.android.search.template.viewholder;

import android.view.View;

import com.alibaba.android.search.template.adapter.SearchSectionAdapter;

public class EmptySectionViewHolder extends BaseSectionViewHolder {

    public EmptySectionViewHolder(SearchSectionAdapter adapter, View itemView) {
        super(adapter, itemView);
    }

    @Override
    public void bind(SearchSectionAdapter.Section section) {
    }
}
