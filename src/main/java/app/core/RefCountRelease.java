/*
 * Releases one reference on a shared counter when closed. The decrement runs under the owner's
 * monitor, and a counter marked destroyOnZero that reaches zero is handed back to the owner.
 */
package app.core;

import java.io.Closeable;

public final class RefCountRelease implements Closeable {
    public boolean closed;
    public final RefCounter refCounter;
    public final RefOwner owner;

    public RefCountRelease(RefOwner owner, RefCounter refCounter) {
        this.owner = owner;
        this.refCounter = refCounter;
    }

    @Override
    public final void close() {
        // The closed flag lets only the first close call decrement, so repeated calls release
        // once.
        if (!closed) {
            closed = true;
            RefOwner lockOwner;
            RefOwner target = lockOwner = owner;
            synchronized (lockOwner) {
                RefCounter counter = refCounter;
                if (--counter.count == 0 && counter.destroyOnZero) {
                    RefLogger logger = RefOwner.LOGGER;
                    target.releaseRef(counter);
                }
            }
        }
    }
}
