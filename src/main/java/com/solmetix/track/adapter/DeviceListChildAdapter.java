/*
 * Binds one warning problem of a device into a row: its line status and trouble name joined by a
 * dash, plus a handle status label. The status text is colored by whether it mentions offline. The
 * handle label's text and background colors depend on the numeric handle status. DeviceListAdapter
 * builds one of these per bind for its nested list.
 */
package com.solmetix.track.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solmetix.track.entity.DeviceServiceBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.LayoutIds;
import unnamed.ColorResources;
import unnamed.ViewIds3;

public class DeviceListChildAdapter extends BaseQuickAdapter<DeviceServiceBean.OpsWarnPromble, BaseViewHolder> {

    public Context context;

    public DeviceListChildAdapter(Context context) {
        super(LayoutIds.track_item_device_child);
        this.context = context;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @Nullable DeviceServiceBean.OpsWarnPromble promble) {
        String str = promble.getLineStatusStr() + "-" + promble.getTroubleName();
        holder.setText(ViewIds3.tv_sbzt, str);
        // Any status text containing "离线" (offline) gets the orange color; every other status gets
        // green.
        if (promble.getLineStatusStr().contains("离线")) {
            holder.setTextColor(ViewIds3.tv_sbzt, context.getResources().getColor(ColorResources.color_ff9523));
        } else {
            holder.setTextColor(ViewIds3.tv_sbzt, context.getResources().getColor(ColorResources.color_4ed41e));
        }

        // This green is used only as the handle label's text color in the non-zero branch.
        int addr22 = context.getResources().getColor(ColorResources.green_4ed41e);
        holder.setText(ViewIds3.handerStatus, promble.getHandleStatusStr());

        // Handle status 0 gets the color_4F33 text on its 60-suffixed background; null or any
        // other value falls to the green pair, so a missing status looks the same as a non-zero
        // one.
        if(promble.getHandleStatus()!=null&&promble.getHandleStatus() == 0){
            holder.setTextColor(ViewIds3.handerStatus, context.getResources().getColor(ColorResources.color_4F33));
            holder.setBackgroundColor(ViewIds3.handerStatus, context.getResources().getColor(ColorResources.color_4F33_60));
        }else{
            holder.setTextColor(ViewIds3.handerStatus, addr22);
            holder.setBackgroundColor(ViewIds3.handerStatus, context.getResources().getColor(ColorResources.green_4ed41e_60));
        }

    }
}
