/*
 * Lists strings with one text view per row and highlights at most one row with a blue background;
 * setSelectedPosition moves the highlight.
 */
package com.solmetix.track.ui.unitpatrol;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.Colors;
import unnamed.Drawables;
import unnamed.Ids;
import com.blankj.utilcode.util.ColorUtils;

public class LanWeiAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Layout position of the highlighted row; -1, the starting value, highlights no row.
     */
    public int selectedPosition = -1;

    public LanWeiAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @Nullable String item) {
        holder.setText(Ids.tv_lan_wei, item);
        if(selectedPosition==holder.getLayoutPosition()){
            holder.setTextColor(Ids.tv_lan_wei, ColorUtils.getColor(Colors.color_000000_ffffff_night));
            holder.setBackgroundRes(Ids.tv_lan_wei, Drawables.track_shape_common_blue1c90f7_4dp);
        }else{
            holder.setTextColor(Ids.tv_lan_wei, ColorUtils.getColor(Colors.color_ffffff_000000_night));
            holder.setBackgroundRes(Ids.tv_lan_wei, Drawables.shape_f8fbff_4dp);
        }
    }

    public void setSelectedPosition(int position){
        selectedPosition = position;
        // Rebinds every row so the previously selected one goes back to the plain style.
        notifyDataSetChanged();
    }
}
