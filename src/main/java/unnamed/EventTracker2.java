package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * The usage tracker: launches and page views, with the user and job number that they belong to.
 * Each event goes to the log under the tag "EventTracker".
 */
public class EventTracker2 {
    private static final EventTracker2 INSTANCE = new EventTracker2();

    private String appKey;
    private String channel;
    private String userId;
    private String jobNo;

    public static EventTracker2 getInstance() {
        return INSTANCE;
    }

    public void init(String appKey, String channel) {
        this.appKey = appKey;
        this.channel = channel;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setJobNo(String jobNo) {
        this.jobNo = jobNo;
    }

    /** Records that the app with this key and signature is running. */
    public void recordEvent(String appKey, String signature) {
        this.appKey = appKey;
        Log.i("EventTracker", "app " + appKey + " signature " + signature + " channel " + channel);
    }

    public void recordEventDetail(Context context, String page, String title, String type, String extra, String value) {
        Log.i("EventTracker", type + " page=" + page + " title=" + title + " user=" + userId + " jobNo=" + jobNo
                + " app=" + appKey + (extra == null ? "" : " " + extra + "=" + value));
    }

    public void trackEvent(Context context, String page, String title, String type, String extra, String value) {
        recordEventDetail(context, page, title, type, extra, value);
    }

    public void trackPageEvent(Context context, String page, String title, String type, String extra, String value) {
        recordEventDetail(context, page, title, type, extra, value);
    }
}
