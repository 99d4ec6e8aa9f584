package unnamed;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of the bills: the day ("yyyy-MM-dd") and the moment ("yyyy-MM-dd HH:mm:ss") in the
 * default time zone. A text that does not parse gives -1 millis.
 */
public final class DateUtils {
    public static final String DEFAULT_PATTERN = "yyyy-MM-dd";
    public static final String TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private DateUtils() {
    }

    /** Today less the given number of days: the earliest day a picker offers. */
    public static Calendar getCalendar(int daysBefore) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -daysBefore);
        return calendar;
    }

    public static String formatDate(Date date) {
        return new SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault()).format(date);
    }

    /** The day that lies the given days from today (negative: before), as "yyyy-MM-dd". */
    public static String getDateOffsetDays(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return formatDate(calendar.getTime());
    }

    public static String getNowString(DateFormat format) {
        return format.format(new Date());
    }

    /** (time1 - time2) in units of the given length in millis (1: millis, 86400000: days). */
    public static long getTimeSpan(String time1, String time2, DateFormat format, int unit) {
        return (parse(time1, format) - parse(time2, format)) / unit;
    }

    public static long parseMillis(String time, String pattern) {
        return parse(time, new SimpleDateFormat(pattern, Locale.getDefault()));
    }

    public static long toMillis(String time, String pattern) {
        return parseMillis(time, pattern);
    }

    /** A moment "yyyy-MM-dd HH:mm:ss"; a bare day "yyyy-MM-dd" counts from its midnight. */
    public static long toMillis(String time) {
        long millis = parseMillis(time, TIME_PATTERN);
        return millis != -1 ? millis : parseMillis(time, DEFAULT_PATTERN);
    }

    public static long getMillis(String time) {
        return toMillis(time);
    }

    private static long parse(String time, DateFormat format) {
        try {
            return format.parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return -1;
        }
    }
}
