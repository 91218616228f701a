/*
 * UNSET is one shared sentinel that is compared against by identity; create returns a fresh state
 * whose dirty flag starts false.
 */
package app.core;

/** Per-holder state made on first use (UNSET until then), with a dirty flag. */
public final class SessionState {
    public static final SessionState UNSET = new SessionState();

    public boolean dirty;

    public static SessionState create() {
        return new SessionState();
    }
}
