/*
 * Binds each device row to a list item: a slash-joined location path, the device id, an online
 * icon and a colored online/offline label. When the row has warning problems, it also shows a
 * nested list of them. That nested list uses a DeviceListChildAdapter built fresh on every bind
 * from the row's own problem list. orDash fills blank fields so the path always keeps its five
 * slots.
 */
package com.solmetix.track.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solmetix.track.entity.DeviceServiceBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.LayoutIds;
import unnamed.ColorResources;
import unnamed.ViewIds3;

public class DeviceListAdapter extends BaseQuickAdapter<DeviceServiceBean.Rows, BaseViewHolder> {
    public Context context;

    public DeviceListAdapter(Context context) {
        super(LayoutIds.track_item_device_service);
        this.context = context;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @Nullable DeviceServiceBean.Rows rows) {
        // Marking the holder non-recyclable keeps RecyclerView from reusing it for another row, so
        // each item keeps the nested adapter it was given.
        holder.setIsRecyclable(false);
        // Each of the five parts falls back to "--" when null or empty; e.g. region "A", no area,
        // field "F", room type "R" and unit "3" read "A/--/F/R/3单元".
        holder.setText(ViewIds3.tv_sbwz, orDash(rows.getRegionName()) + "/" + orDash(rows.getAreaName()) + "/" + orDash(rows.getFieldName()) + "/" + orDash(rows.getRoomTypeName()) + "/" + orDash(rows.getUnit()) + "单元");
        // The id is turned into text before the check, so orDash replaces it only when that text
        // is empty.
        holder.setText(ViewIds3.tv_sbbs, orDash("" + rows.getDeviceId()));
        holder.setImageResource(ViewIds3.lineIcon, rows.statusOnlineIcon());

        //在线状态文字
        int onlineColor = context.getResources().getColor(ColorResources.green_4ed41e);
        int offlineColor = context.getResources().getColor(ColorResources.color_aaaaaa);
        int deviceStatus = rows.getStatusOnline();
        // Only status 1 counts as online; any other value, including 0, gets the grey "离线"
        // (offline) label.
        if (1 == deviceStatus) {
            holder.setText(ViewIds3.lineStatus, "在线");
            holder.setTextColor(ViewIds3.lineStatus, onlineColor);
        } else {
            holder.setText(ViewIds3.lineStatus, "离线");
            holder.setTextColor(ViewIds3.lineStatus, offlineColor);
        }
        // The problem section is shown (setGone with true) only for a non-null, non-empty list;
        // otherwise it is removed from the layout.
        if (rows.getDeviceOpsWarnPrombleVos() != null && rows.getDeviceOpsWarnPrombleVos().size() > 0) {
            holder.setGone(ViewIds3.lay_equip, true);
            DeviceListChildAdapter adapter = new DeviceListChildAdapter(context);
            adapter.setNewData(rows.getDeviceOpsWarnPrombleVos());
            RecyclerView recyclerView = holder.getView(ViewIds3.rec_child);
            recyclerView.setAdapter(adapter);
        } else {
            holder.setGone(ViewIds3.lay_equip, false);
        }
    }

    /**
     * Returns "--" for null or empty text, otherwise the text unchanged.
     */
    public final String orDash(String key) {
        return TextUtils.isEmpty(key) ? "--" : key;
    }

}
