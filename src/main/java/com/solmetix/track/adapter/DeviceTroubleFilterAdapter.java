/*
 * Shows each trouble filter as a pill with its name followed by its count and "台"; e.g. name "X"
 * with count 5 reads "X5台".
 */
package com.solmetix.track.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solmetix.track.entity.DeviceTroubleFilterBean;

import org.jetbrains.annotations.NotNull;

import unnamed.LayoutIds;
import unnamed.DrawableResources4;
import unnamed.ViewIds3;

public class DeviceTroubleFilterAdapter extends BaseQuickAdapter<DeviceTroubleFilterBean, BaseViewHolder> {

    public DeviceTroubleFilterAdapter() {
        super(LayoutIds.track_item_trouble);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, DeviceTroubleFilterBean bean) {
        String name=bean.getName();
        holder.setText(ViewIds3.tv_name,name+bean.getNum()+"台");
        // The item at position 0, and any name containing "定位" or "预置点", gets the shape_ffdddc
        // background; all other items get shape_three. The first-item rule reads the adapter
        // position, so it follows whichever item sits first.
        if (holder.getAdapterPosition()==0||name.contains("定位")||name.contains("预置点")){
            holder.setBackgroundRes(ViewIds3.tv_name, DrawableResources4.shape_ffdddc_bg_25dp);
        }else{
            holder.setBackgroundRes(ViewIds3.tv_name, DrawableResources4.shape_three_bg_25dp);
        }

    }
}
