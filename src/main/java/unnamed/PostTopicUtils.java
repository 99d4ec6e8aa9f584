/*
 * Decides whether a post topic object counts as valid, with a hook at the top that can take over
 * the call.
 */
package unnamed;

import com.alibaba.android.dingtalk.feedscore.idl.objects.SNPostTopicObject;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class PostTopicUtils {
    private static transient IpChange $ipChange;

    public static boolean isValid(SNPostTopicObject topicObject) {
        if (AndroidInstantRuntime.support($ipChange, "-2097096580")) {
            return ((Boolean) $ipChange.ipc$dispatch("-2097096580", new Object[]{topicObject})).booleanValue();
        } else if (topicObject == null) {
            return false;
        } else {
            // Only state 0 passes. A null object, or any other state such as 1 or -1, gives false.
            return topicObject.getState() == 0;
        }
    }
}
