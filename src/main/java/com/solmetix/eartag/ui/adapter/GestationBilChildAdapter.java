/*
 * Binds one pig cell of a gestation bill row: a short label, a badge for days of pregnancy, the
 * ear-card number, a verification icon, and an operation icon and text. The operation icon and
 * text come from the result code and, for code "3", from the pregnancy result and verification
 * status. The cell gets a click listener only when the operation text ends up non-empty. That
 * click goes to inputClickListener with both ints set to 0.
 */
package com.solmetix.eartag.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solmetix.entity.GestationBillBean;

import org.jetbrains.annotations.NotNull;

import unnamed.DrawableResources3;
import unnamed.LayoutIds;
import unnamed.ResourceIds4;
import unnamed.ViewIds2;

public class GestationBilChildAdapter extends BaseQuickAdapter<GestationBillBean.RowData.CellData, BaseViewHolder> {

    /**
     * Implemented by GestationBillFatherAdapter; this adapter always passes 0 for p and c.
     */
    public interface InputClickListenter {
        void onInputClick(GestationBillBean.RowData.CellData data, int p, int c);
    }

    public InputClickListenter inputClickListener;

    /**
     * Stored and read at click time; with no listener set, clicks are ignored.
     */
    public void setInputClickListener(InputClickListenter listener) {
        this.inputClickListener = listener;
    }

    /**
     * Forwards the cell with p and c fixed at 0 and does nothing if no listener is set.
     */
    private void dispatchInputClick(GestationBillBean.RowData.CellData data, View view) {
        InputClickListenter inputClickListener = this.inputClickListener;
        if (inputClickListener != null) {
            inputClickListener.onInputClick(data, 0, 0);
        }
    }

    public Context context;

    public GestationBilChildAdapter(Context context) {
        super(LayoutIds.eartag_item_gestationbill_child);
        this.context = context;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, GestationBillBean.RowData.CellData item) {

        // Drops the first four characters of rowColumn, so "ABCD12" shows as "12". Values shorter
        // than four characters throw StringIndexOutOfBoundsException.
        holder.setText(ViewIds2.tv_cellName, item.getRowColumn().substring(4, item.getRowColumn().length()));

        TextView tvOperate = holder.getView(ViewIds2.tv_operate);

        ImageView ivState = holder.getView(ViewIds2.iv_state_pass);//证件状态

        ImageView ivStateDeal = holder.getView(ViewIds2.iv_state);//操作状态

        String status = item.getResultCode();


        if ("1".equals(item.getResultCode()) && "0".equals(item.getVerifyStatus()) ||
                "1".equals(item.getResultCode()) && TextUtils.isEmpty(item.getVerifyStatus())) {
            // these states need no extra handling here
        } else if ("1".equals(item.getResultCode()) && "1".equals(item.getVerifyStatus())) {
            // nor does this one
        }

        // Turned into text so it can be compared with "0" and shown. Integer.valueOf below needs
        // it to be a whole number.
        String daysOfPregnancy = item.getDaysOfPregnancy() + "";
        // Zero days shows the badge as "1" in blue instead of "0".
        if ("0".equals(daysOfPregnancy)) {
            holder.setGone(ViewIds2.tv_block, false);
            holder.setBackgroundRes(ViewIds2.tv_block, DrawableResources3.eartag_pig_blue);
            holder.setText(ViewIds2.tv_block, "1");
            holder.setTextColor(ViewIds2.tv_block, mContext.getResources().getColor(ResourceIds4.color_126FFC));
        } else {
            // Example: 23 days gives a blue badge "23" and 24 days gives an orange badge "24".
            // Negative values also take the blue branch.
            if (Integer.valueOf(daysOfPregnancy) < 24) {
                holder.setGone(ViewIds2.tv_block, false);
                holder.setBackgroundRes(ViewIds2.tv_block, DrawableResources3.eartag_pig_blue);
                holder.setText(ViewIds2.tv_block, daysOfPregnancy);
                holder.setTextColor(ViewIds2.tv_block, mContext.getResources().getColor(ResourceIds4.color_126FFC));
            } else {
                holder.setGone(ViewIds2.tv_block, false);
                holder.setBackgroundRes(ViewIds2.tv_block, DrawableResources3.eartag_pig_orange);
                holder.setText(ViewIds2.tv_block, daysOfPregnancy);
                holder.setTextColor(ViewIds2.tv_block, mContext.getResources().getColor(ResourceIds4.color_FF9523_FF9523));

            }
        }

        item.getWarnStatus();

        // The ear-tag number view is made visible in every case before its text is set.
        holder.setGone(ViewIds2.tv_eartag_no, false);

        // An ear card of "--" hides the verification icon, centers the text and clears the
        // operation text, so this cell gets no click listener.
        if ("--".equals(item.getEarCard())) {
            ivState.setVisibility(View.GONE);
            holder.setText(ViewIds2.tv_eartag_no, item.getEarCard());
            ((TextView) holder.getView(ViewIds2.tv_eartag_no)).setGravity(Gravity.CENTER);
            ivStateDeal.setImageDrawable(ContextCompat.getDrawable(mContext, DrawableResources3.eartag_pig_dai));
            holder.setText(ViewIds2.tv_operate, "");
        } else {
            // A verification status other than "0", empty or "1" leaves the icon as the view
            // already shows it.
            if ("0".equals(item.getVerifyStatus()) || TextUtils.isEmpty(item.getVerifyStatus())) {
                ivState.setImageDrawable(ContextCompat.getDrawable(mContext, DrawableResources3.eartag_pig_no_examine));
            } else if ("1".equals(item.getVerifyStatus())) {
                ivState.setImageDrawable(ContextCompat.getDrawable(mContext, DrawableResources3.eartag_pig_examine));
            }
            holder.setText(ViewIds2.tv_eartag_no, item.getEarCard());
            // Result codes pick the operation: "0" clears the text and so leaves the cell
            // unclickable, "1" shows 录单 and "2" shows 修改. Other codes leave both the icon and the
            // text unchanged.
            if ("0".equals(status)) {
                ivStateDeal.setImageDrawable(ContextCompat.getDrawable(mContext, DrawableResources3.eartag_pig_dai));
                holder.setText(ViewIds2.tv_operate, "");
            } else if ("1".equals(status)) {
                ivStateDeal.setImageDrawable(ContextCompat.getDrawable(mContext, DrawableResources3.eartag_pig_one));
                holder.setText(ViewIds2.tv_operate, "录单");
            } else if ("2".equals(status)) {
                ivStateDeal.setImageDrawable(ContextCompat.getDrawable(mContext, DrawableResources3.eartag_pig_two));
                holder.setText(ViewIds2.tv_operate, "修改");
            } else if ("3".equals(status)) {
                // For code "3" the text follows the verification status: "0" or empty gives 修改 and
                // "1" gives 查看.
                if ("0".equals(item.getVerifyStatus()) || TextUtils.isEmpty(item.getVerifyStatus())) {
                    holder.setText(ViewIds2.tv_operate, "修改");
                } else if ("1".equals(item.getVerifyStatus())) {
                    holder.setText(ViewIds2.tv_operate, "查看");
                }
                // Only these four pregnancy results change the icon; any other value keeps the
                // current one.
                if ("返情".equals(item.getPregResult())) {
                    ivStateDeal.setImageDrawable(ContextCompat.getDrawable(mContext, DrawableResources3.eartag_pig_fan));
                } else if ("检空".equals(item.getPregResult())) {
                    ivStateDeal.setImageDrawable(ContextCompat.getDrawable(mContext, DrawableResources3.eartag_pig_jian));
                } else if ("空杯".equals(item.getPregResult())) {
                    ivStateDeal.setImageDrawable(ContextCompat.getDrawable(mContext, DrawableResources3.eartag_pig_kong));
                } else if ("流产".equals(item.getPregResult())) {
                    ivStateDeal.setImageDrawable(ContextCompat.getDrawable(mContext, DrawableResources3.eartag_pig_liu));
                }
            }
        }

        item.getDaysOfPregnancy();
        // The check reads back the text the branches above just set, so the listener is attached
        // only when the cell has an operation text.
        if (!TextUtils.isEmpty(tvOperate.getText().toString())) {
            holder.getView(ViewIds2.ll_container).setOnClickListener(v -> dispatchInputClick(item, v));
        }

    }

    /**
     * Each position gets its own view type, so holders are pooled per position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
