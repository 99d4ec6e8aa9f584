/*
 * Shows shower cleaning records as a vertical vlayout list with a 10 dp gap between cards. The
 * caller hands a whole page of records to replaceRecords, which swaps the backing list and redraws
 * everything. Each bind then reads one record by position and fills the card's title, image, time,
 * remark and reporter name. The title joins region, field, room type and unit names with no
 * spaces, using joinUnitNames for the unit part.
 */
package com.solmetix.watermark.camera.showercleaning.record;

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
import com.solmetix.watermark.entity.shower.ShowerCleaningRecordBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.LayoutIds;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import unnamed.DimensionUtils;
import unnamed.ResourceIds;

public class ShowerCleaningRecordAdapter extends BaseRecyclerViewAdapter<ShowerCleaningRecordAdapter.ShowerCleaningRecordViewHolder> {
    /**
     * Backing list for every row. getData returns this same instance, and getItemCount reports its
     * size.
     */
    public final List<ShowerCleaningRecordBean> records = new ArrayList<>();
    public final Context mContext;
    /**
     * Page number handed to the last replaceRecords call; it starts at 1 before any data arrives.
     */
    public int page = 1;

    public ShowerCleaningRecordAdapter(Context context) {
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
    public void onBindViewHolder(@NonNull ShowerCleaningRecordViewHolder holder, int position) {
        // Only the image view is bound to the item click, using the position of this bind.
        bindItemClick(holder.contentImage, position);
        ShowerCleaningRecordBean record = records.get(position);

        // A null unit name list makes joinUnitNames throw, so each record must carry a list, even
        // an empty one. Example: region A, field B, room type C and units [1, 2] give the title
        // "ABC1 单元、2 单元".
        holder.titleView.setText(record.getRegionName() + record.getFieldName() + record.getRoomTypeName() + joinUnitNames(record.getUnitNameList()));
        //设置图片
        Glide.with(mContext).load(record.getImageUrl()).into(holder.contentImage);
        //时间
        holder.timeView.setText(record.getCleaningTime());
        //设置备注
        holder.remarkView.setVisibility(TextUtils.isEmpty(record.getRemark()) ? View.GONE : View.VISIBLE);
        // The text is set even when the view is hidden; an empty or null remark hides the line
        // entirely.
        holder.remarkView.setText(record.getRemark());
        //上报人姓名
        holder.nameView.setText(record.getUserName() + "(" + record.getJobNo() + ")");


        // Both status views are hidden for every record, so recycled holders never show them.
        holder.statusView.setVisibility(View.GONE);
        holder.noPassLayout.setVisibility(View.GONE);

    }

    @NonNull
    @Override
    public ShowerCleaningRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(LayoutIds.watermark_item_shower_cleaning_report, parent, false);
        return new ShowerCleaningRecordViewHolder(view);
    }

    /**
     * Clears before copying, so passing in the list returned by getData would empty it and leave
     * no rows. The page argument is only stored.
     */
    public void replaceRecords(List<ShowerCleaningRecordBean> data, int page) {
        this.page = page;
        records.clear();
        records.addAll(data);
        notifyDataSetChanged();
    }

    public StringBuffer joinUnitNames(List<String> list) {
        StringBuffer unitName = new StringBuffer();
        for (String s : list) {
            unitName.append(s + " 单元、");
        }
        // 去掉末尾的分隔符
        if (unitName.length() > 0) {
            // Removes just the final character, the trailing 、. For [1, 2] the buffer "1 单元、2 单元、"
            // becomes "1 单元、2 单元". An empty list returns an empty buffer.
            unitName.delete(unitName.length() - 1, unitName.length());
        }
        return unitName;
    }

    public List<ShowerCleaningRecordBean> getData(){
        return records;
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public class ShowerCleaningRecordViewHolder extends BaseRecyclerViewViewHolder {
        public AppCompatImageView contentImage;
        public AppCompatTextView titleView, timeView, nameView, remarkView, statusView, reasonView;
        public LinearLayout noPassLayout;

        public ShowerCleaningRecordViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(ResourceIds.tv_title);
            contentImage = itemView.findViewById(ResourceIds.iv_content);
            timeView = itemView.findViewById(ResourceIds.tv_time);
            nameView = itemView.findViewById(ResourceIds.tv_name);
            remarkView = itemView.findViewById(ResourceIds.tv_remark);
            statusView = itemView.findViewById(ResourceIds.tv_statue);
            reasonView = itemView.findViewById(ResourceIds.tv_reason);
            noPassLayout = itemView.findViewById(ResourceIds.noPassLay);
        }
    }
}
