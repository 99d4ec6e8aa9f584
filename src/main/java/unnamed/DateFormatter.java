package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The host's date and time texts, in the device's zone: 2024-03-05, 03-05, 14:07. */
public final class DateFormatter {
    private DateFormatter() {
    }

    public static String formatDate(long time) {
        return format("yyyy-MM-dd", time);
    }

    public static String formatYearMonthDay(long time) {
        return format("yyyy-MM-dd", time);
    }

    public static String formatMonthDay(long time) {
        return format("MM-dd", time);
    }

    public static String formatTime(long time) {
        return format("HH:mm", time);
    }

    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }
}
