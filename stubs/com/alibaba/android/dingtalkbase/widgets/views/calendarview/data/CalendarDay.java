/*
 * Stand-in for the host app's calendar view (dingtalkbase.widgets.views.calendarview.data), which
 * no registry serves: one day of the calendar.
 */
package com.alibaba.android.dingtalkbase.widgets.views.calendarview.data;

import java.util.Calendar;
import java.util.Date;

public class CalendarDay {
    private final int year;
    private final int month;
    private final int day;

    /** month is 0-based, as Calendar's. */
    public CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public Date getDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar.getTime();
    }
}
