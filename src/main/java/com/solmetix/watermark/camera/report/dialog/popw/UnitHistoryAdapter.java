/*
 * Adapter for the unit-history chips: it is built directly with the list of history Place entries
 * and binds each entry's title into the label view of the flex chip layout, with no selection
 * state.
 */
package com.solmetix.watermark.camera.report.dialog.popw;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solmetix.watermark.entity.Place;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.LayoutIds;
import unnamed.ResourceIds7;

public class UnitHistoryAdapter extends BaseQuickAdapter<Place, BaseViewHolder> {
    public UnitHistoryAdapter(List<Place> data) {
        super(LayoutIds.watermark_item_flex_unithistory, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, Place item) {
        baseViewHolder.setText(ResourceIds7.labname, item.getTitle());
    }
}
