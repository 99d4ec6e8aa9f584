/*
 * Shows report records as cards in a vlayout RecyclerView: setData copies the rows and a display
 * mode, and onBindViewHolder fills one card per row. Colors, comfort badges and status icons are
 * loaded once in the constructor and shared by every bind. getStatusText turns the server status
 * code into a label. That label, not the raw code, decides the status text, color and icon, and
 * which of the rejection and pending-review sections show. Mode 3 shows the pending-review section
 * and limits the rejection section to rejected rows.
 */
package com.solmetix.watermark.camera.report.record;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.solmetix.common.base.adapter.BaseRecyclerViewAdapter;
import com.solmetix.common.base.adapter.BaseRecyclerViewViewHolder;
import com.solmetix.watermark.entity.ReportRecordBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.ColorResources2;
import unnamed.DimensionUtils;
import unnamed.DrawableIds3;
import unnamed.LayoutIds;
import unnamed.ResourceIds7;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

public class ReportRecordCustomAdapter extends BaseRecyclerViewAdapter<ReportRecordCustomAdapter.ReportRecordViewHolder> {

    public final Context context;
    /**
     * Display mode set by setData. Only the value 3 changes binding: it shows the pending-review
     * layout and hides the rejection reason unless the row is rejected. Any other value, including
     * the default 1, binds the same way.
     */
    public int mode = 1;

    /**
     * The adapter owns this backing list. setData replaces its contents, and getData hands out
     * this same live list.
     */
    public final List<ReportRecordBean.RowsBean> rows = new ArrayList<>();
    /**
     * Badge backgrounds for the comfort text, chosen by getEvaluateBackground.
     */
    public final Drawable comfortRedDrawable;
    public final Drawable comfortGreenDrawable;
    public final Drawable comfortBlueDrawable;
    public final Drawable comfortYellowDrawable;
    public final int redColor;
    public final int greenColor;

    public final int blueOrangeColor;
    public final int grayColor;
    public final Drawable checkIcon;
    public final Drawable errorIcon;
    public final Drawable passIcon;

    /**
     * Resolves every drawable and color once here, so binding does no resource lookups.
     */
    public ReportRecordCustomAdapter(Context context) {
        super(context);
        this.context = context;
        comfortRedDrawable = context.getResources().getDrawable(DrawableIds3.watermark_comfort_red);
        comfortGreenDrawable = context.getResources().getDrawable(DrawableIds3.watermark_comfort_green);
        comfortBlueDrawable = context.getResources().getDrawable(DrawableIds3.watermark_comfort_blue);
        comfortYellowDrawable = context.getResources().getDrawable(DrawableIds3.watermark_comfort_yellow);
        redColor = context.getResources().getColor(ColorResources2.color_fc4343);
        greenColor = context.getResources().getColor(ColorResources2.color_34D06C);
        blueOrangeColor = context.getResources().getColor(ColorResources2.color_ff9523_85abff);
        grayColor = context.getResources().getColor(ColorResources2.color_333333);
        checkIcon = ContextCompat.getDrawable(context, DrawableIds3.watermark_icon_check);
        // setCompoundDrawables draws with the drawable's current bounds, so each status icon gets
        // bounds of its minimum size here; without bounds the icon would not show.
        checkIcon.setBounds(0, 0, checkIcon.getMinimumWidth(), checkIcon.getMinimumHeight());
        errorIcon = ContextCompat.getDrawable(context, DrawableIds3.watermark_icon_error);
        errorIcon.setBounds(0, 0, errorIcon.getMinimumWidth(), errorIcon.getMinimumHeight());
        passIcon = ContextCompat.getDrawable(context, DrawableIds3.watermark_icon_pass);
        passIcon.setBounds(0, 0, passIcon.getMinimumWidth(), passIcon.getMinimumHeight());
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        LinearLayoutHelper helper = new LinearLayoutHelper();
        // Ten dp gap between cards.
        helper.setDividerHeight((int) DimensionUtils.dpToPx(10.0F));
        return helper;
    }


    /**
     * Maps a server status code to its label: INIT to 待审核 (pending), NORMAL to 未通过 (not passed),
     * AUDITED to 已通过 (passed). Any other code, null included, gives an empty string, which
     * onBindViewHolder treats as an unknown status.
     */
    public String getStatusText(String status) {
        if (TextUtils.equals(status, "INIT")) {
            return "待审核";
        } else if (TextUtils.equals(status, "NORMAL")) {
            return "未通过";
        } else if (TextUtils.equals(status, "AUDITED")) {
            return "已通过";
        } else {
            return "";
        }
    }

    /**
     * Returns "--" for null, empty, or any text containing "-100", so "-100" and "-100.0" both
     * become "--" while "23.5" comes back unchanged.
     */
    public String formatValue(String text) {
        if (TextUtils.isEmpty(text)) return "--";
        if (text.contains("-100")) return "--";
        return text;
    }

    /**
     * Keywords are checked in a fixed order, so text holding both 异常 and 冷 gets the red badge.
     * Text matching none of them falls back to the blue badge. It is called only with non-empty
     * text, since onBindViewHolder hides the badge otherwise.
     */
    public Drawable getEvaluateBackground(String text) {
        if (text.contains("异常")) {
            return comfortRedDrawable;
        } else if (text.contains("舒适")) {
            return comfortGreenDrawable;
        } else if (text.contains("冷")) {
            return comfortBlueDrawable;
        } else if (text.contains("热")) {
            return comfortYellowDrawable;
        }
        return comfortBlueDrawable;
    }

    @Override
    public void onBindViewHolder(@NonNull ReportRecordViewHolder holder, int position) {
        bindItemClick(holder.ivContent, position);
        bindItemClick(holder.waitAuditLayout, position);

        ReportRecordBean.RowsBean data = rows.get(position);
        // The title joins region, field, segment and unit with no separators and appends 单元; a
        // null part prints as "null".
        holder.tvTitle.setText(data.getRegionName() + data.getFieldName() + data.getSegmentName() + data.getUnit() + "单元");
        Glide.with(context).load(data.getImg2()).into(holder.ivContent);
        holder.tvTime.setText(data.getTime());
        // The remark line is set to GONE when empty, so it takes no space.
        holder.tvRemark.setVisibility(TextUtils.isEmpty(data.getRemarks()) ? View.GONE : View.VISIBLE);
        holder.tvRemark.setText(data.getRemarks());
        holder.tvName.setText(data.getCrtName() + "(" + data.getJobNo() + ")");
        // Passed rows get a ": 积分+1" suffix, so AUDITED shows "已通过: 积分+1". Other rows show the
        // bare label, which is empty for unknown codes.
        if (TextUtils.equals(getStatusText(data.getStatus()), "已通过")) {
            holder.tvStatue.setText(getStatusText(data.getStatus()) + ": 积分+1");
        } else {
            holder.tvStatue.setText(getStatusText(data.getStatus()));
        }
        // Pending uses the blue-orange color and check icon, passed uses green and the pass icon,
        // and not passed uses red and the error icon. An unknown status gets gray and no icon,
        // which clears any icon left on a recycled view.
        if (getStatusText(data.getStatus()).equals("待审核")) {
            holder.tvStatue.setTextColor(blueOrangeColor);
            holder.tvStatue.setCompoundDrawables(checkIcon, null, null, null);
        } else {
            if (getStatusText(data.getStatus()).contains("已通过")) {
                holder.tvStatue.setTextColor(greenColor);
                holder.tvStatue.setCompoundDrawables(passIcon, null, null, null);
            } else if (getStatusText(data.getStatus()).contains("未通过")) {
                holder.tvStatue.setTextColor(redColor);
                holder.tvStatue.setCompoundDrawables(errorIcon, null, null, null);
            } else {
                holder.tvStatue.setTextColor(grayColor);
                holder.tvStatue.setCompoundDrawables(null, null, null, null);
            }
        }

        holder.tvReason.setText(TextUtils.isEmpty(data.getCheckRemark()) ? "--" : data.getCheckRemark());
        // The rejection reason shows only when the status is neither pending nor passed and a
        // check remark exists; in mode 3 the status must also be not passed. So a row with an
        // unknown status and a remark shows the reason in mode 1 but not in mode 3.
        holder.noPassLayout.setVisibility((!TextUtils.equals(getStatusText(data.getStatus()), "待审核") && !TextUtils.isEmpty(data.getCheckRemark()) && !TextUtils.equals(getStatusText(data.getStatus()), "已通过") && (mode != 3 || (TextUtils.equals(getStatusText(data.getStatus()), "未通过")))) ? View.VISIBLE : View.GONE);
        // The pending-review layout shows only in mode 3 for pending rows. Every other case sets
        // GONE, so a recycled view never keeps it.
        holder.waitAuditLayout.setVisibility(mode != 3 || !TextUtils.equals(getStatusText(data.getStatus()), "待审核") ? View.GONE : View.VISIBLE);

        holder.breathRate.setText(data.getFrequency() + "次/每分钟");
        // With no evaluation text the comfort badge is hidden. Otherwise it gets the text and its
        // keyword-based background.
        if (TextUtils.isEmpty(data.getEvaluate())) {
            holder.comfortLevel.setVisibility(View.GONE);
        } else {
            holder.comfortLevel.setVisibility(View.VISIBLE);
            holder.comfortLevel.setText(data.getEvaluate());
            holder.comfortLevel.setBackgroundDrawable(getEvaluateBackground(data.getEvaluate()));
        }


        // Each reading goes through formatValue, so temperature "26" with humidity null gives
        // "26°C/--%".
        holder.frontTempHumi.setText(formatValue(data.getInnerBeforeTemperature()) + "°C/" + formatValue(data.getInnerBeforeHumidity()) + "%");
        holder.afterTempHumi.setText(formatValue(data.getInnerAfterTemperature()) + "°C/" + formatValue(data.getInnerAfterHumidity()) + "%");

    }

    @NonNull
    @Override
    public ReportRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(LayoutIds.watermark_item_report_record, parent, false);
        return new ReportRecordViewHolder(view);
    }

    /**
     * Stores the mode before notifying, so the full rebind uses it. The rows are copied into the
     * adapter's own list, so later changes to the caller's list are not seen.
     */
    public void setData(List<ReportRecordBean.RowsBean> data, int mode) {
        this.mode = mode;
        rows.clear();
        rows.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    /**
     * Returns the adapter's own list; changing it without a notify call leaves the display stale.
     */
    public List<ReportRecordBean.RowsBean> getData() {
        return rows;
    }

    /**
     * Looks up each card's views by id once per inflated item, so binding needs no lookups.
     */
    public static class ReportRecordViewHolder extends BaseRecyclerViewViewHolder {

        public AppCompatTextView tvTitle;
        public AppCompatImageView ivContent;
        public AppCompatTextView tvTime;
        public AppCompatTextView tvRemark;
        public AppCompatTextView tvName;
        public AppCompatTextView tvStatue;
        public AppCompatTextView tvReason;
        public LinearLayout noPassLayout;
        public LinearLayout waitAuditLayout;
        public TextView breathRate;
        public TextView comfortLevel;
        public TextView afterTempHumi;
        public TextView frontTempHumi;

        public ReportRecordViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(ResourceIds7.tv_title);
            ivContent = itemView.findViewById(ResourceIds7.iv_content);
            tvTime = itemView.findViewById(ResourceIds7.tv_time);
            tvName = itemView.findViewById(ResourceIds7.tv_name);
            tvRemark = itemView.findViewById(ResourceIds7.tv_remark);
            tvStatue = itemView.findViewById(ResourceIds7.tv_statue);
            tvReason = itemView.findViewById(ResourceIds7.tv_reason);
            noPassLayout = itemView.findViewById(ResourceIds7.noPassLay);
            waitAuditLayout = itemView.findViewById(ResourceIds7.tv_wait_audit);
            breathRate = itemView.findViewById(ResourceIds7.breath_rate);
            comfortLevel = itemView.findViewById(ResourceIds7.confortLevel);
            frontTempHumi = itemView.findViewById(ResourceIds7.front_tempHumi);
            afterTempHumi = itemView.findViewById(ResourceIds7.after_temphumi);
        }
    }
}
