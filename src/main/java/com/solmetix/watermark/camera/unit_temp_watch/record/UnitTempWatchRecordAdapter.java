/*
 * Shows unit temp watch records as a vertical vlayout list with 10 dp gaps, each card holding up
 * to three photos. replaceRecords swaps the whole backing list and redraws. Each bind reads a
 * record by position and splits its comma-separated image URLs across three fixed image slots. It
 * then fills the title, time, remark and reporter name.
 */
package com.solmetix.watermark.camera.unit_temp_watch.record;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.solmetix.common.base.adapter.BaseRecyclerViewAdapter;
import com.solmetix.common.base.adapter.BaseRecyclerViewViewHolder;
import com.solmetix.watermark.entity.duty_officer_setting.UnitTempWatchBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.LayoutIds;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import unnamed.DimensionUtils;
import unnamed.ResourceIds;

public class UnitTempWatchRecordAdapter extends BaseRecyclerViewAdapter<UnitTempWatchRecordAdapter.UnitTempWatchRecordViewHolder> {
    /**
     * Backing list for all rows; getData returns this same instance.
     */
    public final List<UnitTempWatchBean> records = new ArrayList<>();
    public final Context mContext;

    public UnitTempWatchRecordAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        LinearLayoutHelper gridLayoutHelper = new LinearLayoutHelper();
        gridLayoutHelper.setDividerHeight((int) DimensionUtils.dpToPx(10.0F));
        return gridLayoutHelper;
    }

    @Override
    public void onBindViewHolder(@NonNull UnitTempWatchRecordViewHolder holder, int position) {
        // All three image slots get the click with the same position, including slots left
        // invisible.
        bindItemClick(holder.image1, position);
        bindItemClick(holder.image2, position);
        bindItemClick(holder.image3, position);
        UnitTempWatchBean record = records.get(position);

        // The parts are joined with no spaces: region A, field B, room type C and unit 3 give
        // "ABC3单元".
        holder.titleView.setText(record.getRegionName() + record.getFieldName() + record.getRoomTypeName() + record.getUnitName() + "单元");

        // Every slot is reset first because holders are recycled, so a record with fewer images
        // never shows the previous record's photos. INVISIBLE keeps each slot's space in the row
        // layout.
        holder.image1.setVisibility(View.INVISIBLE);
        holder.image2.setVisibility(View.INVISIBLE);
        holder.image3.setVisibility(View.INVISIBLE);
        //设置图片
        String[] images = TextUtils.isEmpty(record.getImageUrl()) ? new String[0] : record.getImageUrl().split(",");
        // An empty or null URL string yields no images. String.split drops trailing empty parts,
        // so "a,b," gives two images and only slots 1 and 2 become visible. Entries past the third
        // are ignored.
        if (images != null) {
            if (images.length > 0) {
                Glide.with(mContext).load(images[0]).into(holder.image1);
                holder.image1.setVisibility(View.VISIBLE);
            }
            if (images.length > 1) {
                Glide.with(mContext).load(images[1]).into(holder.image2);
                holder.image2.setVisibility(View.VISIBLE);
            }
            if (images.length > 2) {
                Glide.with(mContext).load(images[2]).into(holder.image3);
                holder.image3.setVisibility(View.VISIBLE);
            }
        }

        //时间
        holder.timeView.setText(record.getCleaningTime());
        //设置备注
        holder.remarkView.setVisibility(TextUtils.isEmpty(record.getRemark()) ? View.GONE : View.VISIBLE);
        // The text is set even when hidden; an empty or null remark removes the line.
        holder.remarkView.setText(record.getRemark());
        //上报人姓名
        holder.nameView.setText(record.getName() + "(" + record.getJobNo() + ")");


        // The status views are hidden for every record, so recycled holders never show them.
        holder.statusView.setVisibility(View.GONE);
        holder.noPassLayout.setVisibility(View.GONE);

    }

    @NonNull
    @Override
    public UnitTempWatchRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; the parent only
        // supplies layout params.
        View view = LayoutInflater.from(mContext).inflate(LayoutIds.watermark_item_unit_temp_watch, parent, false);
        return new UnitTempWatchRecordViewHolder(view);
    }

    /**
     * Clears before copying, so passing in the list from getData would empty it and leave no rows.
     */
    public void replaceRecords(List<UnitTempWatchBean> data) {
        records.clear();
        records.addAll(data);
        notifyDataSetChanged();
    }


    public List<UnitTempWatchBean> getData(){
        return records;
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public class UnitTempWatchRecordViewHolder extends BaseRecyclerViewViewHolder {
        public AppCompatImageView image1, image2, image3;
        public AppCompatTextView titleView, timeView, nameView, remarkView, statusView, reasonView;
        public LinearLayout noPassLayout;

        public UnitTempWatchRecordViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(ResourceIds.tv_title);
            image1 = itemView.findViewById(ResourceIds.iv_image_1);
            image2 = itemView.findViewById(ResourceIds.iv_image_2);
            image3 = itemView.findViewById(ResourceIds.iv_image_3);
            timeView = itemView.findViewById(ResourceIds.tv_time);
            nameView = itemView.findViewById(ResourceIds.tv_name);
            remarkView = itemView.findViewById(ResourceIds.tv_remark);
            statusView = itemView.findViewById(ResourceIds.tv_statue);
            reasonView = itemView.findViewById(ResourceIds.tv_reason);
            noPassLayout = itemView.findViewById(ResourceIds.noPassLay);
        }
    }
}
