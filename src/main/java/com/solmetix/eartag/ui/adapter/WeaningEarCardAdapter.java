/*
 * Binds one weaning record row: ear card, the weaning date after a fixed label, and a
 * review-status text with its own color. A status of "0", null or empty shows 未审核, and "1" shows
 * 已审核.
 */
package com.solmetix.eartag.ui.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solmetix.entity.WeaningEarCardBean;

import org.jetbrains.annotations.NotNull;

import unnamed.LayoutIds;
import unnamed.ResourceIds4;
import unnamed.ViewIds2;

public class WeaningEarCardAdapter extends BaseQuickAdapter<WeaningEarCardBean, BaseViewHolder> {

    public WeaningEarCardAdapter() {
        super(LayoutIds.eartag_item_weaning_earrow_new);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, WeaningEarCardBean item) {
        helper.setText(ViewIds2.tv_num_value, item.getEarCard());
        helper.setText(ViewIds2.tv_time_value, "断奶日期    " + item.getAablactDate());
        TextView stateView = helper.getView(ViewIds2.iv_state);
        if ("0".equals(item.getVerifyStatus()) || TextUtils.isEmpty(item.getVerifyStatus())) {
            stateView.setText("未审核");
            stateView.setTextColor(mContext.getResources().getColor(ResourceIds4.eartag_color_ff8a00));
        } else if ("1".equals(item.getVerifyStatus())) {
            stateView.setText("已审核");
            stateView.setTextColor(mContext.getResources().getColor(ResourceIds4.eartag_color_13930A));
        }
    }
}
