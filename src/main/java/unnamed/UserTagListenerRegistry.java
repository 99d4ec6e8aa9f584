/*
 * Keeps a process-wide list of user tag listeners and delivers tag updates to them on the UI
 * thread. Adding and removing are synchronized and ignore null. notifyUserTagUpdated skips null or
 * empty updates and posts one task that calls each listener registered when that task runs.
 */
package unnamed;

import com.alibaba.wukong.CallbackUtils;
import com.alibaba.wukong.im.UserTagListObject;
import com.alibaba.wukong.im.UserTagListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class UserTagListenerRegistry {

    /**
     * A copy-on-write list lets notification loop over listeners while other threads add or remove
     * them, without a ConcurrentModificationException. Adding the same listener twice registers it
     * twice.
     */
    public static final List<UserTagListener> listeners = new CopyOnWriteArrayList<>();

    private UserTagListenerRegistry() {}

    public synchronized static void addListener(UserTagListener listener) {
        if (listener == null) {
            return;
        }
        getListeners().add(listener);
    }

    public synchronized static void removeListener(UserTagListener listener) {
        if (listener == null) {
            return;
        }
        // Removes one occurrence, so a listener added twice needs two removals.
        getListeners().remove(listener);
    }

    public static List<UserTagListener> getListeners() {
        return listeners;
    }

    public static void notifyUserTagUpdated(final List<UserTagListObject> userTags) {
        if (userTags == null || userTags.isEmpty()) {
            return;
        }
        CallbackUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The listener list is read when this task runs on the UI thread, not when the
                // update was posted, so changes made in between are seen.
                for (UserTagListener listener : getListeners()) {
                    listener.onUserTagUpdated(userTags);
                }
            }
        });
    }
}
