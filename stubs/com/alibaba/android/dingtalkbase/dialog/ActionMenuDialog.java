/*
 * Stand-in for the host app's base library (dingtalkbase action menu), which no registry serves:
 * a dialog that lists menu entries (icon glyph and text); choosing one calls its listener with
 * the entry's index and closes the dialog.
 */
package com.alibaba.android.dingtalkbase.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

public class ActionMenuDialog {
    private final Context context;
    public final List<MenuWrapper> menus = new ArrayList<>();

    public ActionMenuDialog(Context context) {
        this.context = context;
    }

    public void addMenu(MenuWrapper menu) {
        menus.add(menu);
    }

    public AlertDialog show() {
        CharSequence[] items = new CharSequence[menus.size()];
        for (int i = 0; i < items.length; i++) {
            MenuWrapper menu = menus.get(i);
            items[i] = context.getString(menu.iconRes) + " " + context.getString(menu.textRes);
        }
        AlertDialog dialog = new AlertDialog.Builder(context).setItems(items, (d, which) -> {
            DialogInterface.OnClickListener listener = menus.get(which).listener;
            if (listener != null) {
                listener.onClick(d, which);
            }
        }).create();
        dialog.show();
        return dialog;
    }

    public static class MenuWrapper {
        public final int iconRes;
        public final int textRes;
        public DialogInterface.OnClickListener listener;

        public MenuWrapper(int iconRes, int textRes) {
            this.iconRes = iconRes;
            this.textRes = textRes;
        }

        public void setOnClickListener(DialogInterface.OnClickListener listener) {
            this.listener = listener;
        }
    }
}
