/*
 * Binds batch rows into a list, showing each batch's info followed by its number in full-width
 * parentheses, or blank text when the batch number is empty.
 */
package com.solmetix.eartag.ui.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solmetix.entity.BatchNoBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ViewIds2;

public class BatchNumAdapter extends BaseQuickAdapter<BatchNoBean.ListDTO, BaseViewHolder> {
    public String keyword;
    public BatchNumAdapter( int layoutResId, @Nullable List<BatchNoBean.ListDTO> data) {
        super(layoutResId, data);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, BatchNoBean.ListDTO item) {
        TextView tv_batch_num = helper.getView(ViewIds2.tv_batch_num);
        if (!TextUtils.isEmpty(item.getBatchNo())) {
            // Info "East" with number "07" shows as East（07）. Only the number's emptiness is
            // checked; the info is appended as returned.
            tv_batch_num.setText(item.getBatchInfo() + "（" + item.getBatchNo() + "）" );
        } else {
            tv_batch_num.setText("");
        }
    }

}
