/*
 * Shows a popup holding a RecyclerView of menu entries, each an optional icon and a name, and
 * reports the tapped entry to a PinpointOperaPopCallback before closing. initView binds the
 * RecyclerView from the popup layout. setMenuItems then builds the adapter on its first call and
 * only swaps data after that, so it must be called after initView. If no callback is set, taps do
 * nothing and the popup stays open.
 */
package com.solmetix.eartag.ui.pinpoint.pinpointunit.opearPop;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.popwindow.BasePopWindow;

import java.util.List;

import unnamed.LayoutIds;
import unnamed.ViewIds2;

public class PinpointOperaMenuPop extends BasePopWindow{
    public BaseQuickAdapter<MenuItem, BaseViewHolder> adapter;

    public PinpointOperaPopCallback callback;

    public void setCallback(PinpointOperaPopCallback callback) {
        this.callback = callback;
    }

    public RecyclerView recyclerView;

    public PinpointOperaMenuPop(Context context) {
        super(context, false);
    }

    @Override
    public int initLayoutId() {
        return LayoutIds.eartag_pop_popoint_menu;
    }

    @Override
    public void initView(View view, Context context) {
        recyclerView = view.findViewById(ViewIds2.recyclerView);
    }

    public void setMenuItems(List<MenuItem> items){
        if (adapter == null) {
            // This block runs only while adapter is null, so the item layout, click listener and
            // RecyclerView binding are set up once and reused by later calls.
            adapter = new BaseQuickAdapter<MenuItem, BaseViewHolder>(LayoutIds.eartag_item_popooint_menu) {

                @Override
                public void convert(@NonNull BaseViewHolder baseViewHolder, MenuItem menuItem) {
                    // An icon of 0 means no image is set, and the item keeps whatever image its
                    // view already shows.
                    if (menuItem.icon != 0) {
                        baseViewHolder.setImageResource(ViewIds2.iv_menu, menuItem.icon);
                    }
                    baseViewHolder.setText(ViewIds2.tv_menu_name, menuItem.name);
                }
            };
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The popup is dismissed only after an existing callback has received the
                    // tapped entry.
                    if (callback != null) {
                        callback.onMenuClick((MenuItem) adapter.getData().get(position));
                        dismiss();
                    }
                }
            });

            recyclerView.setAdapter(adapter);
        }
        // A null list keeps the current entries; on the first call an empty adapter is still
        // attached.
        if (items != null){
            adapter.setNewData(items);
        }
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void initPresenter() {

    }

    public static class MenuItem{
        /**
         * Drawable resource id, where 0 makes convert skip the image.
         */
        public int icon;

        public MenuItem(int icon, String name) {
            this.icon = icon;
            this.name = name;
        }

        public String name;

        public String getName() {
            return name;
        }
    }

    public interface PinpointOperaPopCallback{
        void  onMenuClick(MenuItem menuItem);
    }
}
