/*
 * Keeps ChangeListener registrations without duplicates in the order first added. Add, remove and
 * contains all lock on the ListenerSet instance.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ListenerSet {
    public final Set<ChangeListener> listeners = new LinkedHashSet<>();

    public synchronized void removeListener(ChangeListener listener) {
        this.listeners.remove(listener);
    }

    public synchronized void addListener(ChangeListener listener) {
        this.listeners.add(listener);
    }

    public synchronized boolean containsListener(ChangeListener listener) {
        return this.listeners.contains(listener);
    }
}
