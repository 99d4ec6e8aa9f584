/*
 * Shows a titled multi-select popup over OdorSourceBean items. Tapping a row flips that bean's
 * check flag, and the confirm button joins the names of every checked bean into one
 * comma-separated string for the listener before closing. The check state lives on the beans
 * themselves, which are also the adapter's data, so each bind reads the flag directly. Flags set
 * here stay on the caller's beans after the popup closes.
 */
package com.solmetix.cleanproduction.widget.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solmetix.cleanproduction.entity.OdorSourceBean;
import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.popwindow.BasePopWindow;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ResourceIds;
import unnamed.ResourceIds3;
import unnamed.ViewIds;

public class OdorSourcePopuWindow extends BasePopWindow  {

    public RecyclerView recyclerView;
    public TextView cancelView;

    public OdorSourceAdapter adapter;
    public final List<OdorSourceBean> items;
    public final String title;
    public int selectedIndex = -1;

    public TextView titleView;
    public TextView confirmView;
    public OnPopClickListener popClickListener;

    public OdorSourcePopuWindow(Context context, List<OdorSourceBean> items, String title) {
        super(context);
        this.items = items;
        this.title = title;
    }

    @Override
    public int initLayoutId() {
        return ResourceIds.clean_pop_odorsource;
    }


    @Override
    public void initView(View view, Context context) {
        titleView = view.findViewById(ViewIds.tv_tittle);
        cancelView = view.findViewById(ViewIds.tv_cancle);
        confirmView = view.findViewById(ViewIds.tv_confirm);

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder stringBuilder = new StringBuilder();
                // Confirm acts only when a listener is set; otherwise nothing is reported and the
                // popup stays open.
                if (popClickListener != null) {
                    for (int i = 0; i < items.size(); i++) {
                        OdorSourceBean bean = items.get(i);
                        if (bean.isCheck()) {
                            stringBuilder.append(bean.getName());
                            stringBuilder.append(",");
                        }
                    }
                    // Each checked name is followed by a comma, so the last character is dropped.
                    // For example, checked names A and C build "A,C," of length 4, and
                    // substring(0, 3) gives "A,C".
                    if (stringBuilder.length() > 0) {
                        String content = stringBuilder.toString().substring(0, stringBuilder.length() - 1);
                        popClickListener.onItemClick(content);
                    }else {
                        // With nothing checked the listener is still called, with an empty string.
                        popClickListener.onItemClick("");
                    }
                    dismiss();
                }
            }
        });

        // Cancel only dismisses; flags toggled before cancelling remain set on the beans.
        cancelView.setOnClickListener(this::onCancelClicked);

        recyclerView = view.findViewById(ViewIds.rcv);

        titleView.setText(title);

        adapter = new OdorSourceAdapter(ResourceIds.clean_item_rose_pop);
        recyclerView.setAdapter(adapter);
        if (items != null) {
            adapter.setNewData(items);
        }

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
              // The adapter was given this same list, so the click position indexes it directly.
              // Toggling does not close the popup, so several rows can be flipped before
              // confirming, and notifyDataSetChanged redraws each row from its bean's flag.
              OdorSourceBean bean = items.get(position);
                bean.setCheck(!bean.isCheck());
                adapter.notifyDataSetChanged();

            }
        });
    }

    public interface OnPopClickListener {
        void onItemClick(String content);
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    public void setPopClickListener(OnPopClickListener listener) {
        this.popClickListener = listener;
    }


    public class OdorSourceAdapter extends BaseQuickAdapter<OdorSourceBean, BaseViewHolder> {

        //要在此定义RecyclerView中的条目布局文件
        public OdorSourceAdapter(int id) {
            super(id);
        }

        @Override
        public void convert(@NotNull BaseViewHolder helper, @Nullable OdorSourceBean item) {
            // Both branches set the colour and the icon visibility, so a recycled holder never
            // keeps the look of the bean it showed before.
            if (item.isCheck()) {
                helper.setTextColor(ViewIds.tv_middle_content, mContext.getResources().getColor(ResourceIds3.blue_496));
                helper.setVisible(ViewIds.iv_right, true);
            } else {
                helper.setTextColor(ViewIds.tv_middle_content, mContext.getResources().getColor(ResourceIds3.color_666666_dbdbdb));
                helper.setVisible(ViewIds.iv_right, false);

            }
            helper.setText(ViewIds.tv_middle_content, item.getName());
        }
    }

    private void onCancelClicked(View view) {
        dismiss();
    }
}
