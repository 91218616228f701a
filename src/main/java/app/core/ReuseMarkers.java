/*
 * The marker is told apart by identity alone, since an anonymous Object equals only itself;
 * toString just names it when printed.
 */
package app.core;

/** Marks a reusable continuation slot as claimed by a waiter that will take its result. */
public final class ReuseMarkers {
    public static final Object CLAIMED = new Object() {
        @Override
        public String toString() {
            return "REUSABLE_CLAIMED";
        }
    };

    private ReuseMarkers() {
    }
}
