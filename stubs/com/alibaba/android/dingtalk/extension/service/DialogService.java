package com.alibaba.android.dingtalk.extension.service;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for the host app's extension API (not rebuilt): the host's dialogs, which a bundle
 * builds through the host so that they look like the host's own.
 */
public interface DialogService extends IService {

    Builder createDialogBuilder(Context context);

    /** A message dialog with up to two buttons; a button's listener gets the dialog and the button. */
    interface Builder {

        Builder setMessage(CharSequence message);

        Builder setPositiveButton(CharSequence text, Function2<DialogInterface, Integer, Unit> listener);

        Builder setNegativeButton(CharSequence text, Function2<DialogInterface, Integer, Unit> listener);

        Dialog create(Context context);
    }
}
