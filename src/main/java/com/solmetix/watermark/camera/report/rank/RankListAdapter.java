/*
 * Binds leaderboard rows to item views. The first three positions show medal drawables, and later
 * positions show their number as text, for example "4、". Each row also shows the name with the job
 * number and a points label whose wording depends on rankType. setData replaces the whole list
 * and, for the daily ranking, keeps at most the first 10 rows. The three medal drawables are
 * loaded once and shared by every row bound at positions 0 to 2.
 */
package com.solmetix.watermark.camera.report.rank;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.solmetix.common.base.adapter.BaseRecyclerViewAdapter;
import com.solmetix.common.base.adapter.BaseRecyclerViewViewHolder;
import com.solmetix.watermark.entity.RankBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.DimensionUtils;
import unnamed.DrawableIds3;
import unnamed.LayoutIds;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import unnamed.ResourceIds7;
import com.blankj.utilcode.util.CollectionUtils;

public class RankListAdapter extends BaseRecyclerViewAdapter<RankListAdapter.ReportRecordViewHolder> {

    public final Context context;
    /**
     * Owned by the adapter. setData copies element references into it, so later changes to the
     * caller's list are not shown until setData runs again.
     */
    public final List<RankBean.RowsBean> items = new ArrayList<>();

    public final Drawable firstIcon;
    public final Drawable secondIcon;
    public final Drawable thirdIcon;
    public int rankType = 1;//1 总排行 2 日排行

    public RankListAdapter(Context context) {
        super(context);
        this.context = context;
        // Loaded once here and reused on every bind, so each medal is a single Drawable instance
        // shared by whichever view currently shows it.
        this.firstIcon = context.getResources().getDrawable(DrawableIds3.watermark_icon_no_one);
        this.secondIcon = context.getResources().getDrawable(DrawableIds3.watermark_icon_no_two);
        this.thirdIcon = context.getResources().getDrawable(DrawableIds3.watermark_icon_no_three);
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        LinearLayoutHelper BaseLayoutHelper = new LinearLayoutHelper();
        // Adds a 10 dp gap between rows.
        BaseLayoutHelper.setDividerHeight((int) DimensionUtils.dpToPx(10.0F));
        return BaseLayoutHelper;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ReportRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(LayoutIds.watermark_item_rank, parent, false);
        return new ReportRecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ReportRecordViewHolder viewHolder, int position) {
        final RankBean.RowsBean rowsBean = items.get(position);
        // View holders are recycled, so the text and the drawable are cleared first. Otherwise a
        // row could keep the medal or number of the position it showed before.
        viewHolder.rankView.setText("");
        viewHolder.rankView.setCompoundDrawables(null, null, null, null);
        if (position == 0) {
            // setCompoundDrawables draws nothing useful unless bounds are set, so each medal is
            // sized to its minimum width and height.
            firstIcon.setBounds(0, 0, firstIcon.getMinimumWidth(), firstIcon.getMinimumHeight());
            viewHolder.rankView.setCompoundDrawables(firstIcon, null, null, null);
        } else if (position == 1) {
            secondIcon.setBounds(0, 0, secondIcon.getMinimumWidth(), secondIcon.getMinimumHeight());
            viewHolder.rankView.setCompoundDrawables(secondIcon, null, null, null);
        } else if (position == 2) {
            thirdIcon.setBounds(0, 0, thirdIcon.getMinimumWidth(), thirdIcon.getMinimumHeight());
            viewHolder.rankView.setCompoundDrawables(thirdIcon, null, null, null);
        } else {
            viewHolder.rankView.setText((position + 1) + "、");
        }

        // For example, "name(jobNo)".
        viewHolder.nameView.setText(rowsBean.getPartyName() + "(" + rowsBean.getJobNo() + ")");
        // Total ranking shows "积分: n" and daily ranking shows "积分 +n".
        if (rankType == 1) {
            viewHolder.recordView.setText("积分: " + rowsBean.getNumber());
        } else if (rankType == 2) {
            viewHolder.recordView.setText("积分 +" + rowsBean.getNumber());
        }
    }

    public void setData(List<RankBean.RowsBean> datas, int rankType) {
        this.rankType = rankType;
        //日排行榜只取前10名
        List<RankBean.RowsBean> shownRows = datas;
        // For example, 25 daily rows are cut to the first 10, and 7 daily rows are all kept. Total
        // ranking rows are never trimmed.
        if (rankType == 2 && CollectionUtils.isNotEmpty(datas) && datas.size() >= 10) {
            shownRows = datas.subList(0, 10);
        }
        items.clear();
        items.addAll(shownRows);
        notifyDataSetChanged();
    }

    /**
     * Caches the three text views of one item. tv_title holds the rank medal or number.
     */
    public static class ReportRecordViewHolder extends BaseRecyclerViewViewHolder {
        public TextView nameView;
        public TextView rankView;
        public AppCompatTextView recordView;

        public ReportRecordViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(ResourceIds7.tv_name);
            rankView = itemView.findViewById(ResourceIds7.tv_title);
            recordView = itemView.findViewById(ResourceIds7.tv_record);
        }
    }
}
