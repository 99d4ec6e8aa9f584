package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Number formatting for the watermark forms. */
public final class Utils {

    private Utils() {
    }

    /** The number with one decimal (half up); text that is no number comes back as it is, null as "". */
    public static String floatFormat1(String value) {
        if (value == null || value.trim().isEmpty()) {
            return "";
        }
        try {
            return new BigDecimal(value.trim()).setScale(1, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return value;
        }
    }
}
