/*
 * Keys a player listener by its owner and delegate, so set or map lookups treat two wrappers of
 * one pairing as the same entry.
 */
package app.core;

import java.util.Objects;

/**
 * A player listener registered through its player: equal to any wrapper of the same player and listener, so the
 * wrapper made for a removal finds the one that was added.
 */
public final class ListenerWrapper {
    public final Object owner;
    public final Object delegate;

    public ListenerWrapper(Object owner, Object delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public boolean equals(Object obj) {
        // Null or any other type is never equal.
        if (!(obj instanceof ListenerWrapper)) {
            return false;
        }
        ListenerWrapper other = (ListenerWrapper) obj;
        // The owner must be the very same object, while the delegate may be any equal one; two
        // null delegates match.
        return owner == other.owner && Objects.equals(delegate, other.delegate);
    }

    @Override
    public int hashCode() {
        // The hash follows equals: the identity hash of owner goes with the == test, and
        // Objects.hashCode gives 0 for a null delegate.
        return System.identityHashCode(owner) * 31 + Objects.hashCode(delegate);
    }
}
