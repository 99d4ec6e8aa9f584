/*
 * Binds boar measurement rows to a list item layout, showing review status, ear tag, weight, date
 * and field titles. The measureType field picks the initial or end measurement fields of each
 * bean. It is set in the constructor and by setMeasureType, and read anew on every convert call.
 */
package com.solmetix.eartag.ui.boar.list;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solmetix.entity.BoarsMeasureList;

import org.jetbrains.annotations.NotNull;

import unnamed.ColorIds;
import unnamed.DrawableIds;
import unnamed.LayoutIds;
import unnamed.ViewIds;

public class BoarsMeasureAdapter extends BaseQuickAdapter<BoarsMeasureList.BoarsMeasureBean, BaseViewHolder> {

    /**
     * 0 selects the initial-measurement check and weight fields and titles; any other value
     * selects the end fields.
     */
    public int measureType;

    public BoarsMeasureAdapter(int measureType) {
        super(LayoutIds.eartag_item_boarsmeasurelist);
        this.measureType = measureType;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, BoarsMeasureList.BoarsMeasureBean item) {
        //1：已审核 其他：未审核
        String check = measureType == 0 ? item.getInEvalCheck() : item.getEndEvalCheck();
        // Only the string "1" counts as reviewed; null, empty or any other value falls to the
        // unreviewed branch.
        if (TextUtils.equals(check, "1")) {
            holder.setBackgroundRes(ViewIds.status, DrawableIds.eartag_shape_stroke_green_8dp);
            holder.setText(ViewIds.status, "已审核");
            holder.setTextColor(ViewIds.status, ContextCompat.getColor(mContext, ColorIds.green_2dc));
        } else {
            holder.setBackgroundRes(ViewIds.status, DrawableIds.eartag_shape_stroke_reddd5_8dp);
            holder.setText(ViewIds.status, "未审核");
            holder.setTextColor(ViewIds.status, ContextCompat.getColor(mContext, ColorIds.text_red));
        }
        holder.setText(ViewIds.tv_earcard_num, TextUtils.isEmpty(item.getEarCard()) ? "--" : item.getEarCard());

        String inEvalWeight = measureType == 0 ? item.getInEvalWeight() : item.getEndEvalWeight();

        String evalDate = item.getEvalDate();
        // A weight of "85" shows as "85KG"; null or empty shows "--". The date uses one field for
        // both types.
        holder.setText(ViewIds.tv_weight_value, TextUtils.isEmpty(inEvalWeight) ? "--" : inEvalWeight + "KG");
        holder.setText(ViewIds.tv_time, TextUtils.isEmpty(evalDate) ? "--" : evalDate);

        holder.setText(ViewIds.tv_time_title, measureType == 0 ? "始测日期" :  "结测日期");
        holder.setText(ViewIds.tv_weight_title, measureType == 0 ? "始测体重" :  "结测体重");

    }

    /**
     * Rows already bound keep their old texts until convert runs for them again.
     */
    public void setMeasureType(int measureType) {
        this.measureType = measureType;
    }
}
