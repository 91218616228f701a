/*
 * Subclasses fix keyClass in their constructor and implement create, which may throw
 * GeneralSecurityException.
 */
package app.core;

import java.security.GeneralSecurityException;

/** Makes one kind of crypto primitive ({@code keyClass}) from a key message. */
public abstract class KeyFactory2 {
    public final Class keyClass;

    protected KeyFactory2(Class keyClass) {
        this.keyClass = keyClass;
    }

    public abstract Object create(Message4 key) throws GeneralSecurityException;
}
