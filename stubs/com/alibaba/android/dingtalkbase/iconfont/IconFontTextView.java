/*
 * Stand-in for the host app's base library (dingtalkbase icon-font view), which no registry
 * serves: a text view that shows an icon as a glyph of its text.
 */
package com.alibaba.android.dingtalkbase.iconfont;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class IconFontTextView extends TextView {
    public IconFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
