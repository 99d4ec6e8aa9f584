/*
 * Binds each followed area to a list row. The row shows a location path built by joining name
 * parts up to the item's level, or "--" when there is no item, the level is unknown, or the joined
 * name is empty.
 */
package com.solmetix.track.ui.area;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solmetix.track.entity.MyAttention;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.LayoutIds;
import unnamed.ViewIds3;

public class AreaAttentionAdapter extends BaseQuickAdapter<MyAttention, BaseViewHolder> {
    public AreaAttentionAdapter() {
        super(LayoutIds.track_item_area_attention);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @Nullable MyAttention myAttention) {
        if (myAttention == null) {
            baseViewHolder.setText(ViewIds3.name, "--");
        } else {
            // Stays "--" when lev is not "1" to "5", for example "6" or null.
            String name = "--";
            if ("1".equals(myAttention.getLev())) {//区域
                name = myAttention.getRegionName();
            } else if ("2".equals(myAttention.getLev())) {//场
                // Each deeper level appends one more name part to the previous level's text; level
                // "3" joins region, area and field names.
                name = myAttention.getRegionName() + myAttention.getAreaName();
            } else if ("3".equals(myAttention.getLev())) {//区
                name = myAttention.getRegionName() + myAttention.getAreaName() + myAttention.getFieldName();
            } else if ("4".equals(myAttention.getLev())) {//栋
                name = myAttention.getRegionName() + myAttention.getAreaName() + myAttention.getFieldName() + myAttention.getRoomTypeName();
            } else if ("5".equals(myAttention.getLev())) {//单元
                // Level "5" adds the unit value followed by the literal suffix "单元".
                name = myAttention.getRegionName() + myAttention.getAreaName() + myAttention.getFieldName() + myAttention.getRoomTypeName() + myAttention.getUnit() + "单元";
            }
            // TextUtils.isEmpty treats null as empty, so level "1" with a null or empty region
            // name still shows "--".
            baseViewHolder.setText(ViewIds3.name, TextUtils.isEmpty(name) ? "--" : name);
        }
    }
}
