package com.solmetix.common.base.dialog;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The bottom sheet that the pickers open in, with the theme that their caller gives.
 */
public class NormalBottomSheetDialog extends BottomSheetDialog {

    public NormalBottomSheetDialog(Context context, int theme) {
        super(context, theme);
    }
}
