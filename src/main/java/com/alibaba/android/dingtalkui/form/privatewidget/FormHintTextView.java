/*
 * A body-sized text view that acts as a hint inside forms: single line, colored with the content
 * foreground color at 28% alpha.
 */
package com.alibaba.android.dingtalkui.form.privatewidget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.alibaba.android.dingtalkui.widget.text.font.DtBodyTextView;

import unnamed.UiColor;

/**
 * 当前类是Form中内部封装的DtBodyTextView
 * 当前类主要作用:作为hint显示,默认为hint颜色
 * Text颜色:content_fg 28%
 */
public class FormHintTextView extends DtBodyTextView {

    public FormHintTextView(Context context) {
        super(context);
        initView();
    }

    public FormHintTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FormHintTextView(Context context, @Nullable AttributeSet attrs,
                            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * This sets the normal text color rather than the hint color, so whatever text is set on this
     * view is shown in the faded hint style. The single-line setting keeps long hints on one line.
     */
    public final void initView() {
        setSingleLine();//使用单行
        setTextColor(getResources()
                .getColor(UiColor.ui_common_content_fg_color_alpha_28));
    }
}
