/*
 * A form edit text limited to one line, with a level4 hint color, built on FormEditText's
 * plain-text styling and focus-gated touch handling.
 */
package com.alibaba.android.dingtalkui.form.privatewidget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import unnamed.UiColor;

/**
 * 当前类是Form中内部封装的FormEditText
 * 单行显示
 * Hint颜色:level4
 */
public class FormFixedEditText extends FormEditText {

    public FormFixedEditText(Context context) {
        super(context);
        initSingleLineHint();
    }

    public FormFixedEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initSingleLineHint();
    }

    public FormFixedEditText(Context context, @Nullable AttributeSet attrs,
                             int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSingleLineHint();
    }

    /**
     * Runs after FormEditText.initStyle has finished in the superclass constructor. setSingleLine
     * here keeps the text on one line, and it does not undo the START|TOP gravity or the zero
     * padding set there.
     */
    private void initSingleLineHint() {
        setSingleLine();
        setHintTextColor(getResources().getColor(UiColor.ui_common_level4_base_color));
    }
}
