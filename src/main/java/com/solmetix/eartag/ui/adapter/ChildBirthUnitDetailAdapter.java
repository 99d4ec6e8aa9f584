/*
 * Binds one cell per StyUnitDetailsDTO with four parts: its number, a status icon when an ear tag
 * is present, a stage label with a day count chosen by the segment ID, and a background color. The
 * public keyword marks the cell whose ear tag equals it, so setting the keyword and refreshing
 * highlights that cell.
 */
package com.solmetix.eartag.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solmetix.entity.PinpointNewUnitBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.LayoutIds;
import unnamed.ResourceIds4;
import unnamed.ViewIds2;
import unnamed.ImageRes;

public class ChildBirthUnitDetailAdapter extends BaseQuickAdapter<PinpointNewUnitBean.StyUnitDetailsDTO, BaseViewHolder> {

    public String keyword;

    public ChildBirthUnitDetailAdapter(@Nullable List<PinpointNewUnitBean.StyUnitDetailsDTO> data) {
        super(LayoutIds.eartag_child_birth_unit_detail_layout, data);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }


    @Override
    public void convert(@NotNull BaseViewHolder helper, PinpointNewUnitBean.StyUnitDetailsDTO item) {
        // Holders are not recycled. The visibility left by one item's branch below, which not
        // every branch resets, is therefore not carried over to another item.
        helper.setIsRecyclable(false);
        helper.setText(ViewIds2.tv_num, item.getFstyNum());
        ImageView iv_pig_state = helper.getView(ViewIds2.iv_pig_state);
        TextView tv_pregnant = helper.getView(ViewIds2.tv_pregnant);
        TextView lactation = helper.getView(ViewIds2.lactation);
        if (TextUtils.isEmpty(item.getEarCard())) {
            iv_pig_state.setVisibility(View.GONE);
        } else {
            iv_pig_state.setVisibility(View.VISIBLE);
            // childBirthCheck values 0 and 1 each pick their own icon; any other value picks the
            // third icon.
            if (item.getChildBirthCheck() == 0) {
                Glide.with(mContext).load(ImageRes.child_birth_modify).into(iv_pig_state);
            } else if (1 == (item.getChildBirthCheck())) {
                Glide.with(mContext).load(ImageRes.child_birth_see).into(iv_pig_state);
            } else {
                Glide.with(mContext).load(ImageRes.child_birth_icon).into(iv_pig_state);
            }
        }



        // Each known segment ID string selects a label prefix. The day count after it shows as
        // "--" when negative, so dayOld 12 gives the prefix plus "12" and dayOld -1 gives the
        // prefix plus "--". Unknown IDs hide both labels.
        if ("21254".equals(item.getFsegmentID())) {
            if (TextUtils.isEmpty(item.getDayOld() + "") || item.getDayOld()<0) {
                tv_pregnant.setText("空怀--");
            } else {
                tv_pregnant.setText("空怀" + item.getDayOld());
            }


            tv_pregnant.setVisibility(View.VISIBLE);
            lactation.setVisibility(View.INVISIBLE);
        } else if ("13908".equals(item.getFsegmentID())) {
            if (TextUtils.isEmpty((item.getDayOld() + "")) || item.getDayOld()<0) {
                tv_pregnant.setText("后备--");
            } else {
                tv_pregnant.setText("后备" + item.getDayOld());
            }

            // This branch sets only the lactation label's visibility and leaves tv_pregnant's
            // visibility as it already was.
            lactation.setVisibility(View.INVISIBLE);
        } else if ("13909".equals(item.getFsegmentID())) {
            if (TextUtils.isEmpty((item.getDayOld() + "")) || item.getDayOld()<0) {
                tv_pregnant.setText("孕母--");
            } else {
                tv_pregnant.setText("孕母" + item.getDayOld());
            }

            tv_pregnant.setVisibility(View.VISIBLE);
            lactation.setVisibility(View.INVISIBLE);
        } else if ("13910".equals(item.getFsegmentID())) {
            // Both labels show here: tv_pregnant with the day count and lactation with feedDayOld.
            // Negative values are again shown as "--".
            tv_pregnant.setVisibility(View.VISIBLE);
            lactation.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(item.getDayOld() + "") || item.getDayOld()<0) {
                tv_pregnant.setText("乳母--");
            } else {
                tv_pregnant.setText("乳母" + item.getDayOld());
            }

            // tv_pregnant stays visible only when childBirthCheck is 0 or 1; otherwise it is
            // removed from the layout.
            if (item.getChildBirthCheck() == 0 || 1 == (item.getChildBirthCheck())) {
                tv_pregnant.setVisibility(View.VISIBLE);
            } else {
                tv_pregnant.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty((item.getFeedDayOld() + "")) || item.getFeedDayOld()<0) {
                lactation.setText("哺乳--");
            } else {
                lactation.setText("哺乳" + item.getFeedDayOld());
            }
        } else if ("13911".equals(item.getFsegmentID())) {
            tv_pregnant.setText("公猪");

            tv_pregnant.setVisibility(View.VISIBLE);
            lactation.setVisibility(View.INVISIBLE);
        } else {
            tv_pregnant.setVisibility(View.INVISIBLE);
            lactation.setVisibility(View.INVISIBLE);
        }


        RelativeLayout rl_pinpinot_item_bg = helper.getView(ViewIds2.rl_pinpinot_item_bg);
        // Partly deleted entries get their own background. The keyword check below runs
        // afterwards, so a matching ear tag overrides either color.
        if (item.isPartDel()){
            rl_pinpinot_item_bg.setBackgroundResource(ResourceIds4.eartag_color_F6C223);
        }else {
            rl_pinpinot_item_bg.setBackgroundResource(ResourceIds4.eartag_color_F9FBFD);
        }

        // An empty keyword matches nothing, so no cell is highlighted.
        if (!TextUtils.isEmpty(keyword)&&keyword.equals(item.getEarCard())){
            rl_pinpinot_item_bg.setBackgroundResource(ResourceIds4.color_E05A00);
        }
    }
}
