/*
 * Lists ear-card search results for a pen unit, coloring the first keyword match in each ear card
 * and tinting the row at selectedPosition. setKeyword redraws all rows. setSelectedPosition only
 * stores the index, so the caller must refresh before the tint moves. getSelectedItem maps the
 * stored index back to its bean.
 */
package com.solmetix.eartag.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solmetix.entity.PinpointEarcardSearchBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ResourceIds4;
import unnamed.SpannableUtils;
import unnamed.ViewIds2;

public class UpPigUnitPopEartagAdapter extends BaseQuickAdapter<PinpointEarcardSearchBean, BaseViewHolder> {
    public String keyword;
    /**
     * -1 means nothing is selected.
     */
    public int selectedPosition = -1;

    public UpPigUnitPopEartagAdapter(int layoutResId, @Nullable List<PinpointEarcardSearchBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, PinpointEarcardSearchBean item) {
        String earcard = item.getEarCardID();
        TextView tv_batch_num = helper.getView(ViewIds2.tv_batch_num);
        tv_batch_num.setText(earcard);
        // Matching is case-sensitive, unlike UpPigNewPopEartagAdapter, so keyword "ab" does not
        // color "AB12".
        if (!TextUtils.isEmpty(earcard) && earcard.contains(keyword)) {
            tv_batch_num.setText(SpannableUtils.getColoredText(
                    mContext, earcard, Color.parseColor("#126ffc"), earcard.indexOf(keyword), earcard.indexOf(keyword) + keyword.length()));
        }
        if (selectedPosition == helper.getLayoutPosition()) {
            helper.getView(ViewIds2.ll_item_root).setBackgroundResource(ResourceIds4.color_F1F5FB);
        } else {
            helper.getView(ViewIds2.ll_item_root).setBackgroundResource(ResourceIds4.color_ffffff_242526);
        }
    }

    /**
     * Returns null for empty data, a negative index, or an index at or past the end; for example,
     * index 3 with 3 items gives null.
     */
    public PinpointEarcardSearchBean getSelectedItem() {
        if (getData() == null || getData().size() == 0) {
            return null;
        }
        if (selectedPosition >= 0 && selectedPosition < getData().size()) {
            return getData().get(selectedPosition);
        }
        return null;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        notifyDataSetChanged();
    }

    /**
     * Stores the index without notifying any row.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }
}
