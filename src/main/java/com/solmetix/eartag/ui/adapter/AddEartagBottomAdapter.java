/*
 * Binds ear tag ID rows in a list, showing each ID with the first occurrence of the search keyword
 * colored and tinting the row at selectedPosition. Both public fields are read on every bind, so
 * callers set them and then refresh the list for a change to show.
 */
package com.solmetix.eartag.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solmetix.entity.SampleEartagIDBean;

import org.jetbrains.annotations.NotNull;

import unnamed.SpannableUtils;
import unnamed.ResourceIds4;
import unnamed.ViewIds2;

public class AddEartagBottomAdapter extends BaseQuickAdapter<SampleEartagIDBean.list, BaseViewHolder> {

    /**
     * Layout position of the highlighted row, compared with each holder's layout position during
     * binding.
     */
    public  int selectedPosition;
    public  String keyword;
    @Override
    public void convert(@NotNull BaseViewHolder helper, SampleEartagIDBean.list item) {
        TextView tv_batch_num = helper.getView(ViewIds2.tv_batch_num);
        String earCardID = item.getEarCardID();
        if (!TextUtils.isEmpty(earCardID)) {
            tv_batch_num.setText(earCardID);
            // keyword must be non-null here. The colored span runs from the first match to its
            // end: ID "A123B" with keyword "12" colors indices 1 to 3.
            if (earCardID.contains(keyword)){
                CharSequence highlightedText = SpannableUtils.getColoredText(mContext, earCardID,
                        Color.parseColor("#126ffc"), earCardID.indexOf(keyword), earCardID.indexOf(keyword) + keyword.length());
                tv_batch_num.setText(highlightedText);
            }
        } else {
            tv_batch_num.setText("--");
        }

        if (selectedPosition == helper.getLayoutPosition()) {
            helper.getView(ViewIds2.ll_item_root).setBackgroundResource(ResourceIds4.color_F1F5FB);
        } else {
            helper.getView(ViewIds2.ll_item_root).setBackgroundResource(ResourceIds4.color_ffffff_242526);
        }
    }

    protected AddEartagBottomAdapter() {
        super(0);
    }
}
