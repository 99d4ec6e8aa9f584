/*
 * A form edit text that keeps all of FormEditText's styling and its touch gating, and changes only
 * the hint color to the adjustable-hint color.
 */
package com.alibaba.android.dingtalkui.form.privatewidget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import unnamed.UiColor;

/**
 * 当前类是Form中内部封装的FormEditText
 * Hint颜色:text_edit_adjustable_hint_text_color
 */
public class FormAdjustableEditText extends FormEditText {
    public FormAdjustableEditText(Context context) {
        super(context);
        initHintColor();
    }

    public FormAdjustableEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initHintColor();
    }

    public FormAdjustableEditText(Context context, @Nullable AttributeSet attrs,
                                  int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHintColor();
    }

    /**
     * Runs after the superclass constructor has finished initStyle. initStyle sets no hint color,
     * so this call decides the hint color on top of the base styling.
     */
    private void initHintColor() {
        setHintTextColor(getResources()
                .getColor(UiColor.ui_common_text_edit_adjustable_hint_text_color));
    }

}
