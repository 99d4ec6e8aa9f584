/*
 * Stand-in for the host app's search module templates (com.alibaba.android.search.template), which
 * are not rebuilt: a section's row with its title.
 */
package com.alibaba.android.search.template.viewholder;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.search.template.adapter.SearchSectionAdapter;

public class CommonSectionViewHolder extends BaseSectionViewHolder {

    public CommonSectionViewHolder(SearchSectionAdapter adapter, View itemView) {
        super(adapter, itemView);
    }

    @Override
    public void bind(SearchSectionAdapter.Section section) {
        ((TextView) itemView.findViewById(unnamed.R.id.tv_title)).setText(section.title);
    }
}
