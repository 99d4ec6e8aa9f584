// Stand-in for Kongzue DialogV3 (com.kongzue.dialog.v3.CustomDialog, not served): a dialog that
// shows a layout and hands the inflated view to its binder.
package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.util.BaseDialog;

public class CustomDialog extends BaseDialog {
    public interface OnBindView {
        void onBind(CustomDialog dialog, View v);
    }

    private final int layoutId;
    private final OnBindView onBindView;
    private boolean fullScreen;

    private CustomDialog(AppCompatActivity context, int layoutId, OnBindView onBindView) {
        super(context);
        this.layoutId = layoutId;
        this.onBindView = onBindView;
    }

    public static CustomDialog build(AppCompatActivity context, int layoutId, OnBindView onBindView) {
        return new CustomDialog(context, layoutId, onBindView);
    }

    public CustomDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public CustomDialog setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        return this;
    }

    @Override
    public CustomDialog show() {
        super.show();
        return this;
    }

    @Override
    protected Dialog create() {
        Dialog dialog = new Dialog(context);
        View view = View.inflate(context, layoutId, null);
        dialog.setContentView(view);
        if (fullScreen && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        if (onBindView != null) {
            onBindView.onBind(this, view);
        }
        return dialog;
    }
}
