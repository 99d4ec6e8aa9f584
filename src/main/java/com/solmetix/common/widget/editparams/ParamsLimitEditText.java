/*
 * Checks an edit field's text against an optional ParamsLimit, either on demand through
 * isInputCorrect or when the field loses focus after setParamsLimit. Both paths read mParamsLimit
 * and end in autoCheckParams, which tests the parsed number against min and max, or the raw text
 * against a pattern. On failure it shows the limit's tip as a short toast, and isInputCorrect also
 * moves focus back.
 */
package com.solmetix.common.widget.editparams;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.blankj.utilcode.util.ToastUtils;

import unnamed.DigitParser;

public class ParamsLimitEditText extends AppCompatEditText {
    /**
     * Null means no range or pattern test; set by setParamsLimit and cleared by clearParamsLimit.
     */
    private ParamsLimit mParamsLimit;

    public ParamsLimitEditText(Context context) {
        super(context);
    }

    public ParamsLimitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ParamsLimitEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Empty text returns false with no toast even without a limit, while non-empty text with no
     * limit returns true.
     */
    private boolean autoCheckParams() {
        if (!TextUtils.isEmpty(getText()) && mParamsLimit != null) {
            String string = getText().toString();
            float value = DigitParser.parse(string);
            float min = mParamsLimit.getMin();
            float max = mParamsLimit.getMax();
            String type = mParamsLimit.getLimitType();
            // A null type or "between" takes the range branch, and any other unmatched type passes
            // unchecked. For example, with min 0, max 10 and text "12", the text passes under
            // "bigger" but fails the range.
            if (type != null && !"between".equals(type)) {
                if ("bigger".equals(type)) {
                    // The negated comparison also rejects a NaN result, since every comparison
                    // with NaN is false.
                    if (!(value >= min)) {
                        ToastUtils.showShort(mParamsLimit.getTip());
                        return false;
                    }
                } else if ("smaller".equals(type)) {
                    if (!(value <= max)) {
                        ToastUtils.showShort(mParamsLimit.getTip());
                        return false;
                    }
                } else if ("regular".equals(type)) {
                    if (!string.matches(mParamsLimit.getRegular())) {
                        ToastUtils.showShort(mParamsLimit.getTip());
                        return false;
                    }
                }
            } else {
                if (!(value >= min && value <= max)) {
                    ToastUtils.showShort(mParamsLimit.getTip());
                    return false;
                }
            }
        } else if (TextUtils.isEmpty(getText())) {
            return false;
        }
        return true;
    }

    public void clearParamsLimit() {
        mParamsLimit = null;
    }

    /**
     * Emptiness is tested before any parsing, so each empty case returns here with a prompt and
     * focus.
     */
    public boolean isInputCorrect() {
        if (TextUtils.isEmpty(getText()) && mParamsLimit != null) {
            ToastUtils.showShort(mParamsLimit.getTip());
            requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(getText()) && mParamsLimit == null) {
            ToastUtils.showShort("请输入参数");
            requestFocus();
            return false;
        }
        if (!TextUtils.isEmpty(getText()) && mParamsLimit != null) {
            if (TextUtils.isEmpty(mParamsLimit.getLimitType()) || mParamsLimit.getLimitType().equals("between") || mParamsLimit.getLimitType().equals("bigger") || mParamsLimit.getLimitType().equals("smaller")) {
                // Rejects forms like ".5", "-.5", "-" or "+" with a fixed prompt before they reach
                // the parser; a "regular" type skips this.
                if (getText().toString().startsWith(".") || getText().toString().startsWith("-.") || getText().toString().equals("-") || getText().toString().equals("+")) {
                    ToastUtils.showShort("请输入合法参数");
                    requestFocus();
                    return false;
                }
            }
        }
        boolean b = autoCheckParams();
        if (!b) {
            requestFocus();
        }
        return b;
    }

    /**
     * 设置输入框参数限制的通用类对象
     *
     * @param paramsLimit 限制对象
     */
    public void setParamsLimit(ParamsLimit paramsLimit) {
        mParamsLimit = paramsLimit;
        // Replaces any focus listener set earlier, and the check's result is discarded, so leaving
        // the field only shows the tip.
        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Tests the captured argument, not the field, so after clearParamsLimit the
                // listener still fires but autoCheckParams sees a null limit.
                if (!hasFocus && paramsLimit != null) {
                    autoCheckParams();
                }
            }
        });
    }
}
