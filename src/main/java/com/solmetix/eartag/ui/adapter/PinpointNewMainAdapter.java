/*
 * Binds one pinpoint record: a name from room type and unit, a tag for the bind type, and the
 * total, bound and empty stall counts. Holders are marked non-recyclable.
 */
package com.solmetix.eartag.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solmetix.entity.PinpointListDataBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ImageRes;
import unnamed.ViewIds2;

public class PinpointNewMainAdapter extends BaseQuickAdapter<PinpointListDataBean.RecordsDTO, BaseViewHolder> {
    public PinpointNewMainAdapter(int layoutResId, @Nullable List<PinpointListDataBean.RecordsDTO> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, PinpointListDataBean.RecordsDTO item) {
        helper.setIsRecyclable(false);
        TextView tvPigName = helper.getView(ViewIds2.tv_pig_name);
        // Example: room type "A" with unit "3" gives "A3单元", an empty unit gives "A", and an empty
        // room type gives "--".
        if (!TextUtils.isEmpty(item.getFroomType())){
            if (!TextUtils.isEmpty(item.getFunit())) {
                tvPigName.setText(item.getFroomType() + item.getFunit() + "单元");
            } else {
                tvPigName.setText(item.getFroomType());
            }
        } else {
            tvPigName.setText("--");
        }

        TextView tvStyle = helper.getView(ViewIds2.tv_style);
        // Bind type "1" and "2" each set their own tag text and background; any other value hides
        // the tag with GONE.
        if ("1".equals(item.getFbindType())) {
            tvStyle.setVisibility(View.VISIBLE);
            tvStyle.setText("单元定位");
            tvStyle.setBackgroundResource(ImageRes.unit_pinpoint_icon);
        } else if ("2".equals(item.getFbindType())) {
            tvStyle.setVisibility(View.VISIBLE);
            tvStyle.setText("栏位绑定");
            tvStyle.setBackgroundResource(ImageRes.feild_pinpoint_icon);
        } else {
            tvStyle.setVisibility(View.GONE);
        }

        // Turning the counts into strings makes setText show them as text instead of reading them
        // as string resource ids.
        helper.setText(ViewIds2.total, item.getStyNum()+"");
        helper.setText(ViewIds2.bind, item.getStyPigNum()+"");
        helper.setText(ViewIds2.unBind, item.getBlankStyNum()+"");
    }
}
