/*
 * Works like DialogAdapter but for KeyData items, showing each item's name with the "单元" suffix
 * when showUnit is 1. It highlights the row whose layout position equals selectedPosition. Both
 * fields default to 0, so the first row starts selected and no suffix is shown.
 */
package com.solmetix.eartag.ui.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solmetix.entity.KeyData;

import org.jetbrains.annotations.NotNull;

import unnamed.ResourceIds4;
import unnamed.ViewIds2;

public class DialogrKeyDataAdapte<T> extends BaseQuickAdapter<KeyData<T>, BaseViewHolder> {

    public int selectedPosition;
    public int showUnit;

    @Override
    public void convert(@NotNull BaseViewHolder helper, KeyData<T> item) {

        RelativeLayout ll_dialog_item_bg = helper.getView(ViewIds2.ll_dialog_item_bg);
        TextView tv_name = helper.getView(ViewIds2.tv_name);

        if (showUnit == 1){
            tv_name.setText(item.getName() + "单元");
        }else {
            tv_name.setText(item.getName());
        }
        // Selection is read only when a row binds, so changing selectedPosition needs a list
        // refresh to repaint.
        if (selectedPosition == helper.getLayoutPosition()) {
            tv_name.setTextSize(18);
            ll_dialog_item_bg.setBackgroundColor(mContext.getResources().getColor(ResourceIds4.color_F1F5FB));
        } else {
            tv_name.setTextSize(15);
            ll_dialog_item_bg.setBackgroundResource(ResourceIds4.color_ffffff_242526);
        }

    }

    protected DialogrKeyDataAdapte() {
        super(0);
    }
}
