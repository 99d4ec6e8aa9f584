/*
 * Binds each followed site to a swipeable row that shows its name, a pin button labelled from its
 * sign, and a checkbox drawn from its check flag. editMode is set by the activity: it shows the
 * checkbox, hides the arrow and turns off swiping. setEditMode redraws every row so the change
 * shows at once.
 */
package com.solmetix.cleanproduction.ui.myattention;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.solmetix.cleanproduction.entity.MyAttention;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.DrawableResources;
import unnamed.LayoutResources;
import unnamed.ResourceIds;

public class MyAttentionAdaper extends BaseQuickAdapter<MyAttention, BaseViewHolder> {

    public boolean editMode;

    public MyAttentionAdaper(Context context) {
        super(LayoutResources.clean_item_attention);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @Nullable MyAttention item) {
        // Registering these four ids is what makes their taps reach the activity's
        // handleChildClick. setGone shows ll_check only in edit mode and iv_right only outside it.
        helper.addOnClickListener(ResourceIds.ll_check)
                .addOnClickListener(ResourceIds.content)
                .addOnClickListener(ResourceIds.btnTop)
                .addOnClickListener(ResourceIds.btnDelete)
                .setGone(ResourceIds.ll_check, editMode)
                .setGone(ResourceIds.iv_right, !editMode);

        // 非编辑模式下才可侧滑
        ((SwipeMenuLayout) helper.getView(ResourceIds.swipe_layout))
                .setSwipeEnable(!editMode);

        if (item != null) {
            // 设置场区名称
            helper.setText(ResourceIds.content, String.format("%s", item.getFieldName()));

            // Sign 1 marks a pinned row, so its button offers to unpin it.
            helper.setText(ResourceIds.btnTop,item.getSign()==1 ? "取消置顶" : "置顶");
            // 设置复选框状态
            helper.setBackgroundRes(ResourceIds.iv_check, item.isCheck() ? DrawableResources.icon_userselect : DrawableResources.icon_userno_select);
        }
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }
}
