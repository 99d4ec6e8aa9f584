/*
 * Binds each KeyData entry to a list row, showing its name and mirroring its select flag in the
 * row's selected state.
 */
package com.solmetix.eartag.widget.Pop_SelectPlace;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solmetix.entity.KeyData;

import unnamed.ViewIds2;

public class CommonItemSelectLeftAdapter<P> extends BaseQuickAdapter<KeyData<P>, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder helper, KeyData<P> item) {
        helper.setText(ViewIds2.name, item.getName());
        View nameView = helper.getView(ViewIds2.name);
        // The selected state lets a state-dependent background or text color mark the chosen
        // entry.
        nameView.setSelected(item.isSelect());
    }

    protected CommonItemSelectLeftAdapter() {
        super(0);
    }

}
