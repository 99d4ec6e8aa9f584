/*
 * Renders the small symptom types of one UnlineUnKnowBean group as pills in the same layout
 * TrackSymptoChildAdapter uses. Checked pills show a blue background with white text; unchecked
 * ones show the plain background with grey text. UnlineSymptomAdapter creates one per group on
 * every bind, and the check flag itself is changed outside this class.
 */
package com.solmetix.track.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solmetix.track.entity.UnlineUnKnowBean;

import org.jetbrains.annotations.NotNull;

import unnamed.LayoutIds;
import unnamed.DrawableResources4;
import unnamed.ColorResources;
import unnamed.ViewIds3;

public class UnlineSymptoChildAdapter extends BaseQuickAdapter<UnlineUnKnowBean.Children, BaseViewHolder> {
    public final Context context;

    public UnlineSymptoChildAdapter(Context context) {
        super(LayoutIds.track_item_sympto_child);
        this.context = context;

    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, UnlineUnKnowBean.Children childrenDTO) {
        holder.setText(ViewIds3.tv_name, childrenDTO.getSmallSymptomType());
        // Both branches set the background and the text color, so a rebound pill shows only its
        // current state.
        if (childrenDTO.isCheck()) {

            holder.setBackgroundRes(ViewIds3.tv_name, DrawableResources4.shape_common_blue_25dp);
            holder.setTextColor(ViewIds3.tv_name, context.getResources().getColor(ColorResources.color_ffffff_ffffff));
        } else {
            holder.setTextColor(ViewIds3.tv_name, context.getResources().getColor(ColorResources.color_666666_acacac));
            holder.setBackgroundRes(ViewIds3.tv_name, DrawableResources4.shape_three_bg_25dp);
        }
    }
}
