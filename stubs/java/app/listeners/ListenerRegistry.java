package app.listeners;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Replacement for Firebase Remote Config's registry of real-time update listeners. The replacement
 * sends no real-time updates, so a change of the set starts nothing.
 */
public final class ListenerRegistry {
    public final Set listeners = new LinkedHashSet();

    public synchronized void onListenersChanged() {
    }
}
