/*
 * Shows a popup with a grid of numbered slots, 1 through itemCount, in which the user marks one
 * and confirms it. Tapping a cell stores its position in selectedIndex and redraws the grid, and
 * the inner adapter colors the matching cell as selected. Confirming reports the one-based number
 * to the listener and closes the popup. Both the tap and confirm handlers do nothing while the
 * listener is null, so it must be set first.
 */
package com.solmetix.track.popup;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.popwindow.BasePopWindow;
import com.solmetix.common.widget.RecycleGridDivider;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ColorResources;
import unnamed.DimensionUtils;
import unnamed.DrawableResources4;
import unnamed.KeyboardUtils2;
import unnamed.LayoutIds;
import unnamed.ViewIds3;

public class UnitLanWeiPop extends BasePopWindow {

    public Context context;
    public int itemCount;
    public int spanCount;
    public boolean landscape;
    public TextView countText;
    public LinearLayout landLayout;
    public LinearLayout containerLayout;
    public RecyclerView recyclerView;
    public TextView confirmText;

    public OnLanWeiItemClickListener itemListener;
    /**
     * Zero-based position of the marked cell; -1 while none is marked.
     */
    public int selectedIndex = -1;

    /**
     * landOrVertical true gives a 4-column grid and passes false to the base constructor. False
     * gives 6 columns and passes true.
     */
    public UnitLanWeiPop(Context context, int itemCount, boolean landOrVertical) {
        super(context, !landOrVertical);
        this.landscape = landOrVertical;
        this.context = context;
        this.itemCount = itemCount;
        if (landOrVertical) {
            spanCount = 4;
        } else {
            spanCount = 6;
        }

    }


    @Override
    public int initLayoutId() {
        return LayoutIds.track_pop_lan_wei_select;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void initPresenter() {

    }


    /**
     * Labels are the strings "1" through itemCount; an itemCount of 0 gives an empty grid and a
     * count of 0 in the heading.
     */
    @Override
    public void initView(View contentView, Context viewContext) {
        List<String> dates = new ArrayList<>();
        for (int i = 0; i < itemCount; i++) {
            dates.add(i + 1 + "");
        }

        countText.setText("共" + itemCount + "个栏位");

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, spanCount));
        // Spacing of 10 dp converted to pixels for the grid divider.
        recyclerView.addItemDecoration(new RecycleGridDivider(KeyboardUtils2.dp2px(mContext, 10.0F), 0));
        UnitLanWeiAdapter lanWeiAdapter = new UnitLanWeiAdapter(LayoutIds.track_item_lan_wei);
        recyclerView.setAdapter(lanWeiAdapter);
        lanWeiAdapter.setNewData(dates);
        lanWeiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps before a listener is set change nothing.
                if (itemListener != null) {
                    selectedIndex = position;
                    lanWeiAdapter.notifyDataSetChanged();
                }
            }
        });
        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null) {
                    // With no cell marked, confirm closes without reporting. With position 2
                    // marked, it reports 3.
                    if (selectedIndex != -1) {
                        itemListener.onItemClick(selectedIndex + 1);
                    }
                    dismiss();
                }
            }
        });


    }

    public class UnitLanWeiAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public UnitLanWeiAdapter(int layoutResId) {
            super(layoutResId);
        }

        /**
         * Compares each holder's layout position with selectedIndex, so the full refresh after a
         * tap repaints the old cell as unselected and the new one as selected.
         */
        @Override
        public void convert(@NotNull BaseViewHolder helper, @Nullable String item) {
            helper.setText(ViewIds3.tv_lan_wei, item);
            int position = helper.getLayoutPosition();
            if (selectedIndex == position) {
                helper.setTextColor(ViewIds3.tv_lan_wei, DimensionUtils.getColor(ColorResources.color_000000_ffffff_night));
                helper.setBackgroundRes(ViewIds3.tv_lan_wei, DrawableResources4.track_shape_common_blue1c90f7_4dp);
            } else {
                helper.setTextColor(ViewIds3.tv_lan_wei, DimensionUtils.getColor(ColorResources.color_ffffff_000000_night));
                helper.setBackgroundRes(ViewIds3.tv_lan_wei, DrawableResources4.shape_f8fbff_4dp);
            }
        }
    }

    @Override
    public void initViewOnInit(View contentView) {
        super.initViewOnInit(contentView);
        countText = contentView.findViewById(ViewIds3.tv_all_count);
        recyclerView = contentView.findViewById(ViewIds3.rcv_lanwei);
        confirmText = contentView.findViewById(ViewIds3.tv_queding);
        landLayout = contentView.findViewById(ViewIds3.ll_lanwei_land);
        containerLayout = contentView.findViewById(ViewIds3.ll_container);
    }

    public void setItemClickListener(OnLanWeiItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * Receives the one-based slot number.
     */
    public interface OnLanWeiItemClickListener {
        void onItemClick(int position);
    }
}
