package com.alibaba.android.calendar.base.interfaces;

/**
 * When a whole-day schedule reminds (its values are the calendar module's).
 */
public enum CalendarConst$SCHEDULE_EVENT_DAY_REMIND_MODE {
}
