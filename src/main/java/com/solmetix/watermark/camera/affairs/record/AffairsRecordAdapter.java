/*
 * Renders affair report rows for the record screen inside a vlayout DelegateAdapter. setRecords
 * replaces the whole list and stores the activity's tab number, which onBindViewHolder uses to
 * choose between the reason button and the audit button. Clicks on the image, reason and audit
 * views are registered per position through bindItemClick, and the activity's handlers match them
 * by view id. The reason button's selected state mirrors the expandable reason area, and that
 * state is read on each bind.
 */
package com.solmetix.watermark.camera.affairs.record;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.solmetix.common.base.adapter.BaseRecyclerViewAdapter;
import com.solmetix.common.base.adapter.BaseRecyclerViewViewHolder;
import com.solmetix.common.widget.ExpandableLayout;
import com.solmetix.watermark.entity.affairs.AffairsRecordBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.DimensionUtils;
import unnamed.LayoutIds;
import unnamed.ResourceIds7;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

public class AffairsRecordAdapter extends BaseRecyclerViewAdapter<AffairsRecordAdapter.ReportRecordViewHolder> {
    /**
     * Tab number from the activity. Value 3 shows the wait-audit button and hides the reason
     * button.
     */
    public int tabType = 1;

    /**
     * getRecords returns this list directly, so the activity reads positions from this same list.
     */
    public final List<AffairsRecordBean.RowsBean> records = new ArrayList<>();

    public AffairsRecordAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ReportRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(LayoutIds.watermark_item_affairs_report_record, parent, false);
        return new ReportRecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ReportRecordViewHolder holder, int position) {
        // Registered before the data is bound so each view reports this position. The activity
        // reads the Pair's second element as that position.
        bindItemClick(holder.contentImage, position);
        bindItemClick(holder.viewReasonButton, position);
        bindItemClick(holder.waitAuditButton, position);
        AffairsRecordBean.RowsBean bean = records.get(position);
        holder.expandLayout.collapse(bean.isExpand());
        holder.titleView.setText(bean.getRegionName() + bean.getFieldName());
        Glide.with(context).load(bean.getPicUrl()).into(holder.contentImage);
        holder.leadTimeView.setText("施工进度:" + bean.getSchedule());
        holder.currentTimeView.setText("当前进度:" + bean.getCurSchedule());
        holder.timeView.setText(bean.getCrtTime());
        holder.remarkView.setVisibility(TextUtils.isEmpty(bean.getRemark()) ? View.GONE : View.VISIBLE);
        holder.remarkView.setText(bean.getRemark());
        holder.nameView.setText(bean.getCrtName());
        // Status "1" means the report is not yet reviewed, and it takes priority over isPass.
        // Otherwise, isPass "0" or "1" picks the result text.
        if (TextUtils.equals(bean.getStatus(), "1")) {
            holder.statusView.setText("未审核");
        } else if (TextUtils.equals(bean.getIsPass(), "0")) {
            holder.statusView.setText("未通过");
        } else if (TextUtils.equals(bean.getIsPass(), "1")) {
            holder.statusView.setText("通过");
        }
        holder.reasonView.setText(bean.getReason());
        //已审核、未通过且有原因时显示
        holder.viewReasonButton.setVisibility(!TextUtils.equals(bean.getStatus(), "1") && !TextUtils.isEmpty(bean.getReason())
                && TextUtils.equals(bean.getIsPass(), "0") && tabType != 3 ? View.VISIBLE : View.INVISIBLE);

        holder.viewReasonButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The selected flag lives on the recycled view, not on the record, so the expanded state
        // follows the holder.
        if (holder.viewReasonButton.isSelected()) {
            holder.expandLayout.expand(false);
        } else {
            holder.expandLayout.collapse(false);
        }

        //展开状态变化时同步按钮的选中状态
        holder.expandLayout.setOnExpansionUpdateListener((expansionFraction, state) -> {
            if (state == 0) {
                holder.viewReasonButton.setSelected(false);
            } else if (state == 3) {
                holder.viewReasonButton.setSelected(true);
            }
        });
        // Toggling the area fires the expansion listener above, which updates the button's
        // selected state.
        holder.viewReasonButton.setOnClickListener(v -> onExpandToggle(holder, v));
        // The audit button appears only on tab 3 and only for rows with status "1". Otherwise GONE
        // removes its space.
        holder.waitAuditButton.setVisibility(tabType == 3 && TextUtils.equals(bean.getStatus(), "1") ? View.VISIBLE : View.GONE);

    }

    private static void onExpandToggle(ReportRecordViewHolder holder, View v) {
        holder.expandLayout.toggle();
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    /**
     * Replaces the list rather than appending to it, and redraws every row because tabType can
     * change button visibility on every row.
     */
    public void setRecords(List<AffairsRecordBean.RowsBean> beans, int currentTab) {
        this.tabType = currentTab;
        records.clear();
        records.addAll(beans);
        notifyDataSetChanged();
    }

    public List<AffairsRecordBean.RowsBean> getRecords() {
        return records;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        layoutHelper.setDividerHeight((int) DimensionUtils.dpToPx(10.0F));
        return layoutHelper;
    }


    /**
     * Looks up every row view once, when the holder is created.
     */
    public static class ReportRecordViewHolder extends BaseRecyclerViewViewHolder {
        public AppCompatTextView titleView;
        public AppCompatImageView contentImage;
        public AppCompatTextView timeView;
        public AppCompatTextView nameView;
        public AppCompatTextView leadTimeView;
        public AppCompatTextView currentTimeView;
        public AppCompatTextView remarkView;
        public AppCompatTextView statusView;
        public AppCompatTextView viewReasonButton;
        public AppCompatTextView reasonView;
        public ExpandableLayout expandLayout;
        public AppCompatTextView waitAuditButton;

        public ReportRecordViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(ResourceIds7.tv_title);
            contentImage = itemView.findViewById(ResourceIds7.iv_content);
            timeView = itemView.findViewById(ResourceIds7.tv_time);
            nameView = itemView.findViewById(ResourceIds7.tv_name);
            leadTimeView = itemView.findViewById(ResourceIds7.tv_lead_time);
            currentTimeView = itemView.findViewById(ResourceIds7.tv_current_time);
            remarkView = itemView.findViewById(ResourceIds7.tv_remark);
            statusView = itemView.findViewById(ResourceIds7.tv_statue);
            viewReasonButton = itemView.findViewById(ResourceIds7.tv_view_reason);
            reasonView = itemView.findViewById(ResourceIds7.tv_reason);
            expandLayout = itemView.findViewById(ResourceIds7.ex_layout);
            waitAuditButton = itemView.findViewById(ResourceIds7.tv_wait_audit);


        }
    }
}
