/*
 * Keeps the list it was given without copying it, so callbacks added to that list later are also
 * seen.
 */
package app.core;

import java.util.List;

/** The callbacks waiting for one VIP refresh to finish, run together once it does. */
public final class VipRefreshCoordinator {
    public final List<CancelSignal> callbacks;

    public VipRefreshCoordinator(List<CancelSignal> callbacks) {
        this.callbacks = callbacks;
    }
}
