package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The contact profiles fetched before, kept for the next visit of the page. */
public final class ContactProfileLoader {
    private static final Map<Long, ContactProfile> CACHE = new HashMap<>();

    private ContactProfileLoader() {
    }

    public static synchronized HashMap<Long, ContactProfile> loadProfileMap() {
        return new HashMap<>(CACHE);
    }

    public static synchronized void save(ContactProfile profile) {
        CACHE.put(profile.uid, profile);
    }
}
