/*
 * Binds ear tag strings to rows, colouring the first occurrence of keyword and giving the row at
 * selectedPosition a different background. setKeyword and setSelectedPosition each store the value
 * and ask for the rows to be rebound.
 */
package com.solmetix.eartag.ui.eartaginput.blemanager.selecteartagpop;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.LayoutIds;
import unnamed.ResourceIds;
import unnamed.SpannableUtils;
import unnamed.ViewIds;

public class SelectEartagPopAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public String keyword;

    /**
     * -1 means no row is selected.
     */
    public int selectedPosition = -1;

    public SelectEartagPopAdapter(@Nullable List<String> data) {
        super(LayoutIds.eartag_batch_num_item, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, String item) {
        TextView batchNumTV = helper.getView(ViewIds.tv_batch_num);
        // Empty or null items show "--" and get no highlight.
        if (!TextUtils.isEmpty(item)) {
            batchNumTV.setText(item);
            // highlight the first occurrence of the keyword
            if (!TextUtils.isEmpty(keyword) && item.contains(keyword)) {
                // Example: item "CN00123456" with keyword "123456" gives indexOf 4, so characters
                // 4 up to 10 are coloured.
                CharSequence charSequence = SpannableUtils.getColoredText(mContext, item, Color.parseColor("#126ffc"), item.indexOf(keyword), item.indexOf(keyword) + keyword.length());
                batchNumTV.setText(charSequence);
            }
        } else {
            batchNumTV.setText("--");
        }

        // Compared with the layout position, so the marked row is the one at that place in the
        // current data.
        if (selectedPosition == helper.getLayoutPosition()) {
            View root = helper.getView(ViewIds.ll_item_root);
            root.setBackgroundResource(ResourceIds.color_F1F5FB);
        } else {
            View root = helper.getView(ViewIds.ll_item_root);
            root.setBackgroundResource(ResourceIds.color_ffffff_242526);
        }
    }


    public void setKeyword(String keyword) {
        this.keyword = keyword;
        // Every row is rebound because any of them may gain or lose the highlight.
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int selectedPosition) {
        int lastSelectedPosition = this.selectedPosition;
        this.selectedPosition = selectedPosition;
        // The previously selected row is rebound so it loses the selected background; -1 means
        // there was no selected row to rebind.
        if (lastSelectedPosition != -1) {
            notifyItemChanged(lastSelectedPosition);
        }
        notifyItemChanged(this.selectedPosition);
    }
}
