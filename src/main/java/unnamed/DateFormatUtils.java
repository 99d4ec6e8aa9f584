package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The date texts of the bill forms: pickers show minutes ("yyyy-MM-dd HH:mm"), the entry time of
 * a bill is kept to the second.
 */
public final class DateFormatUtils {
    private static final String MINUTES = "yyyy-MM-dd HH:mm";

    private DateFormatUtils() {
    }

    /** Now, to the minute: "2024-03-01 08:30". */
    public static String getCurrentTime() {
        return new SimpleDateFormat(MINUTES, Locale.CHINA).format(new Date());
    }

    /** Now, to the second: "2024-03-01 08:30:15". */
    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** Reads a picker's "yyyy-MM-dd HH:mm". */
    public static Date parseDate(String text) throws ParseException {
        return new SimpleDateFormat(MINUTES, Locale.CHINA).parse(text);
    }

    /** The picker text of the day that lies the given days after date, same time of day. */
    public static String formatAfterDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat(MINUTES, Locale.CHINA).format(calendar.getTime());
    }
}
