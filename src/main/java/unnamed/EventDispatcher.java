package unnamed;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands native events to the pages that listen for them by name (a mini-app page subscribes to
 * "live.onDynamicMsgCountChange" and the like).
 */
public final class EventDispatcher {

    public interface Listener {
        void onEvent(String name, boolean sticky, JSONObject data);
    }

    private static final List<Listener> LISTENERS = new CopyOnWriteArrayList<>();

    private EventDispatcher() {
    }

    public static void addListener(Listener listener) {
        LISTENERS.add(listener);
    }

    public static void removeListener(Listener listener) {
        LISTENERS.remove(listener);
    }

    public static void dispatch(String name, boolean sticky, JSONObject data) {
        for (Listener listener : LISTENERS) {
            listener.onEvent(name, sticky, data);
        }
    }
}
