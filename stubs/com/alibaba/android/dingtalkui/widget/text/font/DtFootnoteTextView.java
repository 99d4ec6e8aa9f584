/*
 * Stand-in for the host app's UI kit (com.alibaba.android.dingtalkui), which no registry serves:
 * a text view in the kit's footnote type size.
 */
package com.alibaba.android.dingtalkui.widget.text.font;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

public class DtFootnoteTextView extends TextView {

    public DtFootnoteTextView(Context context) {
        this(context, null);
    }

    public DtFootnoteTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DtFootnoteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
    }
}
