/*
 * Binds one cell per unit item, showing the type name, an optional day count on a second line, and
 * the ear card. The cell whose ear card matches selectedItem is marked, and all others get a
 * transparent background. The setter only stores the selection, so cells repaint after the caller
 * refreshes the adapter.
 */
package com.solmetix.eartag.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solmetix.entity.PinpointUnitUnColumnBean;

import unnamed.ResourceIds4;
import unnamed.ViewIds2;

public class PinpointUnitColAdapter extends BaseQuickAdapter<PinpointUnitUnColumnBean.UnitItemBean, BaseViewHolder> {

    public PinpointUnitUnColumnBean.UnitItemBean selectedItem;

    public PinpointUnitColAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PinpointUnitUnColumnBean.UnitItemBean item) {

        TextView tv_type = helper.getView(ViewIds2.tv_type);
        int dayOld;
        // A day count that is not an integer, including null, becomes -1 and hides the second
        // line. For example, "7" gives the name, a newline and 7, while "" gives just the name.
        try {
            dayOld = Integer.parseInt(item.getDayOld());
        } catch (Exception e) {
            e.printStackTrace();
            dayOld = -1;
        }
        tv_type.setText(item.getTypeName() + (dayOld > -1 ? "\n" + item.getDayOld() : ""));
        tv_type.setBackgroundResource(item.getTypeBg());

        TextView earCard = helper.getView(ViewIds2.tv_earcard);
        earCard.setText(item.getEarCard());

        if (selectedItem != null) {
            // Cells are matched by ear card text rather than by object identity, so a fresh copy
            // of the selected bean still marks its cell.
            boolean isChosen = TextUtils.equals(item.getEarCard(), selectedItem.getEarCard());
            if (isChosen) {
                View color_bg = helper.getView(ViewIds2.item_root);
                color_bg.setBackgroundResource(ResourceIds4.color_E05A00);
            } else helper.getView(ViewIds2.item_root).setBackgroundResource(ResourceIds4.transparent_00);
        } else helper.getView(ViewIds2.item_root).setBackgroundResource(ResourceIds4.transparent_00);

    }

    public void setSelectedItem(PinpointUnitUnColumnBean.UnitItemBean selectedItem) {
        this.selectedItem = selectedItem;
    }
}
