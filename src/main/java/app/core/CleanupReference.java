/*
 * Weak reference to a Referent that is enqueued on the given queue once collected, carrying a
 * non-null key and a persistent flag copied at construction, so both remain readable afterwards.
 */
package app.core;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class CleanupReference extends WeakReference {
    public final CharsetHolder key;
    public ValueSource next;
    public final boolean persistent;

    public CleanupReference(CharsetHolder key, Referent referent, ReferenceQueue referenceQueue) {
        super(referent, referenceQueue);
        Checks.checkNotNull(key, "Argument must not be null");
        this.key = key;
        boolean persistent = referent.persistent;
        this.next = null;
        this.persistent = persistent;
    }
}
