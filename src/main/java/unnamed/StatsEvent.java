package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * A statistics event: its page and event id, its properties and the modules it reports for.
 */
public class StatsEvent {
    public final String page;
    public final int eventId;
    public final Map<String, String> properties = new HashMap<>();
    public ModuleSet modules = ModuleSet.of();

    public StatsEvent(String page, int eventId) {
        this.page = page;
        this.eventId = eventId;
    }

    public StatsEvent setProperties(Map<String, String> properties) {
        this.properties.putAll(properties);
        return this;
    }

    public StatsEvent setModules(ModuleSet modules) {
        this.modules = modules;
        return this;
    }

    @Override
    public String toString() {
        return page + "/" + eventId + " " + properties + " " + modules.names;
    }

    /** The names of the modules that an event reports for. */
    public static final class ModuleSet {
        public final Set<String> names;

        private ModuleSet(Set<String> names) {
            this.names = names;
        }

        public static ModuleSet of(String... names) {
            return new ModuleSet(Collections.unmodifiableSet(new LinkedHashSet<>(Arrays.asList(names))));
        }
    }
}
