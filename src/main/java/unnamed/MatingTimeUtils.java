package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Time and pen rules of the sow bills: a bill may be dated at most 48 hours back, and a pen is
 * written as "row-number".
 */
public final class MatingTimeUtils {

    private MatingTimeUtils() {
    }

    /**
     * Whether a "yyyy-MM-dd HH:mm:ss" time lies more than 48 hours before now. A time that can't
     * be read counts as too old.
     */
    public static boolean isOver48Hours(String time) {
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
            return System.currentTimeMillis() - date.getTime() > TimeUnit.HOURS.toMillis(48);
        } catch (ParseException e) {
            return true;
        }
    }

    /** The pen in row 2, number 5 is "2-5". */
    public static String formatColumn(String rows, String styNum) {
        return rows + "-" + styNum;
    }
}
