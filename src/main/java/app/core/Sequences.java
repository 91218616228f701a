/*
 * Static operators over ItemSequence.
 */
package app.core;


import kotlin.Lazy;
import java.util.Iterator;

/** Lazy sequence helpers. */
public final class Sequences {
    private Sequences() {
    }

    /** The sequence without its first {@code count} items. */
    public static ItemSequence drop(ItemSequence source, int count) {
        if (count < 0) {
            throw new IllegalArgumentException("Requested element count " + count + " is less than zero.");
        }
        // The count check is eager, but the skipping happens each time an iterator is made, and it
        // stops early when the source runs out. For example, dropping 2 from [a, b, c] gives [c],
        // and dropping 5 gives an empty sequence.
        return () -> {
            Iterator it = source.iterator();
            for (int i = 0; i < count && it.hasNext(); i++) {
                it.next();
            }
            return it;
        };
    }
}
