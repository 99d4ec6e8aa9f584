/*
 * Shows a titled popup list of strings. Tapping a row reports its index to the registered
 * listener, marks that row as chosen and closes the popup. The constructor only stores the
 * context, list and title, and initView binds the title, cancel button and RecyclerView and hands
 * the list to the inner LevelAdapter. The adapter reads selectedPosition on every bind, so the
 * click handler must update that field before refreshing for the check mark and blue text to move
 * to the new row.
 */
package com.solmetix.cleanproduction.ui.roseodor.pop;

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

public class LevelpopuWindow extends BasePopWindow  {

    /**
     * Kept so the inner adapter can resolve row colours through it.
     */
    public Context context;
    public RecyclerView recyclerView;
    public TextView cancelView;

    public LevelAdapter adapter;
    public final List<String> items;
    public final String title;
    /**
     * Index of the chosen row; -1 matches no row, so nothing is highlighted until a tap is made
     * while a listener is set.
     */
    public int selectedPosition = -1;
    public OnItemClickListener itemClickListener;
    public TextView titleView;

    public LevelpopuWindow(Context context, List<String> items, String title) {
        super(context);
        this.context = context;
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
        recyclerView = view.findViewById(ViewIds.rcv);
        cancelView = view.findViewById(ViewIds.tv_cancle);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        titleView.setText(title);

        adapter = new LevelAdapter(ResourceIds.clean_item_rose_pop);
        recyclerView.setAdapter(adapter);
        // With a null list setNewData is never called.
        if (items != null) {
            adapter.setNewData(items);
        }

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Without a listener the tap is ignored entirely: the selection does not change
                // and the popup stays open.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                    selectedPosition = position;
                    // Redraws every row so the old highlight is cleared and the new one applied
                    // before the popup closes.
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

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }


    public class LevelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        //要在此定义RecyclerView中的条目布局文件
        public LevelAdapter(int id) {
            super(id);
        }

        @Override
        public void convert(@NotNull BaseViewHolder helper, @Nullable String item) {
            // With selectedPosition 2, only the row at layout position 2 gets blue_496 text and a
            // visible iv_right. Every other row gets the other colour and a hidden icon, which
            // also resets recycled holders that showed the old choice.
            if (selectedPosition == helper.getLayoutPosition()) {
                helper.setTextColor(ViewIds.tv_middle_content, context.getResources().getColor(ResourceIds3.blue_496));
                helper.setVisible(ViewIds.iv_right, true);
            } else {
                helper.setTextColor(ViewIds.tv_middle_content, context.getResources().getColor(ResourceIds3.color_666666_dbdbdb));
                helper.setVisible(ViewIds.iv_right, false);

            }
            helper.setText(ViewIds.tv_middle_content, item);
        }
    }
}
