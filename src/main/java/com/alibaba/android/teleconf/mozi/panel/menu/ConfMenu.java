package com.alibaba.android.teleconf.mozi.panel.menu;

import android.content.Context;

import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.teleconf.mozi.panel.menu.item.IMenu;
import com.alibaba.android.teleconf.mozi.panel.menu.item.LayoutModeMenu;
import com.alibaba.android.teleconf.mozi.panel.menu.item.LiveMenu;
import com.alibaba.android.teleconf.widget.AbstractTeleConfView;

import java.util.ArrayList;
import java.util.List;

import unnamed.MenuItemData;

/**
 * The conference's "more" menu: the entries a session offers (in a group call only those that
 * work there), and what a press on each does.
 */
public class ConfMenu {

    public enum Menu {
        LayoutMode(new LayoutModeMenu()),
        Live(new LiveMenu());

        public final IMenu menu;

        Menu(IMenu menu) {
            this.menu = menu;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(Menu menu);
    }

    public final IConfSession session;
    public final boolean groupConf;

    public ConfMenu(IConfSession session, boolean groupConf) {
        this.session = session;
        this.groupConf = groupConf;
    }

    public List<Menu> getMenus() {
        List<Menu> menus = new ArrayList<>();
        for (Menu menu : Menu.values()) {
            if (menu.menu.available(session) && (!groupConf || menu.menu.enableInGroupConf(session))) {
                menus.add(menu);
            }
        }
        return menus;
    }

    public List<MenuItemData> getItems() {
        List<MenuItemData> items = new ArrayList<>();
        for (Menu menu : getMenus()) {
            MenuItemData data = menu.menu.getData(session);
            if (data != null) {
                items.add(data);
            }
        }
        return items;
    }

    public OnItemClickListener clickListener(final Context context, final AbstractTeleConfView.ViewHost viewHost) {
        return new OnItemClickListener() {
            @Override
            public void onItemClick(Menu menu) {
                if (menu != null) {
                    menu.menu.handleAction(session, context, viewHost);
                }
            }
        };
    }
}
