/*
 * Binds MyAttention items to attention rows and registers child clicks that MyAttentionActivity
 * handles by view id. manageMode, changed through setManageMode, shows the check box, hides the
 * arrow and turns off swiping on every row. Each row's text joins name parts as deep as the item's
 * lev, its pin label follows sign, and its check icon follows isCheck.
 */
package com.solmetix.track.ui.myattention;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.solmetix.track.entity.MyAttention;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.DrawableResources4;
import unnamed.LayoutIds;
import unnamed.ViewIds3;

public class MyAttentionAdaper extends BaseQuickAdapter<MyAttention, BaseViewHolder> {
    private boolean manageMode;

    public MyAttentionAdaper() {
        super(LayoutIds.track_item_attention);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @Nullable MyAttention item) {
        // Registering these ids routes their taps to the activity's OnItemChildClickListener.
        helper.addOnClickListener(ViewIds3.ll_check);
        helper.addOnClickListener(ViewIds3.content);
        helper.addOnClickListener(ViewIds3.btnTop);
        helper.addOnClickListener(ViewIds3.btnDelete);

        // The check box shows only in manage mode, and the arrow only outside it.
        helper.setGone(ViewIds3.ll_check, manageMode);
        helper.setGone(ViewIds3.iv_right, !manageMode);
        SwipeMenuLayout swipeMenuLayout = helper.getView(ViewIds3.swipe_layout);
        // Swiping is off in manage mode, so the pin and delete buttons are out of reach during
        // multi-select.
        swipeMenuLayout.setSwipeEnable(!manageMode);

        if (item != null) {
            // Example: lev "3" shows region, area and field names joined. Lev "5" adds the room
            // type, the unit and "单元". Any other lev, including null, shows "--".
            helper.setText(ViewIds3.content, String.format("%s",
                    "1".equals(item.getLev()) ? item.getRegionName() :
                            "2".equals(item.getLev()) ? (item.getRegionName() + item.getAreaName()) :
                                    "3".equals(item.getLev()) ? (item.getRegionName() + item.getAreaName() + item.getFieldName()) :
                                            "4".equals(item.getLev()) ? (item.getRegionName() + item.getAreaName() + item.getFieldName() + item.getRoomTypeName()) :
                                                    "5".equals(item.getLev()) ? (item.getRegionName() + item.getAreaName() + item.getFieldName() + item.getRoomTypeName() + item.getUnit() + "单元") : "--"));
            // Sign 1 labels the button "取消置顶"; any other value gives "置顶".
            helper.setText(ViewIds3.btnTop, item.getSign() == 1 ? "取消置顶" : "置顶");
            helper.setBackgroundRes(ViewIds3.iv_check, item.isCheck() ? DrawableResources4.icon_userselect : DrawableResources4.icon_userno_select);

            // The level title is hidden when null or empty, and otherwise shown with its text.
            if (TextUtils.isEmpty(item.getLevTitle())) {
                helper.setGone(ViewIds3.levTitle, false);
            } else {
                helper.setGone(ViewIds3.levTitle, true);
                helper.setText(ViewIds3.levTitle, item.getLevTitle());
            }
        }
    }

    /**
     * 是否为管理模式
     *
     * @param isManage true 管理模式，false 非管理模式
     */
    public void setManageMode(boolean isManage) {
        this.manageMode = isManage;
        // Rebinds every row so the new mode takes effect at once.
        notifyDataSetChanged();
    }

}
