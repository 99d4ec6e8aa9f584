/*
 * Shows a titled single-choice popup of strings that reports the tapped row's index to a listener
 * and then closes. It uses the clean_pop_level layout with clean_item_rose_pop rows. initView
 * binds the title, cancel button and list, and the inner StringAdapter highlights the row matching
 * selectedPosition. Cancel only dismisses and notifies no one.
 */
package com.solmetix.cleanproduction.widget.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.popwindow.BasePopWindow;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ResourceIds;
import unnamed.ResourceIds3;
import unnamed.ViewIds;

public class StringPopuWindow extends BasePopWindow  {


    public RecyclerView recyclerView;
    public TextView cancelView;

    public StringAdapter adapter;
    public final List<String> items;
    public final String title;
    /**
     * Stays -1 until a row is tapped while a listener is set, so a fresh popup shows no
     * highlighted row.
     */
    public int selectedPosition = -1;
    public StringPopuWindow.OnItemClickListener itemClickListener;
    public TextView titleView;

    public StringPopuWindow(Context context, List<String> items, String title) {
        super(context);
        this.items = items;
        this.title = title;

    }

    @Override
    public int initLayoutId() {
        return ResourceIds.clean_pop_level;
    }


    @Override
    public void initView(View view, Context context) {
        titleView = view.findViewById(ViewIds.tv_tittle);
        cancelView = view.findViewById(ViewIds.tv_cancle);
        cancelView.setOnClickListener(this::onCancelClicked);


        recyclerView = view.findViewById(ViewIds.rcv);

        titleView.setText(title);

        adapter = new StringPopuWindow.StringAdapter(ResourceIds.clean_item_rose_pop);
        recyclerView.setAdapter(adapter);
        // Only a non-null list is passed to the adapter.
        if (items != null) {
            adapter.setNewData(items);
        }

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener is told first, then the selection is stored and all rows are
                // redrawn. With no listener the tap changes nothing and the popup stays open.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                    selectedPosition = position;
                    adapter.notifyDataSetChanged();
                    dismiss();
                }

            }
        });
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

    /**
     * Must be set before a tap for the selection to register, since taps are ignored while this is
     * null.
     */
    public void setItemClickListener(StringPopuWindow.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }


    public class StringAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        //要在此定义RecyclerView中的条目布局文件
        public StringAdapter(int id) {
            super(id);
        }

        @Override
        public void convert(@NotNull BaseViewHolder helper, @Nullable String item) {
            // After a tap on index 1, notifyDataSetChanged rebinds every row. Row 1 matches and
            // gets blue_496 text and a visible iv_right, while the previously chosen row falls
            // into the else branch and is reset.
            if (selectedPosition == helper.getLayoutPosition()) {
                helper.setTextColor(ViewIds.tv_middle_content, mContext.getResources().getColor(ResourceIds3.blue_496));
                helper.setVisible(ViewIds.iv_right, true);
            } else {
                helper.setTextColor(ViewIds.tv_middle_content, mContext.getResources().getColor(ResourceIds3.color_666666_dbdbdb));
                helper.setVisible(ViewIds.iv_right, false);

            }
            helper.setText(ViewIds.tv_middle_content, item);
        }
    }

    private void onCancelClicked(View view) {
        dismiss();
    }
}
