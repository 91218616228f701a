/*
 * Raises a list of IOExceptions as one throw: a single exception is rethrown as it is, and several
 * are merged into a new exception whose message joins theirs.
 */
package app.core;

import java.io.IOException;
import java.util.AbstractList;
import java.util.Collections;
import java.util.Iterator;

public final class CompositeIOException extends IOException {
    private static final long serialVersionUID = -5932211337552319515L;

    public CompositeIOException(String message) {
        super(message);
    }

    /**
     * An empty list returns normally. A single element is rethrown unchanged and must be an
     * IOException, or the cast fails. Otherwise the messages are joined with ", ", so messages "a"
     * and "b" give "a, b".
     */
    public static void throwCombined(AbstractList list) {
        if (list.isEmpty()) {
            return;
        }
        if (list.size() == 1) {
            throw sneakyThrow((IOException) list.get(0));
        }
        StringBuilder sb = new StringBuilder();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            sb.append(((Exception) it.next()).getMessage());
            if (it.hasNext()) {
                sb.append(", ");
            }
        }
        CompositeIOException compositeIOException = new CompositeIOException(sb.toString());
        Collections.unmodifiableList(list);
        throw sneakyThrow(compositeIOException);
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is what gets thrown; the
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
