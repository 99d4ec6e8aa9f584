package unnamed;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Numbers typed into the forms and shown on the screens: parsing (an empty or unreadable text is
 * an error the caller catches, or 0 for whole counts), two-decimal formatting, rates, the number
 * in a unit title, and today's date.
 */
public final class DigitParser {
    public static final Pattern DIGITS = Pattern.compile("\\d+");

    private DigitParser() {
    }

    /**
     * The number in the text; throws NumberFormatException when there is none.
     */
    public static float parseFloat(String text) {
        return Float.parseFloat(text.trim());
    }

    /**
     * The number in the text, or NaN when there is none, so that every range check on it fails.
     */
    public static float parse(String text) {
        try {
            return parseFloat(text);
        } catch (RuntimeException e) {
            return Float.NaN;
        }
    }

    /**
     * The whole number in the text, or 0 when the text is empty or no whole number.
     */
    public static int toInt(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The value with two decimals, e.g. 1.5 gives "1.50".
     */
    public static String formatFloat(float value) {
        return String.format(Locale.getDefault(), "%.2f", value);
    }

    /**
     * part / whole as a percentage with two decimals ("12.50%"), or "" when either is not a number
     * or the whole is 0.
     */
    public static String formatRatio(String part, String whole) {
        try {
            float total = parseFloat(whole);
            if (total == 0f) {
                return "";
            }
            return formatFloat(parseFloat(part) * 100f / total) + "%";
        } catch (RuntimeException e) {
            return "";
        }
    }

    /**
     * The first run of digits in the text (3 for "3单元"), or 0 when it has none.
     */
    public static int parseDigits(String text) {
        if (text == null) {
            return 0;
        }
        Matcher matcher = DIGITS.matcher(text);
        return matcher.find() ? toInt(matcher.group()) : 0;
    }

    /**
     * Today as yyyy-MM-dd.
     */
    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }
}
