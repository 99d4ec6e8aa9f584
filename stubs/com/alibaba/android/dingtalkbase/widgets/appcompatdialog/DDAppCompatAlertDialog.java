/*
 * Stand-in for the host app's base library (dingtalkbase alert dialog), which no registry serves:
 * a list dialog on the platform's alert dialog; with auto-dismiss, choosing an entry closes it.
 */
package com.alibaba.android.dingtalkbase.widgets.appcompatdialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class DDAppCompatAlertDialog {
    public static class Builder {
        private final AlertDialog.Builder builder;
        private boolean autoDismiss;

        public Builder(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public Builder setItems(int itemsRes, DialogInterface.OnClickListener listener) {
            builder.setItems(itemsRes, (dialog, which) -> {
                listener.onClick(dialog, which);
                if (autoDismiss) {
                    dialog.dismiss();
                }
            });
            return this;
        }

        public Builder setAutoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        public AlertDialog show() {
            return builder.show();
        }
    }
}
