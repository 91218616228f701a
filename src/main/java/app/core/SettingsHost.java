/*
 * Each host has a single mutable State; its timeout and transform fields are read and written
 * directly, with no locking.
 */
package app.core;

/** Holds the settings state a producer reads and updates: a timeout and the current transform. */
public final class SettingsHost {
    public final State state = new State();

    public static final class State {
        public long timeout;
        public Transform transform;
    }
}
