/*
 * An AppCompatEditText that keeps its numeric value between 0 and 50. A watcher, added by every
 * constructor, runs after each edit. It drops a leading zero from inputs of two or more characters
 * and clears the field with a toast when the parsed value is above 50.
 */
package com.solmetix.eartag.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.blankj.utilcode.util.ToastUtils;

import unnamed.DigitParser;

/**
 * 自定义一个输入数字范围 0~50的自定义edittext
 */
public  class CountLimitEditText extends AppCompatEditText {
    public CountLimitEditText(Context context) {
        super(context);
        setupTextWatcher();
    }

    public CountLimitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupTextWatcher();
    }

    public CountLimitEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupTextWatcher();
    }
    public final void setupTextWatcher() {

        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, "05" becomes "5" and "00" becomes "0", while a single "0" is left
                // alone. The cursor is moved to the end because setText would otherwise reset it.
                if (!TextUtils.isEmpty(s)  && s.toString().startsWith("0")&&s.length()>=2) {
                    String stripped = s.toString().substring(1, s.length());
                    // setText runs this watcher again on the shortened text before the current
                    // call continues.
                    setText(stripped);
                    setSelection(stripped.length());
                }

                if (!TextUtils.isEmpty(s)) {
                    float totalCount = DigitParser.parseFloat(s.toString());
                    // Only values above the limit are cleared, so "50" stays while "51" or "50.5"
                    // empties the field. The nested call on the empty text does nothing.
                    if (totalCount> 50) {
                        ToastUtils.showShort("请输入数字 0~50 ");
                        setText("");
                    }
                }

            }
        });

    }
}
