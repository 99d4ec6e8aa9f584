/*
 * Binds RoseOdorListBean.RowsBean items to swipeable rows that show a 1-based number, a distance,
 * a creator and two times. editMode, changed through setEditMode, swaps the trailing arrow for a
 * selection box and turns swiping off on all rows.
 */
package com.solmetix.cleanproduction.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.solmetix.cleanproduction.entity.RoseOdorListBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.DrawableResources;
import unnamed.ResourceIds;
import unnamed.ViewIds;

/**
 * 玫瑰图列表Adapter
 */

public class RoseListAdapter extends BaseQuickAdapter<RoseOdorListBean.RowsBean, BaseViewHolder> {

    public boolean editMode = false;

    public RoseListAdapter() {
        super(ResourceIds.clean_item_rose_list);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @Nullable RoseOdorListBean.RowsBean item) {
        helper.addOnClickListener(ViewIds.ll_check);
        helper.addOnClickListener(ViewIds.content);
        helper.addOnClickListener(ViewIds.btnDelete);

        // setGone's true shows a view, so edit mode shows ll_check and removes iv_right, and
        // normal mode does the reverse.
        helper.setGone(ViewIds.ll_check, editMode);
        helper.setGone(ViewIds.iv_right, !editMode);

        SwipeMenuLayout swipeLayout = helper.getView(ViewIds.swipe_layout);
        swipeLayout.setSwipeEnable(!editMode);
        swipeLayout.setIos(false);

        // This is evaluated left to right, so position 0 becomes 1 and then the text "1".
        helper.setText(ViewIds.tv_no, helper.getAdapterPosition() + 1 + "");
        helper.setText(ViewIds.tv_jl, "传播距离：" + item.getDiffusionDistance());
        helper.setText(ViewIds.tv_name, "创建人：" + item.getCrtName());
        helper.setText(ViewIds.tv_time, "闻臭开始时间:  " + item.getStartTime());
        helper.setText(ViewIds.tv_end_time, "闻臭结束时间:  " + item.getCrtTime());
        // The check icon follows each item's own isCheck flag, whatever the mode.
        helper.setBackgroundRes(ViewIds.iv_check, item.isCheck() ? DrawableResources.icon_userselect : DrawableResources.icon_userno_select);
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // This is needed so rows already on screen pick up the new mode.
        this.notifyDataSetChanged();
    }
}
