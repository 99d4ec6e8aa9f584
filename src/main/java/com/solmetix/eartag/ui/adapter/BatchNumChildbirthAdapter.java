/*
 * Binds batch rows for two item types, ChildBirthMainListBean.ListDTO and WeaningItemBean,
 * choosing the branch by each item's runtime type. Both show the number in full-width parentheses
 * followed by the info. An empty number blanks the row, and items of any other type leave the text
 * view as it was.
 */
package com.solmetix.eartag.ui.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solmetix.entity.ChildBirthMainListBean;
import com.solmetix.entity.WeaningItemBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ViewIds2;

public class BatchNumChildbirthAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    public String keyword;
    public BatchNumChildbirthAdapter( int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword == null ? null : keyword;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, T item) {
        TextView tv_batch_num = helper.getView(ViewIds2.tv_batch_num);
        if (item instanceof ChildBirthMainListBean.ListDTO){
            // An empty info drops the suffix: number "07" alone shows as （07）, and with info
            // "East" it shows as （07）East.
            if (!TextUtils.isEmpty(((ChildBirthMainListBean.ListDTO)item).getBatchNo())) {
                if (!TextUtils.isEmpty((((ChildBirthMainListBean.ListDTO) item).getBatchInfo()))) {
                    tv_batch_num.setText("（" + ((ChildBirthMainListBean.ListDTO) item).getBatchNo() + "）" + ((ChildBirthMainListBean.ListDTO) item).getBatchInfo());
                } else {
                    tv_batch_num.setText("（" + ((ChildBirthMainListBean.ListDTO) item).getBatchNo() + "）");
                }
            } else {
                tv_batch_num.setText("");
            }
        }else  if (item instanceof WeaningItemBean){
            if (!TextUtils.isEmpty(((WeaningItemBean)item).getBatchNo())) {
                tv_batch_num.setText("（" + (TextUtils.isEmpty(((WeaningItemBean) item).getBatchNo())?"--":((WeaningItemBean) item).getBatchNo()) + "）" +
                        (TextUtils.isEmpty((((WeaningItemBean) item).getBatchInfo()))?"--":((WeaningItemBean) item).getBatchInfo()));
            } else {
                tv_batch_num.setText("");
            }
        }
    }
}
