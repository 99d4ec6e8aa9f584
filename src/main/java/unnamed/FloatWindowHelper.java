/*
 * Builds the floating-window alert for a calendar event and supplies the context that alert uses.
 * buildAlertObject creates an empty FloatDisplayAsyncObject and then fills in three parts: the
 * style, the title text, and one "view detail" action. Each part is wrapped by createSuccess
 * before it is attached. Both click listeners capture the event's calendarId, beginTime and
 * endTime, log a click and open the event detail. They look up getTopContext only when clicked, so
 * they navigate from whatever activity is in front at that moment.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.text.SpannableString;
import android.view.View;

import com.alibaba.android.dingtalkbase.floatwindow.FloatDisplayAsyncObject;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.lifecycle.LifecycleMonitor;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.ArrayList;
import java.util.List;

public class FloatWindowHelper {
    // patch hook; when a patch supports a method, the call is redirected to it
    private static transient IpChange $ipChange;

    /**
     * Wraps any value, null included, in a Result2 marked successful; every part attached to the
     * float object goes through this wrapper.
     */
    public static <T> Result2<T> createSuccess(T data) {
        if (AndroidInstantRuntime.support($ipChange, "1404591768")) {
            return (Result2<T>) $ipChange.ipc$dispatch("1404591768", new Object[]{data});
        }

        Result2<T> result = new Result2<T>();
        result.setSuccess(true);
        result.setData(data);
        return result;
    }

    /**
     * Sets the float object's text part; a null floatObj makes this a no-op, so callers need not
     * guard.
     */
    public static void addPrimaryAlert(FloatDisplayAsyncObject floatObj
            , String title
            , String content
            , final long calendarId, final long beginTime, final long endTime) {
        if (AndroidInstantRuntime.support($ipChange, "-782529895")) {
            $ipChange.ipc$dispatch("-782529895", new Object[]{floatObj, title, content, new Long(calendarId), new Long(beginTime), new Long(endTime)});
            return;
        }

        if (floatObj == null) {
            return;
        }

        FloatDisplayAsyncObject.TextInfo primaryAlert = new FloatDisplayAsyncObject.TextInfo();
        // The TextInfo is attached first and its fields are set afterwards on the same instance.
        floatObj.setTextInfo(FloatWindowHelper.createSuccess(primaryAlert));

        // A null title becomes an empty title, while a null content leaves the description unset
        // rather than empty.
        primaryAlert.setTitle(new SpannableString((title == null ? "" : title)));
        if (content != null) {
            primaryAlert.setDescription(new SpannableString(content));
        }
        // The listener captures the three longs passed to addPrimaryAlert, so every click reopens
        // the same event.
        primaryAlert.setOnClickListener(new View.OnClickListener() {
            private static transient IpChange $ipChange;

            @Override
            public void onClick(View v) {
                if (AndroidInstantRuntime.support($ipChange, "-1779147991")) {
                    $ipChange.ipc$dispatch("-1779147991", new Object[]{this, v});
                    return;
                }

                // The true argument is passed as-is to the click tracker; the detail action's
                // listener passes the same flag to its own tracker.
                AlertTracker.trackContentClick(true);
                CalendarAlertNavigator.openDetail(getTopContext(), calendarId, beginTime, endTime);
            }
        });
    }

    public static void addDetailAction(FloatDisplayAsyncObject floatObj, final long calendarId, final long beginTime, final long endTime) {
        if (AndroidInstantRuntime.support($ipChange, "-705139579")) {
            $ipChange.ipc$dispatch("-705139579", new Object[]{floatObj, new Long(calendarId), new Long(beginTime), new Long(endTime)});
            return;
        }

        if (floatObj == null) {
            return;
        }

        FloatDisplayAsyncObject.ActionInfo cactions = new FloatDisplayAsyncObject.ActionInfo();
        floatObj.setActionInfo(FloatWindowHelper.createSuccess(cactions));

        List<FloatDisplayAsyncObject.Action> actions = new ArrayList<FloatDisplayAsyncObject.Action>();
        cactions.setActions(actions);
        // Resources come from the top context when the action is built, so the label follows the
        // front activity's configuration at that time.
        Resources resources = getTopContext().getResources();
        FloatDisplayAsyncObject.Action viewDetail = new FloatDisplayAsyncObject.Action();
        // The list holds exactly one action; it is added before its text and listener are set.
        actions.add(viewDetail);
        viewDetail.setText(new SpannableString(resources.getString(AlertStringRes.dt_calendar_alert_view_detail)));
        viewDetail.setOnClickListener(new View.OnClickListener() {
            private static transient IpChange $ipChange;

            @Override
            public void onClick(View v) {
                if (AndroidInstantRuntime.support($ipChange, "505715464")) {
                    $ipChange.ipc$dispatch("505715464", new Object[]{this, v});
                    return;
                }

                // Clicking the action and clicking the text lead to the same detail screen; only
                // the tracking call differs.
                AlertTracker.trackDetailClick(true);
                CalendarAlertNavigator.openDetail(getTopContext(), calendarId, beginTime, endTime);
            }
        });
    }

    /**
     * Sets the icon, title and colours; unlike the other builders it reads resources from the
     * application context, not the top activity.
     */
    public static void setAlertStyle(FloatDisplayAsyncObject floatObj) {
        if (AndroidInstantRuntime.support($ipChange, "-1427594067")) {
            $ipChange.ipc$dispatch("-1427594067", new Object[]{floatObj});
            return;
        }

        if (floatObj == null) {
            return;
        }

        FloatDisplayAsyncObject.StyleInfo style = new FloatDisplayAsyncObject.StyleInfo();
        floatObj.setStyleInfo(FloatWindowHelper.createSuccess(style));
        style.setIcon(AlertStringRes.icon_cmail);
        // The icon and the title share one colour resource, so changing that resource recolours
        // both.
        style.setIconColor(AppContextProvider.getInstance().getContext().getResources().getColor(AlertColorRes.ui_common_warming_text_color));
        style.setTitle(new SpannableString(AppContextProvider.getInstance().getContext().getString(AlertStringRes.dt_alimei_alert_title)));
        style.setTitleColor(AppContextProvider.getInstance().getContext().getResources().getColor(AlertColorRes.ui_common_warming_text_color));
    }

    /**
     * Calls the three part builders in turn on a fresh object, so their null checks never trigger
     * here; each part is independent and the order only affects when each is attached.
     */
    public static FloatDisplayAsyncObject buildAlertObject(String title, String content, long calendarId, long beginTime, long endTime) {
        if (AndroidInstantRuntime.support($ipChange, "1266338819")) {
            return (FloatDisplayAsyncObject) $ipChange.ipc$dispatch("1266338819", new Object[]{title, content, new Long(calendarId), new Long(beginTime), new Long(endTime)});
        }

        FloatDisplayAsyncObject floatObj = new FloatDisplayAsyncObject();

        setAlertStyle(floatObj);

        addPrimaryAlert(floatObj, title, content, calendarId, beginTime, endTime);

        addDetailAction(floatObj, calendarId, beginTime, endTime);

        return floatObj;
    }

    /**
     * Foreground top activity, or the application context when none is in front.
     */
    public static Context getTopContext() {
        if (AndroidInstantRuntime.support($ipChange, "1906792068")) {
            return (Context) $ipChange.ipc$dispatch("1906792068", new Object[]{});
        }

        // Asks the lifecycle artifact for the foreground top activity, which is null when nothing
        // is in front.
        ContextWrapper contextWrapper = ((LifecycleMonitor) Doraemon.getArtifact("LIFECYCLE")).getForegroundTopActivity();
        return contextWrapper == null ? AppContextProvider.getInstance().getContext() : contextWrapper;
    }

}
