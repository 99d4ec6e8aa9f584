/*
 * Binds each MyAttention item to a row of one layout by writing its field name into the name view.
 */
package com.solmetix.cleanproduction.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solmetix.cleanproduction.entity.MyAttention;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ResourceIds;
import unnamed.ViewIds;

public class AreaAttentionAdapter extends BaseQuickAdapter<MyAttention, BaseViewHolder> {
    public AreaAttentionAdapter() {
        super(ResourceIds.clean_item_area_attention);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @Nullable MyAttention myRoute) {
        // TextUtils.isEmpty counts null as empty, so a null item, a null name and an empty name
        // all show "--".
        if (myRoute != null && !TextUtils.isEmpty(myRoute.getFieldName())) {
            baseViewHolder.setText(ViewIds.name,myRoute.getFieldName());
        }else{
            baseViewHolder.setText(ViewIds.name,"--");
        }
    }
}
