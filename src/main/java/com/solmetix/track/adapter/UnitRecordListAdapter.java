/*
 * Lists track report records, each showing a location, the symptom, the creation time and a status
 * icon. The location is field name, room type and unit followed by "单元". A correct value of 0
 * shows the unfinished icon; any other value shows the finished one.
 */
package com.solmetix.track.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solmetix.track.entity.TrackReportListBean;

import org.jetbrains.annotations.NotNull;

import unnamed.LayoutIds;
import unnamed.DrawableResources4;
import unnamed.ViewIds3;

public class UnitRecordListAdapter extends BaseQuickAdapter<TrackReportListBean.RowsDTO, BaseViewHolder> {

    public UnitRecordListAdapter() {
        super(LayoutIds.track_item_record);

    }


    @Override
    public void convert(@NotNull BaseViewHolder holder, TrackReportListBean.RowsDTO rowsDTO) {
        // The three parts are joined with no separator; e.g. field "F", room type "R" and unit "2"
        // read "FR2单元".
        String name = rowsDTO.getFieldName() +  rowsDTO.getRoomTypeName() + rowsDTO.getUnit() + "单元";
        holder.setText(ViewIds3.tv_name, name);
        holder.setText(ViewIds3.tv_questName, rowsDTO.getSymptom());
        holder.setText(ViewIds3.tv_time, rowsDTO.getCrtTime());
        int statu = rowsDTO.getCorrect();
        holder.setBackgroundRes(ViewIds3.iv_statu, statu==0?DrawableResources4.track_icon_unfinish:DrawableResources4.track_finished);

    }


}
