/*
 * Popup listing camera IP routes from the supplied bean list. Each row shows the route name and
 * highlights the selected row in blue, with the others in white. Tapping a row sends its position
 * to the listener, stores it as selectedPosition and rebinds the rows so the highlight moves. The
 * popup then dismisses itself.
 */
package com.solmetix.track.widget;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.popwindow.BasePopWindow;
import com.solmetix.track.entity.CarCameraEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.LayoutIds;
import com.blankj.utilcode.util.ColorUtils;
import unnamed.ColorResources;
import unnamed.ViewIds3;

public class TrackIPWayPop extends BasePopWindow {

    /**
     * Bound once in initView; null or empty leaves the list without rows.
     */
    public List<CarCameraEntity.DataBean.FieldCameraIpVosBean> data;

    public TrackIPWayPop(Context context,  List<CarCameraEntity.DataBean.FieldCameraIpVosBean> mData) {
        super(context, false);
        this.data = mData;
        setBGtranslucent(false);
    }


    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public int initLayoutId() {
        return LayoutIds.track_pop_ipway;
    }

    public RecyclerView recyclerView;
    /**
     * -1 means no row is highlighted. It changes only when the user taps a row while a listener is
     * set.
     */
    public int selectedPosition = -1;

    @Override
    public void initView(View view, Context context) {
        recyclerView = view.findViewById(ViewIds3.rcv);
        IpWayAdapter ipWayAdapter = new IpWayAdapter();
        recyclerView.setAdapter(ipWayAdapter);
        if (data != null && data.size() > 0) {
            ipWayAdapter.setNewData(data);
        }
        ipWayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Without a listener the tap is ignored entirely: no selection change and no
                // dismiss.
                if (listener != null) {
                    listener.onItemClick(position);
                    selectedPosition = position;
                    // Rebinding every row lets convert recolor both the previous and the new
                    // selection.
                    ipWayAdapter.notifyDataSetChanged();
                    dismiss();
                }
            }
        });
    }

    @Override
    public void initPresenter() {

    }


    public interface OnItemClickListener {
        void onItemClick(int item);
    }

    public OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public class IpWayAdapter extends BaseQuickAdapter<CarCameraEntity.DataBean.FieldCameraIpVosBean, BaseViewHolder> {


        public IpWayAdapter() {
            super(LayoutIds.track_item_ipway);
        }

        @Override
        public void convert(@NotNull BaseViewHolder helper, CarCameraEntity.DataBean.FieldCameraIpVosBean item) {

            String netName = item.getCameraIpName();
            // Any name other than the literal "内网" gets the special line name appended. For
            // example, name "A" with line "B" shows "A(B)", and a null line name shows "A(null)".
            if (!"内网".equals(netName)){
                netName= netName+ "("+item.getSpecialLineName()+")";
            }
            helper.setText(ViewIds3.tv_name, netName);
            // Highlights the row whose layout position equals selectedPosition. Every other row is
            // drawn white.
            if (selectedPosition == helper.getLayoutPosition()) {
                helper.setTextColor(ViewIds3.tv_name, ColorUtils.getColor(ColorResources.color_blue_1C90F7));
            } else {
                helper.setTextColor(ViewIds3.tv_name, ColorUtils.getColor(ColorResources.white));
            }

        }
    }
}
