/*
 * Binds each AirFilterRecord to one row of the record list. The row shows the reporter with job
 * number, the time, the photo loaded by Glide, a five-part place path and the shot number and
 * location text.
 */
package com.solmetix.watermark.camera.airfilter.record;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solmetix.watermark.entity.airfilter.AirFilterRecord;

import org.jetbrains.annotations.NotNull;

import unnamed.LayoutIds;
import unnamed.ResourceIds7;
import com.blankj.utilcode.util.StringUtils;

public class AirFilterRecordAdapter extends BaseQuickAdapter<AirFilterRecord, BaseViewHolder> {

    public AirFilterRecordAdapter() {
        super(LayoutIds.watermark_item_airfilter_record);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, AirFilterRecord item) {
        // Produces "name(jobNo)"; string concatenation prints a null field as "null".
        holder.setText(ResourceIds7.tv_name, item.getUserName() + "(" + item.getJobNo() + ")");
        holder.setText(ResourceIds7.tv_time, item.getTime());
        // mContext is the context BaseQuickAdapter keeps for its rows; the image goes into the
        // row's iv_content view.
        Glide.with(mContext)
                .load(item.getImgUrl())
                .into((ImageView) holder.getView(ResourceIds7.iv_content));

        // Each empty or null part becomes "—", so the path always has five segments and four
        // slashes. For example, region A, no area, field F, room type R and unit 3 give
        // "A/—/F/R/3单元".
        StringBuffer sb = new StringBuffer();
        sb.append(StringUtils.isEmpty(item.getRegionName()) ? "—" : item.getRegionName())
                .append("/")
                .append(StringUtils.isEmpty(item.getAreaName()) ? "—" : item.getAreaName())
                .append("/")
                .append(StringUtils.isEmpty(item.getFieldName()) ? "—" : item.getFieldName())
                .append("/")
                .append(StringUtils.isEmpty(item.getRoomTypeName()) ? "—" : item.getRoomTypeName())
                .append("/")
                .append(StringUtils.isEmpty(item.getUnitName()) ? "—" : item.getUnitName())
                .append("单元");
        holder.setText(ResourceIds7.tv_area, sb);
        holder.setText(ResourceIds7.takePhotoNum, item.getNumberLocation());
        // Code location and location are joined by one space, and a null on either side prints as
        // "null".
        holder.setText(ResourceIds7.takePhotoAddress, item.getCodeLocation() + " " + item.getLocation());
    }

}
