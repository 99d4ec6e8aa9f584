/*
 * Binds one pen-unit detail row: number text, a state marker loaded with Glide, segment tags and a
 * background. The marker color depends on the ear card, the batch flag and the non-pregnant flag.
 * The tags follow the segment ID as in PinpointNewUnitDetailAdapter, except that the reserve
 * segment hides its tags and no boar case exists. The background is set from the partial-deletion
 * flag and then replaced when the ear card matches highlightEarCard.
 */
package com.solmetix.eartag.ui.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solmetix.entity.PinpointUnitDetailBean;

import org.jetbrains.annotations.NotNull;

import unnamed.DrawableResources3;
import unnamed.ResourceIds4;
import unnamed.ViewIds2;

public class PinpointUnitDetailAdapter extends BaseQuickAdapter<PinpointUnitDetailBean, BaseViewHolder> {
    /**
     * Read on each bind; null or empty means no row is highlighted.
     */
    public String highlightEarCard;

    protected PinpointUnitDetailAdapter() {
        super(0);
    }

    @SuppressLint("ResourceType")
    @Override
    public void convert(@NotNull BaseViewHolder helper, PinpointUnitDetailBean item) {
        // Holders are marked non-recyclable, so this row's views are not reused for another item.
        helper.setIsRecyclable(false);
        helper.setText(ViewIds2.tv_num, item.getFstyNum());

        ImageView iv_pig_state = helper.getView(ViewIds2.iv_pig_state);
        TextView tv_pregnant = helper.getView(ViewIds2.tv_pregnant);
        TextView lactation = helper.getView(ViewIds2.lactation);

        // An empty or null ear card hides the state marker.
        if (TextUtils.isEmpty(item.getEarCard())) {//空地
            iv_pig_state.setVisibility(View.GONE);
        } else {//有耳牌号
            // The batch flag is compared as text, so the test works for any type getIsBatch
            // returns. A non-pregnant flag of "1" gives red either way; otherwise batch items get
            // green and the rest grey.
            if ("1".equals("" + item.getIsBatch())) {
                //批次
                if ("1".equals(item.getIsNonpregnant())) {
                    Glide.with(mContext).load(DrawableResources3.eartag_shape_red)
                            .into(iv_pig_state);
                } else {
                    Glide.with(mContext).load(DrawableResources3.eartag_shape_green)
                            .into(iv_pig_state);
                }
            } else {
                if ("1".equals(item.getIsNonpregnant())) {
                    Glide.with(mContext).load(DrawableResources3.eartag_shape_red)
                            .into(iv_pig_state);
                } else {
                    Glide.with(mContext).load(DrawableResources3.eartag_shape_grey)
                            .into(iv_pig_state);
                }
            }
        }

        String day_old = "" + item.getDayOld();
        if ("21254".equals(item.getFsegmentID())) {//空怀
            if (TextUtils.isEmpty(day_old) || item.getDayOld() < 0) {
                tv_pregnant.setText("空怀--");
            } else {
                tv_pregnant.setText("空怀" + item.getDayOld());
            }
            tv_pregnant.setVisibility(View.VISIBLE);
            lactation.setVisibility(View.INVISIBLE);

        } else if ("13908".equals(item.getFsegmentID())) {//后备
            tv_pregnant.setVisibility(View.INVISIBLE);
            lactation.setVisibility(View.INVISIBLE);
        } else if ("13909".equals(item.getFsegmentID())) {//怀孕
            if (TextUtils.isEmpty(day_old) || item.getDayOld() < 0) {
                tv_pregnant.setText("孕母--");
            } else {
                tv_pregnant.setText("孕母" + item.getDayOld());
            }
            tv_pregnant.setVisibility(View.VISIBLE);
            lactation.setVisibility(View.INVISIBLE);
        } else if ("13910".equals(item.getFsegmentID())) {//哺乳
            tv_pregnant.setVisibility(View.VISIBLE);
            lactation.setVisibility(View.VISIBLE);
            // Same rule as the other segments: a negative count shows "--" after the label.
            if (TextUtils.isEmpty(day_old) || item.getDayOld() < 0) {
                tv_pregnant.setText("乳母--");
            } else {
                tv_pregnant.setText("乳母" + item.getDayOld());
            }

            if (TextUtils.isEmpty(item.getFeedDayOld() + "") || item.getFeedDayOld() < 0) {
                lactation.setText("哺乳--");
            } else {
                lactation.setText("哺乳" + item.getFeedDayOld());
            }
        } else {//其他
            tv_pregnant.setVisibility(View.INVISIBLE);
            lactation.setVisibility(View.INVISIBLE);
        }

        RelativeLayout itemBackground = helper.getView(ViewIds2.rl_pinpinot_item_bg);
        // The partial-deletion color is applied first so the highlight check below can overwrite
        // it. For example, a partly deleted row with the highlighted ear card ends up in the
        // highlight color.
        if (item.isPartDel()) {
            itemBackground.setBackgroundResource(ResourceIds4.eartag_color_F6C223);
        } else {
            itemBackground.setBackgroundResource(ResourceIds4.eartag_color_F9FBFD);
        }

        if (!TextUtils.isEmpty(highlightEarCard) && highlightEarCard.equals(item.getEarCard())) {
            itemBackground.setBackgroundResource(ResourceIds4.color_E05A00);
        }
    }

}
