/*
 * Binds the cells of a document row, each showing a shortened cell name, its ear tag, an action
 * label and a checkbox for batch selection. Clicks go out through two optional listeners:
 * ChildClickListenter for the whole cell and InputClickListenter for the two input buttons.
 * Checkbox changes are written straight back into the item. Because getItemViewType returns the
 * position, each position gets its own view type, so a holder is only reused for the same
 * position.
 */
package com.solmetix.eartag.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solmetix.entity.DocumentShowBean;

import org.jetbrains.annotations.NotNull;

import unnamed.LayoutIds;
import unnamed.ResourceIds4;
import unnamed.ViewIds2;

public class DocumentShowChildAdapter extends BaseQuickAdapter<DocumentShowBean.Rowdata.Celldata, BaseViewHolder> {

    public Context context;
    public ChildClickListenter childClickListener;
    public InputClickListenter inputClickListener;

    public DocumentShowChildAdapter(Context context) {
        super(LayoutIds.eartag_item_document_show_child);
        this.context = context;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, DocumentShowBean.Rowdata.Celldata item) {

        // Drops the first four characters of the cell code, so "ABCD0012" shows as "0012". The
        // code must be at least four characters long.
        helper.setText(ViewIds2.tv_cellName, item.getFStyNO_3().substring(4, item.getFStyNO_3().length()));
        CheckBox cb_child_check = helper.getView(ViewIds2.cb_child_check);
        TextView tv_operate = helper.getView(ViewIds2.tv_operate);
        String resultCode = item.getResultCode();
        View ll_container = helper.getView(ViewIds2.ll_container);

        // A cell with an ear tag swaps the input row and the tag-number view compared with the
        // empty-tag case, and it takes an action label from resultCode, which must then be
        // non-null.
        if (!TextUtils.isEmpty(item.getEarCard())) {
            helper.setGone(ViewIds2.ll_input, true);
            helper.setGone(ViewIds2.tv_eartag_no,false);
            helper.setText(ViewIds2.tv_eartag_no, item.getEarCard());
            if (resultCode.equals("0")) {
                helper.setText(ViewIds2.tv_operate, "录单");
                helper.setTextColor( ViewIds2.tv_operate, mContext.getResources().getColor(ResourceIds4.color_126FFC_126FFC));
            } else {
                // resultCode "1" with verify status "0" or empty gives the modify label, and "1"
                // with "1" gives the view label. Any other combination keeps whatever label the
                // view already had.
                if ( "1".equals(resultCode) && "0".equals(item.getVerifyStatus()) || ("1".equals(resultCode) &&  TextUtils.isEmpty(item.getVerifyStatus()))) {
                    helper.setText(ViewIds2.tv_operate, "修改");
                    helper.setTextColor( ViewIds2.tv_operate, mContext.getResources().getColor(ResourceIds4.eartag_color_3d9d08));
                }else if ("1".equals(resultCode) && "1".equals(item.getVerifyStatus())){
                    helper.setText(ViewIds2.tv_operate, "查看");
                    helper.setTextColor( ViewIds2.tv_operate, mContext.getResources().getColor(ResourceIds4.eartag_color_3d9d08));
                }
            }
        } else {
            helper.setText(ViewIds2.tv_operate, "");
            helper.setGone(ViewIds2.ll_input, false);
            helper.setGone(ViewIds2.tv_eartag_no,true);
        }


        // The whole cell is clickable only when it has an ear tag and is not in checkbox mode.
        if (!TextUtils.isEmpty(item.getEarCard()) && !item.isShowBox()) {
            ll_container.setOnClickListener(v  -> onChildItemClick(item, v));
        }
        // The checkbox appears only for tagged cells with resultCode "0" in checkbox mode, where
        // it replaces the action label.
        if (!TextUtils.isEmpty(item.getEarCard())) {
            if ("0".equals(resultCode)) {
                if (item.isShowBox()) {
                    cb_child_check.setVisibility(View.VISIBLE);
                    tv_operate.setVisibility(View.GONE);
                } else {
                    cb_child_check.setVisibility(View.INVISIBLE);
                    tv_operate.setVisibility(View.VISIBLE);
                }
            } else {
                cb_child_check.setVisibility(View.INVISIBLE);
            }

        } else {
            cb_child_check.setVisibility(View.INVISIBLE);
            tv_operate.setVisibility(View.GONE);
        }

        // Both input buttons report through the same callback. They are told apart by the view id,
        // which is passed along with the holder's adapter position at click time.
        helper.getView(ViewIds2.tv_human_input).setOnClickListener(v -> onHumanInputClick(item, helper, v));
        helper.getView(ViewIds2.tv_elec_input).setOnClickListener(v -> onElecInputClick(item, helper, v));

        // The stored state is applied before the new listener is attached, so restoring it does
        // not go through this binding's listener.
        cb_child_check.setChecked(item.isSelct());
        cb_child_check.setOnCheckedChangeListener((buttonView, isChecked) -> updateSelected(item, buttonView, isChecked));
    }

    public final void notifyChildClick(DocumentShowBean.Rowdata.Celldata item) {
        if (childClickListener != null) {
            childClickListener.onChildClick(item);
        }
    }

    private void onChildItemClick(DocumentShowBean.Rowdata.Celldata item, View v) {
        notifyChildClick(item);
    }

    private void onHumanInputClick(DocumentShowBean.Rowdata.Celldata item, BaseViewHolder helper, View v) {
        if (inputClickListener != null) {
            inputClickListener.onInputClick(item, ViewIds2.tv_human_input, helper.getAdapterPosition());
        }
    }

    private void onElecInputClick(DocumentShowBean.Rowdata.Celldata item, BaseViewHolder helper, View v) {
        if (inputClickListener != null) {
            inputClickListener.onInputClick(item, ViewIds2.tv_elec_input, helper.getAdapterPosition());
        }
    }

    /**
     * Static and independent of the adapter: it only records the new checked state on the item,
     * and the next bind reads it back.
     */
    public static void updateSelected(DocumentShowBean.Rowdata.Celldata item, CompoundButton buttonView, boolean isChecked) {
        item.setSelct(isChecked);
    }

    public void setChildClickListener(ChildClickListenter childClickListener) {
        this.childClickListener = childClickListener;
    }

    public void setInputClickListener(InputClickListenter inputClickListener) {
        this.inputClickListener = inputClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public interface ChildClickListenter {
        void onChildClick(DocumentShowBean.Rowdata.Celldata dataBean);
    }

    public interface InputClickListenter {
        void onInputClick(DocumentShowBean.Rowdata.Celldata dataBean, int viewId, int position);

    }
}
