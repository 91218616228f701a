package app.core;

import java.util.Set;
import java.util.concurrent.CountDownLatch;

/** A pending account resolution for a service connection: the broker to update, the scopes asked for, and the latch to release. */
public final class ResolveCallback {
    public final ConnectionBroker broker;
    public final Set scopes;
    public final CountDownLatch latch;

    public ResolveCallback(ConnectionBroker broker, Set scopes, CountDownLatch latch) {
        this.broker = broker;
        this.scopes = scopes;
        this.latch = latch;
    }
}
