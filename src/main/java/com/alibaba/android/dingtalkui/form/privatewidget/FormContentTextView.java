/*
 * A body-sized text view for form content that is forced to a single line and colored with the
 * content text color.
 */
package com.alibaba.android.dingtalkui.form.privatewidget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.alibaba.android.dingtalkui.widget.text.font.DtBodyTextView;

import unnamed.UiColor;

/**
 * Form中使用的TextView.
 * 单行，默认字体颜色text_content_text_color.
 */
public class FormContentTextView extends DtBodyTextView {

    public FormContentTextView(Context context) {
        super(context);
        initView();
    }

    public FormContentTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FormContentTextView(Context context, @Nullable AttributeSet attrs,
                               int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Runs after the superclass constructor, so the single-line setting and the color override
     * whatever the XML attributes set. Text too long for one line is no longer wrapped onto a
     * second line.
     */
    public final void initView() {
        setSingleLine();//使用单行
        setTextColor(getResources()
                .getColor(UiColor.ui_common_text_content_text_color));
    }

}
