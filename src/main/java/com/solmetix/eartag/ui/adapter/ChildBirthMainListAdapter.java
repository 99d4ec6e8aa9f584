/*
 * Binds batch summary rows for child birth and weaning items. It first copies the fields of
 * whichever type the item is into shared local strings, then fills the batch info and start-time
 * views from them the same way for both types. Each type fills its own count views inside its
 * branch. Items of neither type show "--" for the info and "开启日期--" for the start time.
 */
package com.solmetix.eartag.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solmetix.entity.ChildBirthMainListBean;
import com.solmetix.entity.WeaningItemBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ViewIds2;

public class ChildBirthMainListAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public ChildBirthMainListAdapter( int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, T item) {

        String batchNo = "";
        String batchInto = "";
        String tv_count = "";
        String icon_batch_count = "";
        String tv_start_time_title = "";
        String tv_data = "";
        if (item instanceof ChildBirthMainListBean.ListDTO){
            batchNo = ((ChildBirthMainListBean.ListDTO)item).getBatchNo();
            batchInto = ((ChildBirthMainListBean.ListDTO)item).getBatchInfo();
            // The totals are turned into text by string concatenation.
            tv_count = ((ChildBirthMainListBean.ListDTO)item).getCompleteTotal()+"";
            tv_start_time_title = ((ChildBirthMainListBean.ListDTO)item).getStartTime();
            tv_data = ((ChildBirthMainListBean.ListDTO)item).getModifyTime();
            icon_batch_count = ((ChildBirthMainListBean.ListDTO)item).getLiveStock()+"";

            // Child birth rows set both tv_count, to the complete total, and tv_batch_count, to
            // the live stock count.
            holder.setText(ViewIds2.tv_count, tv_count);
            holder.setText(ViewIds2.tv_batch_count, icon_batch_count);
        }else  if (item instanceof WeaningItemBean){
            batchNo = ((WeaningItemBean)item).getBatchNo();
            batchInto = ((WeaningItemBean)item).getBatchInfo();
            tv_count = ((WeaningItemBean)item).getCompleteTotal()+"";
            tv_start_time_title = ((WeaningItemBean)item).getStartTime();
            tv_data = ((WeaningItemBean)item).getModifyTime();
            icon_batch_count = ((WeaningItemBean)item).getCompleteTotal()+"";

            // Weaning rows set only tv_batch_count, and it shows the complete total rather than a
            // live stock count. tv_count is left unset.
            holder.setText(ViewIds2.tv_batch_count, icon_batch_count);
        }


        // Empty or missing batch info is shown as "--".
        batchInto = TextUtils.isEmpty(batchInto)?"--":batchInto;


        holder.setText(ViewIds2.tv_batch_info, batchInto);
        // Only the first ten characters of the start time follow the label; shorter values follow
        // it as they are, and a missing one shows "--".
        if (!TextUtils.isEmpty(tv_start_time_title)&&tv_start_time_title.length()>10){
            holder.setText(ViewIds2.tv_start_time_title, "开启日期"+tv_start_time_title.substring(0,10));
        } else {
            holder.setText(ViewIds2.tv_start_time_title, "开启日期"+(TextUtils.isEmpty(tv_start_time_title)?"--":tv_start_time_title));
        }

    }

}
