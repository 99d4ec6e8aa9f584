/*
 * Search-result list whose items may be WeaningEarCardSearchBean or MeasureSearchItemBean. convert
 * reads the ear card from whichever type the item is, shows "--" when there is none, and colors
 * the first keyword match. setSelectedPosition redraws the old and new selected rows, and
 * setKeyword redraws all rows. selectedPosition starts at -1, meaning none.
 */
package com.solmetix.eartag.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solmetix.entity.MeasureSearchItemBean;
import com.solmetix.entity.WeaningEarCardSearchBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ResourceIds4;
import unnamed.SpannableUtils;
import unnamed.ViewIds2;

/**
 * Description: 查询的结果集合
 */

public class WeaningEarCardSearchAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public String keyword;
    public int selectedPosition = -1;

    public WeaningEarCardSearchAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    /**
     * Returns null only when nothing is selected; otherwise the cast succeeds only when the list
     * holds MeasureSearchItemBean items.
     */
    public MeasureSearchItemBean getSelectedItem() {
        if (selectedPosition == -1) {
            return null;
        }
        return (MeasureSearchItemBean) getData().get(selectedPosition);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, T item) {
        TextView tv_batch_num = helper.getView(ViewIds2.tv_batch_num);
        String earcard = "";
        // Items of any other type keep the empty string and show "--".
        if (item instanceof WeaningEarCardSearchBean) {
            earcard = ((WeaningEarCardSearchBean) item).getEarCardID();
        } else if (item instanceof MeasureSearchItemBean) {
            earcard = ((MeasureSearchItemBean) item).getEarCard();
        }
        if (!TextUtils.isEmpty(earcard)) {
            tv_batch_num.setText(earcard);
            // Only the first match is colored and the match is case-sensitive; keyword "12" in
            // "A1212" spans 1 to 3.
            if (earcard.contains(keyword)) {
                tv_batch_num.setText(SpannableUtils.getColoredText(
                        mContext, earcard, Color.parseColor("#126ffc"), earcard.indexOf(keyword), earcard.indexOf(keyword) + keyword.length()));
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

    /**
     * Notifies the old position, then the new one, each only when it is not -1; passing -1 clears
     * the selection and redraws just the old row.
     */
    public void setSelectedPosition(int position) {
        int oldSelectedPosition = selectedPosition;
        selectedPosition = position;
        if (oldSelectedPosition != -1) {
            notifyItemChanged(oldSelectedPosition);
        }
        if (selectedPosition != -1) {
            notifyItemChanged(selectedPosition);
        }
    }
}
