/*
 * Lists mating batches by title and colors the item at selectedPosition with the highlight color,
 * and every other item with the default color.
 */
package com.solmetix.eartag.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solmetix.entity.MatingBatchNo;

import org.jetbrains.annotations.NotNull;

import unnamed.ResourceIds4;
import unnamed.ViewIds2;

public class MatBatchAdapter extends BaseQuickAdapter<MatingBatchNo, BaseViewHolder> {

    /**
     * Starts at 0, so the first item is highlighted until another position is set.
     */
    public int selectedPosition = 0;

    /**
     * Only the layout id reaches the superclass, so items have to be supplied later through the
     * adapter's data methods.
     */
    public MatBatchAdapter(int layoutResId, Object data) {
        super(layoutResId);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, MatingBatchNo batchNo) {
        TextView textView = holder.getView(ViewIds2.tv_name);
        // Compares the holder's current position with the stored selection on every bind.
        if (selectedPosition == holder.getPosition()) {
            textView.setTextColor(mContext.getResources().getColor(ResourceIds4.color_126FFC));
        } else {
            textView.setTextColor(mContext.getResources().getColor(ResourceIds4.color_333333));
        }
        holder.setText(ViewIds2.tv_name, batchNo.getItemTitle());
    }

    /**
     * Only stores the value; the list has to be notified and rebound before the colors change.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
