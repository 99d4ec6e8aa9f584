/*
 * A body-sized text view for form field labels, colored with the level1 base color.
 */
package com.alibaba.android.dingtalkui.form.privatewidget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.alibaba.android.dingtalkui.widget.text.font.DtBodyTextView;

import unnamed.UiColor;

/**
 * 当前类是Form表单中的TextView.
 * 当前类主要作用:是Form的label的描述
 * Text颜色:level1
 */
public class FormLabelTextView extends DtBodyTextView {

    /**
     * A fixed tag string held by each label instance.
     */
    public final String labelTag = "Level1LabelTextView";

    public FormLabelTextView(Context context) {
        super(context);
        initView();
    }

    public FormLabelTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FormLabelTextView(Context context, @Nullable AttributeSet attrs,
                             int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Runs after the superclass constructor, so the level1 color replaces any textColor given in
     * XML. It is public and final, so calling it again later restores this color, and subclasses
     * cannot change what it does.
     */
    public final void initView() {
        setTextColor(getResources()
                .getColor(UiColor.ui_common_level1_base_color));
    }
}
