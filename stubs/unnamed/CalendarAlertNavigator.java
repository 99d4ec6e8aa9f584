/*
 * Stand-in for the host calendar's event detail page (not rebuilt): the platform calendar's view
 * of the event, at the alerted occurrence.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.provider.CalendarContract;
import android.util.Log;

public final class CalendarAlertNavigator {

    private CalendarAlertNavigator() {
    }

    public static void openDetail(Context context, long calendarId, long beginTime, long endTime) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, calendarId))
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginTime)
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("CalendarAlert", "no calendar to show event " + calendarId);
        }
    }
}
