/*
 * Binds child cause items into a list row layout and shows their small symptom type as text. The
 * row is styled as selected or unselected from each item's check flag.
 */
package com.solmetix.track.ui.mytask.taskdeal;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solmetix.track.entity.OfflineCaseChild;

import org.jetbrains.annotations.NotNull;

import unnamed.ColorResources;
import unnamed.DrawableResources4;
import unnamed.LayoutIds;
import unnamed.ViewIds3;

public class MyTaskCauseChildAdapter extends BaseQuickAdapter<OfflineCaseChild, BaseViewHolder> {

    public final Context context;

    public MyTaskCauseChildAdapter(Context context) {
        super(LayoutIds.track_item_sympto_child);
        this.context = context;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, OfflineCaseChild item) {
        helper.setText(ViewIds3.tv_name, item.getSmallSymptomType());

        // The background and text color are both set in each branch because rows are reused. A
        // recycled row would otherwise keep the previous item's selection style.
        if (item.isCheck()) {
            helper.setBackgroundRes(ViewIds3.tv_name, DrawableResources4.shape_common_blue_25dp);
            helper.setTextColor(ViewIds3.tv_name, context.getResources().getColor(ColorResources.color_ffffff_ffffff));
        } else {
            helper.setTextColor(ViewIds3.tv_name, context.getResources().getColor(ColorResources.color_666666_acacac));
            helper.setBackgroundRes(ViewIds3.tv_name, DrawableResources4.shape_three_bg_25dp);
        }
    }

}
