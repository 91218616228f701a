/*
 * persistent is final and set only by this constructor, so it never changes for an instance.
 */
package app.core;

/** A cached resource a {@link CleanupReference} tracks; persistent ones may go back to the memory cache. */
public class Referent {
    public final boolean persistent;

    public Referent(boolean persistent) {
        this.persistent = persistent;
    }
}
