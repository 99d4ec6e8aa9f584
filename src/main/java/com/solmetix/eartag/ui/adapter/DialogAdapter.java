/*
 * Binds string options in a dialog list, optionally adding a "单元" suffix, and enlarges and tints
 * the row whose layout position equals selectedPosition. The selection is read only during
 * binding, so setSelectedPosition has no visible effect until the list is refreshed.
 */
package com.solmetix.eartag.ui.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ResourceIds4;
import unnamed.ViewIds2;

public class DialogAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public int selectedPosition = 0;
    public int showUnit = 0;

    public DialogAdapter( int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, String item) {

        RelativeLayout ll_dialog_item_bg = helper.getView(ViewIds2.ll_dialog_item_bg);
        TextView tv_name = helper.getView(ViewIds2.tv_name);

        // Only the value 1 appends the suffix; 0 and any other value show the text unchanged.
        if (showUnit == 1){
            tv_name.setText(item+"单元");
        }else {
            tv_name.setText(item);
        }
        if (selectedPosition == helper.getLayoutPosition()) {
            // The selected row uses text size 18 and the others 15, in scaled pixels.
            tv_name.setTextSize(18);
            ll_dialog_item_bg.setBackgroundColor(mContext.getResources().getColor(ResourceIds4.color_F1F5FB));
        } else {
            tv_name.setTextSize(15);
            ll_dialog_item_bg.setBackgroundResource(ResourceIds4.color_ffffff_242526);
        }

    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
