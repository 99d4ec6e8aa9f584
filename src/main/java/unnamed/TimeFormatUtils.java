/*
 * Static formatters that turn millisecond timestamps and durations into display text. They cover
 * day labels (today, yesterday or a date), dotted dates, clock times, time ranges and localized
 * duration strings. Day-level methods compare calendar fields from a CalendarProvider Calendar,
 * localized words come from string resources through AppContextProvider, and plain date and time
 * text is delegated to DateFormatter. Several methods answer a negative timestamp with the literal
 * "Invalid", formatTimeRange returns null instead, and some apply no check at all. Every method
 * first offers the call to the static $ipChange dispatcher and returns its result when that
 * dispatcher supports the method's key.
 */
package unnamed;

import android.text.TextUtils;
import android.text.format.DateUtils;

import com.alibaba.android.dingtalkbase.performance.CalendarProvider;
import com.alibaba.doraemon.performance.DDStringBuilder;
import com.alibaba.doraemon.performance.DDStringBuilderProxy;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.Calendar;

public class TimeFormatUtils {
    /**
     * Static and shared by all methods. When it supports a method's key string, that method
     * returns the dispatcher's result and runs none of its own body.
     */
    private static transient IpChange $ipChange;

    /**
     * 格式化为 今日、昨日 或日期
     */
    public static String formatDayLabel(long timestamp) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "804089343")) {
            return (String) ipChange.ipc$dispatch("804089343", new Object[]{timestamp});
        }
        // Checked before reading the clock; 0, the epoch, is accepted.
        if (timestamp < 0) {
            return "Invalid";
        }
        long currentTime = System.currentTimeMillis();
        // One Calendar is reused: the fields for now are read first, then it is moved to the
        // target. Reordering these reads would compare the target with itself.
        Calendar c = CalendarProvider.obtain();
        c.setTimeInMillis(currentTime);
        int currentYear = c.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, hence the +1. The value is only compared for equality, so the
        // shift does not change the outcome.
        int currentMonth = c.get(Calendar.MONTH) + 1;
        int todayDay = c.get(Calendar.DAY_OF_MONTH);

        c.setTimeInMillis(timestamp);
        int targetYear = c.get(Calendar.YEAR);
        int targetMonth = c.get(Calendar.MONTH) + 1;
        int targetDay = c.get(Calendar.DAY_OF_MONTH);

        // Labels are chosen only when year and month both match. Example: if today is the 15th, a
        // target on the 14th gives yesterday. A target on the 13th, or on any later day, falls
        // through to month-day.
        if ((currentYear == targetYear) && (targetMonth == currentMonth)) {
            if (targetDay == todayDay) {
                return AppContextProvider.getInstance().getContext().getResources().getString(TimeStringResources.calendar_today);
            } else if (todayDay - targetDay == 1) {
                return AppContextProvider.getInstance().getContext().getResources().getString(TimeStringResources.calendar_yesterday);
            }
        }
        // Every case without a label, including other months and later days of this month, uses
        // month-day format with no year.
        return DateFormatter.formatMonthDay(timestamp);
    }

    /**
     * 格式化为 今日、昨日 或日期，非今年的日期带年份
     */
    public static String formatDayLabelWithYear(long timestamp) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-871756845")) {
            return (String) ipChange.ipc$dispatch("-871756845", new Object[]{timestamp});
        }
        if (timestamp < 0) {
            return "Invalid";
        }
        long currentTime = System.currentTimeMillis();
        Calendar c = CalendarProvider.obtain();
        c.setTimeInMillis(currentTime);
        int currentYear = c.get(Calendar.YEAR);
        int currentMonth = c.get(Calendar.MONTH) + 1;
        int todayDay = c.get(Calendar.DAY_OF_MONTH);

        c.setTimeInMillis(timestamp);
        int targetYear = c.get(Calendar.YEAR);
        int targetMonth = c.get(Calendar.MONTH) + 1;
        int targetDay = c.get(Calendar.DAY_OF_MONTH);

        if ((currentYear == targetYear) && (targetMonth == currentMonth)) {
            if (targetDay == todayDay) {
                return AppContextProvider.getInstance().getContext().getResources().getString(TimeStringResources.calendar_today);
            } else if (todayDay - targetDay == 1) {
                return AppContextProvider.getInstance().getContext().getResources().getString(TimeStringResources.calendar_yesterday);
            }
        }
        // Reached only when no label applied. A different year, past or future, switches to
        // year-month-day.
        if (currentYear != targetYear) {
            return DateFormatter.formatYearMonthDay(timestamp);
        } else {
            return DateFormatter.formatMonthDay(timestamp);
        }
    }

    /**
     * 格式化时长（入参为毫秒），示例：
     * 两小时，显示2小时
     * 两小时十五分，显示2小时15分
     */
    public static String formatDurationCompact(long seconds) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "833310169")) {
            return (String) ipChange.ipc$dispatch("833310169", new Object[]{seconds});
        }
        DDStringBuilder sb = new DDStringBuilder("");
        // The argument is treated as milliseconds, and integer division drops any part under a
        // second: 8,100,000 becomes 8100 s.
        long duration = seconds / 1000;

        String hourText = AppContextProvider.getInstance().getContext().getString(TimeStringResources.duration_hour);
        String minText = AppContextProvider.getInstance().getContext().getString(TimeStringResources.dt_minute);
        String secondText = AppContextProvider.getInstance().getContext().getString(TimeStringResources.duration_second);

        // Zero, sub-second and negative inputs all render as "0" followed by the seconds word.
        if (duration <= 0) {
            sb.append("0").append(secondText);
        } else if (duration > 0 && duration < 60) {
            sb.append(duration).append(secondText);
        } else if (duration >= 60 && duration < 3600) {
            // Under an hour the seconds are dropped and minutes are truncated: 150 s shows 2 with
            // the minute word.
            sb.append(duration / 60).append(minText);
        } else if (duration % 3600 == 0) {
            sb.append(duration / 3600).append(hourText);
        } else if (duration > 3600) {
            long hour = duration / 3600;
            long remainder = duration % 3600;
            long min = remainder / 60;
            sb.append(hour).append(hourText);
            sb.append(String.format("%02d", min)).append(minText);
        }
        return sb.toString();
    }

    /**
     * 格式化为 yyyy.MM.dd
     */
    public static String formatDateDots(long timeStampMs) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1271022937")) {
            return (String) ipChange.ipc$dispatch("1271022937", new Object[]{timeStampMs});
        }
        if (timeStampMs < 0) {
            return "Invalid";
        }
        Calendar c = CalendarProvider.obtain();
        c.setTimeInMillis(timeStampMs);
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        // Month and day are zero-padded and the year is not: March 5 gives year.03.05.
        return year + "." + String.format("%02d", month) + "." + String.format("%02d", day);
    }

    public static String formatClockTime(long timeStamp) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "77986952")) {
            return (String) ipChange.ipc$dispatch("77986952", new Object[]{timeStamp});
        }
        // No negative check here. HOUR_OF_DAY gives 24-hour time, and each field is padded by hand
        // to two digits, e.g. 9:05:07 becomes 09:05:07.
        Calendar instance = CalendarProvider.obtain();
        instance.setTimeInMillis(timeStamp);
        int hour = instance.get(Calendar.HOUR_OF_DAY);
        String hourText = hour >= 10 ? String.valueOf(hour) : "0" + hour;
        int minute = instance.get(Calendar.MINUTE);
        String minuteText = minute >= 10 ? String.valueOf(minute) : "0" + minute;
        int second = instance.get(Calendar.SECOND);
        String secondText = second >= 10 ? String.valueOf(second) : "0" + second;
        return String.format("%s:%s:%s", hourText, minuteText, secondText);
    }

    /**
     * 格式化时间段
     * 可以选择是否要带日期
     */
    public static String formatTimeRange(long beginTime, long endTime, boolean includingWeekDay) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1344511497")) {
            return (String) ipChange.ipc$dispatch("-1344511497", new Object[]{beginTime, endTime, includingWeekDay});
        }
        // An invalid range returns null rather than "Invalid". Equal begin and end are allowed.
        if (beginTime < 0 || endTime < 0 || endTime < beginTime) {
            return null;
        }

        // The day label comes from the begin time only, so a range that crosses midnight shows the
        // start day.
        String weekLabel = formatDayLabel(beginTime);
        String beginTimeStr = formatTime(beginTime);
        String endTimeStr = null;
        // When begin equals end, only the begin time is shown.
        if (endTime > beginTime) {
            // 不足一分钟时按开始时间加一分钟显示
            if (endTime - beginTime < DateUtils.MINUTE_IN_MILLIS) {
                // Example: begin 10:00:00 and end 10:00:20 display the end from 10:01:00, i.e.
                // begin plus 60,000 ms.
                endTime = beginTime + DateUtils.MINUTE_IN_MILLIS;
            }
            endTimeStr = formatTime(endTime);
        }
        DDStringBuilder sb = new DDStringBuilder("");
        if (includingWeekDay) {
            sb.append(weekLabel);
            sb.append(" ");
        }
        sb.append(beginTimeStr);
        if (!TextUtils.isEmpty(endTimeStr)) {
            sb.append("-");
            sb.append(endTimeStr);
        }
        return sb.toString();
    }

    public static String formatDurationFull(long totalSeconds) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1942241427")) {
            return (String) ipChange.ipc$dispatch("1942241427", new Object[]{totalSeconds});
        }
        DDStringBuilder sb = new DDStringBuilder("");

        // Unlike formatDurationCompact, this takes seconds directly and uses the duration_minute
        // resource instead of dt_minute.
        String hourText = AppContextProvider.getInstance().getContext().getString(TimeStringResources.duration_hour);
        String minuteText = AppContextProvider.getInstance().getContext().getString(TimeStringResources.duration_minute);
        String secondText = AppContextProvider.getInstance().getContext().getString(TimeStringResources.duration_second);

        // Zero and negative inputs render as "0" followed by the seconds word.
        if (totalSeconds <= 0) {
            sb.append("0").append(secondText);
        } else if (totalSeconds > 0 && totalSeconds < 60) {
            sb.append(totalSeconds).append(secondText);
        } else if (totalSeconds >= 60 && totalSeconds < 3600) {
            // Example: 125 s gives 2 plus the minute word, then "05" plus the seconds word.
            long minutes = totalSeconds / 60;
            long seconds = totalSeconds % 60;
            sb.append(minutes).append(minuteText);
            sb.append(String.format("%02d", seconds)).append(secondText);
        } else if (totalSeconds >= 3600) {
            long hours = totalSeconds / 3600;
            long leftSeconds = totalSeconds % 3600;
            long minutes = leftSeconds / 60;
            // totalSeconds % 60 equals leftSeconds % 60 because 3600 is a multiple of 60. Example:
            // 3725 s gives 1 hour, "02" minutes and "05" seconds; hours are not padded.
            long seconds = totalSeconds % 60;
            sb.append(hours).append(hourText);
            sb.append(String.format("%02d", minutes)).append(minuteText);
            sb.append(String.format("%02d", seconds)).append(secondText);
        }

        return sb.toString();
    }

    /**
     * 将秒数格式化为 00:ss、mm:ss 或 h:mm:ss
     */
    public static String formatSecondsAsClock(int totalSeconds) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1724861704")) {
            return (String) ipChange.ipc$dispatch("-1724861704", new Object[]{totalSeconds});
        }
        DDStringBuilder sb = new DDStringBuilder("");

        // 秒显示
        if (totalSeconds < 60) {
            // Example: 45 gives 00:45.
            sb.append("00:");
            sb.append(String.format("%02d", totalSeconds));
        }
        // 大于60S 小于等于1小时
        else if (totalSeconds <= 3600) {
            // Exactly 3600 stays in this branch and gives 60:00. 125 gives 02:05.
            int totalMinutes = totalSeconds / 60;
            sb.append(String.format("%02d", totalMinutes)).append(":");
            sb.append(String.format("%02d", totalSeconds - totalMinutes * 60));
        }
        //大于一小时
        else {
            // Example: 3725 gives totalMinutes 62 and totalHours 1, producing 1:02:05. Hours are
            // not padded.
            int totalMinutes = totalSeconds / 60;
            int totalHours = totalMinutes / 60;
            sb.append(totalHours).append(":");
            sb.append(String.format("%02d", totalMinutes - totalHours * 60)).append(":");
            sb.append(String.format("%02d", totalSeconds - totalMinutes * 60));
        }

        return sb.toString();
    }


    public static String formatDateTime(long time) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1952598844")) {
            return (String) ipChange.ipc$dispatch("1952598844", new Object[]{time});
        }
        if (time < 0) {
            return "Invalid";
        }

        DDStringBuilder sb = DDStringBuilderProxy.getDDStringBuilder();
        Calendar c = CalendarProvider.obtain();
        c.setTimeInMillis(System.currentTimeMillis());
        int thisYear = c.get(Calendar.YEAR);
        c.setTimeInMillis(time);
        int targetYear = c.get(Calendar.YEAR);

        // Only the year is compared. Another year uses the full date and the current year uses
        // month-day, followed by a space and the time.
        if (thisYear != targetYear) {
            sb.append(DateFormatter.formatDate(time));
        } else {
            sb.append(DateFormatter.formatMonthDay(time));
        }
        sb.append(" ");
        sb.append(DateFormatter.formatTime(time));
        return sb.toString();
    }

    public static String formatDate(long time) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1228763400")) {
            return (String) ipChange.ipc$dispatch("1228763400", new Object[]{time});
        }
        // Same negative guard as formatTime; any other value is passed straight to DateFormatter.
        if (time < 0) {
            return "Invalid";
        }

        return DateFormatter.formatDate(time);
    }

    public static String formatTime(long time) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1269007424")) {
            return (String) ipChange.ipc$dispatch("1269007424", new Object[]{time});
        }
        if (time < 0) {
            return "Invalid";
        }
        return DateFormatter.formatTime(time);
    }


    public static String formatDateShort(long time) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "510052048")) {
            return (String) ipChange.ipc$dispatch("510052048", new Object[]{time});
        }
        // Unlike formatDate, there is no negative check; any value goes straight to DateFormatter.
        return DateFormatter.formatDate(time);
    }

    public static String formatTimeShort(long time) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1812279116")) {
            return (String) ipChange.ipc$dispatch("-1812279116", new Object[]{time});
        }
        // Unlike formatTime, there is no negative check; any value goes straight to DateFormatter.
        return DateFormatter.formatTime(time);
    }
}
