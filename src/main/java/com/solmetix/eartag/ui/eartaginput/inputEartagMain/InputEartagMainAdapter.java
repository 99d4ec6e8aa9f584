/*
 * Binds each batch row of a quick-adapter list: the batch info, the completed and bound totals, an
 * unbound count derived from them, and the start and modify dates with fixed label prefixes. The
 * unbound count is the difference of the two totals parsed as integers, and a dash is shown when
 * parsing fails or the result is negative.
 */
package com.solmetix.eartag.ui.eartaginput.inputEartagMain;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solmetix.entity.BatchListData;

import org.jetbrains.annotations.NotNull;

import unnamed.LayoutIds;
import unnamed.ViewIds2;

public class InputEartagMainAdapter extends BaseQuickAdapter<BatchListData.BatchBean, BaseViewHolder> {

    public InputEartagMainAdapter() {
        super(LayoutIds.eartag_inputeartag_mainlist);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, BatchListData.BatchBean item) {
        helper.setText(ViewIds2.batchInfor, item.getBatchInfo());
        helper.setText(ViewIds2.total, item.getCompleteTotal());
        helper.setText(ViewIds2.bind, item.getBindTotal());
        try {
            // For completed "10" and bound "7" this shows 3. A null or non-numeric total throws
            // NumberFormatException, which the catch turns into a dash.
            int unBind = Integer.parseInt(item.getCompleteTotal()) - Integer.parseInt(item.getBindTotal());
            if (unBind >= 0) {
                helper.setText(ViewIds2.unBind, unBind + "");
            } else {
                helper.setText(ViewIds2.unBind, "--");
            }
        } catch (Exception e) {
            helper.setText(ViewIds2.unBind, "--");
        }

        // Empty or null dates show a dash after the label instead of being left blank.
        helper.setText(ViewIds2.srartDate, "开启日期  " + (TextUtils.isEmpty(item.getStartTime()) ? "--" : item.getStartTime()));
        helper.setText(ViewIds2.updateDate, "更新日期  " + (TextUtils.isEmpty(item.getModifyTime()) ? "--" : item.getModifyTime()));
    }
}
