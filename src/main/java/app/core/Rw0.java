/*
 * Keeps the given composer reference in a final field and adds no behaviour of its own.
 */
package app.core;

/** Lets content update its node only when inputs changed (Compose's SkippableUpdater under its shortened name). */
public final class Rw0 {
    public final Object composer;

    public Rw0(Object composer) {
        this.composer = composer;
    }
}
