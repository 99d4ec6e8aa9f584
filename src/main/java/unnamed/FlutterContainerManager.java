package unnamed;

import com.idlefish.flutterboost.containers.FlutterViewContainer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The Flutter pages that are open, by their unique page id. */
public final class FlutterContainerManager {
    private static final FlutterContainerManager INSTANCE = new FlutterContainerManager();

    private final Map<String, FlutterViewContainer> containers = new ConcurrentHashMap<>();

    public static FlutterContainerManager getInstance() {
        return INSTANCE;
    }

    public void addContainer(String uniqueId, FlutterViewContainer container) {
        containers.put(uniqueId, container);
    }

    public void removeContainer(String uniqueId) {
        containers.remove(uniqueId);
    }

    public FlutterViewContainer findContainer(String uniqueId) {
        return uniqueId == null ? null : containers.get(uniqueId);
    }
}
