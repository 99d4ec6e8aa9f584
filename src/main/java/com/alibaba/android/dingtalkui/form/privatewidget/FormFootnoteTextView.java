/*
 * A footnote-sized text view for forms, colored with the content foreground color at 56% alpha.
 */
package com.alibaba.android.dingtalkui.form.privatewidget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.alibaba.android.dingtalkui.widget.text.font.DtFootnoteTextView;

import unnamed.UiColor;

/**
 * Form中使用的TextView.
 * 默认字体颜色content_fg 56%.
 */
public class FormFootnoteTextView extends DtFootnoteTextView {

    public FormFootnoteTextView(Context context) {
        super(context);
        initView();
    }

    public FormFootnoteTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FormFootnoteTextView(Context context, @Nullable AttributeSet attrs,
                                int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Called last in each constructor, so it overrides any text color from XML attributes. It is
     * public, so calling it again later restores this color after another color has been applied.
     */
    public final void initView() {
        setTextColor(getResources()
                .getColor(UiColor.ui_common_content_fg_color_alpha_56));
    }


}
