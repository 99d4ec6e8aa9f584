package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps a number field to at most the given digits after the decimal point: with 2, "12.34" can
 * be typed but not "12.345".
 */
public class DecimalDigitsFilter implements InputFilter {
    private final int digits;

    public DecimalDigitsFilter(int digits) {
        this.digits = digits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                + dest.subSequence(dend, dest.length());
        int point = result.indexOf('.');
        if (point >= 0 && result.length() - point - 1 > digits) {
            return "";
        }
        return null;
    }
}
