/*
 * Lists ear-card search results, coloring the part of each ear card that matches the keyword and
 * tinting the selected row. setKeyword redraws every row. setSelectedPosition redraws only the old
 * and new selected rows, skipping -1 and positions past the end of the data. selectedPosition
 * starts at -1, meaning nothing is selected.
 */
package com.solmetix.eartag.ui.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solmetix.entity.SearchEartagListBean;

import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ResourceIds4;
import unnamed.SpannableUtils;
import unnamed.ViewIds2;

public class UpPigNewPopEartagAdapter extends BaseQuickAdapter<SearchEartagListBean, BaseViewHolder> {

    public String keyword;
    public int selectedPosition = -1;

    public UpPigNewPopEartagAdapter(int layoutResId, @Nullable List<SearchEartagListBean> data) {
        super(layoutResId, data);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        notifyDataSetChanged();
    }
    /**
     * Only positions inside the current data are notified, so a selection left over from a longer
     * list is dropped quietly; for example, old position 5 with 3 items is not notified.
     */
    public void setSelectedPosition(int position) {
        int oldPosition = this.selectedPosition;
        this.selectedPosition = position;
        if (oldPosition != -1 && this.getData().size() > oldPosition) {
            notifyItemChanged(oldPosition);
        }
        if (this.selectedPosition != -1 && this.getData().size() > this.selectedPosition) {
            notifyItemChanged(this.selectedPosition);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, SearchEartagListBean item) {
        if (item != null) {
            String earcard = item.getEarCardID();
            TextView tv_batch_num = helper.getView(ViewIds2.tv_batch_num);
            tv_batch_num.setText(earcard);
            // Containment is checked with the keyword upper-cased, and the span offsets use
            // indexOf with the same upper-cased keyword. For example, keyword "12" in "A123" spans 1 to 3.
            if (!TextUtils.isEmpty(keyword) && !TextUtils.isEmpty(earcard) && //如果耳号中包含关键字才做处理
                    earcard.contains(keyword.toUpperCase(Locale.ROOT))) {
                // If building the colored text throws, the row falls back to the plain ear card.
                try {
                    String upperKeyword = keyword.toUpperCase(Locale.ROOT);
                    int start = earcard.indexOf(upperKeyword);
                    tv_batch_num.setText(SpannableUtils.getColoredText(
                            mContext, earcard, Color.parseColor("#126ffc"), start, start + upperKeyword.length()));
                } catch (Exception e) {//当前有可能出现负数的情况
                    tv_batch_num.setText(earcard);
                }
            }
        }
        // The tint follows the stored index rather than the item, so after inserts or removals it
        // stays on the same position.
        if (selectedPosition == helper.getLayoutPosition()) {
            helper.getView(ViewIds2.ll_item_root).setBackgroundResource(ResourceIds4.color_F1F5FB);
        } else {
            helper.getView(ViewIds2.ll_item_root).setBackgroundResource(ResourceIds4.color_ffffff_242526);
        }
    }
}
