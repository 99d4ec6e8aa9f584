/*
 * Stand-in for the host app's base library (dingtalkbase.performance), which no registry serves:
 * a calendar for the device's zone and locale.
 */
package com.alibaba.android.dingtalkbase.performance;

import java.util.Calendar;

public final class CalendarProvider {
    private CalendarProvider() {
    }

    public static Calendar getCalendar() {
        return Calendar.getInstance();
    }

    /** A calendar of its own for the caller, set to now. */
    public static Calendar obtain() {
        return Calendar.getInstance();
    }
}
