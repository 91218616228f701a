/*
 * Gathers unrelated callbacks on one interface so that a single object can implement them all.
 * getInstance declares GeneralSecurityException, so its callers must catch it or pass it on.
 * process takes the position as one long value, along with the flags and the two booleans.
 */
package app.core;

import java.security.GeneralSecurityException;
import java.security.Provider;

/**
 * The remaining callbacks of the shared bridge object: firing a visited event, making a JCE engine for an
 * algorithm (from the given provider, or the default lookup when null), making a concurrent sorted map, and the
 * hit-test hooks of a layout node (whether it can take part, and passing the test on to it).
 */
public interface LifecycleHook {
    void dispatch(Event6 event);

    Object getInstance(String algorithm, Provider provider) throws GeneralSecurityException;

    Object newMap();

    boolean isAttachable(Object host);

    void process(Object host, long position, LayoutFlags layoutFlags, boolean isTouchEvent,
                 boolean isInLayer);
}
