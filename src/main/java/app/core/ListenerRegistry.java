/*
 * lock and listeners refer to the same objects as Registry.LOCK and Registry.entries, so both
 * names act on one shared state.
 */
package app.core;

import java.util.Set;

/** The background-playback pause actions under the names the player screens use: the same lock and set as Registry's. */
public final class ListenerRegistry {
    public static final Object lock = Registry.LOCK;
    public static final Set listeners = Registry.entries;

    private ListenerRegistry() {
    }
}
