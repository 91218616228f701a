/*
 * As a PhantomReference, get() always returns null, so the referent can never be reached through
 * this Ref; it is enqueued on queue after collection.
 */
package app.core;


import androidx.media3.common.Tracks;
import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

/** Tracks an object until it is collected, then runs cleanup once; references is the live set it belongs to. */
public final class Ref extends PhantomReference<Object> {
    public final Set<Ref> references;
    public final Runnable cleanup;

    public Ref(Object referent, ReferenceQueue<Object> queue, Set<Ref> references, Runnable cleanup) {
        super(referent, queue);
        this.references = references;
        this.cleanup = cleanup;
        // Adding itself to references keeps this Ref strongly reachable; an unreachable Ref could
        // be collected and never enqueued.
        references.add(this);
    }
}
