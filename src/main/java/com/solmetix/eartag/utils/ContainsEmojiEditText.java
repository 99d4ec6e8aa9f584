/*
 * An AppCompatEditText that rejects any input containing characters matched by EmojiInputFilter's
 * pattern and shows a short toast instead. Each of the three constructors installs the filter
 * after the superclass has finished building the view.
 */
package com.solmetix.eartag.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.blankj.utilcode.util.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ContainsEmojiEditText extends AppCompatEditText {
    public ContainsEmojiEditText(Context context) {
        super(context);
        setupEmojiFilter();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupEmojiFilter();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupEmojiFilter();
    }

    public final void setupEmojiFilter() {
        // setFilters replaces the view's whole filter array, so any filter set during
        // construction, such as one from a length attribute, is no longer applied.
        setFilters(new InputFilter[]{new EmojiInputFilter()});
    }

    public static class EmojiInputFilter implements InputFilter {
        public Pattern emojiPattern = Pattern.compile(
                "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The whole source sequence is searched rather than only the start to end range. A
            // pasted string with one match anywhere is therefore rejected in full.
            Matcher matcher = emojiPattern.matcher(source);
            if (matcher.find()) {
                ToastUtils.showShort("不能输入表情符号");
                // An empty return discards the whole insertion, and returning source accepts it
                // unchanged.
                return "";
            }
            return source;
        }
    }
}
