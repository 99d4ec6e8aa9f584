/*
 * Stand-in for the host app's audio-video base widgets (avbase.widget), which are not rebuilt: the
 * confirmation dialog, on Android's alert dialog.
 */
package com.alibaba.android.avbase.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.Button;

public class ConfirmDialog {

    public static class Builder {
        private final AlertDialog.Builder builder;
        private final Context context;
        private int positiveColor = Color.TRANSPARENT;

        public Builder(Context context) {
            this.context = context;
            this.builder = new AlertDialog.Builder(context);
        }

        public Builder setTitle(int title) {
            builder.setTitle(title);
            return this;
        }

        public Builder setMessage(int message) {
            builder.setMessage(message);
            return this;
        }

        /** A dialog with a title and no message. */
        public Builder setTitleOnly() {
            builder.setMessage(null);
            return this;
        }

        public Builder setPositiveButton(int text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        public Builder setNegativeButton(int text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            return this;
        }

        public Builder setPositiveButtonColor(int color) {
            positiveColor = color;
            return this;
        }

        public AlertDialog show() {
            AlertDialog dialog = builder.show();
            Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            if (positive != null && positiveColor != Color.TRANSPARENT) {
                positive.setTextColor(positiveColor);
            }
            return dialog;
        }
    }
}
