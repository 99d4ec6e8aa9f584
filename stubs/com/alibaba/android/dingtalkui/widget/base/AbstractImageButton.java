/*
 * Stand-in for the host app's UI kit (com.alibaba.android.dingtalkui), which no registry serves:
 * the base image button that the form widgets extend.
 */
package com.alibaba.android.dingtalkui.widget.base;

import android.content.Context;
import android.util.AttributeSet;

public class AbstractImageButton extends android.widget.ImageButton {

    public AbstractImageButton(Context context) {
        super(context);
    }

    public AbstractImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbstractImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
