package com.alibaba.android.teleconf.mozi.panel.menu.item;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.teleconf.mozi.live.LiveManager;
import com.alibaba.android.teleconf.mozi.panel.menu.ConfMenu;
import com.alibaba.android.teleconf.mozi.panel.settings.LiveSettingsDialog;
import com.alibaba.android.teleconf.widget.AbstractTeleConfView;

import unnamed.MenuItemData;
import unnamed.R;

/**
 * The menu entry that opens the live-stream settings; marked while the session is live. Not
 * offered in a group call.
 */
public class LiveMenu implements IMenu {

    @Override
    public boolean available(IConfSession session) {
        return LiveManager.getInstance(session) != null;
    }

    @Override
    public MenuItemData getData(IConfSession session) {
        LiveManager live = LiveManager.getInstance(session);
        if (live == null) {
            return null;
        }
        Context context = com.alibaba.doraemon.Doraemon.getContext();
        MenuItemData data = new MenuItemData();
        data.label = context.getString(R.string.dt_conf_menu_live);
        data.iconText = context.getString(R.string.icon_conf_live);
        data.superscript = live.isLiving() ? context.getString(R.string.dt_conf_menu_live_on) : null;
        data.menu = ConfMenu.Menu.Live;
        return data;
    }

    @Override
    public boolean enableInGroupConf(IConfSession session) {
        return false;
    }

    @Override
    public void handleAction(IConfSession session, Context context, AbstractTeleConfView.ViewHost viewHost) {
        if (viewHost != null && viewHost.getAttachedActivity() instanceof FragmentActivity) {
            new LiveSettingsDialog().show(((FragmentActivity) viewHost.getAttachedActivity()).getSupportFragmentManager(), "live_settings");
        }
    }
}
