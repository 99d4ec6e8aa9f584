/*
 * Stand-in for the MMLoading loading-dialog library (com.mumu.loading), which no registry serves: a
 * plain dialog with an indeterminate progress bar and an optional message. The builder's members
 * are named as the callers call them: d message, c cancelable, e show the message, b cancel on a
 * touch outside, a build.
 */
package com.mumu.loading;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class MMLoading extends Dialog {

    public MMLoading(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private String message;
        private boolean cancelable = true;
        private boolean showMessage = true;
        private boolean cancelOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder d(String message) {
            this.message = message;
            return this;
        }

        public Builder c(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder e(boolean showMessage) {
            this.showMessage = showMessage;
            return this;
        }

        public Builder b(boolean cancelOutside) {
            this.cancelOutside = cancelOutside;
            return this;
        }

        public MMLoading a() {
            MMLoading dialog = new MMLoading(context);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            layout.setPadding(48, 48, 48, 48);
            layout.addView(new ProgressBar(context));
            if (showMessage && message != null) {
                TextView text = new TextView(context);
                text.setText(message);
                layout.addView(text);
            }
            dialog.setContentView(layout);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelOutside);
            return dialog;
        }
    }
}
