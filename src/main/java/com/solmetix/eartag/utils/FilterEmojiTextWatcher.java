/*
 * A TextWatcher that deletes newly inserted characters matching containsEmoji's pattern from the
 * edited text and shows a toast. It has to be added to a view with addTextChangedListener, and it
 * keeps the context only for that toast.
 */
package com.solmetix.eartag.utils;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.widget.Toast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*
  使用该过滤器增加对Emoji的过滤
 */
public class FilterEmojiTextWatcher implements TextWatcher{

    public Context context;
    public FilterEmojiTextWatcher(Context context) {
        this.context = context;
    }
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Runs only when the text grows; deletions and same-length replacements are skipped.
        if (i2 - i1 >= 1) {
            int start = i1+i;
            // The checked range covers only what goes beyond the replaced length. With i=0, i1=2
            // and i2=4, for example when composing text "ab" becomes "ab" plus one two-unit
            // character, the range is 2 to 4, which is just the added character.
            int end = i+i2;
            if (containsEmoji(charSequence.subSequence(start, end).toString())) {
                Toast.makeText(context, "不支持emoji表情", Toast.LENGTH_SHORT).show();
                // The cast depends on the view's text being a SpannableStringBuilder, which
                // EditText's default Editable is. Any other type throws ClassCastException.
                SpannableStringBuilder sErr = (SpannableStringBuilder) charSequence;
                sErr.delete(start, end);
            }
        }

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
    public final boolean containsEmoji(String source) {
        // The pattern is compiled again on every call; it has seven alternatives, while
        // EmojiInputFilter's pattern has three.
        String emoji="[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\uD83E\uDC00-\uD83E\uDFFF]|[\u2100-\u2BFF]|[\u3030\u303D\u3297\u3299]|[0-\u007F][\u20D0-\u20FF]|[\u00A9\u00AE]";
        Matcher matcher = Pattern.compile(emoji).matcher(source);
        return matcher.find();
    }
}
