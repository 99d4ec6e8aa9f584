/*
 * Stand-in for the host app's calendar view (dingtalkbase.widgets.views.calendarview.format), which
 * no registry serves: the label of a day cell.
 */
package com.alibaba.android.dingtalkbase.widgets.views.calendarview.format;

import com.alibaba.android.dingtalkbase.widgets.views.calendarview.data.CalendarDay;

public interface DayFormatter {
    String format(CalendarDay day);
}
