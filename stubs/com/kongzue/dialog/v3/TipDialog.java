// Stand-in for Kongzue DialogV3 (com.kongzue.dialog.v3.TipDialog, not served): a small tip or
// waiting dialog; the static dismiss() closes the one that is showing.
package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.util.BaseDialog;

public class TipDialog extends BaseDialog {
    private static TipDialog showing;
    protected CharSequence message;

    protected TipDialog(AppCompatActivity context, CharSequence message) {
        super(context);
        this.message = message;
    }

    @Override
    public TipDialog show() {
        dismiss();
        super.show();
        showing = this;
        return this;
    }

    @Override
    protected Dialog create() {
        Dialog dialog = new Dialog(context);
        LinearLayout box = new LinearLayout(context);
        box.setGravity(Gravity.CENTER);
        box.setPadding(48, 48, 48, 48);
        box.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(message);
        box.addView(text);
        dialog.setContentView(box);
        return dialog;
    }

    public static void dismiss() {
        if (showing != null) {
            showing.doDismiss();
            showing = null;
        }
    }
}
