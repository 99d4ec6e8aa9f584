// Stand-in for Kongzue DialogV3 (not served): the common base of its dialogs, an
// android.app.Dialog shown over an AppCompatActivity.
package com.kongzue.dialog.util;

import android.app.Dialog;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseDialog {
    protected AppCompatActivity context;
    protected Dialog dialog;
    protected boolean cancelable = true;

    protected BaseDialog(AppCompatActivity context) {
        this.context = context;
    }

    /** Builds the Android dialog that {@link #show()} shows. */
    protected abstract Dialog create();

    /** Shows the dialog; a dialog that is showing already stays as it is. */
    public BaseDialog show() {
        if (isShow()) {
            return this;
        }
        dialog = create();
        dialog.setCancelable(cancelable);
        dialog.show();
        return this;
    }

    public void doDismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }
}
