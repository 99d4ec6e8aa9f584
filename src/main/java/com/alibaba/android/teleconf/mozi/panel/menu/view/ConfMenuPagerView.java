/*
 * Grid RecyclerView that lays out conference menu entries in one of two modes, fixed at
 * construction. With paged true, the adapter holds ConfMenu.Menu objects shown through
 * factory-built custom views; otherwise it holds MenuItemData shown as plain or slash icon cells.
 * In either mode, a click resolves the holder's current position and passes a ConfMenu.Menu to the
 * listener. In menu mode, custom views are paused when a holder detaches and, for every child,
 * when the whole list leaves the window.
 */
package com.alibaba.android.teleconf.mozi.panel.menu.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.teleconf.mozi.panel.menu.ConfMenu;
import com.alibaba.android.teleconf.widget.AbstractTeleConfView;

import java.util.ArrayList;
import java.util.List;

import unnamed.MenuCustomView;
import unnamed.MenuItemData;
import unnamed.MenuViewFactory;

@SuppressLint("ViewConstructor")
public class ConfMenuPagerView extends RecyclerView {

    /**
     * Both lists are kept, but only the one that matches paged is given to the adapter.
     */
    public final MenuAdapter adapter;
    public final boolean paged;
    public final List<MenuItemData> items;
    public final List<ConfMenu.Menu> menus;

    public ConfMenuPagerView(
            Context context,
            AbstractTeleConfView.ViewHost viewHost,
            int itemWidth,
            int itemSpanCount,
            List<MenuItemData> items,
            List<ConfMenu.Menu> menus,
            boolean paged,
            final ConfMenu.OnItemClickListener clickListener) {
        super(context);
        this.paged = paged;
        adapter = new MenuAdapter(viewHost, itemWidth, paged, clickListener);
        // Each row holds itemSpanCount cells, and itemWidth is applied to each cell at bind time.
        GridLayoutManager layout = new GridLayoutManager(getContext(), itemSpanCount);
        setLayoutManager(layout);
        setOverScrollMode(View.OVER_SCROLL_NEVER);
        setAdapter(adapter);
        this.menus = menus;
        this.items = items;
        if (this.paged) {
            adapter.setMenus(menus);
        } else {
            adapter.setData(items);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pauses the custom view of every current child when the whole list leaves the window;
        // item-mode cells have no custom view, so nothing is done for them.
        if (this.paged) {
            int count = getChildCount();
            for (int i = 0; i < count; i++) {
                View child = getChildAt(i);
                ViewHolder holder = getChildViewHolder(child);
                if (holder instanceof MenuHolder) {
                    MenuHolder.pauseHolder((MenuHolder) holder);
                }
            }
        }
    }

    /**
     * Adapter whose mode, useMenus, picks the source list for count, view type, creation, binding
     * and clicks; the other list is ignored.
     */
    public static class MenuAdapter extends Adapter<MenuHolder> {
        public final ConfMenu.OnItemClickListener clickListener;
        public final int itemWidth;
        public final boolean useMenus;
        public final AbstractTeleConfView.ViewHost viewHost;
        public final List<MenuItemData> items = new ArrayList<>();
        public final List<ConfMenu.Menu> menus = new ArrayList<>();

        public MenuAdapter(
                AbstractTeleConfView.ViewHost viewHost,
                int itemWidth,
                boolean useMenus,
                ConfMenu.OnItemClickListener clickListener) {
            this.viewHost = viewHost;
            this.itemWidth = itemWidth;
            this.clickListener = clickListener;
            this.useMenus = useMenus;
        }

        @Nullable
        public final MenuItemData getItem(int position) {
            // Positions outside 0..getItemCount()-1, such as -1, return null.
            if (position >= 0 && position < getItemCount()) {
                return items.get(position);
            }
            return null;
        }

        @Nullable
        public final ConfMenu.Menu getMenu(int position) {
            if (position >= 0 && position < getItemCount()) {
                return menus.get(position);
            }
            return null;
        }

        /**
         * Copies the given entries into the adapter's own list. No observers are notified, which
         * fits the fill done in the constructor before the first layout.
         */
        public void setMenus(@NonNull List<ConfMenu.Menu> menus) {
            this.menus.clear();
            this.menus.addAll(menus);
        }

        public void setData(@NonNull List<MenuItemData> items) {
            this.items.clear();
            this.items.addAll(items);
        }

        @NonNull
        @Override
        public MenuHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View item;
            MenuCustomView menu = null;
            if (useMenus) {
                menu = MenuViewFactory.createView(viewType);
                menu.setViewHost(this.viewHost);
                item = menu.getView();
            } else if (viewType == 0) {
                item = new ConfMenuItemView(parent.getContext());
            } else {
                item = new ConfMenuSlashItemView(parent.getContext());
            }
            final MenuHolder holder = new MenuHolder(item, useMenus, menu);

            // 设置item点击事件
            item.setOnClickListener(
                    new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position is read at click time, so a moved holder still maps to
                            // its current entry. A holder with no position gives -1, the lookup
                            // returns null, and no click is sent.
                            if (isMenuMode(MenuAdapter.this)) {
                                ConfMenu.Menu menu =
                                        getMenuAt(MenuAdapter.this, holder.getAdapterPosition());
                                if (menu != null && getClickListener(MenuAdapter.this) != null) {
                                    getClickListener(MenuAdapter.this).onItemClick(menu);
                                }
                            } else {
                                MenuItemData item =
                                        getItemAt(MenuAdapter.this, holder.getAdapterPosition());
                                if (item != null && getClickListener(MenuAdapter.this) != null) {
                                    // Item mode forwards the entry's menu field, so the listener
                                    // always receives a ConfMenu.Menu.
                                    getClickListener(MenuAdapter.this).onItemClick(item.menu);
                                }
                            }
                        }
                    });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull MenuHolder holder, int position) {
            if (useMenus) {
                ConfMenu.Menu menu = getMenu(position);
                if (menu != null) {
                    MenuHolder.bindMenuHolder(holder, menu, itemWidth);
                }
            } else {
                MenuItemData item = getItem(position);
                if (item != null) {
                    MenuHolder.bindItemHolder(holder, item, itemWidth);
                }
            }
        }

        @Override
        public int getItemCount() {
            // The count comes only from the list of the active mode.
            return useMenus ? menus.size() : items.size();
        }

        @Override
        public int getItemViewType(int position) {
            if (useMenus) {
                return MenuViewFactory.getViewType(getMenu(position));
            }
            MenuItemData item = getItem(position);
            // Items with an iconType above zero use the slash layout: iconType 2 gives type 1,
            // iconType 0 gives type 0, and a null item gives 0.
            return item != null && item.iconType > 0 ? 1 : 0;
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull MenuHolder holder) {
            super.onViewDetachedFromWindow(holder);
            // Pauses a custom view as soon as its holder is detached, for example when it scrolls
            // out of view; item-mode cells have nothing to pause.
            if (useMenus) {
                MenuHolder.pauseHolder(holder);
            }
        }

        /**
         * Static accessors used by the click listener that onCreateViewHolder builds.
         */
        public static boolean isMenuMode(MenuAdapter adapter) {
            return adapter.useMenus;
        }

        public static ConfMenu.Menu getMenuAt(MenuAdapter adapter, int position) {
            return adapter.getMenu(position);
        }

        public static ConfMenu.OnItemClickListener getClickListener(MenuAdapter adapter) {
            return adapter.clickListener;
        }

        public static MenuItemData getItemAt(MenuAdapter adapter, int position) {
            return adapter.getItem(position);
        }
    }

    /**
     * Holds either a custom view (paged true) or a base cell view (paged false); the field for the
     * other mode stays null.
     */
    public static class MenuHolder extends ViewHolder {
        public BaseConfMenuItemView itemView;
        public MenuCustomView customView;
        public final boolean paged;

        public MenuHolder(@NonNull View itemView, boolean paged, MenuCustomView customView) {
            super(itemView);
            this.paged = paged;
            if (paged) {
                this.customView = customView;
            } else {
                // In item mode, onCreateViewHolder only passes a ConfMenuItemView or a
                // ConfMenuSlashItemView, so this cast holds.
                this.itemView = (BaseConfMenuItemView) itemView;
            }
        }

        public final void bindItem(MenuItemData item, int itemWidth) {
            // The width is applied only when layout params already exist; otherwise the cell keeps
            // whatever width the layout gives it.
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = itemWidth;
                itemView.setLayoutParams(layoutParams);
            }
            itemView.setData(item);
        }

        public final void bindMenu(ConfMenu.Menu menu, int itemWidth) {
            // There is nothing to bind without a custom view, as with a holder created in item
            // mode. The menu argument is not passed on; only the width and refresh() are applied.
            if (customView == null) {
                return;
            }
            View view = customView.getView();
            if (view != null) {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.width = itemWidth;
                    view.setLayoutParams(layoutParams);
                }
                customView.refresh();
            }
        }

        public final void pause() {
            if (paged) {
                MenuCustomView view = customView;
                if (view != null && view.isActive()) {
                    customView.pause();
                }
            }
        }

        /**
         * Static wrappers over the instance methods, called by the adapter and by
         * onDetachedFromWindow.
         */
        public static void bindMenuHolder(MenuHolder holder, ConfMenu.Menu menu, int itemWidth) {
            holder.bindMenu(menu, itemWidth);
        }

        public static void bindItemHolder(MenuHolder holder, MenuItemData item, int itemWidth) {
            holder.bindItem(item, itemWidth);
        }

        public static void pauseHolder(MenuHolder holder) {
            holder.pause();
        }
    }
}
