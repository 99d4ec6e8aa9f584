/* Stand-in for the host's security wrapper of android.view.View (not served): hands on to the call it wraps. */
package com.alibaba.wireless.security.aopsdk.replace.android.view;

import android.graphics.drawable.Drawable;

public final class View {

    private View() {
    }

    public static void setBackgroundDrawable(android.view.View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
