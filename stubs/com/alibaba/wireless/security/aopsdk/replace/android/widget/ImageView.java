/*
 * Stand-in for the host app's security AOP wrapper of android.widget.ImageView, which no registry
 * serves: it hands on to the method it wraps.
 */
package com.alibaba.wireless.security.aopsdk.replace.android.widget;

import android.graphics.drawable.Drawable;

public final class ImageView {

    private ImageView() {
    }

    public static void setImageDrawable(android.widget.ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
