/*
 * Lists plain ear-card strings, coloring the first match of keyword in each and tinting the row
 * whose layout position equals selectedPosition. Both fields are public and set directly, and
 * nothing here notifies the list. selectedPosition defaults to 0, so the first row is tinted until
 * it is changed.
 */
package com.solmetix.eartag.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

import unnamed.ResourceIds4;
import unnamed.SpannableUtils;
import unnamed.ViewIds2;

public class UpPigPopEartagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    protected UpPigPopEartagAdapter() {
        super(0);
    }

    public String keyword;
    public int selectedPosition;

    @Override
    public void convert(@NotNull BaseViewHolder helper, String item) {
        TextView tv_batch_num = helper.getView(ViewIds2.tv_batch_num);
        tv_batch_num.setText(item);
        // Only the first match is colored and the match is case-sensitive; for keyword "3" in
        // "A323" the span runs from 1 to 2.
        if (!TextUtils.isEmpty(item) && item.contains(keyword)) {
            tv_batch_num.setText(SpannableUtils.getColoredText(
                    mContext, item, Color.parseColor("#126ffc"), item.indexOf(keyword), item.indexOf(keyword) + keyword.length()));
        }
        if (selectedPosition == helper.getLayoutPosition()) {
            helper.getView(ViewIds2.ll_item_root).setBackgroundResource(ResourceIds4.color_F1F5FB);
        } else {
            helper.getView(ViewIds2.ll_item_root).setBackgroundResource(ResourceIds4.color_ffffff_242526);
        }
    }
}
