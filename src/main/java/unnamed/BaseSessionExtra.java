package unnamed;

import com.alibaba.android.mozisdk.conf.IConfSession;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A part that the conference app adds to a session: attached when it is added, released when the
 * session ends; found again by its class.
 */
public abstract class BaseSessionExtra {
    private static final Map<IConfSession, List<BaseSessionExtra>> EXTRAS = new WeakHashMap<>();

    public IConfSession confSession;

    /** Adds the extra to the session and attaches it. */
    public static void install(IConfSession session, BaseSessionExtra extra) {
        synchronized (EXTRAS) {
            List<BaseSessionExtra> extras = EXTRAS.get(session);
            if (extras == null) {
                extras = new CopyOnWriteArrayList<>();
                EXTRAS.put(session, extras);
            }
            extras.add(extra);
        }
        extra.confSession = session;
        extra.attach();
    }

    public static <T extends BaseSessionExtra> T find(IConfSession session, Class<T> type) {
        List<BaseSessionExtra> extras;
        synchronized (EXTRAS) {
            extras = session == null ? null : EXTRAS.get(session);
        }
        if (extras != null) {
            for (BaseSessionExtra extra : extras) {
                if (type.isInstance(extra)) {
                    return type.cast(extra);
                }
            }
        }
        return null;
    }

    public void attach() {
    }

    /** Takes the extra off its session. */
    public void release() {
        synchronized (EXTRAS) {
            List<BaseSessionExtra> extras = confSession == null ? null : EXTRAS.get(confSession);
            if (extras != null) {
                extras.remove(this);
            }
        }
    }
}
