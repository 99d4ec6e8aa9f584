/*
 * Binds OutAirListBean.Rows items to swipeable rows. For each row it registers child click
 * targets, fills the texts, and picks the status icon and action views from the status. The
 * editMode flag, changed through setEditMode, shows a selection box and stops swiping on every row
 * at once.
 */
package com.solmetix.cleanproduction.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.solmetix.cleanproduction.entity.OutAirListBean;

import org.jetbrains.annotations.NotNull;

import unnamed.DrawableResources;
import unnamed.ResourceIds;
import unnamed.ViewIds;

public class OutAirListAdapter extends BaseQuickAdapter<OutAirListBean.Rows, BaseViewHolder> {
    /**
     * convert reads this for each row, but assigning it directly leaves rows that are already
     * bound as they are until they rebind.
     */
    public boolean editMode = false;

    public OutAirListAdapter() {
        super(ResourceIds.clean_outairlist_item);
    }

    @Override
    public void convert(@NotNull final BaseViewHolder holder, OutAirListBean.Rows item) {
        // These child views report clicks to the adapter's child-click listener, and the
        // registration repeats on every bind.
        holder.addOnClickListener(ViewIds.ll_checkbox);
        holder.addOnClickListener(ViewIds.ll_content);
        holder.addOnClickListener(ViewIds.ll_check);
        holder.addOnClickListener(ViewIds.ll_delete);
        holder.addOnClickListener(ViewIds.ll_backcheck);

        holder.setText(ViewIds.tv_area, item.getAreaName() + "  " + item.getFieldName());
        holder.setText(ViewIds.tv_maxfar, item.getOdourDiffusionRange() + "m");
        holder.setText(ViewIds.tv_sensi_far, formatDistance(item.getSensitivePointDistance()) + "m");
        // 0 shows 否 and any other number shows 是, in this line and the next.
        holder.setText(ViewIds.tv_isdanger, item.getIsTrouble() == 0 ? "否" : "是");
        holder.setText(ViewIds.tv_isComplain, item.getIsComplain() == 0 ? "否" : "是");
        holder.setText(ViewIds.tv_odor_res, item.getOdourSource());
        holder.setText(ViewIds.tv_time, "闻臭时间：" + item.getSmellOdourTime());
        holder.setText(ViewIds.tv_declare_time, "申报时间：" + item.getCrtTime());

        // In this setGone, true shows a view and false makes it GONE. A NORMAL row shows ll_check
        // and ll_delete and hides ll_backcheck, and any other status does the reverse.
        if ("NORMAL".equals(item.getStatus())) {
            holder.setBackgroundRes(ViewIds.iv_status, DrawableResources.clean_uncheck);
            holder.setGone(ViewIds.ll_check, true);
            holder.setGone(ViewIds.ll_backcheck, false);
            holder.setGone(ViewIds.ll_delete, true);
        } else {
            holder.setBackgroundRes(ViewIds.iv_status, DrawableResources.clean_already_check);
            holder.setGone(ViewIds.ll_check, false);
            holder.setGone(ViewIds.ll_backcheck, true);
            holder.setGone(ViewIds.ll_delete, false);
        }

        holder.setGone(ViewIds.ll_checkbox, editMode);
        holder.setBackgroundRes(ViewIds.iv_check, item.isCheck() ? DrawableResources.clean_icon_blue_check : DrawableResources.icon_userno_select);
        ((SwipeMenuLayout) holder.getView(ViewIds.swipe_layout)).setSwipeEnable(!editMode);
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Rebinding all rows applies the new flag to the selection boxes and to swiping.
        this.notifyDataSetChanged();
    }

    /**
     * For example 350 gives "350", shown as "350m", and null gives "--", shown as "--m".
     */
    public final String formatDistance(Integer distance) {
        if (distance == null) {
            return "--";
        }
        return distance.toString();
    }
}
