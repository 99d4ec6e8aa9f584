/*
 * Binds one pen-unit detail row per item. It shows the number text, then styles that text and the
 * segment tags one of two ways depending on whether the row-count field equals "99". It fills the
 * tags from the segment ID and day counts, then picks the row background. Both sides of the "99"
 * condition reassign the same text size, color, layout rules and margin, so a recycled row does
 * not keep the other style. highlightEarCard is read on every bind, so after changing it the
 * caller must refresh the list before the new highlight shows.
 */
package com.solmetix.eartag.ui.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solmetix.entity.PinpointNewUnitBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.DimenIds;
import unnamed.LayoutIds;
import unnamed.ResourceIds4;
import unnamed.ViewIds2;

public class PinpointNewUnitDetailAdapter extends BaseQuickAdapter<PinpointNewUnitBean.StyUnitDetailsDTO, BaseViewHolder> {
    /**
     * Ear card whose row gets the highlight background; null or empty means no row is highlighted.
     */
    public String highlightEarCard;

    public PinpointNewUnitDetailAdapter(@Nullable List<PinpointNewUnitBean.StyUnitDetailsDTO> data) {
        super(LayoutIds.eartag_pinpoint_unit_item_layout, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(@NotNull BaseViewHolder helper, PinpointNewUnitBean.StyUnitDetailsDTO item) {
        TextView tv_num = helper.getView(ViewIds2.tv_num);
        // Shows fstyNum, or fstyNumTem when fstyNum is null or empty, since TextUtils.isEmpty
        // treats both alike.
        tv_num.setText(TextUtils.isEmpty(item.getFstyNum()) ? item.getFstyNumTem() : item.getFstyNum());

        // The params object is edited in place and set back below so the new rules and margin take
        // effect; the cast requires tv_num to sit in a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_num.getLayoutParams();

        // True only when the field is exactly the string "99"; calling equals on the literal makes
        // a null field give false instead of throwing.
        boolean isYearOld = "99".equals(item.getFnumOfRows());
        if (isYearOld) {
            tv_num.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    mContext.getResources().getDimensionPixelSize(DimenIds.sp_12));
            tv_num.setTextColor(ContextCompat.getColor(mContext,ResourceIds4.eartag_color_3B7EDC));

            // The opposite rule is removed before adding, because a recycled view would otherwise
            // keep the centering rule next to the right alignment.
            layoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.topMargin = 0;


        } else {
            tv_num.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    mContext.getResources().getDimensionPixelSize(DimenIds.sp_15));
            tv_num.setTextColor(ContextCompat.getColor(mContext,ResourceIds4.color_333333_DBDBDB));

            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.topMargin = mContext.getResources().getDimensionPixelSize(DimenIds.dp_5);
        }

        tv_num.setLayoutParams(layoutParams);

        // The extra views show only in the "99" style. iv_add needs an empty fstyNum, while
        // tv_field_type needs a non-empty fstyNum and no ear card, so these two never appear
        // together.
        helper.setVisible(ViewIds2.tv_simple, isYearOld);

        helper.setVisible(ViewIds2.iv_add, isYearOld && TextUtils.isEmpty(item.getFstyNum()));//有stynum 则不显示
        helper.setVisible(ViewIds2.tv_field_type, isYearOld && !TextUtils.isEmpty(item.getFstyNum()) && TextUtils.isEmpty(item.getEarCard()));

        String dayOld = "" + item.getDayOld();


        TextView tv_pregnant = helper.getView(ViewIds2.tv_pregnant);
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) tv_pregnant.getLayoutParams();
        // The tag gets an 8dp top margin in the "99" style and zero otherwise, reset on every
        // bind.
        layoutParams2.topMargin = isYearOld ? mContext.getResources().getDimensionPixelSize(DimenIds.dp_8) : 0;
        tv_pregnant.setLayoutParams(layoutParams2);

        TextView lactation = helper.getView(ViewIds2.lactation);
        // Both tags share one background color chosen by the same style flag.
        tv_pregnant.setBackgroundResource(isYearOld ? ResourceIds4.eartag_color_3B7EDC : ResourceIds4.eartag_color_FF9130);
        lactation.setBackgroundResource(isYearOld ? ResourceIds4.eartag_color_3B7EDC : ResourceIds4.eartag_color_FF9130);
        // Each segment shows its label followed by the day count, or by "--" when the count is
        // negative; for example a day count of 12 here reads 空怀12.
        if ("21254".equals(item.getFsegmentID())) {//空怀
            if (TextUtils.isEmpty(dayOld) || item.getDayOld() < 0) {
                tv_pregnant.setText("空怀--");
            } else {
                tv_pregnant.setText("空怀" + item.getDayOld());
            }
            tv_pregnant.setVisibility(View.VISIBLE);
            lactation.setVisibility(View.INVISIBLE);
        } else if ("13908".equals(item.getFsegmentID())) {//后备
            if (TextUtils.isEmpty(dayOld) || item.getDayOld() < 0) {
                tv_pregnant.setText("后备--");
            } else {
                tv_pregnant.setText("后备" + item.getDayOld());
            }
            tv_pregnant.setVisibility(View.VISIBLE);
            lactation.setVisibility(View.INVISIBLE);
        } else if ("13909".equals(item.getFsegmentID())) {//怀孕
            if (TextUtils.isEmpty(dayOld) || item.getDayOld() < 0) {
                tv_pregnant.setText("孕母--");
            } else {
                tv_pregnant.setText("孕母" + item.getDayOld());
            }
            tv_pregnant.setVisibility(View.VISIBLE);
            lactation.setVisibility(View.INVISIBLE);
        } else if ("13910".equals(item.getFsegmentID())) {//哺乳
            tv_pregnant.setVisibility(View.VISIBLE);
            lactation.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(dayOld) || item.getDayOld() < 0) {
                tv_pregnant.setText("乳母--");
            } else {
                tv_pregnant.setText("乳母" + item.getDayOld());
            }
            if (TextUtils.isEmpty(item.getFeedDayOld() + "") || item.getFeedDayOld() < 0) {
                lactation.setText("哺乳--");
            } else {
                lactation.setText("哺乳" + item.getFeedDayOld());
            }
        } else if ("13911".equals(item.getFsegmentID())) {//公猪
            // This label carries no day count.
            tv_pregnant.setText("公猪");
            tv_pregnant.setVisibility(View.VISIBLE);
            lactation.setVisibility(View.INVISIBLE);
        } else {
            // Unknown segments hide both tags with INVISIBLE, which keeps their space so the row
            // layout does not shift.
            tv_pregnant.setVisibility(View.INVISIBLE);
            lactation.setVisibility(View.INVISIBLE);
        }

        // Background priority runs: highlighted ear card, then partly deleted, then the "99"
        // style, then the default. For example, a partly deleted row that matches the highlight
        // still shows the highlight color.
        if (!TextUtils.isEmpty(highlightEarCard) && highlightEarCard.equals(item.getEarCard())) {
            helper.setBackgroundColor(ViewIds2.rl_pinpinot_item_bg, ContextCompat.getColor(mContext,ResourceIds4.color_E05A00));
        }else {
            if (item.isPartDel()) {
                helper.setBackgroundColor(ViewIds2.rl_pinpinot_item_bg, ContextCompat.getColor(mContext,ResourceIds4.eartag_color_F6C223));
            } else {
                if ("99".equals(item.getFnumOfRows())) {
                    helper.setBackgroundColor(ViewIds2.rl_pinpinot_item_bg, ContextCompat.getColor(mContext,ResourceIds4.eartag_color_DCEBFF));
                } else {
                    helper.setBackgroundColor(ViewIds2.rl_pinpinot_item_bg, ContextCompat.getColor(mContext,ResourceIds4.eartag_color_F9FBFD));
                }
            }
        }

    }

    /**
     * Only stores the value; rows repaint on the next bind.
     */
    public void setHighlightEarCard(String earCard) {
        this.highlightEarCard = earCard;
    }
}
