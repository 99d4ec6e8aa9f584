// Stand-in for Kongzue DialogV3 (com.kongzue.dialog.v3.MessageDialog, not served): a dialog with a
// title, a message and OK/cancel buttons that call their listeners.
package com.kongzue.dialog.v3;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.TextInfo;

public class MessageDialog extends BaseDialog {
    private CharSequence title;
    private CharSequence message;
    private String okText = "确定";
    private String cancelText;
    private TextInfo messageTextInfo;
    private OnDialogButtonClickListener onOk;
    private OnDialogButtonClickListener onCancel;

    private MessageDialog(AppCompatActivity context) {
        super(context);
    }

    public static MessageDialog build(AppCompatActivity context) {
        return new MessageDialog(context);
    }

    public static MessageDialog show(AppCompatActivity context, CharSequence title, CharSequence message) {
        return show(context, title, message, "确定", null);
    }

    public static MessageDialog show(AppCompatActivity context, CharSequence title, CharSequence message,
                                     String okText) {
        return show(context, title, message, okText, null);
    }

    public static MessageDialog show(AppCompatActivity context, CharSequence title, CharSequence message,
                                     String okText, String cancelText) {
        MessageDialog dialog = build(context).setTitle(title).setMessage(message).setOkButton(okText);
        dialog.cancelText = cancelText;
        dialog.show();
        return dialog;
    }

    public MessageDialog setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public MessageDialog setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    public MessageDialog setMessageTextInfo(TextInfo textInfo) {
        this.messageTextInfo = textInfo;
        return this;
    }

    public MessageDialog setOkButton(String okText) {
        this.okText = okText;
        // a dialog that shows already takes the new text, as the library refreshes its view
        Button ok = dialog == null ? null : ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
        if (ok != null) {
            ok.setText(okText);
        }
        return this;
    }

    public MessageDialog setOkButton(OnDialogButtonClickListener listener) {
        return setOnOkButtonClickListener(listener);
    }

    public MessageDialog setOnOkButtonClickListener(OnDialogButtonClickListener listener) {
        this.onOk = listener;
        return this;
    }

    public MessageDialog setOnCancelButtonClickListener(OnDialogButtonClickListener listener) {
        this.onCancel = listener;
        return this;
    }

    public MessageDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
        return this;
    }

    @Override
    public MessageDialog show() {
        super.show();
        return this;
    }

    @Override
    protected Dialog create() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message);
        if (okText != null) {
            builder.setPositiveButton(okText, null);
        }
        if (cancelText != null) {
            builder.setNegativeButton(cancelText, null);
        }
        AlertDialog alert = builder.create();
        // The buttons are wired after show, so a listener that returns true keeps the dialog open.
        alert.setOnShowListener(d -> {
            wire(alert.getButton(DialogInterface.BUTTON_POSITIVE), () -> onOk);
            wire(alert.getButton(DialogInterface.BUTTON_NEGATIVE), () -> onCancel);
            TextView messageView = alert.findViewById(android.R.id.message);
            if (messageView != null && messageTextInfo != null) {
                messageView.setGravity(messageTextInfo.getGravity());
            }
        });
        return alert;
    }

    private void wire(Button button, java.util.function.Supplier<OnDialogButtonClickListener> listener) {
        if (button == null) {
            return;
        }
        button.setOnClickListener(v -> {
            OnDialogButtonClickListener l = listener.get();
            if (l == null || !l.onClick(this, v)) {
                doDismiss();
            }
        });
    }
}
