package unnamed;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Colours part of a text, as the lists do to show a search hit or a count.
 */
public final class SpannableUtils {

    private SpannableUtils() {
    }

    /** The text with the characters from start to end (exclusive) in the colour. */
    public static SpannableString getColoredText(Context context, String text, int color, int start, int end) {
        SpannableString colored = new SpannableString(text);
        if (start >= 0 && end <= text.length() && start < end) {
            colored.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return colored;
    }
}
