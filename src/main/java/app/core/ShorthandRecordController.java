/*
 * holder is static and volatile, so all threads see the latest reference. Being weak, it empties
 * once the controller is collected, so check both holder and get() for null.
 */
package app.core;

import java.lang.ref.WeakReference;

/** The running shorthand (quick note) recording, if any, weakly held; session is its work, which can be disposed. */
public final class ShorthandRecordController {
    public static volatile WeakReference<ShorthandRecordController> holder;

    public final Session session;

    public ShorthandRecordController(Session session) {
        this.session = session;
    }

    /** The work a shorthand recording runs. */
    public interface Session {
        boolean isActive();

        void dispose();
    }
}
