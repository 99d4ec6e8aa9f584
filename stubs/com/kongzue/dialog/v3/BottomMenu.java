// Stand-in for Kongzue DialogV3 (com.kongzue.dialog.v3.BottomMenu, not served): a menu at the
// bottom of the screen with an optional title, an optional custom view, its items and a cancel
// button; a tapped item is handed to the listener and closes the menu.
package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.util.BaseDialog;

import java.util.Arrays;
import java.util.List;

public class BottomMenu extends BaseDialog {
    public interface OnBindView {
        void onBind(BottomMenu menu, View v);
    }

    private String title;
    private List<String> items;
    private OnMenuItemClickListener listener;
    private int customLayoutId;
    private OnBindView onBindView;
    private boolean showCancelButton = true;
    private LinearLayout content;

    private BottomMenu(AppCompatActivity context) {
        super(context);
    }

    public static BottomMenu show(AppCompatActivity context, String[] items, OnMenuItemClickListener listener) {
        return show(context, null, Arrays.asList(items), listener);
    }

    public static BottomMenu show(AppCompatActivity context, List<String> items, OnMenuItemClickListener listener) {
        return show(context, null, items, listener);
    }

    public static BottomMenu show(AppCompatActivity context, String title, String[] items,
                                  OnMenuItemClickListener listener) {
        return show(context, title, Arrays.asList(items), listener);
    }

    public static BottomMenu show(AppCompatActivity context, String title, List<String> items,
                                  OnMenuItemClickListener listener) {
        BottomMenu menu = new BottomMenu(context);
        menu.title = title;
        menu.items = items;
        menu.listener = listener;
        menu.show();
        return menu;
    }

    public BottomMenu setCustomView(int layoutId, OnBindView onBindView) {
        this.customLayoutId = layoutId;
        this.onBindView = onBindView;
        refresh();
        return this;
    }

    public BottomMenu setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
        return this;
    }

    public BottomMenu setShowCancelButton(boolean showCancelButton) {
        this.showCancelButton = showCancelButton;
        refresh();
        return this;
    }

    @Override
    public BottomMenu show() {
        super.show();
        return this;
    }

    @Override
    protected Dialog create() {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        fill();
        return dialog;
    }

    private void refresh() {
        if (content != null) {
            fill();
        }
    }

    private void fill() {
        content.removeAllViews();
        if (title != null) {
            content.addView(row(title, null));
        }
        if (customLayoutId != 0) {
            View custom = View.inflate(context, customLayoutId, null);
            content.addView(custom);
            if (onBindView != null) {
                onBindView.onBind(this, custom);
            }
        }
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            content.addView(row(items.get(i), v -> {
                doDismiss();
                if (listener != null) {
                    listener.onClick(items.get(index), index);
                }
            }));
        }
        if (showCancelButton) {
            content.addView(row("取消", v -> doDismiss()));
        }
    }

    private TextView row(String text, View.OnClickListener onClick) {
        TextView row = new TextView(context);
        row.setText(text);
        row.setGravity(Gravity.CENTER);
        row.setPadding(0, 36, 0, 36);
        if (onClick != null) {
            row.setOnClickListener(onClick);
        }
        return row;
    }
}
