/*
 * Defines one conference menu entry that is checked against a conference session: callers test
 * whether it is available or usable in group calls, build its nullable display data, and then run
 * its action.
 */
package com.alibaba.android.teleconf.mozi.panel.menu.item;

import android.content.Context;

import androidx.annotation.Nullable;

import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.teleconf.widget.AbstractTeleConfView;

import unnamed.MenuItemData;

public interface IMenu {
    // 判断是否启用功能
    boolean available(IConfSession session);

    // 创建好MenuItemData
    @Nullable
    MenuItemData getData(IConfSession session);

    // 是否在群视频通状态下可用
    boolean enableInGroupConf(IConfSession session);

    void handleAction(IConfSession session, Context context, AbstractTeleConfView.ViewHost viewHost);
}
