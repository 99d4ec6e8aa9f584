package com.alibaba.android.teleconf.mozi.panel.menu.item;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.teleconf.mozi.dialog.LayoutModeSwitchDialog;
import com.alibaba.android.teleconf.mozi.panel.menu.ConfMenu;
import com.alibaba.android.teleconf.widget.AbstractTeleConfView;

import unnamed.MenuItemData;
import unnamed.R;

/**
 * The menu entry that opens the layout-mode picker.
 */
public class LayoutModeMenu implements IMenu {

    @Override
    public boolean available(IConfSession session) {
        return session != null;
    }

    @Override
    public MenuItemData getData(IConfSession session) {
        if (session == null) {
            return null;
        }
        Context context = com.alibaba.doraemon.Doraemon.getContext();
        MenuItemData data = new MenuItemData();
        data.label = context.getString(R.string.dt_conf_menu_layout_mode);
        data.iconText = context.getString(R.string.icon_conf_layout_mode);
        data.menu = ConfMenu.Menu.LayoutMode;
        return data;
    }

    @Override
    public boolean enableInGroupConf(IConfSession session) {
        return true;
    }

    @Override
    public void handleAction(IConfSession session, Context context, AbstractTeleConfView.ViewHost viewHost) {
        if (viewHost != null && viewHost.getAttachedActivity() instanceof FragmentActivity) {
            new LayoutModeSwitchDialog().show(((FragmentActivity) viewHost.getAttachedActivity()).getSupportFragmentManager(), "layout_mode");
        }
    }
}
