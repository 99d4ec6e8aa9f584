/*
 * Stand-in for the host app's contact widgets (user.widget), which are not rebuilt: a text view
 * for a long text, with the icon-font glyphs of its expand and collapse control.
 */
package com.alibaba.android.user.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class EllipsizeExpandTextView extends TextView {
    public String collapseIcon;
    public String expandIcon;

    public EllipsizeExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setExpandIcons(String collapseIcon, String expandIcon) {
        this.collapseIcon = collapseIcon;
        this.expandIcon = expandIcon;
    }
}
