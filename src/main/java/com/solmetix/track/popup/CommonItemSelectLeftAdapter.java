/*
 * Binds entries to a single-text row: each row shows the entry's name, and its select flag sets
 * the name view's selected state, which the popup's click handler flips.
 */
package com.solmetix.track.popup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solmetix.track.entity.KeyData;

import unnamed.LayoutIds;
import unnamed.ViewIds3;

public class CommonItemSelectLeftAdapter<P> extends BaseQuickAdapter<KeyData<P>, BaseViewHolder> {
    public CommonItemSelectLeftAdapter() {
        super(LayoutIds.track_item_text_left_blue);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, KeyData<P> pkeyData) {
        baseViewHolder.setText(ViewIds3.name, pkeyData.getName());
        baseViewHolder.getView(ViewIds3.name).setSelected(pkeyData.isSelect());
    }
}
