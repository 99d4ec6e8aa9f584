/*
 * A caption-sized text view for form alerts, drawing red text on the alert background color.
 */
package com.alibaba.android.dingtalkui.form.privatewidget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.alibaba.android.dingtalkui.widget.text.font.DtCaptionTextView;

import unnamed.UiColor;

/**
 * 当前类是Form中用于提示的TextView
 * Text颜色:红色1
 * Bg颜色 :  util_alert_bg
 */
public class FormAlertTextView extends DtCaptionTextView {
    public FormAlertTextView(Context context) {
        super(context);
        initView();
    }

    public FormAlertTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FormAlertTextView(Context context, @Nullable AttributeSet attrs,
                             int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Called from every constructor after super returns, so these two colors override any text
     * color or background applied while the superclass read XML attributes. Because the method is
     * public, calling it again later resets both colors to these values.
     */
    public final void initView() {
        setTextColor(getResources()
                .getColor(UiColor.ui_common_red1_color));
        setBackgroundColor(getResources()
                .getColor(UiColor.ui_common_util_alert_bg_color));//背景底色
    }


}
