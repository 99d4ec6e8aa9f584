/*
 * A popup that shows the trouble filter options passed to its constructor as wrapping tags and
 * reports the tapped option to a listener. initView binds the stored list to a
 * DeviceTroubleFilterAdapter inside a flexbox-laid RecyclerView. A tap looks the item up by
 * position in the adapter's data, passes it to the listener and closes the popup. initPresenter
 * creates a TroublePopPresenter, and getPresenter returns it.
 */
package com.solmetix.track.ui.deviceservice.devicelist.troublepop;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.popwindow.BasePopWindow;
import com.solmetix.track.adapter.DeviceTroubleFilterAdapter;
import com.solmetix.track.entity.DeviceTroubleFilterBean;

import java.util.List;

import unnamed.LayoutIds;
import unnamed.ViewIds3;

public class TroublePop extends BasePopWindow implements TroublePopContract.View {
    Context context;
    RecyclerView recyclerView;
    DeviceTroubleFilterAdapter adapter;
    /**
     * The list given to the constructor, handed to the adapter unchanged in initView.
     */
    List<DeviceTroubleFilterBean> filterBeans;
    TroublePopPresenter presenter;
    private OnPopClickListener popClickListener;

    public TroublePop(Context context, List<DeviceTroubleFilterBean> mFilterBeans) {
        super(context, true);
        this.context = context;
        this.filterBeans = mFilterBeans;
    }

    @Override
    public void initView(View view, Context context) {
        recyclerView = view.findViewById(ViewIds3.rcv);
        // FlexboxLayoutManager flows items across a row and wraps to a new row when width runs
        // out. It uses the context stored by the constructor, not the method parameter.
        recyclerView.setLayoutManager(new FlexboxLayoutManager(this.context));
        adapter = new DeviceTroubleFilterAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setNewData(filterBeans);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item comes from the adapter's current data at the tapped position, which is
                // the constructor's list.
                DeviceTroubleFilterBean item = (DeviceTroubleFilterBean) adapter.getData().get(position);
                // With no listener set, a tap does nothing and the popup stays open.
                if (popClickListener != null) {
                    popClickListener.OnPopCLick(item);
                    dismiss();
                }
            }
        });
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public int initLayoutId() {
        return LayoutIds.track_layout_trouble;
    }

    @Override
    public void initPresenter() {
        presenter = new TroublePopPresenter(this);
    }

    /**
     * 筛选页面结果回调
     */
    public interface OnPopClickListener {
        /**
         * 故障筛选页面回调
         */
        void OnPopCLick(DeviceTroubleFilterBean bean);

    }

    /**
     * Must be called before a tap for the choice to be delivered. A later call replaces the
     * earlier listener.
     */
    public void setPopClickListener(OnPopClickListener listener) {
        this.popClickListener = listener;
    }


}
