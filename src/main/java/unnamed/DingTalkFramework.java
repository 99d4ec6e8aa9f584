package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The framework side of the host: the listeners that hear when the host has loaded its bundles. */
public class DingTalkFramework {
    private static final DingTalkFramework INSTANCE = new DingTalkFramework();

    private final ListenerRegistry listenerRegistry = new ListenerRegistry();

    public static DingTalkFramework getInstance() {
        return INSTANCE;
    }

    public ListenerRegistry getListenerRegistry() {
        return listenerRegistry;
    }

    public static class ListenerRegistry {
        private final List<BundleLoadedListener> listeners = new CopyOnWriteArrayList<>();

        public void register(BundleLoadedListener listener) {
            listeners.add(listener);
        }

        /** Called by the host once every bundle's application has been created. */
        public void notifyBundlesLoaded() {
            for (BundleLoadedListener listener : listeners) {
                listener.onBundlesLoaded();
            }
        }
    }
}
