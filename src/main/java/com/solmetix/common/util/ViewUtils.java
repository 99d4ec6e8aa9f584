/*
 * Static helpers that read a TextView's text with surrounding whitespace removed; the class cannot
 * be instantiated.
 */
package com.solmetix.common.util;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * 类系统的view 对应
 */

public final class ViewUtils {
    private ViewUtils() {
        throw new UnsupportedOperationException("tools class can not call constructors");
    }

    static public String getTrimmedText(@NonNull TextView textView) {
        return textView.getText().toString().trim();
    }

    public static boolean isTextEmpty(@NonNull TextView textView) {
        // Text made only of whitespace counts as empty.
        return TextUtils.isEmpty(textView.getText().toString().trim());
    }

    public interface CallBack {
        void onResult();
    }
}
