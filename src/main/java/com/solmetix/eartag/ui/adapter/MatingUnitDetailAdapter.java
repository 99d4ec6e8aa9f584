/*
 * Binds one stall of a mating unit. It shows the stall number padded to two digits and a status
 * image loaded with Glide from the verification status. It adds a stage label built from the
 * segment ID and the day count. The background is highlighted when the stall's ear card equals
 * selectedEarCard. An empty ear card first hides the status views, but the segment branches
 * afterwards can make the label visible again.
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
import com.solmetix.entity.MatingUnitDetailNewBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ImageRes;
import unnamed.ResourceIds4;
import unnamed.ViewIds2;

public class MatingUnitDetailAdapter extends BaseQuickAdapter<MatingUnitDetailNewBean.StyUnitDetailsDTO, BaseViewHolder> {

    /**
     * Compared with each item's ear card during bind; null or empty highlights nothing.
     */
    public String selectedEarCard;

    public MatingUnitDetailAdapter(int layoutResId, @Nullable List<MatingUnitDetailNewBean.StyUnitDetailsDTO> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, MatingUnitDetailNewBean.StyUnitDetailsDTO item) {

        // Non-recyclable holders are not put back in the pool, so views bound here are not reused
        // for other items.
        helper.setIsRecyclable(false);
        // A one-character number gets a leading zero, so "7" shows as "07"; longer values like
        // "12" show unchanged.
        if (item.getFstyNum().length() == 1){
            helper.setText(ViewIds2.tv_num, "0"+item.getFstyNum());
        } else {
            helper.setText(ViewIds2.tv_num, item.getFstyNum());
        }

        ImageView ivPigState = helper.getView(ViewIds2.iv_pig_state);
        TextView tvPregnant = helper.getView(ViewIds2.tv_pregnant);
        TextView lactation = helper.getView(ViewIds2.lactation);

        // The segment branches below set visibility again, so with an empty ear card, segment
        // "21254" still shows the label.
        if (TextUtils.isEmpty(item.getEarCard())){
            ivPigState.setVisibility(View.GONE);
            tvPregnant.setVisibility(View.GONE);
            lactation.setVisibility(View.GONE);
        } else {
            // Verification status "1" and "0" each pick their own image; any other value, null
            // included, loads the third.
            if ("1".equals(item.getVerifyStatus())) {
                Glide.with(mContext).load(ImageRes.mate_chakan).into(ivPigState);
            } else if ("0".equals(item.getVerifyStatus())) {
                Glide.with(mContext).load(ImageRes.mate_xiugai).into(ivPigState);
            } else {
                Glide.with(mContext).load(ImageRes.mate_ludan).into(ivPigState);
            }
        }

        // Each segment ID selects a label prefix followed by the day count. A negative count shows
        // "--" instead, so -1 gives "空怀--" and 12 gives "空怀12".
        if ("21254".equals(item.getFsegmentID())) {
            if (TextUtils.isEmpty(item.getDayOld()+"") || item.getDayOld()<0){
                tvPregnant.setText("空怀--");
            } else {
                tvPregnant.setText("空怀"+item.getDayOld());
            }
            tvPregnant.setVisibility(View.VISIBLE);
            lactation.setVisibility(View.INVISIBLE);
        } else if ("13908".equals(item.getFsegmentID())) {
            if (TextUtils.isEmpty(item.getDayOld()+"") || item.getDayOld()<0){
                tvPregnant.setText("后备--");
            } else {
                tvPregnant.setText("后备"+item.getDayOld());
            }
            lactation.setVisibility(View.INVISIBLE);
        } else if ("13909".equals(item.getFsegmentID())) {
            if (TextUtils.isEmpty(item.getDayOld()+"") || item.getDayOld()<0){
                tvPregnant.setText("孕母--");
            } else {
                tvPregnant.setText("孕母"+item.getDayOld());
            }
            tvPregnant.setVisibility(View.VISIBLE);
            lactation.setVisibility(View.INVISIBLE);
        } else if ("13910".equals(item.getFsegmentID())) {
            tvPregnant.setVisibility(View.VISIBLE);
            lactation.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(item.getDayOld()+"") || item.getDayOld()<0){
                tvPregnant.setText("乳母--");
            } else {
                tvPregnant.setText("乳母"+item.getDayOld());
            }

        } else if ("13911".equals(item.getFsegmentID())) {
            // A fixed label with no day count.
            tvPregnant.setText("公猪");
            tvPregnant.setVisibility(View.VISIBLE);
            lactation.setVisibility(View.INVISIBLE);
        }else {
            // Unknown segments use INVISIBLE, which keeps the views' space in the layout, unlike
            // GONE.
            tvPregnant.setVisibility(View.INVISIBLE);
            lactation.setVisibility(View.INVISIBLE);
        }

        RelativeLayout rlMainItem = helper.getView(ViewIds2.rl_pinpinot_item_bg);
        // selectedEarCard is checked for emptiness first so that an empty value never matches.
        if (!TextUtils.isEmpty(selectedEarCard) && selectedEarCard.equals(item.getEarCard())){
            rlMainItem.setBackgroundResource(ResourceIds4.color_E05A00);
        } else {
            rlMainItem.setBackgroundResource(ResourceIds4.eartag_color_DCEBFF);
        }
    }

    /**
     * Only stores the value; the list has to be rebound before the highlight moves.
     */
    public void setSelectedEarCard(String selectedEarCard) {
        this.selectedEarCard = selectedEarCard;
    }
}
