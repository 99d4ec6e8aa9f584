package unnamed;

import com.alibaba.dingtalk.feedback.v2.IFeedbackSession;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracks the feedback sheet's exposures under its page and event, with the session's
 * parameters.
 */
public final class TrackUtils {

    private TrackUtils() {
    }

    public static Map<String, String> buildParams(IFeedbackSession session) {
        Map<String, String> params = new HashMap<>();
        params.put("feedbackId", session.getFeedbackId());
        params.put("style", String.valueOf(session.getDataCenter().getDataConfig().style.type));
        return params;
    }

    public static void expose(String traceId, String page, String event, String feedbackId, Map<String, String> params) {
        Stats.trackEvent(page, event + " " + feedbackId + " " + traceId + " " + params);
    }
}
