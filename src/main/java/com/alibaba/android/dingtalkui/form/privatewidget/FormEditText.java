/*
 * A base edit text for form rows that looks like plain text: level1 color, content text size, no
 * background, no padding and top-start gravity. It starts out unfocusable and ignores touches
 * until it holds focus, so taps reach the containing view instead. FormAdjustableEditText and
 * FormFixedEditText extend it and apply their own hint styling after this setup.
 */
package com.alibaba.android.dingtalkui.form.privatewidget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

import com.alibaba.android.dingtalkui.widget.base.AbstractEditText;

import unnamed.UiColor;
import unnamed.UiDimen;

/**
 * 当前类是Form中内部封装的AbstractEditText
 * 默认不可获取焦点，仅在获取焦点后才处理触摸事件
 * Text颜色:level1
 */
public class FormEditText extends AbstractEditText {

    public FormEditText(Context context) {
        super(context);
        initStyle();
    }

    public FormEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initStyle();
    }

    public FormEditText(Context context, @Nullable AttributeSet attrs,
                        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initStyle();
    }

    public final void initStyle() {
        setTextColor(getResources().getColor(UiColor.ui_common_level1_base_color));
        // getDimensionPixelOffset already returns pixels, so the PX unit keeps the size from being
        // scaled a second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(UiDimen.ui_common_text_content_text_size));
        // With both flags false, neither a tap nor key navigation can give it focus. To become
        // editable, it must first be made focusable and then be given focus.
        setFocusable(false);//不允许获取焦点
        setFocusableInTouchMode(false);//不允许获取焦点
        // Dropping the background also drops the padding the default edit background supplies, and
        // the next line sets the padding to zero explicitly.
        setBackgroundDrawable(null);//不允许出现编辑的伪状态
        setPadding(0,0,0,0);//无边框
        setGravity(Gravity.START | Gravity.TOP);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When it is not focused, it returns false without calling super. The touch is not
        // consumed, so it goes back to the parent, and no cursor or selection handling runs.
        if (hasFocus()) {
            return super.onTouchEvent(event);
        } else {
            return false;
        }
    }
}
