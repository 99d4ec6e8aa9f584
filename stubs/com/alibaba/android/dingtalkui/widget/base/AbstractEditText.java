/*
 * Stand-in for the host app's UI kit (com.alibaba.android.dingtalkui), which no registry serves:
 * the base edit text that the form widgets extend.
 */
package com.alibaba.android.dingtalkui.widget.base;

import android.content.Context;
import android.util.AttributeSet;

public class AbstractEditText extends android.widget.EditText {

    public AbstractEditText(Context context) {
        super(context);
    }

    public AbstractEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbstractEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
