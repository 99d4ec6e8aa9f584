/*
 * Lists non-deployed symptom statuses as rows with a name and a right-side icon: icon_check_blue
 * when the bean is checked, ic_uncheck_blue otherwise. A changed check flag shows only after the
 * item is rebound.
 */
package com.solmetix.track.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solmetix.track.entity.NoPloyedStatuBean;

import org.jetbrains.annotations.NotNull;

import unnamed.LayoutIds;
import unnamed.DrawableResources4;
import unnamed.ViewIds3;

public class UnPloyedSymptoAdapter extends BaseQuickAdapter<NoPloyedStatuBean, BaseViewHolder> {

    public UnPloyedSymptoAdapter() {
        super(LayoutIds.track_item_devicesypto_unployed);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, NoPloyedStatuBean unployedBean) {
        holder.setText(ViewIds3.tv_name, unployedBean.getName());
        holder.setBackgroundRes(ViewIds3.iv_right, unployedBean.isCheck()?DrawableResources4.icon_check_blue:DrawableResources4.ic_uncheck_blue);
    }
}
