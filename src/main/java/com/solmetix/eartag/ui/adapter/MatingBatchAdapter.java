/*
 * Shows a checked or unchecked blue check icon for each mating batch, chosen by the item's
 * chose-state flag. Nothing else about the item is bound.
 */
package com.solmetix.eartag.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solmetix.entity.MatingBatchBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.DrawableResources3;
import unnamed.ViewIds2;

public class MatingBatchAdapter extends BaseQuickAdapter<MatingBatchBean, BaseViewHolder> {


    /**
     * The layout id and the optional starting list go straight to the superclass.
     */
    public MatingBatchAdapter(int layoutResId, @Nullable List<MatingBatchBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, MatingBatchBean item) {
        ImageView ivState = helper.getView(ViewIds2.iv_state);
        // The icon is set in both branches, so a reused holder never keeps another item's state.
        if (item.isChoseState()){
            ivState.setImageResource(DrawableResources3.icon_check_blue);
        } else {
            ivState.setImageResource(DrawableResources3.ic_uncheck_blue);
        }

    }
}
