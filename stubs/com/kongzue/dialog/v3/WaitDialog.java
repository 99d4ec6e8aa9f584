// Stand-in for Kongzue DialogV3 (com.kongzue.dialog.v3.WaitDialog, not served): a waiting dialog
// with a message, closed by TipDialog.dismiss().
package com.kongzue.dialog.v3;

import androidx.appcompat.app.AppCompatActivity;

public class WaitDialog extends TipDialog {
    private WaitDialog(AppCompatActivity context, CharSequence message) {
        super(context, message);
    }

    public static WaitDialog show(AppCompatActivity context, CharSequence message) {
        WaitDialog dialog = new WaitDialog(context, message);
        dialog.show();
        return dialog;
    }
}
