/*
 * release passes straight to impl, whose own release returns early once released, so repeated
 * calls change nothing; with impl null it does nothing.
 */
package app.core;

/** A media session as seen by the notification side and by sample slots; release ends it for its owner. */
public class SessionHandle {
    public SessionImpl impl;

    public void release(Object owner) {
        SessionImpl session = impl;
        if (session != null) {
            session.release();
        }
    }
}
