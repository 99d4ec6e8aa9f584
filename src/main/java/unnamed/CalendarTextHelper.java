/*
 * Picks a short text label for a calendar day, gated by a feature switch and a device capability
 * check. getDayLabel converts the Calendar, fetches that day's info from the provider singleton,
 * and returns a label only when isCalendarExtraEnabled allows it. isCalendarExtraEnabled consults
 * the switch first and checks device support only when the switch is on. Each method first asks
 * AndroidInstantRuntime whether $ipChange takes the call, and if so returns the dispatched result
 * instead of running its body.
 */
package unnamed;

import android.text.TextUtils;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.Calendar;

import org.jetbrains.annotations.NotNull;

public class CalendarTextHelper {
    private static transient IpChange $ipChange;

    public static String getDayLabel(@NotNull Calendar calendar) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1218063595")) {
            return (String) change.ipc$dispatch("-1218063595", new Object[]{calendar});
        }
        // The info is fetched even when the feature is off, so the provider is queried on every
        // call.
        CalendarInfo calendarInfo = CalendarInfoProvider.getInstance().getInfo(DateConverter.convert(calendar));
        boolean enabled = isCalendarExtraEnabled();
        String label = "";
        // Labels are tried in fixed priority, and the first non-empty one wins; if all four are
        // empty, or the feature is off, the result is "".
        if (enabled) {
            if (!TextUtils.isEmpty(calendarInfo.getPrimaryLabel())) {
                label = calendarInfo.getPrimaryLabel();
            } else if (!TextUtils.isEmpty(calendarInfo.getSecondaryLabel())) {
                label = calendarInfo.getSecondaryLabel();
            } else if (!TextUtils.isEmpty(calendarInfo.getTertiaryLabel())) {
                label = calendarInfo.getTertiaryLabel();
            } else if (!TextUtils.isEmpty(calendarInfo.getFallbackLabel())) {
                label = calendarInfo.getFallbackLabel();
            }
        }

        return label;
    }

    public static boolean isCalendarExtraEnabled() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "303300249")) {
            return (Boolean) change.ipc$dispatch("303300249", new Object[0]);
        }

        if (!SwitchConfig.isCalendarSwitchOn()) {
            return false;
        }

        return hasCalendarExtraSupport();
    }

    public static boolean hasCalendarExtraSupport() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1175233433")) {
            return (Boolean) change.ipc$dispatch("-1175233433", new Object[0]);
        }

        // Either check is enough, and the fallback check runs only when the first returns false.
        return ActivityUtils.isFeatureSupported() || ActivityUtils.isFeatureSupportedFallback();
    }
}
