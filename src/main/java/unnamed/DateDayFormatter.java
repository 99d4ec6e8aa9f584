/*
 * Formats a calendar day as its day-of-month number, using the "d" pattern, so the 5th prints as
 * "5" without a leading zero.
 */
package unnamed;

import com.alibaba.android.dingtalkbase.widgets.views.calendarview.data.CalendarDay;
import com.alibaba.android.dingtalkbase.widgets.views.calendarview.format.DayFormatter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateDayFormatter implements DayFormatter {

    /**
     * The locale is taken once, when the formatter is created, so later changes to the default
     * locale do not affect this instance.
     */
    public DateFormat dayFormat = new SimpleDateFormat("d", Locale.getDefault());

    @Override
    public String format(CalendarDay day) {
        return dayFormat.format(day.getDate());
    }
}
