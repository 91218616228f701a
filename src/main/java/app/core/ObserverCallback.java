/*
 * Holds two untyped references and a kind. run() always returns Unit without touching them.
 * onInvalidated passes the changed table set to second only when second is a ChannelFlowProducer.
 */
package app.core;


import kotlin.Unit;
import java.util.Set;

/**
 * Observer of kind-chosen work. As a table observer, onInvalidated passes the changed tables to the flow producer
 * in {@code second}. As the read observer of kind 3 (a result fragment's content), running it reads nothing, so
 * the holder in {@code first} keeps no result.
 */
public final class ObserverCallback implements CancelSignal {
    public final Object first;
    public final int kind;
    public final Object second;

    public ObserverCallback(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public Object run() {
        // kind is never read here, so every kind returns Unit.
        return kotlin.Unit.INSTANCE;
    }

    public void onInvalidated(Set tables) {
        // Any other second, including null, ignores invalidations silently, because instanceof is
        // false for null.
        if (second instanceof ChannelFlowProducer) {
            ((ChannelFlowProducer) second).setTables(tables);
        }
    }
}
